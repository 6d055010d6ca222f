package org.garratra.mvvm.model.data.database.dictionary

import io.realm.RealmObject

/**
 * One row per definition: the rows of a word share its id, so id is no primary key. Nullable
 * fields may be absent, and the others default to "" or 0.
 */
open class VocabularyItem(
        var id: Int = 0,
        var word: String = "",
        var meaningId: Int = 0,
        var pronunciationUk: String? = null,
        var pronunciationUs: String? = null,
        var pronunciationKk: String? = null,
        var pronunciationIpa: String? = null,
        var pronunciationUkMp3: String? = null,
        var pronunciationUsMp3: String? = null,
        var pronunciationTtsMp3: String? = null,
        var pos: String? = null,
        var englishExample: String? = null,
        var englishDefinition: String? = null,
        var chineseTraditionalDefinition: String? = null,
        var japaneseDefinition: String? = null,
        var vietnameseDefinition: String? = null,
        var wordPlural: String? = null,
        var wordPast: String? = null,
        var wordDone: String? = null,
        var wordIng: String? = null,
        var wordThird: String? = null,
        var wordBase: String? = null,
        var termFrequency: Int = 0,
        var updateAt: Long = 0L
) : RealmObject() {
    /** The text list's CEFR level name (CoreCefr.value) that CoreTextSaveTask stores with the row; null when absent. */
    var cefrLevel: String? = null
}
