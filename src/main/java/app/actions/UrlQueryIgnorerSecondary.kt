/*
 * A second no-op handler with the same URL and query-map signature.
 */
package app.actions

import java.util.HashMap

object UrlQueryIgnorerSecondary : (String, HashMap<String, String>) -> Unit {
    override fun invoke(url: String, queryMap: HashMap<String, String>) {
    }
}
