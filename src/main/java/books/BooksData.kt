/*
 * Wraps a list of Book under data.items, each level keyed by FieldAlias.
 */
package books

import app.annotations.FieldAlias

data class BooksData(
        @FieldAlias("data")
        val data: Data,
) {
    data class Data(
            @FieldAlias("items")
            val items: List<Book>,
        )
}
