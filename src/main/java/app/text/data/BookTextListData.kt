package app.text.data

import app.annotations.FieldAlias
import com.midalia.core.mvvm.model.data.text.CoreTextData

/**
 * Items are read from a nested "data" object, not from the top level.
 */
data class BookTextListData(
    @FieldAlias("data") var data: Data
) {
    data class Data(
        @FieldAlias("items") var items: List<CoreTextData>
    ) {
        /** The items, as the lesson pages read them. */
        val texts get() = items
    }
}
