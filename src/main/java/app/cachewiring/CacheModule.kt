package app.cachewiring

import state.ViewState
import subjects.PublishSubject

/**
 * The cache service's two stores: the state of a cached page and of a cached item, as
 * [app.network.ApiHolder] turns them into LiveData.
 */
class CacheModule {
    val pageStore = PublishSubject<ViewState<Any>>()
    val itemStore = PublishSubject<ViewState<Any>>()
}
