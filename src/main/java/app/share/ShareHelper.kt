package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.CoreApplication
import app.link.AppNavigator
import app.notify.CoreKit
import org.garratra.dict.R

/**
 * Helper for opening a URL through an app chooser that leaves out the app's own activities.
 */
open class ShareHelper(application: CoreApplication) {

    /**
     * Launches an [Intent.ACTION_VIEW] chooser whose targets exclude the app's own packages.
     *
     * @param context The context from which the chooser will be launched.
     * @param url The URL to open.
     * @param disableGooglePhotos Currently unused.
     * @param disableInstagram Currently unused.
     * @param disableGooglePlay Currently unused.
     * @param onFailed Called with the exception if opening fails.
     */
    fun share(
        context: Context,
        url: String,
        disableGooglePhotos: Boolean,
        disableInstagram: Boolean,
        disableGooglePlay: Boolean,
        onFailed: ((Throwable) -> Unit)? = null
    ) {
        // Thrown before the try block, so a missing CoreKit instance reaches the caller rather
        // than onFailed.
        val constant = CoreKit.instance?.coreConstant
            ?: throw RuntimeException("initialize Sample Toolkit before use it.")

        try {
            val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val resolvedActivities = context.packageManager.queryIntentActivities(shareIntent, 0)
            val candidateIntents = ArrayList<Intent>()
            // Each remaining target gets its own intent pinned to its package, so the chooser
            // offers only those packages.
            resolvedActivities.forEach { info ->
                val activityPackage = info.activityInfo.packageName
                if (activityPackage != constant.privacyUrl &&
                    activityPackage != constant.webViewUrl &&
                    activityPackage != constant.context.packageName
                ) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.setPackage(activityPackage)
                    candidateIntents.add(intent)
                }
            }

            // The first candidate becomes the chooser's main intent and the rest go in as initial
            // intents. With no candidates, removeAt throws and onFailed receives that exception.
            val chooser: Intent = Intent.createChooser(candidateIntents.removeAt(0), url)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, candidateIntents.toTypedArray())

            try {
                context.startActivity(chooser)
                val activity = context as? Activity
                activity?.overridePendingTransition(
                    R.anim.anim_window_right_open_in,
                    R.anim.anim_window_right_open_out
                )
            } catch (e: Exception) {
                // Starting an activity from a non-Activity context needs a new task. If this retry
                // also throws, onFailed receives it.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
                val activity = context as? Activity
                activity?.overridePendingTransition(
                    R.anim.anim_window_right_open_in,
                    R.anim.anim_window_right_open_out
                )
            }
        } catch (exception: Exception) {
            onFailed?.invoke(exception)
        }
    }

    companion object {
        /**
         * Opens [url] through [helper]'s chooser with no target left out.
         */
        fun share(helper: ShareHelper, context: Context, url: String) = helper.share(context, url, false, false, false)

        /**
         * Opens [url] in the app's browser; [helper] is the kit's activity center, the navigator.
         */
        fun openWebPage(helper: ShareHelper, context: Context, url: String) =
            (helper as AppNavigator).openWebPage(context, url)
    }
}
