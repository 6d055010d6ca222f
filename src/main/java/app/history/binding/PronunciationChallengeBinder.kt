/*
 * Binds pronunciation-challenge extra info onto a history row: the info is stored on the holder,
 * and when present the avatar loader fills the thumbnail view and a localized line shows the
 * challenge's target text.
 */
package app.history.binding

import org.garratra.dict.R
import org.garratra.mvvm.model.data.database.user.PronunciationChallengeExtraInfo
import app.core3.LocaleUtils

class PronunciationChallengeBinder(
    val holder: HistoryItemHolder
) : Function1<PronunciationChallengeExtraInfo?, Unit> {

    // NOTE: 發音
    override fun invoke(pronunciationInfo: PronunciationChallengeExtraInfo?) {
        holder.pronunciationInfo = pronunciationInfo
        pronunciationInfo?.let {
            holder.getActivityComponent().imageLoader.loadAvatar(pronunciationInfo.thumbnailUrl, holder.binding.ivPronunciationChallenge)
            holder.binding.tvPronunciationChallenge.text = LocaleUtils.getLanguageResources().getString(
                R.string.fragment_text_detail_pronunciation_challenge, pronunciationInfo.targetText
            )
        }
    }
}
