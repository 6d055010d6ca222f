/*
 * Declares five Retrofit GET endpoints, each on a caller-supplied URL and query map. Each decodes
 * into a different list or page type, under the aliases given in the imports, and arrives as one
 * Flowable emission.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Flowable
import app.model.CaptionDetailExtraInfoListData as CaptionDetailExtraInfoList
import app.model.PronunciationChallengeExtraInfoListData as PronunciationChallengeExtraInfoList
import app.model.VideoExtraInfoListData as VideoExtraInfoList
import app.text.data.SearchHistoryData
import searchresult.SearchResultPage

interface UserApi {

  @GET
  fun fetchUser(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<PronunciationChallengeExtraInfoList>

  @GET
  fun fetchUserStats(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<CaptionDetailExtraInfoList>

  @GET
  fun fetchUserPosts(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<VideoExtraInfoList>

  @GET
  fun fetchUserFollowers(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<SearchResultPage>

  @GET
  fun fetchUserProducts(
    @Url path: String,
    @QueryMap queries: Map<String, String>
  ): Flowable<SearchHistoryData>

}
