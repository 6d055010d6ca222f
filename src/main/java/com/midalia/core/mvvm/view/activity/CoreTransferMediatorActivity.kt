/*
 * Turns one serialized request into a single navigation step and then closes itself. A start
 * function or outside caller stores CoreTransferMediatorData as JSON in the intent, initViewModel
 * parses it, and onResume picks the first non-null payload and hands it to the matching static
 * callback. The pronunciation and video kinds open a dialog instead, and the dialog's callbacks
 * end the activity. Each path that finishes does so through finishTask, which closes quietly, or
 * failAndFinish, which also reports through finishCallback. Host code sets the companion callbacks
 * and Config before launching, and a null callback makes its kind fail.
 */
package com.midalia.core.mvvm.view.activity

import app.analytics2.AnalyticsSink
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Size
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.base.CoreActivity
import com.midalia.core.databinding.CoreDisableViewBinding
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import com.midalia.core.mvvm.model.data.video.CoreVideoData
import app.core3.AppInfo
import app.core3.CacheKeys
import app.dispatch2.FetchPronunciationChallengeDialog
import app.dispatch2.FetchVideoDialog
import java.util.HashMap
import app.report.CommonUtils
import text.StringUtils

class CoreTransferMediatorActivity :
    CoreActivity<CoreDisableViewBinding>() {
    /**
     * Parsed request from the intent; null when the extra is missing, which makes onResume fail at
     * once.
     */
    var data: CoreTransferMediatorData? = null
    /**
     * Page name passed to every callback; initViewModel replaces it with the request's screenName,
     * while screenName stays fixed for tracking and dialogs.
     */
    var screenName2 = "page_transfer_mediator"
    lateinit var frameLayout: FrameLayout
    /**
     * Set once the login screen has been launched, so the next onResume can tell that the user
     * came back still logged out and give up instead of opening login again.
     */
    var loginRequested = false

    /**
     * Built on first use only; storeShowArgs relies on screenName being non-null, which
     * inflateBinding sets, and a picked video or a failure goes to the two handler objects.
     */
    val videoDialogLazy: Lazy<FetchVideoDialog> = lazy {
        val dialog = FetchVideoDialog()
        dialog.storeShowArgs(supportFragmentManager, screenName!!, null)

        dialog.autoDismiss = true
        dialog.onVideoPicked = VideoTransferCallback(this@CoreTransferMediatorActivity)
        dialog.onFailure = TransferRetryCallback(this@CoreTransferMediatorActivity)
        dialog
    }
    /**
     * Built on first use; success goes to PageErrorHandler, which forwards code and title to
     * loadPageCallback, and failure goes to FinishHandler, which fails the activity.
     */
    val pronunciationDialogLazy: Lazy<FetchPronunciationChallengeDialog> = lazy {
        val dialog = FetchPronunciationChallengeDialog()
        dialog.storeShowArgs(supportFragmentManager, screenName!!, null)

        dialog.autoDismiss = true
        dialog.onSuccess = PageErrorHandler(this@CoreTransferMediatorActivity)
        dialog.onFailure = FinishHandler(this@CoreTransferMediatorActivity)
        dialog
    }

    /**
     * Logs a tracking event, then closes through finishActivity so finishCallback still learns
     * that the activity ended.
     */
    override fun onBackPressed() {
        getTracker().sendEvent(screenName, "click_back", "back_press")
        finishActivity()
    }

    /**
     * Runs on every resume, including the return from the login screen, so the order matters: no
     * data fails, a finished login attempt without a session fails, an unmet login requirement
     * opens login and waits, and only then is the payload dispatched.
     */
    override fun onResume() {
        super.onResume()
        // The local copy lets the compiler smart-cast the mutable property after the null check.
        val data = data
        when {
            data == null -> {
                failAndFinish()
                return
            }
            !navigator.isLoggedIn() && loginRequested -> {
                failAndFinish()
                return
            }
            data.requestLogin && !navigator.isLoggedIn() -> {
                // A login-gated request cannot go on without a configured login screen, so it is
                // rejected.
                val loginActivityClass = Config.loginActivityClass
                if (loginActivityClass == null) {
                    failAndFinish()
                    return
                }
                startActivityWithFlags(
                    this,
                    Intent(this, loginActivityClass)
                )
                // Marks the attempt before returning so that the following onResume takes the
                // second branch if the user comes back still logged out.
                loginRequested = true
                return
            }
            else -> {
                val text = data.text
                val blog = data.blog
                val hero = data.hero
                val pronunciation = data.pronunciationChallenge
                val video = data.video
                val appPage = data.appPage
                val link = data.link
                val announcement = data.announcement

                // Payload kinds are tried in this fixed order and only the first non-null one is
                // used; a request with both text and a link acts on the text alone.
                when {
                    text != null -> {
                        // invoke returns Unit, so the elvis fallback runs only when no callback is
                        // set; the same pattern below pairs each present callback with finishTask
                        // and each missing one with failAndFinish.
                        textCallback
                            ?.invoke(screenName2, data.queryMap, text.value)
                            ?: failAndFinish()
                        if (textCallback != null) {
                            finishTask()
                        }
                    }
                    blog != null -> {
                        val uri = Uri.parse(blog.url)
                        when {
                            // Accepted only when the host equals the fixed blog host and the
                            // scheme is http or https; a missing host, any other host or a scheme
                            // such as ftp fails.
                            uri.host == null || !StringUtils.equals(
                                uri.host,
                                "blog.videolearn.example"
                            ) || uri.scheme.let {
                                it == null || !(StringUtils.equals(
                                    it,
                                    "https"
                                ) || StringUtils.equals(
                                    it,
                                    "http"
                                ))
                            } -> {
                                failAndFinish()
                            }
                            else -> {
                                blogCallback
                                    ?.invoke(screenName2, data.queryMap, blog.url)
                                    ?: failAndFinish()
                                if (blogCallback != null) {
                                    finishTask()
                                }
                            }
                        }
                    }
                    hero != null -> {
                        val uri = Uri.parse(hero.url)
                        when {
                            uri.host == null || !StringUtils.equals(
                                uri.host,
                                "videolearn"
                            ) || !StringUtils.equals(
                                uri.host,
                                "hero"
                            ) && !uri.pathSegments.contains(
                                "hero"
                            ) -> {
                                failAndFinish()
                            }
                            else -> {
                                heroCallback
                                    ?.invoke(screenName2, data.queryMap, hero.url)
                                    ?: failAndFinish()
                                if (heroCallback != null) {
                                    finishTask()
                                }
                            }
                        }
                    }
                    pronunciation != null -> {
                        val dialog = pronunciationDialogLazy.value
                        // At least one identifier is needed: a null or empty date together with a
                        // null id is rejected, and either one alone is enough.
                        if (pronunciation.date.let { it == null || it.isEmpty() } && pronunciation.id == null) {
                            AppInfo.getClassName(dialog)
                            failAndFinish()
                            return
                        }
                        dialog.challengeId = pronunciation.id
                        dialog.challengeKey = pronunciation.date
                        // The activity is not finished here; ending it is left to the dialog's
                        // callbacks.
                        dialog.showDialog()
                    }
                    video != null -> {
                        val dialog = videoDialogLazy.value
                        val videoId = video.videoId
                        val captionId = video.captionId
                        // A zero id counts as missing
                        if (videoId != null && videoId != 0 || captionId != null && captionId != 0) {
                            // Example: videoId 0 with captionId 7 passes the check and reaches the
                            // dialog as videoId null and captionId 7, while videoId 0 with
                            // captionId null is rejected.
                            dialog.videoId = if (videoId == 0) null else videoId
                            dialog.captionId = if (captionId == 0) null else captionId
                            dialog.showDialog()
                        } else {
                            AppInfo.getClassName(dialog)
                            failAndFinish()
                        }
                    }
                    appPage != null -> {
                        // An empty page value is rejected before any callback runs.
                        if (appPage.value.isEmpty()) {
                            AppInfo.getClassName(this)
                            failAndFinish()
                            return
                        }
                        appPageCallback
                            ?.invoke(screenName2, data.queryMap, appPage.value)
                            ?: failAndFinish()
                        if (appPageCallback != null) {
                            finishTask()
                        }
                    }
                    link != null -> {
                        val uri = Uri.parse(link.url)
                        when {
                            // A link needs both a scheme and a host; a scheme-less string such as
                            // a bare path fails here.
                            uri.scheme.let { it == null || it.isEmpty() } -> {
                                AppInfo.getClassName(this)
                                failAndFinish()
                                return
                            }
                            uri.host.let { it == null || it.isEmpty() } -> {
                                AppInfo.getClassName(this)
                                failAndFinish()
                                return
                            }
                            else -> {
                                // An openInApp missing from the parsed data defaults to true
                                // before the URL goes to linkCallback.
                                linkCallback
                                    ?.invoke(
                                        screenName2, data.queryMap,
                                        link.url,
                                        link.openInApp ?: true
                                    )
                                    ?: failAndFinish()
                                if (linkCallback != null) {
                                    finishTask()
                                }
                            }
                        }
                    }
                    announcement != null -> {
                        // The whole announcement object is passed on without further checks.
                        announcementCallback
                            ?.invoke(screenName2, data.queryMap, announcement)
                            ?: failAndFinish()
                        if (announcementCallback != null) {
                            finishTask()
                        }
                    }
                    else -> {
                        // None of the known payloads is set, so there is nothing to dispatch.
                        failAndFinish()
                    }
                }
            }
        }
    }

    /**
     * Success exit: removes the whole task when this activity is its root, otherwise just finishes
     * without animation; unlike finishActivity it does not call finishCallback.
     */
    fun finishTask() {
        if (isTaskRoot) {
            CommonUtils.finishAndRemoveTask(this)
        } else {
            CommonUtils.finishWithoutAnimation(this)
        }
    }

    /**
     * Failure exit shared by every rejected branch and by FinishHandler.
     */
    fun failAndFinish() {
        AppInfo.getClassName(this)
        finishActivity()
    }

    /**
     * Uses the same closing rule as finishTask, then tells finishCallback whether this activity
     * was the task root.
     */
    fun finishActivity() {
        if (isTaskRoot) {
            CommonUtils.finishAndRemoveTask(this)
        } else {
            CommonUtils.finishWithoutAnimation(this)
        }
        finishCallback?.invoke(isTaskRoot)
    }

    override fun initViews() {}

    /**
     * Reads the JSON request stored under intentDataKey; a missing extra gives null data, while
     * malformed JSON makes Gson throw here instead of returning null.
     */
    override fun initViewModel() {
        data =
            if (intent.getStringExtra(intentDataKey) != null)
                AppInfo.getGson().fromJson(
                    intent.getStringExtra(intentDataKey),
                    CoreTransferMediatorData::class.java
                ) else null
        // Falls back to the default page name when the request or its screenName is null.
        screenName2 = data?.screenName ?: "page_transfer_mediator"
    }

    override fun initData() {}

    override fun onPostCreate() {}

    /**
     * A plain FrameLayout is used in place of the binding layout, and the action bar is hidden
     * while the request is handled.
     */
    override fun inflateBinding() {
        screenName = "page_transfer_mediator"
        trackScreen = true

        frameLayout = FrameLayout(this)
        setContentView(frameLayout)
        // Actionbar
        val supportActionBar = supportActionBar
        // The platform action bar is hidden only when there is no support action bar.
        var hide = true
        if (supportActionBar != null) {
            supportActionBar.hide()
            hide = false
        }
        if (hide) {
            actionBar?.hide()
        }
        // System bar colors and icon styles come from Config.Theme, which host code may change
        // before launch.
        CommonUtils.setSystemBars(
            this@CoreTransferMediatorActivity,
            Config.Theme.statusBarColor,
            Config.Theme.useLightStatusBar,
            Config.Theme.navBarColor,
            Config.Theme.useLightNavBar
        )
    }

    override fun initListeners() {
        // backgroundColor is used as a drawable resource id, not a color value; null leaves the
        // default background.
        if (Config.Colors.backgroundColor != null) {
            frameLayout.background = ContextCompat.getDrawable(applicationContext, Config.Colors.backgroundColor!!)
        }
        Config.Image.instance
        Config.Image.instance
    }

    companion object {
        /**
         * Returns the companion itself, giving access to the start functions and callbacks.
         */
        val launcher get() = this
        /**
         * Extra key under which every start function stores the JSON request and initViewModel
         * reads it back.
         */
        val intentDataKey =
            CacheKeys.key("intent_transfer_mediator_data")
        /**
         * Process-wide hooks set by host code; each receives screenName2, the request's query map
         * and the payload, and a null hook makes its payload kind fail in onResume.
         */
        var textCallback: ((pageName: String, queryMap: HashMap<String, String>?, text: String) -> Unit)? =
            null
        var blogCallback: ((pageName: String, queryMap: HashMap<String, String>?, url: String) -> Unit)? =
            null
        var heroCallback: ((pageName: String, queryMap: HashMap<String, String>?, url: String) -> Unit)? =
            null
        /**
         * Called by PageErrorHandler when the pronunciation dialog succeeds, with the dialog's
         * code and title.
         */
        var loadPageCallback: ((pageName: String, queryMap: HashMap<String, String>?, pageKey: Int, key: String) -> Unit)? =
            null
        var videoCallback: ((name: String, HashMap<String, String>?,
                             video: CoreVideoData.Data, videoId: Int?,
                             captionId: Int?, startPointSec: Float?, isNewTask: Boolean?) -> Unit)? = null
        var appPageCallback: ((pageName: String, queryMap: HashMap<String, String>?, source: String) -> Unit)? =
            null
        var linkCallback: ((pageName: String, queryMap: HashMap<String, String>?, url: String, openInApp: Boolean) -> Unit)? =
            null
        var announcementCallback: ((pageName: String, queryMap: HashMap<String, String>?, announcement: CoreTransferMediatorData.Announcement) -> Unit)? =
            null
        /**
         * Called only from finishActivity, so exits through finishTask do not trigger it.
         */
        var finishCallback: ((isTaskRoot: Boolean) -> Unit)? = null

        /**
         * Like the other typed start functions, builds a request with one payload and requestLogin
         * false, serializes it and launches; if serialization yields null, the extra is null and
         * the activity fails on resume.
         */
        fun startText(
            context: Context, screenName: String?, queryMap: HashMap<String, String>?,
            text: String
        ) {
            val intent = Intent(context, CoreTransferMediatorActivity::class.java)
            val data = CoreTransferMediatorData(
                screenName = screenName,
                requestLogin = false,
                queryMap = queryMap,
                text = CoreTransferMediatorData.Text(
                    value = text
                )
            )
            intent.putExtra(intentDataKey, AppInfo.toJsonOrNull(data))
            startActivityWithFlags(context, intent)
        }

        /**
         * Either challengeKey or challengeId may be null, but onResume rejects the request when
         * the key is null or empty and the id is also null.
         */
        fun startPronunciation(
            context: Context, screenName: String?, queryMap: HashMap<String, String>?,
            challengeKey: String?, challengeId: Int?
        ) {
            val intent = Intent(context, CoreTransferMediatorActivity::class.java)
            val data = CoreTransferMediatorData(
                screenName = screenName,
                requestLogin = false,
                queryMap = queryMap,
                pronunciationChallenge = CoreTransferMediatorData.PronunciationChallenge(
                    date = challengeKey,
                    id = challengeId
                )
            )
            intent.putExtra(intentDataKey, AppInfo.toJsonOrNull(data))
            startActivityWithFlags(context, intent)
        }

        /**
         * Zero ids count as null in onResume, so at least one of the two must be non-null and
         * non-zero.
         */
        fun startVideo(
            context: Context, screenName: String?, queryMap: HashMap<String, String>?,
            videoId: Int?, captionId: Int?
        ) {
            val intent = Intent(context, CoreTransferMediatorActivity::class.java)
            val data = CoreTransferMediatorData(
                screenName = screenName,
                requestLogin = false,
                queryMap = queryMap,
                video = CoreTransferMediatorData.Video(
                    videoId = videoId,
                    captionId = captionId
                )
            )
            intent.putExtra(intentDataKey, AppInfo.toJsonOrNull(data))
            startActivityWithFlags(context, intent)
        }

        fun startAppPage(
            context: Context, screenName: String?, queryMap: HashMap<String, String>?,
            source: String
        ) {
            val intent = Intent(context, CoreTransferMediatorActivity::class.java)
            val data = CoreTransferMediatorData(
                screenName = screenName,
                requestLogin = false,
                queryMap = queryMap,
                appPage = CoreTransferMediatorData.AppPage(
                    value = source
                )
            )
            intent.putExtra(intentDataKey, AppInfo.toJsonOrNull(data))
            startActivityWithFlags(context, intent)
        }

        /**
         * Sets only the page name and leaves every other field at the data class defaults.
         */
        fun startDefault(context: Context, screenName: String?) {
            val intent = Intent(context, CoreTransferMediatorActivity::class.java)
            val data = CoreTransferMediatorData(
                screenName = screenName
            )
            intent.putExtra(intentDataKey, AppInfo.toJsonOrNull(data))
            startActivityWithFlags(context, intent)
        }

        @Suppress("SameParameterValue")
        fun startLink(
            context: Context, screenName: String?, queryMap: HashMap<String, String>?,
            url: String, openInApp: Boolean
        ) {
            val intent = Intent(context, CoreTransferMediatorActivity::class.java)
            val data = CoreTransferMediatorData(
                screenName = screenName,
                requestLogin = false,
                queryMap = queryMap,
                link = CoreTransferMediatorData.Link(url, openInApp)
            )
            intent.putExtra(intentDataKey, AppInfo.toJsonOrNull(data))
            startActivityWithFlags(context, intent)
        }

        /**
         * CLEAR_TOP is assigned, replacing any flags already on the intent, then SINGLE_TOP is
         * added. If the first start throws, for example from a non-activity context that needs a
         * new task, it retries with NEW_TASK, and transitions are turned off when the context is
         * an Activity.
         */
        fun startActivityWithFlags(context: Context, intent: Intent) {
            try {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(intent)
            } catch (ex: Exception) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            (context as? Activity)?.overridePendingTransition(0, 0)
        }
    }

    object Config {
        /**
         * Screen launched for login-gated requests; null makes those requests fail.
         */
        var loginActivityClass: Class<*>? = null

        object Colors {
            var backgroundColor: Int? = null
        }

        object Image {
            val instance = ImageHolder()

            var image: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
            var imageSize: Size = Size(-1, -1)

            class ImageHolder
        }

        object Theme {
            var useLightStatusBar: Boolean = false
            var useLightNavBar: Boolean = false
            var statusBarColor: Int = Color.BLACK
            var navBarColor: Int = Color.BLACK
        }
    }
}
