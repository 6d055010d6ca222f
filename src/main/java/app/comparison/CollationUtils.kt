package app.comparison

/** Orders strings naturally, null first. */
object CollationUtils {
    fun compare(a: String?, b: String?): Int = compareValues(a, b)
}
