package app.messages

import app.core2.Logger
import app.events.MessageEvent

/**
 * The delivery state of stored messages, by source.
 */
class MessageRepository {
    val states = HashMap<String?, MessageEvent.MessageState>()

    /** Records [state] for the [count] messages of [source]. */
    fun updateStatus(count: Int, state: MessageEvent.MessageState, source: String?) {
        if (count > 0) states[source] = state
    }

    /** Reads the rows of a message query. */
    fun interface Listener {
        fun transform(obj: Any?): Any?
    }

    companion object {
        @JvmField val LOGGER: Logger = Logger.getInstance()
    }
}
