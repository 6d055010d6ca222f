/*
 * Compares values as nullable strings with CollationUtils; each T must be a String or null, or the
 * cast throws.
 */
package app.textdetail

import app.comparison.CollationUtils
import java.util.Comparator

class StringOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return CollationUtils.compare(o1 as String?, o2 as String?)
    }
}
