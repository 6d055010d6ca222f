package app.text.data

import app.annotations.FieldAlias

/**
 * Used for search history / latest trending / telescope
 */
data class TextInfoData(
    @FieldAlias("id") val id: Int,
    @FieldAlias("text") val text: String,
    @FieldAlias("inquiredAt") val inquiredAt: String?
) {
    /**
     * Leaves inquiredAt null, for entries that carry no inquiry time.
     */
    constructor(id: Int, text: String) : this(id, text, null)
}
