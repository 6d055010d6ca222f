/*
 * Holds a single nullable integer id, annotated with FieldAlias("id"), and nothing else.
 */
package app.content

import app.annotations.FieldAlias

data class NoContentData(
        @FieldAlias("id")
        private val id: Int?
)
