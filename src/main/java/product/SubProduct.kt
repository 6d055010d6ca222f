package product

/**
 * The kind of item a product history row holds; value is the type name the API uses.
 */
enum class SubProduct(val value: String) {
    Video("video"),
    CaptionDetail("captionDetail"),
    PronunciationChallenge("pronunciationChallenge")
}
