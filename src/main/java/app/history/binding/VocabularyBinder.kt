/*
 * Fills a history row's dictionary section from the vocabulary entries found for one word: US and
 * UK phonetic lines, CEFR level, the pronunciation source kept on the holder, and up to three
 * definition rows. Container visibility follows the user's language flags. Chinese and Japanese
 * rows group entries by part of speech, while the fallback English rows list single entries. Each
 * language branch clears its rows before filling them, so rows from an earlier bind don't remain
 * when fewer than three get filled. An unloaded or empty result only resets CEFR, container
 * visibility and the active language's rows.
 */
package app.history.binding

import android.view.View
import mapper.CefrMapper
import app.tasks.DictionaryUtils
import io.realm.RealmResults
import org.garratra.constant.Constant
import org.garratra.dict.R
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import app.core3.LocaleUtils
import app.core3.setVisible

// NOTE: 單字
class VocabularyBinder(
    val holder: HistoryItemHolder
) : Function1<RealmResults<VocabularyItem>?, Unit>{

    override fun invoke(vocabularies: RealmResults<VocabularyItem>?) {
        // Realm results are read only once they are loaded and non-empty; anything else, including
        // null, goes to the reset branch at the bottom.
        if (vocabularies != null && vocabularies.isLoaded && vocabularies.isNotEmpty()) {
            // The headword and CEFR come from the first entry; first() is non-null here because
            // emptiness was checked above.
            val word = vocabularies.first()!!.word
            val cefr = vocabularies.firstOrNull()?.let { CefrMapper.toCoreCefr(it) }

            // NOTE: 音標
            val ukIpa = vocabularies.find { !it.pronunciationUk.isNullOrEmpty() }?.pronunciationUk
            // Each field takes the first entry with a non-empty value, so fields can come from
            // different entries: if entry 0 lacks a US IPA and entry 2 has one, entry 2's is
            // shown.
            val usIpa = vocabularies.find { !it.pronunciationUs.isNullOrEmpty() }?.pronunciationUs
            val pronounceText = vocabularies.find { !it.pronunciationUsMp3.isNullOrEmpty() }?.pronunciationUsMp3

            // A missing IPA sets the text to null, which blanks that line instead of leaving an
            // earlier value.
            holder.binding.tvPhoneticSymbolUs.text = if (!usIpa.isNullOrEmpty())
                LocaleUtils.getLanguageResources().getString(R.string.fragment_text_detail_pronounce_us, usIpa) else null
            holder.binding.tvPhoneticSymbolUk.text = if (!ukIpa.isNullOrEmpty())
                LocaleUtils.getLanguageResources().getString(R.string.fragment_text_detail_pronounce_uk, ukIpa) else null

            // Without any US mp3, the source falls back to Constant.buildEncodedUrl(word); the
            // cast throws if holder.constant is not a Constant.
            holder.pronounceText = if (pronounceText.isNullOrEmpty()) (holder.constant as Constant).buildEncodedUrl(word) else pronounceText
            holder.binding.tvCefr.coreCefr = cefr
            holder.binding.clTWDefinition.setVisible(holder.userInfo.isChinese())
            holder.binding.clJPDefinition.setVisible(holder.userInfo.isJapanese())
            holder.binding.clENDefinition.setVisible(holder.userInfo.isEnglish())

            // NOTE: 初始化視完後再去判定哪個情境要顯示內容
            val allPOS = ArrayList<String>().apply {
                // A null part of speech becomes an empty string; the list is collation-sorted and
                // then deduplicated, so entries tagged n, v, n give two rows in collation order.
                vocabularies.forEach { add(it.pos.orEmpty()) }
            }.sortedWith(StringComparator<String>()).toList().distinct()

            if (holder.userInfo.isChinese()) {
                // Cleared first because fewer than three parts of speech leave the later rows
                // untouched by the loop.
                holder.binding.tvTWDefinition1.text = null
                holder.binding.tvTWDefinition2.text = null
                holder.binding.tvTWDefinition3.text = null

                // NOTE: UI 上會顯示3行, 因應不同的詞性 (名詞、動詞... etc)
                allPOS.take(3).forEachIndexed { index, pos ->
                    val vocabulariesList = vocabularies.filter { it.pos == pos }
                    // Entries without a Chinese definition are dropped before DictionaryUtils
                    // joins the rest into one string.
                    val filteredChineseTraditionalDefinitions =
                        vocabulariesList.filter { !it.chineseTraditionalDefinition.isNullOrEmpty() }
                    val joinedChineseTraditionalDefinitions =
                        with(DictionaryUtils) { filteredChineseTraditionalDefinitions.joinChineseDefinitionList() }

                    // Index 0 to 2 maps to rows 1 to 3; take(3) drops any further parts of speech.
                    when (index) {
                        0 -> {
                            // The row text is the part of speech, a space, then the joined
                            // definitions.
                            holder.binding.tvTWDefinition1.text = "$pos $joinedChineseTraditionalDefinitions"
                        }
                        1 -> {
                            holder.binding.tvTWDefinition2.text = "$pos $joinedChineseTraditionalDefinitions"
                        }
                        2 -> {
                            holder.binding.tvTWDefinition3.text = "$pos $joinedChineseTraditionalDefinitions"
                        }
                    }
                }
            } else if (holder.userInfo.isJapanese()) {
                holder.binding.tvJPDefinition1.text = null
                holder.binding.tvJPDefinition2.text = null
                holder.binding.tvJPDefinition3.text = null

                // NOTE: UI 上會顯示3行, 因應不同的詞性 (名詞、動詞... etc)
                allPOS.take(3).forEachIndexed { index, pos ->
                    val vocabulariesList = vocabularies.filter { it.pos == pos }
                    // Same grouping as the Chinese branch, filtered on the Japanese definition.
                    val filteredJapaneseDefinitions = vocabulariesList.filter { !it.japaneseDefinition.isNullOrEmpty() }
                    val joinedJapaneseDefinitions =
                        with(DictionaryUtils) { filteredJapaneseDefinitions.joinJapaneseDefinitionList() }

                    when (index) {
                        0 -> {
                            holder.binding.tvJPDefinition1.text = "$pos $joinedJapaneseDefinitions"
                        }
                        1 -> {
                            holder.binding.tvJPDefinition2.text = "$pos $joinedJapaneseDefinitions"
                        }
                        2 -> {
                            holder.binding.tvJPDefinition3.text = "$pos $joinedJapaneseDefinitions"
                        }
                    }
                }
            } else {
                // This branch also runs for users who are neither Chinese nor Japanese; rows start
                // INVISIBLE, which keeps their layout space, and are shown only when filled.
                holder.binding.tvEnDefinition1.text = null
                holder.binding.tvEnDefinition2.text = null
                holder.binding.tvEnDefinition3.text = null
                holder.binding.clEnDefinition1.visibility = View.INVISIBLE
                holder.binding.clEnDefinition2.visibility = View.INVISIBLE
                holder.binding.clEnDefinition3.visibility = View.INVISIBLE
                // English rows list entries, not parts of speech: with definitions on entries 1, 3
                // and 4 of five, those three fill rows 1 to 3.
                val englishDefinitions = vocabularies.filter { !it.englishDefinition.isNullOrEmpty() }

                // NOTE: UI 上會顯示3行
                englishDefinitions.take(3).forEachIndexed { index, vocab ->
                    when (index) {
                        0 -> {
                            holder.binding.clEnDefinition1.visibility = View.VISIBLE
                            holder.binding.tvEnDefinition1.text = vocab.englishDefinition
                        }
                        1 -> {
                            holder.binding.clEnDefinition2.visibility = View.VISIBLE
                            holder.binding.tvEnDefinition2.text = vocab.englishDefinition
                        }
                        2 -> {
                            holder.binding.clEnDefinition3.visibility = View.VISIBLE
                            holder.binding.tvEnDefinition3.text = vocab.englishDefinition
                        }
                    }
                }
            }
        } else {
            // Phonetic lines and the holder's pronunciation source stay as they were; only CEFR,
            // container visibility and the matching language's rows reset.
            holder.binding.tvCefr.coreCefr = null
            holder.binding.clTWDefinition.setVisible(holder.userInfo.isChinese())
            holder.binding.clJPDefinition.setVisible(holder.userInfo.isJapanese())
            holder.binding.clENDefinition.setVisible(holder.userInfo.isEnglish())

            if (holder.userInfo.isChinese()) {
                holder.binding.tvTWDefinition1.text = null
                holder.binding.tvTWDefinition2.text = null
                holder.binding.tvTWDefinition3.text = null
            } else if (holder.userInfo.isJapanese()) {
                holder.binding.tvJPDefinition1.text = null
                holder.binding.tvJPDefinition2.text = null
                holder.binding.tvJPDefinition3.text = null
            } else if (holder.userInfo.isEnglish()) {
                // English rows are cleared only when the English flag is set, whereas the loaded
                // branch uses them for every other language.
                holder.binding.tvEnDefinition1.text = null
                holder.binding.tvEnDefinition2.text = null
                holder.binding.tvEnDefinition3.text = null
                holder.binding.clEnDefinition1.visibility = View.INVISIBLE
                holder.binding.clEnDefinition2.visibility = View.INVISIBLE
                holder.binding.clEnDefinition3.visibility = View.INVISIBLE
            }
        }
    }
}
