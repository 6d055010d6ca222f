/*
 * Prefixes non-blank lines with the indent and pads short blank lines to it.
 */
package text

class BlankLineIndenter : (String) -> String {

    val indent: String = INDENT_DEFAULT

    override operator fun invoke(line: String): String {
        return if (line.isBlank()) {
            // Blank lines already as long as the indent stay unchanged rather than growing.
            if (line.length < indent.length) indent else line
        } else {
            "$indent$line"
        }
    }

    companion object {

        const val INDENT_DEFAULT = "              "
    }
}
