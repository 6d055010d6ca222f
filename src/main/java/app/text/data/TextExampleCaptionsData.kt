/*
 * Wrapper holding a nullable list of strings, which defaults to null.
 */
package app.text.data

import app.annotations.FieldAlias

data class TextExampleCaptionsData(
    @FieldAlias("data") var data: List<String>? = null
)
