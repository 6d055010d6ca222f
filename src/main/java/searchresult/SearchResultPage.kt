package searchresult

import app.history.model.ProductHistoryData.ProductHistoryItem

/** One page of the product history as the history and follower endpoints answer it. */
class SearchResultPage(override val items: List<ProductHistoryItem>? = null) : model.SearchResponse
