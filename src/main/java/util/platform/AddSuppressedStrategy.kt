package util.platform

import app.random.DefaultRandom
import app.random.RandomSource

/**
 * Base of the platform strategies: how a suppressed exception is attached to its cause, and which
 * random source is used. Subclasses pick per SDK level.
 */
open class AddSuppressedStrategy {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

    open fun createRandomSource(): RandomSource = DefaultRandom()
}
