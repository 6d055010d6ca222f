/*
 * Builds a share link for a video from its start and end times. If the main app is installed, the
 * link opens inside the app. Otherwise the link goes to a ShareLinkPresenter, which reports back
 * through an OpenLinkCallback. The rate and enabled arguments are not read.
 */
package app.actions

import app.base.CoreApplication
import app.core3.LocaleUtils
import app.link.AppNavigator
import app.link.OpenLinkCallback
import share.link.ShareLinkPresenter
import app.web.WebUtils
import com.midalia.core.mvvm.model.data.video.CoreVideoData
import java.util.HashMap

class VideoTimesDialogHandler(private val navigator: AppNavigator,
                              private val context: CoreApplication) : ((String, HashMap<String, String>?, CoreVideoData.Data, Int?, Int?, Float?, Boolean?) -> Unit) {

    override fun invoke(fromScreenName: String, queryMap: HashMap<String, String>?, video: CoreVideoData.Data, endTime: Int?, startTime: Int?, rate: Float?, enabled: Boolean?) {
        // appLinks is true only when the package from constant.mainAppPackageName() is installed,
        // and it picks the branch below.
        val appLinks = LocaleUtils.isAppInstalled(context, navigator.constant.mainAppPackageName())
        val constant = navigator.constant
        // A null start time becomes 0. The end time is passed on unchanged.
        val startMillisecond = (startTime ?: 0)
        val endMillisecond = endTime

        // The template is the share prefix followed by the string that v7fc616d627b2333d returns
        // for sharePathCode.
        var shareString = constant.shareUrlPrefix()
        shareString += constant.v7fc616d627b2333d(constant.sharePathCode)

        // The end time then the start time fill the template's first two format arguments.
        val url = String.format(shareString, endMillisecond, startMillisecond)
        val appUrl = WebUtils.buildUrl(url, constant.linkDomain, true)

        if (appLinks) {
            navigator.openLinkInApp(context, appUrl)
            return
        } else {

            val shareLinkPresenter = ShareLinkPresenter()
            // The presenter's result goes to an OpenLinkCallback built from the same navigator and
            // context.
            shareLinkPresenter.callback = OpenLinkCallback(navigator, context)
            shareLinkPresenter.shareLink(appUrl, null, null, null)

        }
    }
}
