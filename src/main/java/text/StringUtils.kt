package text

/**
 * String checks for Kotlin and Java callers, on Kotlin's string functions; equality is null-safe.
 */
object StringUtils {

    @JvmStatic
    fun equals(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun isEqual(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    @JvmStatic
    fun startsWith(text: String, prefix: String): Boolean = text.startsWith(prefix)

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
