package app.tasks

/**
 * A finished asynchronous task, as its completion listeners receive it.
 */
interface StateHolder {
    fun isSuccessful(): Boolean

    /** The task's result, or the failure of [type] thrown; a task without a result gives null. */
    fun getResult(type: Class<out Throwable>): Any? = null
}
