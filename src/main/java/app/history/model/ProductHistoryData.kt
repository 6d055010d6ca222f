package app.history.model

/**
 * The user's product history: the words looked up, each with where it was met.
 */
class ProductHistoryData {

    /**
     * One looked-up word. type names the product it came from (video, caption detail,
     * pronunciation challenge) and refId that product's item; a link item carries its title,
     * referral and icon.
     */
    data class ProductHistoryItem(
        override val id: Int = 0,
        val text: String = "",
        override val type: String? = null,
        val refId: Int? = null,
        val linkTitle: String? = null,
        val linkReferral: String? = null,
        val linkIconUrl: String? = null
    ) : model.SearchResponse.Item {
        override val word get() = text
        override val targetId get() = refId
    }
}
