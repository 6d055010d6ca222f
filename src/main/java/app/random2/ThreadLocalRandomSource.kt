/*
 * Backs AbstractRandom with the calling thread's ThreadLocalRandom, fetched on every call, so each
 * thread uses its own generator.
 */
package app.random2

import app.random.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : AbstractRandom() {

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override val random: Random get() {
        val random = ThreadLocalRandom.current()
        return random
    }

}
