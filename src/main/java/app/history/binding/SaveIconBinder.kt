/*
 * Sets a history row's save icon text from the extra info's saved flag, choosing one of two
 * localized strings; missing info counts as not saved.
 */
package app.history.binding

import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity
import org.garratra.dict.R
import app.core3.LocaleUtils

class SaveIconBinder(
    val holder: HistoryItemHolder
) : Function1<CoreTextExtraInfoEntity?, Unit> {

    override fun invoke(extraInfo: CoreTextExtraInfoEntity?) {
        val isSaved = extraInfo?.saved ?: false
        holder.binding.tvIconSave.text = LocaleUtils.getLanguageResources().getString(if (isSaved) {R.string.icon_save_true} else {R.string.icon_save_false})
    }
}
