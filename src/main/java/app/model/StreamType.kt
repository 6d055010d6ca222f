package app.model

/**
 * The user's gender as setGender receives it: 1 unknown, 2 male, 3 female, 4 other (0 is no
 * value). toGenderName gives the word stored for it, the same words the login profile sends.
 */
object StreamType {
    fun checkValue(value: Int, name: String) {
        if (value == 0) throw NullPointerException(name)
    }

    fun toGenderName(value: Int): String = when (value) {
        2 -> "male"
        3 -> "female"
        4 -> "other"
        else -> "unknown"
    }
}
