/*
 * Describes the JSON of a course response for Gson: a "data" array of Course records, each with an
 * id, a type, an attribute block and an optional list of linked tutor courses. Attributes carry
 * image, title, description, and name and phone label and placeholder text, plus a nested privacy
 * text and link.
 */
package course.model

import com.google.gson.annotations.SerializedName

/**
 * courses is null when the JSON has no "data" key, so callers must handle null as well as an empty
 * list.
 */
class CourseResponse(
        @SerializedName("data") val courses: List<Course>?
) {
    data class Course(
            @SerializedName("id") val recordId: Int,
            @SerializedName("type") val type: String?,
            @SerializedName("attributes") val attributes: Attributes,
            @SerializedName("hitutorCourses") val hiTutorCourses: ArrayList<HiTutorCourse>?
    ) {
        data class Attributes(
                @SerializedName("imageUrl") val imageUrl: String? = null,
                @SerializedName("title") val title: String? = null,
                @SerializedName("description") val description: String? = null,
                @SerializedName("nameLabel") val nameLabel: String? = null,
                @SerializedName("namePlaceholder") val namePlaceholder: String? = null,
                @SerializedName("phoneLabel") val phoneLabel: String? = null,
                @SerializedName("phonePlaceholder") val phonePlaceholder: String? = null,
                @SerializedName("privacy") val privacy: Privacy? = null,
        ) {
            data class Privacy(
                    @SerializedName("text") val text: String? = null,
                    @SerializedName("link") val link: String? = null,
                    @SerializedName("linkText") val linkText: String? = null
            )
        }

        data class HiTutorCourse(
                @SerializedName("courseId") val courseId: Int? = null,
                @SerializedName("courseName") val courseName: String? = null
        )
    }
}
