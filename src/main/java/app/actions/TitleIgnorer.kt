/*
 * A no-op handler for a title callback that takes an index and a title.
 */
package app.actions

import java.util.HashMap

object TitleIgnorer : ((String, HashMap<String, String>?, Int, String) -> Unit) {
    override fun invoke(fromScreenName: String, queryMap: HashMap<String, String>?, index: Int, title: String) {
    }
}
