/*
 * Compares values cast to nullable String and places null before any string.
 */
package textcard

class StringComparator<T> : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int = compareValues(lhs as String?, rhs as String?)
}
