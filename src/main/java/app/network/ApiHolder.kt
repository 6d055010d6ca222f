package app.network

import app.cachewiring.CacheModule
import app.livedata.toLiveData
import app.holder.BaseHolder

/**
 * Holds the cache service and lazily converts its stores with the holder's lifecycle owner.
 */
class ApiHolder : BaseHolder() {
    /**
     * Created on first access; both stores below read from this one instance.
     */
    val service by lazy { CacheModule() }

    /**
     * The lazy wrapper delays reading lifecycleOwner until first use, not holder construction.
     */
    private val primaryRequest = lazy {
        service
            .pageStore
            .toLiveData(lifecycleOwner)
    }
    private val secondaryRequest = lazy {
        service
            .itemStore
            .toLiveData(lifecycleOwner)
    }
}
