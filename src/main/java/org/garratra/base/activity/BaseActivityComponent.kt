package org.garratra.base.activity

import login.LoginDialog

/**
 * What a dialog asks of the screen that hosts it: the login gate for a feature and the quick lookup
 * of a picked word. The screens' base [app.base.BaseActivity] implements it.
 */
interface BaseActivityComponent {

    /** True when the user may use [feature]; otherwise the login dialog opens for [source]. */
    fun checkLoginRequired(source: LoginDialog.LoginSource, feature: LoginDialog.LoginFeature): Boolean

    /** Opens the quick lookup dialog on [text], a word picked in [source]. */
    fun sendEvent(source: String, text: String?)
}
