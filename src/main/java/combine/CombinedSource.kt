package combine

import app.model.CaptionDetailExtraInfoListData
import app.model.PronunciationChallengeExtraInfoListData
import app.model.VideoExtraInfoListData
import app.search.result.SearchResultRepository
import com.midalia.core.mvvm.model.data.text.CoreTextListData
import com.midalia.core.mvvm.model.data.text.CoreTextSaveData
import io.reactivex.rxjava3.functions.Function5
import model.SearchResponse
import org.garratra.module.database.Database
import org.garratra.mvvm.model.data.database.user.CaptionDetailExtraInfo
import org.garratra.mvvm.model.data.database.user.PronunciationChallengeExtraInfo
import org.garratra.mvvm.model.data.database.user.VideoExtraInfo

/**
 * Joins the history page's five lookups (written from SyncLambda, its only caller): stores the
 * searched words and their saved flags as CoreTextSaveTask does, keeps one extra-info row per
 * fetched video, caption and pronunciation challenge in the user realm (so the next page does not
 * fetch them again; only the ids and the video title are filled, the fields whose names match),
 * and answers with the page itself.
 */
class CombinedSource(
    private val repository: SearchResultRepository,
    private val response: SearchResponse
) : Function5<CoreTextListData, CoreTextSaveData, VideoExtraInfoListData, CaptionDetailExtraInfoListData,
        PronunciationChallengeExtraInfoListData, SearchResponse> {

    override fun apply(
        texts: CoreTextListData,
        saved: CoreTextSaveData,
        videos: VideoExtraInfoListData,
        captions: CaptionDetailExtraInfoListData,
        challenges: PronunciationChallengeExtraInfoListData
    ): SearchResponse {
        val database = repository.database as Database
        database.localDatabase.saveTextList(texts)
        database.wordHelper.saveAll(saved.data)
        val realm = database.getRealm()
        realm.executeTransaction { r ->
            videos.data.forEach { r.insertOrUpdate(VideoExtraInfo(id = it.videoId, title = it.title ?: "")) }
            captions.data.forEach { r.insertOrUpdate(CaptionDetailExtraInfo(id = it.captionDetailId, videoId = it.videoId)) }
            challenges.data.forEach { r.insertOrUpdate(PronunciationChallengeExtraInfo(id = it.id, videoId = it.videoId)) }
        }
        realm.close()
        return response
    }
}
