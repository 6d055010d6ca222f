/*
 * Retrofit GET endpoints for a pronunciation challenge, in full or simple form, each read from a
 * URL given by the caller with query parameters.
 */
package app.network.api2

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import com.midalia.core.mvvm.model.data.pronunciationchallenge.CorePronunciationChallengeData
import com.midalia.core.mvvm.model.data.pronunciationchallenge.CoreSimplePronunciationChallengeData
import io.reactivex.rxjava3.core.Flowable as ApiCall

interface PronunciationChallengeApi {

    @GET
    fun getPronunciationChallenge(
        @Url url: String,
        @QueryMap queries: Map<String, String>
    ): ApiCall<CorePronunciationChallengeData>

    /**
     * This call has the same shape as the full lookup; only the parsed response type differs.
     */
    @GET
    fun getSimplePronunciationChallenge(
        @Url url: String,
        @QueryMap queries: Map<String, String>
    ): ApiCall<CoreSimplePronunciationChallengeData>
}
