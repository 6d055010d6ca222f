/*
 * A functional interface whose single method takes nine arguments, typed P1 to P9, and returns
 * Unit.
 */
package app.functional

fun interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> {
    fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5, arg6: P6, arg7: P7, arg8: P8, arg9: P9): Unit
}
