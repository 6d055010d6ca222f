/*
 * Describes a book record whose properties carry FieldAlias keys, with a nested Meta holding
 * optional movie, web and video details. BooksData wraps a list of these under data.items. A
 * secondary constructor builds a local book from only a title and a category.
 */
package books

import app.annotations.FieldAlias
import content.ContentType

data class Book(
        @FieldAlias("id")
        val bookId: Int,
        @FieldAlias("title")
        var title: String?,
        @FieldAlias("resourceCount")
        val resourceCount: Int,
        @FieldAlias("updatedAt")
        val updatedAt: String?,
        @FieldAlias("updatedAtUnixTime")
        val updatedAtUnixTime: Int,
        @FieldAlias("resourceType")
        val resourceType: String?,
        @FieldAlias("category")
        var category: ContentType?,
        @FieldAlias("toBeReviewedCount")
        val toBeReviewedCount: Int,
        @FieldAlias("inProgressCount")
        val inProgressCount: Int,
        @FieldAlias("acquiredCount")
        val acquiredCount: Int,
        @FieldAlias("totalCount")
        val totalCount: Int,
        @FieldAlias("completeRate")
        val completeRate: Float,
        @FieldAlias("meta")
        val meta: Meta?,
) {
    /** bookId under the name the Java requests read. */
    val id: Int get() = bookId

    /**
     * Placeholder values: id -1, counts and updatedAtUnixTime 0, completeRate 0f, and null for
     * updatedAt, resourceType and meta.
     */
    constructor(title: String, category: ContentType) : this(-1, title, 0, null, 0,
            null, category, 0, 0, 0, 0,0f, null)

    /**
     * saved is a var, so it can be toggled on an existing Meta while the other fields stay fixed.
     */
    data class Meta(
            @FieldAlias("saved")
            var saved: Boolean,
            @FieldAlias("movie")
            val movie: Movie?,
            @FieldAlias("web")
            val web: Web?,
            @FieldAlias("video")
            val video: Video?,
    ) {
        data class Movie(
                @FieldAlias("title")
                val title: String?,
        )

        data class Web(
                @FieldAlias("link")
                val link: String?,
        )

        data class Video(
                @FieldAlias("id")
                val id: Int?
        )
    }
}
