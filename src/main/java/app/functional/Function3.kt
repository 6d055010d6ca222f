/*
 * A functional interface whose single method takes three arguments and returns Unit.
 */
package app.functional

fun interface Function3<P1, P2, P3, R> {
    fun invoke(arg1: P1, arg2: P2, arg3: P3): Unit
}
