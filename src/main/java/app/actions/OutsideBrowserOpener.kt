/*
 * Opens a URL through the navigator's web page opener under a fixed outside-browser screen name.
 */
package app.actions

import app.base.CoreApplication
import app.link.AppNavigator
import java.util.HashMap

class OutsideBrowserOpener(private val navigator: AppNavigator, private val context: CoreApplication) : ((String, HashMap<String, String>?, String, Boolean) -> Unit) {
    override fun invoke(fromScreenName: String, queryMap: HashMap<String, String>?, url: String, useCustomTab: Boolean) {
        // The same url goes in both of the two string slots after the screen name, and the
        // custom-tab choice comes from the caller.
        navigator.openWebPage(context,
                "page_browser_web_from_outside",
                url,
                url,
                true,
                useCustomTab
        )
    }

}
