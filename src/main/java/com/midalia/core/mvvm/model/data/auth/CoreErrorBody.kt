/*
 * Holds a general error response as an optional list of errors, each with a title, code and
 * status.
 */
package com.midalia.core.mvvm.model.data.auth

import app.annotations.FieldAlias

data class CoreErrorBody(
    @field:FieldAlias("errors")
    var errors: List<Error>?=null
) {
    data class Error(
        @field:FieldAlias("title")
        var title: String?=null,
        @field:FieldAlias("code")
        var code: Int?,
        @field:FieldAlias("status")
        var status: Int?
    )
}
