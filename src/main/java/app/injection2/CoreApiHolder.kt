package app.injection2

import app.network.api2.ActionApi
import app.network.api2.AnalyticsApi
import app.network.api2.AuthApi
import app.network.api2.CaptionApi
import app.network.api2.PronunciationChallengeApi
import app.network.api2.ResourceApi
import app.network.api2.TextApi
import app.network.api2.VideoApi
import retrofit2.Retrofit

open class CoreApiHolder(val container: Retrofit) {
    /**
     * These six are Lazy holders, so callers read them through .value; each is looked up in the
     * container on first access only.
     */
    @JvmField
    val coreCaptionApi = lazy { container.create(CaptionApi::class.java) }
    val coreActionApi = lazy { container.create(ActionApi::class.java) }
    val coreResourceApi = lazy { container.create(ResourceApi::class.java) }
    val coreAnalyticsApi = lazy { container.create(AnalyticsApi::class.java) }
    val corePronunciationChallengeApi = lazy { container.create(PronunciationChallengeApi::class.java) }
    @JvmField
    val coreVideoApi = lazy { container.create(VideoApi::class.java) }
    /**
     * Delegated, unlike the ones above, so this reads as the API itself.
     */
    val coreAuthApi: AuthApi by lazy { container.create(AuthApi::class.java) }
    val coreTextApi: TextApi by lazy { container.create(TextApi::class.java) }

    /** coreActionApi under the name the phone registration (PhoneRegisterTask) reads. */
    @JvmField val coreCplApi: Lazy<ActionApi> = coreActionApi

    /** coreAnalyticsApi under the name the search-history upload reads. */
    @JvmField val corePoolApi: Lazy<AnalyticsApi> = coreAnalyticsApi

    /** coreAuthApi under the name the profile update calls. */
    fun getAuthApi(): AuthApi = coreAuthApi

    /** The profile request the sign-in steps make after login, as they call it: getFlow().flatMap(url, params). */
    fun getFlow(): ProfileRequest = ProfileRequest(coreAuthApi)

    class ProfileRequest(private val api: AuthApi) {
        fun flatMap(url: String, queries: Map<String, String>) = api.getUserProfile(url, queries)

        /** flatMap under the name the Google sign-in step calls. */
        fun login(url: String, queries: Map<String, String>) = flatMap(url, queries)
    }
}
