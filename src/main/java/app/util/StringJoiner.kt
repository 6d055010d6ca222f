package app.util

/**
 * Joins two parts of a string, such as a base URL and a path. A null part is written as "null",
 * as string concatenation does.
 */
class StringJoiner {
    companion object {
        @JvmStatic
        fun join(first: Any?, second: Any?): String = "$first$second"

        @JvmStatic
        fun concat(first: Any?, second: Any?): String = "$first$second"

        @JvmStatic
        fun joinPath(base: Any?, path: Any?): String = "$base$path"
    }
}

fun String.join(other: String): String = StringJoiner.join(this, other)
