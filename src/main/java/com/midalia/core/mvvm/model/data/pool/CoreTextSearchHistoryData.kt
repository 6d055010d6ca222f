/*
 * Records one text search, with optional caption, video and speaking ids and an inquiredAt time.
 */
package com.midalia.core.mvvm.model.data.pool

data class CoreTextSearchHistoryData(
    var text: String = "",
    var captionId: Int? = 0,
    var videoId: Int? = 0,
    var speakingId: Int? = 0,
    var inquiredAt: Long = 0
)
