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
        val word = words[(Math.random() * words.size).toInt()]
        val allVocabulary = getDatabase().localDatabase.findFirstVocabularyByWord(word)
        val hasWord = !allVocabulary.isNullOrEmpty()
        return if (hasWord) {
            // Generate daily-word
            val wordId = allVocabulary?.firstOrNull()?.id
            // The non-null assertion throws if the first match has a null id.
            MimeTecData(MimeTecData.Data(wordId!!, word))
        } else {
            // Retries with another random word until one exists in the local database.
            randomMimeTec()
        }
    }

    /** Cancels the request in flight and loads the daily word again. */
    fun refresh() {
        cancelRequest()
        request(true, LoadMimeTecTask(this))
    }
}
