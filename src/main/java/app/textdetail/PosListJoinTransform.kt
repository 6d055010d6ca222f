/*
 * Turns one part-of-speech group of vocabulary items into text with DictionaryUtils' Japanese
 * definition joiner.
 */
package app.textdetail

import app.tasks.DictionaryUtils
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

object PosListJoinTransform: (List<VocabularyItem>) -> String {
    override fun invoke(its: List<VocabularyItem>): String {
        return with(DictionaryUtils) { its.joinJapaneseDefinitionList() }
    }
}
