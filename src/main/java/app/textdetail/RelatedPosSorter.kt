/*
 * Orders part-of-speech strings for the remaining sessions by passing each pair to
 * CollationUtils.compare.
 */
package app.textdetail

import app.comparison.CollationUtils
import java.util.Comparator

class RelatedPosSorter<T : Any> : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        return CollationUtils.compare(o1, o2)
    }
}
