/*
 * Nests a record of id and text, which may carry a challenge whose host details are also optional.
 */
package app.text.data

import app.annotations.FieldAlias

data class MimeTecData(
    @FieldAlias("data") val data: Data
) {

    data class Data(
        @FieldAlias("id") val id: Int,
        @FieldAlias("pronunciationChallenge") val pronunciationChallenge: PronunciationChallenge?,
        @FieldAlias("text") val text: String
    ) {
        /**
         * Secondary constructor for a record with no challenge; it passes null for
         * pronunciationChallenge.
         */
        constructor(id: Int, text: String) : this(id, null, text)

        data class PronunciationChallenge(
            @FieldAlias("content") var content: String,
            @FieldAlias("date") var date: String,
            @FieldAlias("host") var host: Host? = null,
            @FieldAlias("id") var id: Int,
            @FieldAlias("videoId") var videoId: Int
        ) {
            // Both host fields default to null, so a Host can be built empty.
            data class Host(
                @FieldAlias("avatarUrl") var avatarUrl: String? = null,
                @FieldAlias("displayName") var displayName: String? = null
            )
        }
    }
}
