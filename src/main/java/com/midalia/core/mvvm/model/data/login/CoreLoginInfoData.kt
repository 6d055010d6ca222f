/*
 * Login result holding two flags: new-user status and content-language change.
 */
package com.midalia.core.mvvm.model.data.login

data class CoreLoginInfoData(

    val isNewUser: Boolean,

    val contentLanguageChanged: Boolean

)
