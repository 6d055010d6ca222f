/*
 * Lets a star-projected Function1 be called as a ThrowingFunction.
 */
package app.cache.jobs

import kotlin.jvm.functions.Function1
import app.util.functional.ThrowingFunction

/** Adapts a [Function1] to a [ThrowingFunction]. */
internal class ForwardingMapperV<T, R>(
    private val delegate: Function1<*, Any?>
) : ThrowingFunction<Any?, Any?> {
    /**
     * The cast checks nothing at runtime, so a mistyped argument fails when the delegate uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? = (delegate as Function1<Any?, Any?>).invoke(t)
}
