package app.random

import java.util.Random

/**
 * Adapts a java.util.Random supplied by a subclass to RandomSource.
 */
internal abstract class AbstractRandom : RandomSource() {

    internal abstract val random: Random

    /**
     * For bitCount 3, the shift keeps the top three bits, giving 0..7. For bitCount 0, the JVM
     * treats ushr 32 as ushr 0, so the mask (0 instead of -1) forces the result to 0.
     */
    override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(bound: Int): Int = random.nextInt(bound)
}
