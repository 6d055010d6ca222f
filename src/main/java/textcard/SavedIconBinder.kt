/*
 * Sets the save icon's text to the localized saved or unsaved string, depending on a possibly null
 * extra-info entity.
 */
package textcard

import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity
import app.core3.LocaleUtils
import org.garratra.dict.R

class SavedIconBinder(private val holder: TextCardHolder) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        // A null entity or a null saved flag counts as not saved.
        val entity = p1 as CoreTextExtraInfoEntity?
        val isSaved: Boolean = entity?.saved == true

        holder.viewBinding.tvIconSave.text = LocaleUtils.getLanguageResources()
            .getString(if (isSaved) R.string.icon_save_true else R.string.icon_save_false)

    }
}
