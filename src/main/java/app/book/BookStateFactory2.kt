/*
 * Initializer with no arguments that returns a new view-state PublishSubject, which BookModule
 * uses as booksState.
 */
package app.book

import kotlin.jvm.internal.Lambda
import subjects.PublishSubject as StateStream
import state.ViewState

object BookStateFactory2 : Lambda<StateStream<ViewState<Any>>>(0), () -> StateStream<ViewState<Any>> {
    override fun invoke(): StateStream<ViewState<Any>> { return StateStream() }
}
