/*
 * A no-op handler that takes an app-page callback and does nothing with it.
 */
package app.actions

import java.util.HashMap

object AppPageIgnorer : ((String, HashMap<String, String>?, String) -> Unit) {
    override fun invoke(fromScreenName: String, queryMap: HashMap<String, String>?, appPage: String) {
    }
}
