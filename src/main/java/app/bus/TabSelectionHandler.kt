package app.bus

import app.base.RequestController
import app.error.Strings
import app.mapper.WordMappers
import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription

/**
 * A request's consumer, by kind: 4 and 5 keep the subscription a request chain starts with on its
 * controller (so cancelRequest can cancel it); 7 fails the controller with the error code it gets
 * and that code's message.
 */
class TabSelectionHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val controller = target as RequestController<*>
        when (kind) {
            7 -> {
                val code = value as Int
                controller.onFailure(code, Strings.getMessage(code))
            }
            else -> controller.cancellable = value as Subscription
        }
    }

    companion object {
        /**
         * The word detail's map from the looked-up entries to the first one's id (WordMappers.wordIdMapper).
         */
        @JvmField
        val lookupMapper = WordMappers.wordIdMapper
    }
}
