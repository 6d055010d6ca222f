package app.stream

/**
 * Names a BaseAuthViewModel load type as the login source the session stores: 1 the password
 * login, 2 the email registration, 3 Facebook, 4 Google.
 */
object StreamType {
    @JvmStatic
    fun typeName(loadType: Int): String = when (loadType) {
        1 -> "email"
        2 -> "register"
        3 -> "facebook"
        4 -> "google"
        else -> "unknown"
    }
}
