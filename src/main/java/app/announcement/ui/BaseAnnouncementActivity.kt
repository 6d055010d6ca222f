/*
 * Shows a remote announcement passed in as JSON, either as a dialog-style screen or by jumping
 * straight to its target. initViewModel parses the intent extra into announcement. onCreate reads
 * it after super.onCreate and routes it: with no announcement it goes to the default mediator
 * screen, and a non-dialog announcement opens its target at once. A dialog announcement stays,
 * filled in by initListeners and wired to clicks by initViews. Each exit (confirm, cancel, outside
 * tap or direct routing) hands off to CoreTransferMediatorActivity's launcher and finishes this
 * screen.
 */
package app.announcement.ui

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.base.CoreActivity
import app.core3.AppInfo
import app.core3.CacheKeys
import app.core3.LocaleUtils
import app.core3.ViewUtils
import app.report.CommonUtils
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData.Announcement
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import org.garratra.dict.R
import org.garratra.dict.databinding.ActivityRemoteAnnouncementBinding
import org.garratra.mvvm.view.notification.RemoteAnnouncementActivity

abstract class BaseAnnouncementActivity<T : ViewBinding> : CoreActivity<T>() {
    companion object {
        /**
         * Intent extra key under which callers put the announcement as a JSON string;
         * initViewModel reads it back with Gson.
         */
        val intent_announcement_data: String = CacheKeys.buildKey("intent_announcement_data")
    }

    /**
     * Null until initViewModel parses it, and it stays null when the extra is missing; initViews
     * and initListeners then return early.
     */
    var announcement: Announcement? = null
    /**
     * Defaults to true; initListeners replaces it with isCancelable, treating null as true. The
     * outside-tap handler reads it at click time, so it sees that value.
     */
    var cancelable = true

    /** The screen's announcement image and positive button, from the subclass's layout. */
    abstract val imageView: ImageView
    abstract val positiveButton: View

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Below API 26 the screen is pinned to portrait; from 26 on, no orientation is requested
        // here.
        if (Build.VERSION.SDK_INT < 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Every launcher call and tracker event in this class passes screenName, and the launcher
        // calls use !!, so it must be non-null.
        screenName = "page_announcement"
        trackScreen = true
        super.onCreate(savedInstanceState)

        val currentAnnouncement = this.announcement
        if (currentAnnouncement == null) {
            CoreTransferMediatorActivity.launcher.startDefault(this, screenName!!)
            CommonUtils.finishWithoutAnimation(this)
        } else {
            // A dialogMode of null or false skips the dialog: the target opens at once and this
            // activity finishes.
            if (currentAnnouncement.dialogMode != true) {
                openAnnouncementTarget(currentAnnouncement)
            }
        }
    }

    final override fun initData() {
    }

    final override fun initViewModel() {
        val announcementJson = intent.getStringExtra(intent_announcement_data)
        // Gson yields null for a missing extra and throws on malformed JSON.
        announcement = AppInfo.gson.fromJson(
            announcementJson,
            Announcement::class.java
        )
    }

    final override fun initViews() {
        val currentAnnouncement = announcement ?: return
        // This code relies on the runtime class being RemoteAnnouncementActivity; any other
        // subclass throws ClassCastException here.
        val activity = this as RemoteAnnouncementActivity

        ViewUtils.debounceClicks(activity.positiveButton) {
            // Click events are tracked only when the title is non-empty, unlike the show event in
            // initListeners.
            if (!currentAnnouncement.title.isNullOrEmpty()) {
                getTracker().sendEvent(screenName, "click_confirm", currentAnnouncement.title)
            }

            openAnnouncementTarget(currentAnnouncement)
        }

        val announcementBinding = activity.getViewBinding() as ActivityRemoteAnnouncementBinding

        ViewUtils.debounceClicks(announcementBinding.btnNegative) {
            if (!currentAnnouncement.title.isNullOrEmpty()) {
                getTracker().sendEvent(screenName, "click_cancel", currentAnnouncement.title)
            }

            CommonUtils.finishActivity(this@BaseAnnouncementActivity)
            CoreTransferMediatorActivity.launcher.startDefault(this@BaseAnnouncementActivity, screenName!!)
        }

        // Giving the card its own no-op listener makes taps on it consume the touch, so only taps
        // outside the card reach the root's dismiss handler.
        ViewUtils.debounceClicks(announcementBinding.cvDialog) {
            // ignored
        }

        ViewUtils.debounceClicks(announcementBinding.rlRoot) {
            // With cancelable false, tapping outside does nothing, and since onBackPressed is
            // empty the buttons are then the only way out.
            if (cancelable) {
                if (!currentAnnouncement.title.isNullOrEmpty()) {
                    getTracker().sendEvent(screenName, "click_cancel", currentAnnouncement.title)
                }

                CommonUtils.finishActivity(this)
                CoreTransferMediatorActivity.launcher.startDefault(this@BaseAnnouncementActivity, screenName!!)
            }
        }
    }

    final override fun initListeners() {
        val currentAnnouncement = announcement ?: return
        val hasImage = !currentAnnouncement.image.isNullOrEmpty()
        val hasAction = !currentAnnouncement.appPage.isNullOrEmpty() ||
                !currentAnnouncement.link.isNullOrEmpty()
        val hasTitle = !currentAnnouncement.title.isNullOrEmpty()
        val hasActionText = !currentAnnouncement.actionText.isNullOrEmpty()
        cancelable = currentAnnouncement.isCancelable ?: true

        val activity = this as RemoteAnnouncementActivity
        val announcementBinding = activity.getViewBinding() as ActivityRemoteAnnouncementBinding
        announcementBinding.tvTitle.text = if (hasTitle) {
            currentAnnouncement.title
        } else {
            LocaleUtils.getLanguageResources().getString(R.string.dialog_remote_announcement_title)
        }
        
        announcementBinding.tvContent.text = currentAnnouncement.content
        // ivDefault always gets the bundled promo image, whether or not the announcement has its
        // own image.
        loadImage(announcementBinding.ivDefault, R.mipmap.image_promote_midalia, 0, 0, 0, false)

        if (hasImage) {
            getPresenter().load(
                currentAnnouncement.image, activity.imageView, 0, 0, 0, true,
                null, null, null, null
            )
            ViewUtils.setVisible(activity.imageView, true)
        } else {
            ViewUtils.setVisible(activity.imageView, false)
        }

        // Example: with link set and no actionText, the positive button shows the "i know" string
        // and the negative shows "close". With neither appPage nor link, the positive button hides
        // and the negative takes the "i know" label.
        if (hasAction) {
            ViewUtils.setVisible(activity.positiveButton, true)
            announcementBinding.btnPositive.text = if (hasActionText) {
                currentAnnouncement.actionText
            } else {
                LocaleUtils.getLanguageResources().getString(R.string.dialog_remote_announcement_i_know)
            }

            announcementBinding.btnNegative.text =
                LocaleUtils.getLanguageResources().getString(R.string.dialog_remote_announcement_close)
        } else {
            ViewUtils.setVisible(activity.positiveButton, false)
            announcementBinding.btnNegative.text =
                LocaleUtils.getLanguageResources().getString(R.string.dialog_remote_announcement_i_know)
        }

        // Sent each time this runs, even when the title is null or empty.
        getTracker().sendEvent(screenName, "show", currentAnnouncement.title)
    }

    /**
     * Priority is appPage, then link, then the default screen; with both appPage and link set,
     * only the app page opens. A null openInApp counts as true. Every branch ends by finishing
     * without animation.
     */
    fun openAnnouncementTarget(currentAnnouncement: Announcement) {
        if (!currentAnnouncement.appPage.isNullOrEmpty()) {
            CoreTransferMediatorActivity.launcher.startAppPage(this, screenName!!, null, currentAnnouncement.appPage)
        } else if (!currentAnnouncement.link.isNullOrEmpty()) {
            CoreTransferMediatorActivity.launcher.startLink(this, screenName!!, null, currentAnnouncement.link, currentAnnouncement.openInApp ?: true)
        } else {
            CoreTransferMediatorActivity.launcher.startDefault(this, screenName!!)
        }

        CommonUtils.finishWithoutAnimation(this)
    }

    /**
     * The empty body means the system back key neither dismisses nor navigates.
     */
    final override fun onBackPressed() {
    }
    final override fun onPostCreate() {
    }
}

/** The layout's root, the area around the card that a tap outside it hits. */
val ActivityRemoteAnnouncementBinding.rlRoot get() = rootView
