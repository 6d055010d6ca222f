/*
 * Turns parsed DeepLinkData into a launch of CoreTransferMediatorActivity, tagging every case with
 * the screen name page_dynamic_link. Hero and Blog build the intent by hand and store a JSON
 * CoreTransferMediatorData under intentDataKey. The other variants use the activity's start
 * helpers. Other and Nothing pass no payload or queryMap and open the default route.
 */
package app.notify

import android.content.Intent
import com.midalia.core.mvvm.model.data.link.DeepLinkData
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import app.core3.AppInfo

/**
 * Used as a function value. Each incoming link calls invoke, and the handler keeps no state beyond
 * kit.
 */
internal class DeepLinkHandler(private val kit: CoreKit) : (DeepLinkData) -> Unit {
    /**
     * Every launch starts from kit.appContext, the application object, not from an Activity.
     */
    override fun invoke(deepLinkData: DeepLinkData) {
        // Pronunciation links pass date as challengeKey with a null challengeId. Video links pass
        // videoId and captionId as given. App-page links pass appPage as source.
        when (deepLinkData) {
            is DeepLinkData.Text -> CoreTransferMediatorActivity.startText(
                kit.appContext,
                screenName = "page_dynamic_link",
                queryMap = deepLinkData.queryMap,
                text = deepLinkData.text
            )

            is DeepLinkData.Hero -> {
                // Hero builds its intent by hand. The JSON form of CoreTransferMediatorData goes
                // under intentDataKey with requestLogin false, and the link url is wrapped as a Hero.
                CoreTransferMediatorActivity.startActivityWithFlags(kit.appContext, Intent(kit.appContext, CoreTransferMediatorActivity::class.java).apply {
                    putExtra(
                        CoreTransferMediatorActivity.intentDataKey,
                        AppInfo.toJsonOrNull(CoreTransferMediatorData(
                            screenName = "page_dynamic_link",
                            requestLogin = false,
                            queryMap = deepLinkData.queryMap,
                            hero = CoreTransferMediatorData.Hero(
                                deepLinkData.url
                            )
                        ))
                    )
                })
            }

            is DeepLinkData.Blog -> {
                // Same hand-built intent as Hero, but the url is wrapped as a Blog and placed in
                // the blog field instead of hero.
                CoreTransferMediatorActivity.startActivityWithFlags(kit.appContext, Intent(kit.appContext, CoreTransferMediatorActivity::class.java).apply {
                    putExtra(
                        CoreTransferMediatorActivity.intentDataKey,
                        AppInfo.toJsonOrNull(CoreTransferMediatorData(
                            screenName = "page_dynamic_link",
                            requestLogin = false,
                            queryMap = deepLinkData.queryMap,
                            blog = CoreTransferMediatorData.Blog(
                                deepLinkData.url
                            )
                        ))
                    )
                })
            }

            is DeepLinkData.PronunciationChallenge -> CoreTransferMediatorActivity.startPronunciation(
                kit.appContext,
                screenName = "page_dynamic_link",
                queryMap = deepLinkData.queryMap,
                challengeKey = deepLinkData.date,
                challengeId = null
            )

            is DeepLinkData.Video -> CoreTransferMediatorActivity.startVideo(
                kit.appContext,
                screenName = "page_dynamic_link",
                queryMap = deepLinkData.queryMap,
                videoId = deepLinkData.videoId,
                captionId = deepLinkData.captionId
            )

            is DeepLinkData.AppPage -> CoreTransferMediatorActivity.startAppPage(
                kit.appContext,
                screenName = "page_dynamic_link",
                queryMap = deepLinkData.queryMap,
                source = deepLinkData.appPage
            )

            is DeepLinkData.Other -> CoreTransferMediatorActivity.startDefault(
                kit.appContext,
                screenName = "page_dynamic_link"
            )

            is DeepLinkData.Nothing -> CoreTransferMediatorActivity.startDefault(
                kit.appContext,
                screenName = "page_dynamic_link"
            )
        }
    }
}
