/*
 * Gson maps the reply's top-level "data" object onto Data. Every SerializedName matches its
 * property name, so renaming a Kotlin property does not change the JSON key.
 */
package com.midalia.core.mvvm.model.data.setting

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile as the auth API returns it; language and dictionaryMode may be
 * missing.
 */
class CoreAuthUserProfileData(

    @SerializedName(value = "data")
    val data: Data
) {

    /**
     * As a data class, Data compares equal by all eight fields and offers copy for changed
     * profiles.
     */
    data class Data(

        @SerializedName(value = "id")
        val id: Int,

        @SerializedName(value = "name")
        val name: String,

        @SerializedName(value = "email")
        val email: String,

        @SerializedName(value = "avatarUrl")
        val avatarUrl: String?,

        @SerializedName(value = "language")
        val language: String?,

        @SerializedName(value = "dictionaryMode")
        val dictionaryMode: String?,

        @SerializedName(value = "birthday")
        val birthday: String?,

        @SerializedName(value = "gender")
        val gender: String?
    )
}
