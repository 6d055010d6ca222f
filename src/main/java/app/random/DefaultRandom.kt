package app.random

import java.util.Random

/**
 * Gives each thread its own java.util.Random, created the first time that thread reads it.
 */
internal class DefaultRandom: AbstractRandom() {

    private val storage = Storage()

    override val random: Random
        get() = storage.get()

    private class Storage : ThreadLocal<Random>() {

        override fun initialValue(): Random = Random()
    }
}
