package org.garratra.base.activity

import login.LoginDialog

/**
 * What a dialog asks of the screen that hosts it: the login gate for a feature and the screen's
 * analytics events. The screens' base [app.base.BaseActivity] implements it.
 */
interface BaseActivityComponent {

    /** True when the user may use [feature]; otherwise the login dialog opens for [source]. */
    fun checkLoginRequired(source: LoginDialog.LoginSource, feature: LoginDialog.LoginFeature): Boolean

    /** Sends [eventName] with [label] under the screen's name. */
    fun sendEvent(eventName: String, label: String?)
}
