package app.network

import state.EnvironmentResolver

/**
 * The load state of a paged list: loading, done, or failed with the message to show.
 */
class ContentUpdate(val state: EnvironmentResolver, val message: String? = null) {

    /** A failed load; the list offers a retry with this message. */
    constructor(message: String?) : this(EnvironmentResolver.WAITING, message)

    companion object {
        @JvmField
        val Loading = ContentUpdate(EnvironmentResolver.RUNNING)

        @JvmField
        val Idle = ContentUpdate(EnvironmentResolver.SUCCESS)

        /** The same state as [Idle]: nothing is loading and nothing failed. */
        @JvmField
        val IDLE = Idle

        @JvmField
        val NONE = Idle
    }
}
