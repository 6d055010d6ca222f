/*
 * Holds an optional short link that defaults to null.
 */
package app.dynamiclink

import app.annotations.FieldAlias

data class DynamicLinkData(
    @FieldAlias("shortLink")
    val shortLink: String? = null
)
