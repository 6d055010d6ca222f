package app.injection2

import app.di.DiContainer
import app.network.api2.ActionApi
import app.network.api2.AnalyticsApi
import app.network.api2.AuthApi
import app.network.api2.CaptionApi
import app.network.api2.PronunciationChallengeApi
import app.network.api2.ResourceApi
import app.network.api2.TextApi
import app.network.api2.VideoApi

class CoreApiHolder(val container: DiContainer) {
    /**
     * These six are Lazy holders, so callers read them through .value; each is looked up in the
     * container on first access only.
     */
    val coreCaptionApi = lazy { container.get(CaptionApi::class.java) }
    val coreActionApi = lazy { container.get(ActionApi::class.java) }
    val coreResourceApi = lazy { container.get(ResourceApi::class.java) }
    val coreAnalyticsApi = lazy { container.get(AnalyticsApi::class.java) }
    val corePronunciationChallengeApi = lazy { container.get(PronunciationChallengeApi::class.java) }
    val coreVideoApi = lazy { container.get(VideoApi::class.java) }
    /**
     * Delegated, unlike the ones above, so this reads as the API itself.
     */
    val coreAuthApi: AuthApi by lazy { container.get(AuthApi::class.java) }
    val coreTextApi: TextApi by lazy { container.get(TextApi::class.java) }
}
