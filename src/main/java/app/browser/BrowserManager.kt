package app.browser

import com.facebook.login.LoginManager

/** The Facebook login session (the SDK's LoginManager); clearing it logs the Facebook user out. */
typealias BrowserManager = LoginManager

fun LoginManager.clear() = logOut()
