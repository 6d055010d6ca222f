/*
 * Models a promotions payload as a list of entries, where each FieldAlias gives the key a field is
 * read under. Here every key matches its property name.
 */
package app.promotion2

import app.annotations.FieldAlias

data class PromotionsPortalsData (
        @FieldAlias(value = "data")
        val data: List<Data>){
    /**
     * A data class, so two entries whose fields are all equal compare as equal.
     */
    data class Data(
            @FieldAlias(value = "id")
            val id: Int,
            @FieldAlias(value = "name")
            val name: String,
            @FieldAlias(value = "text")
            val text: String,
            @FieldAlias(value = "url")
            val url: String,
            @FieldAlias(value = "icon")
            val icon: String,
            @FieldAlias(value = "openInApp")
            val openInApp: Boolean
    )
}
