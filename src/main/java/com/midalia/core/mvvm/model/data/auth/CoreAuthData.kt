/*
 * Holds the parsed authentication response: a wrapped Data object carrying token type, expiry,
 * access token and a new-user flag, each mapped through FieldAlias.
 */
package com.midalia.core.mvvm.model.data.auth

import app.annotations.FieldAlias

data class CoreAuthData(
    @field:FieldAlias("data")
    val data: Data
) {

    data class Data(
        @field:FieldAlias("tokenType")
        var tokenType: String?=null,
        @field:FieldAlias("expiresIn")
        var expiresIn: Int=0,
        @field:FieldAlias("accessToken")
        var accessToken: String?=null,
        @field:FieldAlias("isNewUser")
        var isNewUser: Boolean=false,
    )
}
