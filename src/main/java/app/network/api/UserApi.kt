package app.network.api

import retrofit2.http.GET as u58f
import retrofit2.http.Url as u791
import retrofit2.http.QueryMap as u782
import io.reactivex.rxjava3.core.Flowable as u528
import app.model.CaptionDetailExtraInfoListData as CaptionDetailExtraInfoList
import app.model.PronunciationChallengeExtraInfoListData as PronunciationChallengeExtraInfoList
import app.model.VideoExtraInfoListData as VideoExtraInfoList
import app.text.data.SearchHistoryData
import searchresult.SearchResultPage

/**
 * All five methods share the path-plus-queries shape; only the response type differs, so the
 * caller picks the method by the data expected.
 */
interface UserApi {

  @u58f
  fun fetchUser(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<PronunciationChallengeExtraInfoList>

  @u58f
  fun fetchUserStats(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<CaptionDetailExtraInfoList>

  @u58f
  fun fetchUserPosts(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<VideoExtraInfoList>

  @u58f
  fun fetchUserFollowers(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<SearchResultPage>

  @u58f
  fun fetchUserProducts(
    @u791 path: String,
    @u782 queries: Map<String, String>
  ): u528<SearchHistoryData>

}
