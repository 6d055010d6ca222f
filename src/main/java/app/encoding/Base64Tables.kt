package app.encoding

object Base64Tables {
    @JvmField
    val STANDARD: ByteArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray()

    init {
        // The URL-safe alphabet is built as well, but its bytes are not kept.
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toByteArray()
    }
}
