/*
 * Binds a mini text card from a Realm query result. The CEFR view takes the last item's level, one
 * of three language blocks is shown according to the owner's user info, and up to two definition
 * lines are filled. Chinese and Japanese lines group items by part of speech, while English lines
 * show the first two non-empty English definitions. Each branch clears its text views first, so
 * old values do not stay when fewer than two lines are found.
 */
package textcard

import android.view.View
import mapper.cefrMaxCompat
import app.core3.setVisible
import app.tasks.DictionaryUtils
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

class TextCardMiniBinder(val owner: TextCardMiniHolder) : Function1<RealmResults<VocabularyItem>?, kotlin.Unit> {
    override fun invoke(result: RealmResults<VocabularyItem>?) {
        if (result != null && result.isLoaded && result.isNotEmpty()) {
            // The level comes from the last item in the result's order, and it may still be null
            // if cefrMaxCompat yields null.
            owner.viewBinding.cefrTextView.coreCefr = result.lastOrNull()?.cefrMaxCompat
            // These three checks run independently, so if none match, all three blocks are hidden.
            owner.viewBinding.twDefinitionLayout.setVisible(owner.userInfo.isTraditionalChinese())
            owner.viewBinding.jpDefinitionLayout.setVisible(owner.userInfo.isJapanese())
            owner.viewBinding.enDefinitionLayout.setVisible(owner.userInfo.isEnglish())
            val posList = result.map { it.pos }
            // Sorting with nulls first, then de-duplicating, turns pos values ["v","n","v",null]
            // into [null,"n","v"], so take(2) below picks null and "n".
            val sortedPosList = posList.asIterable().sortedWith(StringOrderComparator()).distinct()
            if (owner.userInfo.isTraditionalChinese()) {
                owner.viewBinding.twDefinition1Text.text = null
                owner.viewBinding.twDefinition2Text.text = null
                sortedPosList.take(2).forEachIndexed { index, pos ->
                    val posResult = result.filter { it.pos == pos }
                    // Items with a null or empty Chinese definition are dropped before joining,
                    // but the pos prefix is written even when none remain.
                    val posResultExcludeEmpty = posResult.filter { !it.chineseTraditionalDefinition.isNullOrEmpty() }
                    when (index) {
                        0 -> {
                            owner.viewBinding.twDefinition1Text.text = "$pos ${with(DictionaryUtils) { posResultExcludeEmpty.joinChineseDefinitionList() }}"
                        }
                        1 -> {
                            owner.viewBinding.twDefinition2Text.text = "$pos ${with(DictionaryUtils) { posResultExcludeEmpty.joinChineseDefinitionList() }}"
                        }
                    }
                }
            } else if (owner.userInfo.isJapanese()) {
                owner.viewBinding.jpDefinition1Text.text = null
                owner.viewBinding.jpDefinition2Text.text = null
                sortedPosList.take(2).forEachIndexed { index, pos ->
                    val posResult = result.filter { it.pos == pos }
                    // Works like the Chinese branch, filtering on the Japanese definition instead.
                    val posResultExcludeEmpty = posResult.filter { !it.japaneseDefinition.isNullOrEmpty() }
                    when (index) {
                        0 -> {
                            owner.viewBinding.jpDefinition1Text.text = "$pos ${with(DictionaryUtils) { posResultExcludeEmpty.joinJapaneseDefinitionList() }}"
                        }
                        1 -> {
                            owner.viewBinding.jpDefinition2Text.text = "$pos ${with(DictionaryUtils) { posResultExcludeEmpty.joinJapaneseDefinitionList() }}"
                        }
                    }
                }
            } else {
                owner.viewBinding.enDefinition1Text.text = null
                owner.viewBinding.enDefinition2Text.text = null
                // INVISIBLE rather than GONE keeps both rows' space reserved until a definition
                // makes a row visible.
                owner.viewBinding.enDefinition1Layout.visibility = View.INVISIBLE
                owner.viewBinding.enDefinition2Layout.visibility = View.INVISIBLE
                // Filtering before take(2) means an item without an English definition uses no
                // slot. With only one match, row 2 stays invisible.
                result.filter { !it.englishDefinition.isNullOrEmpty() }.take(2).forEachIndexed { index, item ->
                    when (index) {
                        0 -> {
                            owner.viewBinding.enDefinition1Layout.visibility = View.VISIBLE
                            owner.viewBinding.enDefinition1Text.text = item.englishDefinition
                        }
                        1 -> {
                            owner.viewBinding.enDefinition2Layout.visibility = View.VISIBLE
                            owner.viewBinding.enDefinition2Text.text = item.englishDefinition
                        }
                    }
                }
            }
        } else {
            // The block visibility matches the loaded branch, so the layout keeps its shape while
            // the definitions are blank.
            owner.viewBinding.cefrTextView.coreCefr = null
            owner.viewBinding.twDefinitionLayout.setVisible(owner.userInfo.isTraditionalChinese())
            owner.viewBinding.jpDefinitionLayout.setVisible(owner.userInfo.isJapanese())
            owner.viewBinding.enDefinitionLayout.setVisible(owner.userInfo.isEnglish())
            if (owner.userInfo.isTraditionalChinese()) {
                owner.viewBinding.twDefinition1Text.text = null
                owner.viewBinding.twDefinition2Text.text = null
            } else if (owner.userInfo.isJapanese()) {
                owner.viewBinding.jpDefinition1Text.text = null
                owner.viewBinding.jpDefinition2Text.text = null
            } else if (owner.userInfo.isEnglish()) {
                // Only the English branch resets row visibility, because its rows are the only
                // ones toggled above.
                owner.viewBinding.enDefinition1Text.text = null
                owner.viewBinding.enDefinition2Text.text = null
                owner.viewBinding.enDefinition1Layout.visibility = View.INVISIBLE
                owner.viewBinding.enDefinition2Layout.visibility = View.INVISIBLE
            }
        }
    }

}
