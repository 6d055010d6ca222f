/*
 * Orders values as nullable strings through CollationUtils.compare, casting each argument first.
 */
package app.dialog2

import app.comparison.CollationUtils

class StringOrderComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return CollationUtils.compare(o1 as String?, o2 as String?)
    }
}
