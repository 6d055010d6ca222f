package app.mimetec

import android.annotation.SuppressLint

import app.core.CoreKitAccessor
import app.text.data.MimeTecData

import org.garratra.dict.R

class MimeTecViewModel : CoreKitAccessor() {

    @SuppressLint("CheckResult")
    fun randomMimeTec(): MimeTecData {
        val words = getApplication().resources.getStringArray(R.array.dailyWords)
        // The index is always within 0 until words.size, so 10 words and a random value of 0.73
        // give index 7.
        val start = (Math.random() * words.size).toInt()
        for (i in words.indices) {
            val word = words[(start + i) % words.size]
            val allVocabulary = getDatabase().localDatabase.findFirstVocabularyByWord(word)
            val hasWord = !allVocabulary.isNullOrEmpty()
            if (hasWord) {
                // Generate daily-word
                val wordId = allVocabulary?.firstOrNull()?.id
                // The non-null assertion throws if the first match has a null id.
                return MimeTecData(MimeTecData.Data(wordId!!, word))
            }
            // Otherwise tries the next word, once each, until one exists in the local database.
        }
        throw IllegalStateException("No daily word exists in the local database")
    }

    /** Cancels the request in flight and loads the daily word again. */
    fun refresh() {
        cancelRequest()
        request(true, LoadMimeTecTask(this))
    }
}
