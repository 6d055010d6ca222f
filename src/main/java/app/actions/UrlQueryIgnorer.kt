/*
 * A no-op handler for a URL and its query map.
 */
package app.actions

import java.util.HashMap

object UrlQueryIgnorer : (String, HashMap<String, String>) -> Unit {
    override fun invoke(url: String, queryMap: HashMap<String, String>) {
    }
}
