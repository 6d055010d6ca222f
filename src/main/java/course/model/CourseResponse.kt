package course.model

import com.google.gson.annotations.SerializedName as u528

/**
 * courses may be null, so callers must handle null as well as an empty list.
 */
class CourseResponse(
        @u528("data") val courses: List<Course>?
) {
    data class Course(
            @u528("id") val recordId: Int,
            @u528("type") val type: String?,
            @u528("attributes") val attributes: Attributes,
            @u528("hitutorCourses") val hiTutorCourses: ArrayList<HiTutorCourse>?
    ) {
        data class Attributes(
                @u528("imageUrl") val imageUrl: String? = null,
                @u528("title") val title: String? = null,
                @u528("description") val description: String? = null,
                @u528("nameLabel") val nameLabel: String? = null,
                @u528("namePlaceholder") val namePlaceholder: String? = null,
                @u528("phoneLabel") val phoneLabel: String? = null,
                @u528("phonePlaceholder") val phonePlaceholder: String? = null,
                @u528("privacy") val privacy: Privacy? = null,
        ) {
            data class Privacy(
                    @u528("text") val text: String? = null,
                    @u528("link") val link: String? = null,
                    @u528("linkText") val linkText: String? = null
            )
        }

        data class HiTutorCourse(
                @u528("courseId") val courseId: Int? = null,
                @u528("courseName") val courseName: String? = null
        )
    }
}
