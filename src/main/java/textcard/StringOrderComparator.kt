/*
 * Orders elements by casting both to nullable String and comparing them, with null sorting before
 * any string.
 */
package textcard

class StringOrderComparator<T> : Comparator<T> {
    override fun compare(x: T, y: T) = compareValues(x as String?, y as String?)
}
