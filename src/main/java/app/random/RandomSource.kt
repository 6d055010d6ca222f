/*
 * Random source in which subclasses supply raw bits and ints, and nextInt(from, until) builds
 * uniform ranges from them. Default forwards every call to Kotlin's Random.Default.
 */
package app.random

import java.io.Serializable

abstract class RandomSource {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextInt(bound: Int): Int

    open fun nextInt(from: Int, until: Int): Int {
        if (from >= until) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        val n = until - from

        when {
            // When the span exceeds Int.MAX_VALUE, n wraps negative. A span of exactly 2^31 wraps
            // to Int.MIN_VALUE, which still passes the power-of-two test.
            n > 0 || n == Int.MIN_VALUE -> {
                if ((n and -n) == n) { // power of two
                    // For n = 8, countLeadingZeroBits gives 28, so bitCount is 3 and nextBits
                    // yields 0..7.
                    val bitCount = 31 - n.countLeadingZeroBits()
                    return from + nextBits(bitCount)
                } else {
                    while (true) {
                        val bits = nextInt() ushr 1
                        val result = bits % n
                        // The sum overflows negative only when bits lies in the last partial block
                        // of n values. Rejecting it keeps every remainder equally likely.
                        if (bits - result + (n - 1) >= 0) {
                            return from + result
                        }
                    }
                }
            }
            else -> {
                // For a span wider than 2^31, full ints are drawn until one lands in range, which
                // happens more than half the time.
                while (true) {
                    val rnd = nextInt()
                    if (rnd in from until until) {
                        return rnd
                    }
                }
            }
        }
    }

    /**
     * Serializable random source that delegates every call to the
     * default random source.
     */
    private class SerializableRandom : RandomSource(), Serializable {

        /**
         * Serialization writes SerialForm instead, and its readResolve returns Default, so
         * deserializing yields the shared Default.
         */
        private fun writeReplace(): Any = SerialForm

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextInt(bound: Int): Int = defaultRandom.nextInt(bound)

        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)

        private object SerialForm : Serializable {

            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Default
        }
    }

    companion object {

        private val defaultRandom = kotlin.random.Random.Default

        val Default: RandomSource = SerializableRandom()
    }
}
