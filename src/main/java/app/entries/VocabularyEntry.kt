package app.entries

/**
 * A stored vocabulary entry that the refresher schedules.
 */
class VocabularyEntry(val word: String)
