package app.tasks

/**
 * A finished asynchronous task, as its completion listeners receive it.
 */
interface StateHolder {
    fun isSuccessful(): Boolean
}
