/*
 * Holds an authentication error response as one optional error object. That object has a title,
 * numeric codes and an optional nested exception message, all bound through FieldAlias names.
 */
package com.midalia.core.mvvm.model.data.auth

import app.annotations.FieldAlias

data class CoreAuthErrorBody(
    @field:FieldAlias("error")
    var error: Error?=null
) {
    data class Error(
        @field:FieldAlias("title")
        var title: String?=null,
        @field:FieldAlias("code")
        var code: Int?,
        @field:FieldAlias("status")
        var status: Int?,
        @field:FieldAlias("statusCode")
        var statusCode: Int?,
        @field:FieldAlias("exception")
        var exception: Exception?=null
    ) {
        data class Exception(
            @field:FieldAlias("message")
            var message: String?=null
        )
    }

}
