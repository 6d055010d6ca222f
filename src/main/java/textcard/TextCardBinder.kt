/*
 * Fills one text card from a query result of dictionary entries for a word, which arrives untyped.
 * A loaded, non-empty result supplies the pronunciations, an audio path, a level and up to three
 * definition slots for whichever language holder.userInfo selects. Any other result clears the
 * level and that language's slots. No state is kept here: everything is read from and written to
 * the holder and its binding.
 */
package textcard

import org.garratra.constant.Constant
import android.view.View
import com.midalia.core.mvvm.model.data.cefr.CoreCefr
import app.core3.LocaleUtils
import app.core3.setVisible
import app.tasks.DictionaryUtils
import io.realm.RealmResults
import mapper.CefrMapper
import org.garratra.dict.R
import org.garratra.dict.databinding.HolderItemTextCardBinding
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

class TextCardBinder(private val holder: TextCardHolder) : Function1<Any?, Unit> {
    private val binding: HolderItemTextCardBinding
        get() = holder.viewBinding

    private val promotionHolder
        get() = holder.userInfo

    override operator fun invoke(p1: Any?) {
        // The cast is unchecked. A null, unloaded or empty result takes the else branch below.
        val results = p1 as RealmResults<VocabularyItem>?
        if (results?.isLoaded == true && !results.isEmpty()) {

            // The word used for the fallback audio URL and the level both come from the first
            // entry only.
            val word = results.first().word
            val firstWord = results.firstOrNull()

            val cefr: CoreCefr? = firstWord?.let { CefrMapper.toCoreCefr(it) }

            // Each value comes from the first entry that has it filled in
            val ukPronounce = results.firstOrNull { !it.pronunciationUk.isNullOrEmpty() }?.pronunciationUk
            val usPronounce = results.firstOrNull { !it.pronunciationUs.isNullOrEmpty() }?.pronunciationUs
            val usPronunciationAudioUrl =
                results.firstOrNull { !it.pronunciationUsMp3.isNullOrEmpty() }?.pronunciationUsMp3

            // The line stays null rather than showing the format with no value when no entry has a
            // US pronunciation, and the UK line below follows the same rule.
            binding.phoneticSymbolUsText.text = if (!usPronounce.isNullOrEmpty())
                LocaleUtils.getLanguageResources().getString(R.string.fragment_text_detail_pronounce_us, usPronounce)
            else null

            binding.phoneticSymbolUkText.text = if (!ukPronounce.isNullOrEmpty())
                LocaleUtils.getLanguageResources().getString(R.string.fragment_text_detail_pronounce_uk, ukPronounce)
            else null

            // The first non-empty mp3 URL wins. Only when no entry has one is a URL built from the
            // word through holder.constant, which must be a Constant or the cast throws.
            holder.audioPath = if (usPronunciationAudioUrl.isNullOrEmpty())
                (holder.constant as Constant).buildEncodedUrl(word)
            else usPronunciationAudioUrl

            binding.cefrTextView.coreCefr = cefr
            // Container visibility follows each language check on its own, whichever branch below
            // fills text.
            binding.clTWDefinition.setVisible(promotionHolder.isTraditionalChinese())
            binding.clJPDefinition.setVisible(promotionHolder.isJapanese())
            binding.clENDefinition.setVisible(promotionHolder.isEnglish())

            // Under compareValues, nulls sort first, and sorting before distinct fixes the order:
            // parts of speech [v, n, v] become [n, v], so n always fills slot 1.
            val posList = results.map { it.pos }.sortedWith(StringComparator<Any?>()).distinct()


            if (promotionHolder.isTraditionalChinese()) {

                // The slots are cleared first so that slots beyond the number of parts of speech
                // stay empty instead of keeping text from the previous bind.
                binding.twDefinition1Text.text = null
                binding.twDefinition2Text.text = null
                binding.twDefinition3Text.text = null

                // Each of the first three parts of speech gets one slot. With [n, v], slot 1 gets
                // "n " plus the joined definitions of the n entries, slot 2 does the same for v,
                // and slot 3 stays null.
                posList.take(3).forEachIndexed { index, pos ->

                    val definition = results.filter { it.pos == pos }
                        .filter { !it.chineseTraditionalDefinition.isNullOrEmpty() }
                        .let {
                            buildString {
                                // The prefix is written even when the filter leaves no entries,
                                // and a null pos is written as the text "null".
                                append("$pos ")
                                append(with(DictionaryUtils) { it.joinChineseDefinitionList() })
                            }
                        }

                    when (index) {
                        0 -> binding.twDefinition1Text.text = definition
                        1 -> binding.twDefinition2Text.text = definition
                        2 -> binding.twDefinition3Text.text = definition
                    }
                }

            } else if (promotionHolder.isJapanese()) {

                binding.jpDefinition1Text.text = null
                binding.jpDefinition2Text.text = null
                binding.jpDefinition3Text.text = null

                posList.take(3).forEachIndexed { index, pos ->

                    val definition = results.filter { it.pos == pos }
                        .filter { !it.japaneseDefinition.isNullOrEmpty() }
                        .let {
                            buildString {
                                append("$pos ")
                                append(with(DictionaryUtils) { it.joinJapaneseDefinitionList() })
                            }
                        }

                    when (index) {
                        0 -> binding.jpDefinition1Text.text = definition
                        1 -> binding.jpDefinition2Text.text = definition
                        2 -> binding.jpDefinition3Text.text = definition
                    }
                }

            } else {

                // This branch runs whenever neither check above holds, even if isEnglish() is
                // false, in which case its container was hidden above.
                binding.enDefinition1Text.text = null
                binding.enDefinition2Text.text = null
                binding.enDefinition3Text.text = null
                // INVISIBLE hides each row but keeps its space, so unfilled rows leave gaps
                // instead of collapsing the card.
                binding.enDefinition1Layout.setVisibility(View.INVISIBLE)
                binding.enDefinition2Layout.setVisibility(View.INVISIBLE)
                binding.enDefinition3Layout.setVisibility(View.INVISIBLE)

                // English takes the first three entries that have a definition, in result order
                // and not grouped by part of speech, and shows only the rows it fills.
                results
                    .filter { !it.englishDefinition.isNullOrEmpty() }
                    .take(3).forEachIndexed { index, item ->

                        when (index) {

                            0 -> {
                                binding.enDefinition1Layout.setVisibility(View.VISIBLE)
                                binding.enDefinition1Text.text = item.englishDefinition
                            }

                            1 -> {
                                binding.enDefinition2Layout.setVisibility(View.VISIBLE)
                                binding.enDefinition2Text.text = item.englishDefinition
                            }

                            2 -> {
                                binding.enDefinition3Layout.setVisibility(View.VISIBLE)
                                binding.enDefinition3Text.text = item.englishDefinition
                            }
                        }
                    }
            }


        } else {
            // The pronunciation texts and holder.audioPath are not touched here, so they keep
            // whatever the last loaded bind set.
            binding.cefrTextView.coreCefr = null
            binding.clTWDefinition.setVisible(promotionHolder.isTraditionalChinese())
            binding.clJPDefinition.setVisible(promotionHolder.isJapanese())
            binding.clENDefinition.setVisible(promotionHolder.isEnglish())

            // All three slots are cleared here, and the English ones only when
            // isEnglish() is true.
            if (promotionHolder.isTraditionalChinese()) {
                binding.twDefinition1Text.text = null
                binding.twDefinition2Text.text = null
                binding.twDefinition3Text.text = null
            } else if (promotionHolder.isJapanese()) {
                binding.jpDefinition1Text.text = null
                binding.jpDefinition2Text.text = null
                binding.jpDefinition3Text.text = null
            } else if (promotionHolder.isEnglish()) {
                binding.enDefinition1Text.text = null
                binding.enDefinition2Text.text = null
                binding.enDefinition3Text.text = null
                binding.enDefinition1Layout.setVisibility(View.INVISIBLE)
                binding.enDefinition2Layout.setVisibility(View.INVISIBLE)
                binding.enDefinition3Layout.setVisibility(View.INVISIBLE)
            }

        }
    }
}
