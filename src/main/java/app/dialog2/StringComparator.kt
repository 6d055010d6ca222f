package app.dialog2

import java.util.Comparator
import app.comparison.CollationUtils

/**
 * Casts both values to String?, so a non-String T throws ClassCastException.
 */
class StringComparator<T> : Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return CollationUtils.compare(o1 as String?, o2 as String?)
    }
}
