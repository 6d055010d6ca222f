/*
 * Lists the kinds of content, each paired with the lowercase string that fromValue maps back to
 * its constant.
 */
package content

import java.util.Locale

enum class ContentType(val value: String) {
    Movie("movie"),
    Exam("exam"),
    Video("video"),
    Scenario("scenario"),
    UserImported("user_imported"),
    UserDefault("user_default"),
    UserCustomized("user_customized"),
    Unknown("unknown");

    companion object {
        /**
         * The input is lowercased with the English locale, so "MOVIE" gives Movie. Null or any
         * unlisted string gives Unknown, and so does "unknown", through the else branch.
         */
        fun fromValue(typeString: String?): ContentType = when (typeString?.lowercase(Locale.ENGLISH)) {
            Movie.value -> Movie
            Exam.value -> Exam
            Video.value -> Video
            Scenario.value -> Scenario
            UserImported.value -> UserImported
            UserDefault.value -> UserDefault
            UserCustomized.value -> UserCustomized
            else -> Unknown
        }
    }
}
