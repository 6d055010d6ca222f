package ca

/** The path segment of a versioned API: version 3 is "v3". */
object ApiVersion {
    fun toPath(version: Int): String = "v$version"
}
