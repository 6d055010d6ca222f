/*
 * A functional interface whose single method takes one P1 argument and returns R.
 */
package app.functional

fun interface Function1<P1, R> {
    fun invoke(arg1: P1): R
}
