package app.keys

/**
 * Gives the prefix of a listing's cache key group.
 */
fun interface KeyPrefixProvider {
    fun getPrefix(): String
}
