package app.textdetail

import app.comparison.CollationUtils
import java.util.Comparator

/**
 * Orders strings by CollationUtils.compare; nullable arguments are passed straight through.
 */
class StringOrderComparator<T: Any> : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return CollationUtils.compare(o1, o2)
    }
}
