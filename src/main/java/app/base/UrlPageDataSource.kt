/*
 * Feeds a paged list keyed by page number from one URL, whose authority, path, scheme and query
 * parameters are parsed once at construction. Paging calls loadInitial for page 0 and loadAfter
 * for later keys. Both remember their callback and a retry closure, then call loadPage, which
 * subclasses fill in through runLoadPage. The request is started through replaceCall, which
 * registers the processor from the latest observeAuth with the auth manager, and it ends with
 * dispatchResult on success or handleError on failure. loadState reports every page, while
 * networkState reports only the first.
 */
package app.base

import app.network.ContentUpdate
import android.net.Uri
import android.net.UrlQuerySanitizer
import androidx.lifecycle.MutableLiveData
import app.core3.LocaleUtils
import app.error.ApiException
import app.flow2.AuthManager
import app.injection2.CoreApiHolder
import app.notify.CoreKit
import app.prefs.UserSessionStore
import com.midalia.core.module.constants.CoreConstant
import com.midalia.core.module.database.CoreDatabase
import org.garratra.dict.R
import java.util.HashMap
import androidx.paging.PageKeyedDataSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.PublishProcessor
import org.reactivestreams.Subscription

abstract class UrlPageDataSource<T : Any>(sourceUrl: String) :
    PageKeyedDataSource<Int, T>(), SizeChangeListener {

    //region properties

    @JvmField var subscription: Subscription? = null

    /**
     * Set by replaceCall and cleared by observeAuth, invalidation or the next replaceCall; only
     * while it is true is the processor unregistered.
     */
    var loading: Boolean = false

    var currentCall: Disposable? = null
    var authPublishProcessor: PublishProcessor<String>? = null

    //  runs an action w/ all parameters
    var retryAction: (() -> Unit)? = null

    //  paging callbacks
    var loadInitialCallback: PageKeyedDataSource.LoadCallback<Int, T>? = null
    /**
     * Holds the callback of the latest loadInitial, while loadInitialCallback above holds the one
     * from loadAfter; dispatchResult picks between them by initialLoad.
     */
    var loadRangeCallback: PageKeyedDataSource.LoadInitialCallback<Int, T>? = null

    var url: String = sourceUrl
    @JvmField var initialLoad: Boolean = true

    @JvmField val loadState: MutableLiveData<ContentUpdate> = MutableLiveData()
    @JvmField val networkState: MutableLiveData<ContentUpdate> = MutableLiveData()

    //  holds application information
    @JvmField val appConfig: CoreApplication = CoreKit.getInstance().appContext

    init {
        CoreKit.getInstance().coreAnalyticsCenter
        CoreKit.getInstance().analyticsHelper
    }

    @JvmField val analyticsParameter: CoreApiHolder = CoreKit.getInstance().coreApiInterfaceManager
    @JvmField val errorHandler: AuthManager = CoreKit.getInstance().coreAuthCenter
    /** analyticsParameter and errorHandler under the names the feed loader reads. */
    @JvmField val apiRegistry: CoreApiHolder = analyticsParameter
    @JvmField val authManager: AuthManager = errorHandler
    @JvmField val coreConstant: CoreConstant = CoreKit.getInstance().coreConstant
    @JvmField val coreDatabase: CoreDatabase = CoreKit.getInstance().coreDatabase
    /** The app context, session store and database under the names the Java handlers read. */
    @JvmField val appConfigRef: CoreApplication = appConfig
    @JvmField val database: CoreDatabase = coreDatabase

    init {
        CoreKit.getInstance().coreNetworkCacheCenter
        CoreKit.getInstance().coreSetting
    }

    @JvmField val sessionStore: UserSessionStore =
        CoreKit.getInstance().coreUserInfo
    @JvmField val sessionStoreRef: UserSessionStore = sessionStore
    @JvmField val promotionHolder: UserSessionStore = sessionStore

    @JvmField var authority: String? = Uri.parse(url).authority
    @JvmField var path: String? = Uri.parse(url).path
    @JvmField var scheme: String? = Uri.parse(url).scheme

    @JvmField var queryParams: HashMap<String, String>? = HashMap()

    init {
        val usanitizer: UrlQuerySanitizer = UrlQuerySanitizer(url).apply {
            unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
            parseUrl(url)
        }

        // Every pair is copied into the map in order, so for a repeated name the last value wins;
        // for example, ?a=1&a=2 leaves a=2.
        for (param: UrlQuerySanitizer.ParameterValuePair in usanitizer.parameterList) {
            queryParams!!.put(param.mParameter, param.mValue)
        }
    }

    //endregion

    //region activities

    fun handleError(throwable: Throwable) {
        val apiThrowable: ApiException = ApiException.factory.fromThrowable(throwable)

        // Non-debuggable builds show the localized generic error followed by the code, so code 404
        // gives that text followed by :404; debuggable builds show the raw error message.
        val errorState: String = when (LocaleUtils.isDebuggable(appConfig)) {
            false -> LocaleUtils.getLanguageResources().getString(R.string.core_common_network_error_network_something_wrong) + ":${apiThrowable.errorInfo.code}"
            else -> apiThrowable.errorInfo.message
        }

        loadState.postValue(ContentUpdate(errorState))

        // Only a failure on the initial load reaches networkState, so a failed later page leaves
        // networkState as it was.
        if (initialLoad) {
            networkState.postValue(ContentUpdate(errorState))
        }

        errorHandler.logApiError(apiThrowable)
    }

    //endregion

    //region implementations

    init {
        // Runs on invalidate, so a superseded source stops its request and no longer listens
        // through the auth manager.
        addInvalidatedCallback {
            currentCall?.dispose()
            unregisterAuth()
        }
    }

    private fun unregisterAuth() {
        if (loading) {
            loading = false
            authPublishProcessor?.let { errorHandler.unregisterProcessor(it) }
        }
    }

    /**
     * Creates a fresh processor on each call and drops the registration of the previous one if a
     * call is running. replaceCall then registers it, so this must be called before replaceCall,
     * or the !! there throws.
     */
    fun observeAuth(): Flowable<String> {
        val processor = PublishProcessor.create<String>()
        unregisterAuth()
        authPublishProcessor = processor
        return Flowable.fromPublisher(processor)
    }

    /**
     * Clears the pending retry before running it. Rerunning loadInitial or loadAfter stores a new
     * retry, so a repeat failure can be retried again. Does nothing after a success, since
     * dispatchResult clears it.
     */
    fun cancelRetry() {
        val action = retryAction
        retryAction = null
        action?.invoke()
    }

    fun replaceCall(keepCall: Boolean = true, factory: () -> Disposable) {
        if (currentCall != null) {
            if (!(currentCall!!.isDisposed)) {
                currentCall!!.dispose()
            }

            currentCall = null
        }

        // The old processor is unregistered before the new call is built, and the current
        // processor is registered only after factory returns.
        if (loading) {
            loading = false
            if (authPublishProcessor != null) {
                errorHandler.unregisterProcessor(authPublishProcessor!!)
            }
        }

        currentCall?.dispose()
        currentCall = factory()

        loading = true

        errorHandler.registerProcessor(authPublishProcessor!!)
    }

    //endregion

    /** Loads one page and hands it to [dispatchResult]; some sources name it [runLoadPage]. */
    open fun loadPage(page: Int, pageSize: Int) = runLoadPage(page, pageSize)

    /**
     * Empty by default; subclasses override it or loadPage to start the request.
     */
    open fun runLoadPage(page: Int, pageSize: Int) {}

    /** The page request of [SizeChangeListener]: a page number, then its size. */
    override fun onSizeChanged(width: Int, height: Int) = loadPage(width, height)

    /** Other names the sources use: [replaceCall], [observeAuth], [handleError], [coreConstant], [sessionStore]. */
    fun runRequest(factory: () -> Disposable) = replaceCall(true, factory)
    fun launchAsync(factory: () -> Disposable) = replaceCall(true, factory)
    fun runSafely(factory: () -> Disposable) = replaceCall(true, factory)
    fun urlObservable() = observeAuth()
    fun pageRequest() = observeAuth()
    fun createCall() = observeAuth()
    fun notifyError(throwable: Throwable) = handleError(throwable)
    fun onPageLoaded(size: Int, results: List<T>?) = dispatchResult(size, results)
    @JvmField val constant: CoreConstant = coreConstant
    val app get() = sessionStore

    //region DataSource implementations

    final override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, T>) {
        loadInitialCallback = callback

        retryAction = {
            loadAfter(params, callback)
        }

        initialLoad = false

        // Later pages post no Loading state; the key is the next-page value passed by the previous
        // dispatchResult.
        loadPage(params.key, params.requestedLoadSize)
    }

    final override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, T>) {
        loadRangeCallback = callback

        retryAction = {
            loadInitial(params, callback)
        }

        initialLoad = true

        loadState.postValue(ContentUpdate.Loading)

        networkState.postValue(ContentUpdate.Loading)

        // The first page is always page 0, and both LiveData report Loading before it is
        // requested.
        loadPage(0, params.requestedLoadSize)
    }

    /**
     * Empty, so no pages are ever loaded before the first one.
     */
    final override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, T>) {}

    //endregion

    //region

    fun dispatchResult(size: Int, results: List<T>?) {
        //  dispatch success data
        retryAction = null

        loadState.postValue(ContentUpdate.Idle)

        if (initialLoad)
            networkState.postValue(ContentUpdate.Idle)

        if (initialLoad) {
            // size is passed as the next page key, with 0 as the previous key: dispatchResult(2,
            // items) after loadInitial makes the next loadAfter call loadPage(2, pageSize). Null
            // results become an empty list.
            loadRangeCallback?.onResult(results ?: listOf(), 0, size)
        }
        else {
            // Later pages likewise pass size as the adjacent next key.
            loadInitialCallback?.onResult(results ?: listOf(), size)
        }
    }

    //endregion
}
