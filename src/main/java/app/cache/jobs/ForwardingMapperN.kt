package app.cache.jobs

import kotlin.jvm.functions.Function1
import app.util.functional.ThrowingFunction

/** Adapts a [Function1] to a [ThrowingFunction]. */
internal class ForwardingMapperN<T, R>(
    private val delegate: Function1<Any?, Any?>
) : ThrowingFunction<Any?, Any?> {
    /**
     * The delegate's result is returned untouched, whatever its runtime type.
     */
    override fun apply(t: Any?): Any? = delegate.invoke(t)
}
