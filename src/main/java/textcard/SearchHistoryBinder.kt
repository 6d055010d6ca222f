/*
 * Fills a search-history row's definition view from a Realm result, with the language taken from
 * the owner's user info. For a loaded, non-empty result, Chinese or Japanese definitions are
 * joined and shown, and other languages hide the field. Otherwise the text views are cleared, and
 * visibility changes only when one of the three language checks matches.
 */
package textcard

import app.core3.setVisible
import app.tasks.DictionaryUtils
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

class SearchHistoryBinder(val owner: SearchHistoryHolder) : Function1<RealmResults<VocabularyItem>?, kotlin.Unit> {
    override fun invoke(result: RealmResults<VocabularyItem>?) {
		// A null, still-loading or empty result falls through to the clearing branch below.
		if (result != null && result.isLoaded && result.isNotEmpty()) {
			if (owner.userInfo.isTraditionalChinese()) {
				owner.viewBinding.definition.setVisible(true)
				owner.viewBinding.definition.text = with(DictionaryUtils) { result.joinChineseDefinitions() }
			} else if (owner.userInfo.isJapanese()) {
				owner.viewBinding.definition.setVisible(true)
				owner.viewBinding.definition.text = with(DictionaryUtils) { result.joinJapaneseDefinitions() }
			} else {
				owner.viewBinding.definition.setVisible(false)
				owner.viewBinding.definition.text = null
			}

		} else {
			// Clearing the word text as well keeps an old entry from showing beside an empty
			// definition.
			owner.viewBinding.text.text = null as CharSequence?
			owner.viewBinding.definition.text = null as CharSequence?
			if (owner.userInfo.isTraditionalChinese()) {
				owner.viewBinding.definition.setVisible(true)
			} else if (owner.userInfo.isJapanese()) {
				owner.viewBinding.definition.setVisible(true)
			} else if (owner.userInfo.isEnglish()) {
				owner.viewBinding.definition.setVisible(false)
			}

		}

    }

}
