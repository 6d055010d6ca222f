/*
 * Resolves a URL to a local cache file path in a view model. cacheUrl first looks in the disk LRU
 * cache and reports a hit right away through the request state's onResult. On a miss it downloads
 * the resource on an io thread, delivers the results on the main thread, and hands them to the
 * manager's handlers. Separately, component.pages becomes LiveData tied to disposableContainer,
 * and urlCacheStates exposes the data of its Success states.
 */
package app.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.base.BaseViewModel
import app.core3.CacheKeys
import app.handlers.DictionaryTask
import app.handlers.ErrorHandler
import app.handlers.TitleHandler
import app.emit.Emit as CommonUtils
import java.io.File
import state.ViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import page.PageLoader
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import app.rx.flatMap

class UrlCacheLoader : BaseViewModel() {

    val component = PageLoader()

    /**
     * Created on first access, and its subscription is held by disposableContainer so that it goes
     * away with the view model.
     */
    val lazyFileApi by lazy {
        CommonUtils.toLiveData(component.pages, disposableContainer)
    }

    /** The cached file of each finished download; null while loading or after a failure. */
    val urlCacheStates: LiveData<String?> by lazy {
        Transformations.map(lazyFileApi) { (it as? ViewState.Success)?.data }
    }

    fun isValidFile(filePath: String): Boolean {
        val file = File(filePath)
        // A missing file or a zero-length file counts as invalid and is deleted, so a 0-byte
        // leftover returns false and is removed.
        return if (!file.exists() || 0L == file.length()) {
            file.delete()
            false
        } else {
            true
        }
    }

    fun cacheUrl(url: String) {
        val manager = component.requestState
        // Any earlier request on the manager is cancelled before this URL is checked, whether it
        // turns out to be a hit or a miss.
        manager.cancelRequest()

        val cache = manager.getCoreMediaCacheCenter()
        val targetKey = CacheKeys.keyFor(url)

        // The cache is looked up under a key derived from the URL, not under the raw URL.
        val cachedEntry = cache.diskLruCache.get(targetKey)
        if (cachedEntry != null) {
            // Only the existence of the entry matters here; the snapshot is closed right away so
            // its streams are not left open.
            cachedEntry.close()
            val file = manager.getCoreMediaCacheCenter().getCacheFilePath(url)
            // A hit reports the path immediately and returns, so no download is started.
            manager.onResult(file)
            return
        }

        val api = manager.getCoreDownloadCenter().coreResourceApi.value
        // The work is subscribed and unsubscribed on io threads, and results are observed on the
        // main thread, where the handlers run.
        val observable = api.getResource(url)
                .flatMap(DictionaryTask(manager, url, 0))
                .subscribeOn(RxSchedulers.io()).unsubscribeOn(RxSchedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
        // Stored on the manager so the download can be disposed later. Each call replaces the
        // previous request.
        manager.request(false) {
            observable.doOnSubscribe { manager.cancellable = it }.subscribeBy(onError = ErrorHandler(manager), onNext = { path: String -> TitleHandler(manager)(path) })
        }
    }
}
