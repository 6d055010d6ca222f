/*
 * A functional interface whose single method takes four arguments and returns Unit.
 */
package app.functional

fun interface Function4<P1, P2, P3, P4, R> {
    fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4): Unit
}
