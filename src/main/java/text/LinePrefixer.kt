/*
 * Prepends the fixed prefix to each line, changing nothing else.
 */
package text

class LinePrefixer : (String) -> String {

    val prefix: String = PREFIX_DEFAULT

    override operator fun invoke(line: String): String = "$prefix$line"

    companion object {

        const val PREFIX_DEFAULT = ""
    }
}
