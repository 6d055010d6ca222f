/*
 * Casts both values to String and orders them with CollationUtils.compare; other types fail the
 * cast.
 */
package app.history.binding

import app.comparison.CollationUtils
import java.util.Comparator

class StringComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val ss = a as String
        val bs = b as String
        return CollationUtils.compare(ss, bs)
    }
}
