/*
 * Holds a list of caption-detail extra-info entries, each with a caption detail id, video id,
 * original and translated text, thumbnail and title.
 */
package app.model

import app.annotations.FieldAlias

data class CaptionDetailExtraInfoListData(
    @FieldAlias("data")
    val data: List<Data> = emptyList()
) {
    /**
     * Built with no arguments, both ids are 0 and each text field is null.
     */
    data class Data(
        @FieldAlias("captionDetailId")
        var captionDetailId: Int = 0,
        @FieldAlias("videoId")
        var videoId: Int = 0,
        @FieldAlias("originalText")
        var originalText: String? = null,
        @FieldAlias("thumbnail")
        var thumbnail: String? = null,
        @FieldAlias("title")
        var title: String? = null,
        @FieldAlias("translatedText")
        var translatedText: String? = null
    )
}
