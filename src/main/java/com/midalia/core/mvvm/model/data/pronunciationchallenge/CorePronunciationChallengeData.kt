/*
 * Models one pronunciation challenge as Gson reads it from JSON. A top-level data field wraps one
 * Speaking entry, which nests its Host and a list of Vocabulary items, each with its own list of
 * Definition items. Each property is bound to its JSON key through SerializedName and is declared
 * non-null.
 */
package com.midalia.core.mvvm.model.data.pronunciationchallenge

import com.google.gson.annotations.SerializedName
import java.util.Date

class CorePronunciationChallengeData(

    @SerializedName(value = "data")
    val data: Speaking
) {

    /**
     * One speaking clip. startAt and duration are Floats, and publishedAt is read into a
     * java.util.Date, so the Gson instance's date format must accept the JSON's string.
     */
    data class Speaking(

        @SerializedName(value = "videoId")
        val videoId: Int,

        @SerializedName(value = "content")
        val content: String,

        @SerializedName(value = "duration")
        val duration: Float,

        @SerializedName(value = "host")
        val host: Host,

        @SerializedName(value = "id")
        val id: Int,

        @SerializedName(value = "imageUrl")
        val imageUrl: String,

        @SerializedName(value = "publishedAt")
        val publishedAt: Date,

        @SerializedName(value = "startAt")
        val startAt: Float,

        @SerializedName(value = "title")
        val title: String,

        @SerializedName(value = "totalListened")
        val totalListened: Int,

        @SerializedName(value = "youtubeId")
        val youtubeId: String,

        @SerializedName(value = "audioUrl")
        val audioUrl: String,

        @SerializedName(value = "translatedContent")
        val translatedContent: String,

        @SerializedName(value = "vocabularies")
        val vocabularies: List<Vocabulary>,
    ) {

        /**
         * The clip's host, with an avatar URL, a display name and a comment.
         */
        data class Host(

            @SerializedName(value = "avatarUrl")
            val avatarUrl: String,

            @SerializedName(value = "displayName")
            val displayName: String,

            @SerializedName(value = "comment")
            val comment: String
        )

        /**
         * One vocabulary entry, with its text, its content and its definitions, which Gson keeps
         * in the JSON array's order.
         */
        data class Vocabulary(

            @SerializedName(value = "id")
            val id: Int,

            @SerializedName(value = "definitions")
            val definitions: List<Definition>,

            @SerializedName(value = "text")
            val text: String,

            @SerializedName(value = "content")
            val content: String
        ) {

            /**
             * One definition, where pos and kk hold the raw strings from the JSON keys of the same
             * names.
             */
            data class Definition(

                @SerializedName(value = "content")
                val content: String,

                @SerializedName(value = "text")
                val text: String,

                @SerializedName(value = "pos")
                val pos: String,

                @SerializedName(value = "kk")
                val kk: String
            )
        }
    }
}
