/*
 * Gson-mapped model of a video lookup response: a wrapper holding one Data record with an id,
 * optional pro category fields and timed caption lines. The extension property isPro derives a
 * flag from the two category fields, so callers need not check both.
 */
package com.midalia.core.mvvm.model.data.video

import com.google.gson.annotations.SerializedName

/**
 * True when either category field holds something: proCategory null or "" together with
 * proCategories null or empty gives false, while proCategories = ["a"] alone gives true.
 */
val CoreVideoData.Data.isPro: Boolean
    get() {
        return when {
            !this.proCategory.isNullOrEmpty() -> true
            !this.proCategories.isNullOrEmpty() -> true
            else -> false
        }
    }

/**
 * A video from the video lookup, with its caption lines.
 */
class CoreVideoData(

    @SerializedName(value = "data")
    val data: Data
) {

    data class Data(

        @SerializedName(value = "id")
        val id: Int,

        @SerializedName(value = "proCategory")
        val proCategory: String?,

        @SerializedName(value = "proCategories")
        val proCategories: List<String>?,

        @SerializedName(value = "captionLines")
        val captionLines: List<CaptionLine>
    ) {

        /**
         * One caption entry; startAt is the line's start position and originalText may be absent.
         */
        data class CaptionLine(

            @SerializedName(value = "startAt")
            val startAt: Float,

            @SerializedName(value = "originalText")
            val originalText: OriginalText?
        ) {

            data class OriginalText(

                @SerializedName(value = "id")
                val id: Int
            )
        }
    }
}
