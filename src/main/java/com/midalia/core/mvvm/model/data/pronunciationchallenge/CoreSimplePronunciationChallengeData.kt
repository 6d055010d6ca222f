/*
 * Models a short pronunciation challenge response whose nullable data holds only an id and a
 * title, so callers must handle a missing entry.
 */
package com.midalia.core.mvvm.model.data.pronunciationchallenge

import com.google.gson.annotations.SerializedName

class CoreSimplePronunciationChallengeData(

    @SerializedName(value = "data")
    val data: Data?
) {

    data class Data(

        @SerializedName(value = "id")
        val id: Int,

        @SerializedName(value = "title")
        val title: String
    )
}
