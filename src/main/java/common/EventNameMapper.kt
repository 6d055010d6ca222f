package common

import multipart.MultipartPart

/**
 * Makes the text fields of the profile-update request.
 */
object EventNameMapper {
    @JvmStatic
    fun toRequestBody(value: String) = MultipartPart(value)
}
