package app.link

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.CoreApplication
import app.core3.AppInfo
import app.notify.CoreKit
import app.prefs.UserSessionStore
import app.promotion2.PromotionsPortalsData
import app.share.ShareHelper
import books.Book
import com.midalia.core.module.constants.CoreConstant
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import org.garratra.constant.Constant
import org.garratra.dict.R
import org.garratra.mvvm.view.GuideActivity
import org.garratra.mvvm.view.book.BookActivity
import org.garratra.mvvm.view.browser.InternalWebActivity
import org.garratra.mvvm.view.dialog.text.TextDetailPopupActivity
import org.garratra.mvvm.view.login.LoginActivity
import org.garratra.mvvm.view.main.MainActivity

/**
 * Opens the app's screens, web pages and share sheets. It is the kit's activity center, so callers
 * holding the [ShareHelper] cast it to this type.
 */
open class AppNavigator(application: CoreApplication) : ShareHelper(application) {

    val constant: Constant
        get() = CoreKit.getInstance().coreConstant as Constant

    /**
     * The signed-in user's settings.
     */
    val accountManager: UserSessionStore
        get() = CoreKit.getInstance().coreUserInfo

    /**
     * Starts the intent, from a non-Activity context in a new task, then applies the transition.
     */
    fun startWithAnimation(context: Context, intent: Intent, enterAnim: Int, exitAnim: Int) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(enterAnim, exitAnim)
    }

    fun startActivity(context: Context, intent: Intent, enterAnim: Int, exitAnim: Int) =
        startWithAnimation(context, intent, enterAnim, exitAnim)

    private fun open(context: Context, intent: Intent) = startWithAnimation(
        context, intent, R.anim.anim_window_right_open_in, R.anim.anim_window_right_open_out
    )

    fun openMain(study: Context) = startWithAnimation(
        study, MainActivity.FACTORY.createIntent(study), android.R.anim.fade_in, android.R.anim.fade_out
    )

    fun openGuide(context: Context) = open(context, Intent(context, GuideActivity::class.java))

    fun openLogin(context: Context) = open(context, Intent(context, LoginActivity::class.java))

    /**
     * The page after login or enrolment is the main screen.
     */
    fun openNext(context: Context) = openMain(context)

    /**
     * Opens main with [text] to search, reported as coming from [source].
     */
    fun openSearch(context: Context, source: String, text: String) = startWithAnimation(
        context,
        MainActivity.FACTORY.createIntent(context)
            .putExtra(MainActivity.EXTRA_SEARCH_TEXT, text)
            .putExtra(MainActivity.EXTRA_SEARCH_SOURCE, source),
        android.R.anim.fade_in, android.R.anim.fade_out
    )

    /**
     * Closes every screen of the app's task.
     */
    fun exitApp(activity: Activity) = activity.finishAffinity()

    /**
     * Back to the screen named [screenName]: the navigator keeps no stack of screens (each is an
     * activity, or a tab's child the tab shows and hides), so there is nothing to pop.
     */
    fun popTo(screenName: String) = Unit

    fun openRegister(context: Context) = open(
        context, Intent(context, LoginActivity::class.java).putExtra("intent_register_via_email", true)
    )

    /**
     * Opens the in-app browser; openFromExternal lets the page's own title replace [title].
     */
    fun openInternalWeb(
        context: Context, screenName: String, title: String?, url: String, openFromExternal: Boolean = true
    ) {
        val intent = Intent(context, InternalWebActivity::class.java)
            .putExtra("intent_screen_name", screenName)
            .putExtra("intent_title", title)
            .putExtra("intent_url", url)
            .putExtra("intent_change_title_by_web", openFromExternal)
        open(context, intent)
    }

    /**
     * A custom tab opens the url outside the app; otherwise it opens in the in-app browser.
     */
    fun openWebPage(
        context: Context, screenName: String, title: String?, url: String,
        openFromExternal: Boolean = true, useCustomTab: Boolean = false
    ) {
        if (useCustomTab) openBrowser(context, url)
        else openInternalWeb(context, screenName, title, url, openFromExternal)
    }

    fun openWebPage(context: Context, url: String) = openWebPage(context, "page_browser_web_from_outside", url, url)

    fun openUrl(context: Context, url: String) = openWebPage(context, url)

    /**
     * Opens a video at a caption through the transfer mediator.
     */
    fun openWebPage(context: Context, screenName: String, videoId: Int?, captionId: Int?) =
        CoreTransferMediatorActivity.startVideo(context, screenName, null, videoId, captionId)

    fun openRangeLink(context: Context, screenName: String, videoId: Int?, captionId: Int?) =
        CoreTransferMediatorActivity.startVideo(context, screenName, null, videoId, captionId)

    fun openDatedPage(context: Context, screenName: String, date: String?) =
        CoreTransferMediatorActivity.startPronunciation(context, screenName, null, date, null)

    fun openLinkInApp(context: Context, url: String) =
        CoreTransferMediatorActivity.startLink(context, null, null, url, true)

    fun openBrowser(context: Context, url: String) = open(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Opens the store page of [packageName], on the web when no store app is installed.
     */
    fun openAppStore(context: Context, packageName: String) {
        try {
            open(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: Exception) {
            openBrowser(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /**
     * Launches the main app when it is installed, otherwise its store page.
     */
    fun openAppLink(activity: Activity) {
        val packageName = constant.mainAppPackageName()
        val launch = activity.packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) open(activity, launch) else openAppStore(activity, packageName)
    }

    fun openPromotions(activity: Activity, data: PromotionsPortalsData.Data) {
        if (data.openInApp) openInternalWeb(activity, "page_setting", data.text, data.url)
        else openBrowser(activity, data.url)
    }

    fun openTextDetailPopup(context: Context, source: String, text: String) {
        val intent = Intent(context, TextDetailPopupActivity::class.java)
            .putExtra(TextDetailPopupActivity.KEY_SOURCE, source)
            .putExtra(TextDetailPopupActivity.KEY_SEARCH_TEXT, text)
        startWithAnimation(context, intent, android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun openBook(context: Context, book: Book) =
        open(context, Intent(context, BookActivity::class.java).putExtra(BookActivity.INTENT_BOOK, AppInfo.toJsonOrNull(book)))

    fun shareText(context: Context, text: String, subject: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        open(context, Intent.createChooser(intent, subject))
    }

    fun shareLink(context: Context, link: String, title: String? = "") = shareText(context, link, title)

    /**
     * No link service shortens here, so [link] goes to onSuccess as it is.
     */
    fun createDynamicLink(
        link: String, activity: Activity,
        onSuccess: (Activity, String) -> Unit, onFailure: (Activity, String) -> Unit
    ) {
        try {
            onSuccess(activity, link)
        } catch (e: Exception) {
            onFailure(activity, link)
        }
    }

    fun openDefaultUrl(activity: Activity, link: String) = shareLink(activity, link)

    fun onDeepLink(activity: Activity, link: String) = shareText(activity, link, "")

    companion object {
        @JvmStatic
        fun startWithAnimation(navigator: AppNavigator, context: Context, intent: Intent, enterAnim: Int, exitAnim: Int) =
            navigator.startWithAnimation(context, intent, enterAnim, exitAnim)
    }
}

/**
 * Opens the login screen from a host activity with one way of signing in preselected.
 */
fun Activity.openLogin(
    source: String?, facebookLogin: Boolean = false, googleLogin: Boolean = false,
    register: Boolean = false, login: Boolean = false
) {
    val intent = Intent(this, LoginActivity::class.java)
        .putExtra("intent_screen_name", source)
        .putExtra("intent_login_via_facebook", facebookLogin)
        .putExtra("intent_login_via_google", googleLogin)
        .putExtra("intent_register_via_email", register)
        .putExtra("intent_login_via_email", login)
    startActivity(intent)
    overridePendingTransition(R.anim.anim_window_right_open_in, R.anim.anim_window_right_open_out)
}
