package app.promotion

import com.midalia.core.mvvm.model.data.pronunciationchallenge.CorePronunciationChallengeData

/** A pronunciation challenge the word detail offers: its content ([info]) and the date its page opens at ([url]). */
class ResultWrapper {
    class Success(@JvmField val info: CorePronunciationChallengeData.Speaking, @JvmField val url: String)
}
