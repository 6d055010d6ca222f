package app.caption

import com.google.gson.annotations.SerializedName as u528

/**
 * Response data wrapping a list of [Caption] objects.
 */
data class VideoCaptionsData(
    @u528("data")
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
        @u528("videoId")
        val videoId: Int,
        @u528("title")
        val title: String,
        @u528("captionDetailId")
        val captionDetailId: Int,
        @u528("thumbnail")
        val thumbnail: String,
        @u528("originalText")
        val originalText: String?,
        @u528("translatedText")
        val translatedText: String?
    )
}
