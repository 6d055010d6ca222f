package model

/** The product-history page as the Java sync step reads it; [searchresult.SearchResultPage] is it. */
interface SearchResponse {
    val items: List<Item>?

    /** One history item: [word] is its text, [targetId] the product item it points at. */
    interface Item {
        val id: Int
        val word: String
        val type: String?
        val targetId: Int?
    }
}
