package app.caption

import com.google.gson.annotations.SerializedName

/**
 * Response data wrapping a list of [Caption] objects.
 */
data class VideoCaptionsData(
    @SerializedName("data")
    val data: List<Caption>
) {
    /**
     * A single caption entry.
     *
     * @property videoId ID of the video
     * @property title Video title
     * @property captionDetailId ID of the caption detail
     * @property thumbnail Video thumbnail
     * @property originalText Original caption text (may be null)
     * @property translatedText Translated caption text (may be null)
     */
    data class Caption(
        @SerializedName("videoId")
        val videoId: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("captionDetailId")
        val captionDetailId: Int,
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("originalText")
        val originalText: String?,
        @SerializedName("translatedText")
        val translatedText: String?
    )
}
