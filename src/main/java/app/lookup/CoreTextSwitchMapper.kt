package app.lookup

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.realm.ListResultWrapper
import app.viewmodel4.VocabularyLookupViewModel
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity

/**
 * The switchMap function from a text's id to its saved-flag row (CoreTextExtraInfoEntity), live.
 * Only kind 7 is called; an id that is null or not a number gives no source.
 */
class CoreTextSwitchMapper(private val viewModel: VocabularyLookupViewModel, private val kind: Int) :
    Function<String?, LiveData<CoreTextExtraInfoEntity>?> {
    override fun apply(input: String?): LiveData<CoreTextExtraInfoEntity>? {
        val id = input?.toIntOrNull() ?: return null
        return ListResultWrapper(viewModel.kit.database.coreTextLocal.findCoreTextExtraInfoById(id))
    }
}
