/*
 * Reloads the fragment's cards, then stops the swipe-refresh spinner.
 */
package app.history3

class ProductHistoryRefresher(val fragment: ProductHistoryFragment) : Runnable {

    override fun run() {
        fragment.viewModel?.reloadCards()
        fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
    }

}
