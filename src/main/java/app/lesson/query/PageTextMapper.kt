/*
 * Turns one loaded page of book texts into TextInfoData items of id and text and sends them to the
 * data source with the next cursor, so page 2 is dispatched with cursor 3.
 */
package app.lesson.query

import app.text.data.BookTextListData
import app.text.data.TextInfoData

class PageTextMapper(val dataSource: TextDataSource, val page: Int) : (BookTextListData) -> Unit {
    override fun invoke(bookTextListData: BookTextListData) {
        val nextPageCursor = this.page + 1

        val data = ArrayList<TextInfoData>(bookTextListData.data.texts.size)
        bookTextListData.data.texts.forEach {
            data.add(TextInfoData(it.id, it.text!!))
        }

        dataSource.dispatchResult(nextPageCursor, data)
    }
}
