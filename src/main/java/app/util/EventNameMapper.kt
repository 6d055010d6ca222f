package app.util

/** A text field of a multipart request (the account-deletion form), as common.EventNameMapper makes it. */
object EventNameMapper {
    @JvmStatic
    fun map(value: String) = common.EventNameMapper.toRequestBody(value)
}
