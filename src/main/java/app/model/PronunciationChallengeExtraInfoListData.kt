/*
 * Holds a list of pronunciation-challenge extra-info entries, each with an id, video id, date,
 * content and an optional host.
 */
package app.model

import app.annotations.FieldAlias

data class PronunciationChallengeExtraInfoListData(
    @FieldAlias("data")
    val data: List<Data> = emptyList()
) {
    data class Data(
        @FieldAlias("id")
        var id: Int = 0,
        @FieldAlias("videoId")
        var videoId: Int = 0,
        @FieldAlias("date")
        var date: String? = null,
        @FieldAlias("content")
        var content: String? = null,
        @FieldAlias("host")
        var host: Host? = null
    ) {
        /**
         * Both host fields are nullable, so an entry can carry a host with no avatar or name.
         */
        data class Host(
            @FieldAlias("avatarUrl")
            var avatarUrl: String? = null,
            @FieldAlias("displayName")
            var displayName: String? = null
        )
    }
}
