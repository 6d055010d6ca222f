/*
 * Holds a list of video extra-info entries, each pairing a video id with a thumbnail and title.
 */
package app.model

import app.annotations.FieldAlias

data class VideoExtraInfoListData(
    @FieldAlias("data")
    val data: List<Data> = emptyList()
) {
    data class Data(
        @FieldAlias("thumbnail")
        var thumbnail: String? = null,
        @FieldAlias("title")
        var title: String? = null,
        @FieldAlias("videoId")
        var videoId: Int = 0
    )
}
