package app.link

import app.base.CoreApplication

/**
 * Opens a resolved share link in the browser, where it leads to the app or its store page.
 */
class OpenLinkCallback(val navigator: AppNavigator, val context: CoreApplication) : (String) -> Unit {
    override fun invoke(link: String) {
        navigator.openBrowser(context, link)
    }
}
