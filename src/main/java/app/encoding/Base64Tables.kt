package app.encoding

object Base64Tables {
    @JvmField
    val STANDARD: ByteArray =
        Base64Codec.Encoder.table("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes

    init {
        // The URL-safe alphabet is built as well, but its bytes are not kept.
        Base64Codec.Encoder.table("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
    }
}
