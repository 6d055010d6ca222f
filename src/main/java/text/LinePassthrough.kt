/*
 * Identity line mapper: returns each line exactly as given.
 */
package text

object LinePassthrough : (String) -> String {

    override operator fun invoke(line: String): String = line
}
