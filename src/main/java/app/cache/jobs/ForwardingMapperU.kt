/*
 * Lets a star-projected Function1 be called as a ThrowingFunction.
 */
package app.cache.jobs

import kotlin.jvm.functions.Function1
import app.util.functional.ThrowingFunction

/** Adapts a [Function1] to a [ThrowingFunction]. */
internal class ForwardingMapperU<T, R>(
    private val delegate: Function1<*, Any?>
) : ThrowingFunction<Any?, Any?> {
    /**
     * Erasure leaves this cast unchecked, so a wrong argument type fails only inside the delegate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? = (delegate as Function1<Any?, Any?>).invoke(t)
}
