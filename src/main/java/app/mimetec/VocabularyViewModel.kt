package app.mimetec

import app.core.CoreKitAccessor

/**
 * The related-word explorer's request: [loadWord] runs [VocabularyLoader] for a word.
 */
class VocabularyViewModel : CoreKitAccessor() {

    /** Cancels the request in flight and loads the words related to [text]. */
    fun loadWord(text: String) {
        cancelRequest()
        request(true, VocabularyLoader(this, text))
    }
}
