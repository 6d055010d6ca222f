/*
 * Initializer with no arguments that returns a new PublishSubject of book-list view states, which
 * BookModule uses as popularBooksState.
 */
package app.book

import books.Book
import kotlin.jvm.internal.Lambda
import subjects.PublishSubject as StateStream
import state.ViewState

object BookStateFactory21 : Lambda<StateStream<ViewState<List<Book>>>>(0), () -> StateStream<ViewState<List<Book>>> {
    override fun invoke(): StateStream<ViewState<List<Book>>> { return StateStream() }
}
