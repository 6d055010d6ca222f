/*
 * Fills an autocomplete row's definition view from a Realm query result, picking the language from
 * the owner's user info. A loaded, non-empty result shows joined Chinese or Japanese definitions
 * and hides the field for any other language. Any other result clears both text views and sets
 * visibility per language, leaving it unchanged when no language check matches.
 */
package textcard

import app.core3.setVisible
import app.tasks.DictionaryUtils
import io.realm.RealmResults
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem

class AutoCompletedBinder(val owner: AutoCompletedHolder) : Function1<RealmResults<VocabularyItem>?, kotlin.Unit> {
    override fun invoke(result: RealmResults<VocabularyItem>?) {
		// isLoaded matters because a Realm result can still be loading asynchronously, and an
		// unloaded result must take the clearing branch.
		if (result != null && result.isLoaded && result.isNotEmpty()) {
			if (owner.userInfo.isTraditionalChinese()) {
				owner.viewBinding.tvDefinition.setVisible(true)
				owner.viewBinding.tvDefinition.text = with(DictionaryUtils) { result.joinChineseDefinitions() }
			} else if (owner.userInfo.isJapanese()) {
				owner.viewBinding.tvDefinition.setVisible(true)
				owner.viewBinding.tvDefinition.text = with(DictionaryUtils) { result.joinJapaneseDefinitions() }
			} else {
				owner.viewBinding.tvDefinition.setVisible(false)
				owner.viewBinding.tvDefinition.text = null
			}

		} else {
			// The word text is cleared here as well, so no earlier value stays on screen when
			// there is no result.
			owner.viewBinding.tvText.text = null as CharSequence?
			owner.viewBinding.tvDefinition.text = null as CharSequence?
			if (owner.userInfo.isTraditionalChinese()) {
				owner.viewBinding.tvDefinition.setVisible(true)
			} else if (owner.userInfo.isJapanese()) {
				owner.viewBinding.tvDefinition.setVisible(true)
			} else if (owner.userInfo.isEnglish()) {
				owner.viewBinding.tvDefinition.setVisible(false)
			}

		}

    }

}
