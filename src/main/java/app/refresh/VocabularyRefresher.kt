package app.refresh

/**
 * Schedules the stored vocabulary entries again.
 */
interface VocabularyRefresher {
    fun interface Listener {
        fun refreshVocabulary(): Any?
    }
}
