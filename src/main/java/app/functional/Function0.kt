/*
 * A functional interface whose single method takes no arguments and returns R.
 */
package app.functional

fun interface Function0<R> {
    fun invoke(): R
}
