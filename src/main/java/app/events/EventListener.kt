package app.events

/**
 * Callback interface that receives the events subscribed in [RxEventBinder.bind].
 */
interface EventListener {
    fun onRefresh2()
    fun onRetry()
    fun onEmpty()
    fun onItemsChanged(items: List<*>)
    /**
     * Called for SearchEvent; onRetry is called for DownloadEvent in bind.
     */
    fun onOpen()
    fun onClose2()
}
