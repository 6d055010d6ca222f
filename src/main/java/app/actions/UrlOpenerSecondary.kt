/*
 * Works the same way as UrlOpener: it ignores the screen name and query map and opens the URL
 * through the navigator.
 */
package app.actions

import app.base.CoreApplication
import app.link.AppNavigator
import java.util.HashMap

class UrlOpenerSecondary(private val navigator: AppNavigator, private val context: CoreApplication) : (String, HashMap<String, String>?, String) -> Unit {

    override fun invoke(fromScreenName: String, queryMap: HashMap<String, String>?, url: String) {
        navigator.openUrl(context, url)
    }

}
