/*
 * A functional interface whose single method takes P1 and P2 arguments and returns R.
 */
package app.functional

fun interface Function2<P1, P2, R> {
    fun invoke(arg1: P1, arg2: P2): R
}
