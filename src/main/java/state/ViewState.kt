package state

/**
 * State of a request that a screen shows: loading, its result, or its error code and message.
 * Java observers read the fields directly.
 */
sealed class ViewState<out T> {

    class Loading : ViewState<Nothing>()

    /** The result; callers that store no result pass null. */
    class Success<out T>(data: T?) : ViewState<T>() {
        @Suppress("UNCHECKED_CAST")
        @JvmField val data: T = data as T
    }

    class Failure(@JvmField val code: Int, @JvmField val message: String?) : ViewState<Nothing>()
}
