package links

import app.prefs.UserSessionStore
import app.web.WebUtils

/** The settings tab's name for [WebUtils.buildUrl]: the platform and, when asked and logged in, the user. */
object LinkBuilder {
    fun build(url: String, userInfo: UserSessionStore, addUser: Boolean): String = WebUtils.buildUrl(url, userInfo, addUser)
}
