/*
 * Adapts Boolean.TRUE to both the zero- and one-argument function types, ignoring any argument and
 * casting the result to T.
 */
package app.functions

@Suppress("UNCHECKED_CAST")
class TrueFunction<T> : Function0<T>, Function1<Any, T> {
    companion object {
        val INSTANCE = TrueFunction<Any>()
    }

    override fun invoke(): T {
        return java.lang.Boolean.TRUE as T
    }

    override fun invoke(ignored: Any): T {
        return java.lang.Boolean.TRUE as T
    }
}
