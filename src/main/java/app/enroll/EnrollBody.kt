package app.enroll

import java.util.HashMap

/**
 * Request body map with a single "data" entry whose nested map carries the name, phone, event id
 * and the view model's user id.
 */
class EnrollBody(displayName: String,
                 phone: String,
                 cplEventId: Int,
                 viewModel: EnrollViewModel,
                 courseId: String?) : HashMap<String, Any>() {
    init {
        val data = HashMap<String, Any>()

        data["displayName"] = displayName
        data["phone"] = phone
        data["cplEventId"] = cplEventId
        data["userId"] = viewModel.coreUserInfo.userId

        // When courseId is null or empty, the key is left out rather than sent blank.
        if (!courseId.isNullOrEmpty()) {
            data["courseId"] = courseId
        }

        this["data"] = data
    }
}
