/*
 * Turns a target link plus optional UTM values into a short link by posting a
 * DynamicLinkCreatorData body through getBridge().shareApi.submitReport. The result is handed to
 * callback. shareLink cancels any earlier request, builds the body inside request(false) and
 * observes the reply on the main thread. A non-empty short link flows through showLink into
 * callback, an empty one goes to onFailure, and stream errors go to handleError.
 */
package share.link

import app.core.CoreKitAccessor
import app.dynamiclink.DynamicLinkCreatorData
import app.dynamiclink.DynamicLinkData
import app.dynamiclink.DynamicLinkCreatorData.Data.Body.DynamicLinkInfo.AnalyticsInfo.GooglePlayAnalytics
import app.dynamiclink.DynamicLinkCreatorData.Data.Body.Suffix
import app.error.Strings
import app.presenter.handleError
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Relies on CoreKitAccessor for getBridge, constant, request, cancelRequest, hideLoading and
 * onFailure.
 */
class ShareLinkPresenter : CoreKitAccessor() {
    /**
     * Receives each short link the requests below deliver.
     */
    var callback: ((String) -> Unit)? = null

    /**
     * Uses a null-safe invoke, so a link that arrives while callback is unset is dropped.
     */
    fun showLink(link: String) {
        callback?.invoke(link)
    }

    /**
     * Requests a short dynamic link for [link] tagged with the given UTM parameters.
     * The short link is passed to showLink; an empty result is reported as a failure.
     */
    fun shareLink(link: String, utmSource: String?, utmMedium: String?, utmCampaign: String?) {
        // Runs before the new request opens, so whatever it stops belongs to an earlier call,
        // never this one.
        cancelRequest()
        request(false) {
            // The path, domain prefix and iOS ids come from constant methods given
            // constant.context, and the Android package name is constant.privacyUrl. UTM values
            // pass through unchanged, null included. Because results are observed on the main
            // thread, showLink runs there. doAfterNext calls hideLoading only after an onNext
            // handler finishes, not when the stream ends in onError.
            getBridge().shareApi.submitReport(
                                    path = constant.v4730e091b7a7707a(constant.context),
                                    body = DynamicLinkCreatorData(
                                            DynamicLinkCreatorData.Data(
                                                    DynamicLinkCreatorData.Data.Body(
                                                            dynamicLinkInfo = DynamicLinkCreatorData.Data.Body.DynamicLinkInfo(
                                                                    link = link,
                                                                    domainUriPrefix = constant.v41b121479948ecc2(constant.context),
                                                                    analyticsInfo = DynamicLinkCreatorData.Data.Body.DynamicLinkInfo.AnalyticsInfo(
                                                                            googlePlayAnalytics = GooglePlayAnalytics(
                                                                                    utmSource = utmSource,
                                                                                    utmMedium = utmMedium,
                                                                                    utmCampaign = utmCampaign,
                                                                            )
                                                                    ),
                                                                    androidInfo = DynamicLinkCreatorData.Data.Body.DynamicLinkInfo.AndroidInfo(
                                                                            androidPackageName = constant.privacyUrl
                                                                    ),
                                                                    iosInfo = DynamicLinkCreatorData.Data.Body.DynamicLinkInfo.IosInfo(
                                                                            iosAppStoreId = constant.vafebfe90a63423bb(constant.context),
                                                                            iosBundleId = constant.v54b9966d780b3911(constant.context)
                                                                    )
                                                            ),
                                                            Suffix()
                                                    )
                                            )
                                    )
                            ).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doAfterNext({ hideLoading() }).subscribeBy(onError = { handleError(it) }, onNext = { it: DynamicLinkData ->
                        if (it.shortLink.isNullOrEmpty()) {
                            // Reached for both a null and an empty shortLink; -1 serves as the
                            // code and as the key for Strings.errorMessage.
                            onFailure(-1, Strings.errorMessage(-1))
                        } else showLink(it.shortLink ?: "")
                    })
        }
    }
}
