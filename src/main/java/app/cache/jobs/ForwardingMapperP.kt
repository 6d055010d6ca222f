/*
 * Forwards ThrowingFunction.apply to a Function1 over Any?.
 */
package app.cache.jobs

import kotlin.jvm.functions.Function1
import app.util.functional.ThrowingFunction

/** Adapts a [Function1] to a [ThrowingFunction]. */
internal class ForwardingMapperP<T, R>(
    private val delegate: Function1<Any?, Any?>
) : ThrowingFunction<Any?, Any?> {
    /**
     * The delegate's exceptions are not caught and leave apply unchanged.
     */
    override fun apply(t: Any?): Any? = delegate.invoke(t)
}
