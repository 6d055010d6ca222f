/*
 * Runs one request at a time and reports how it ends through optional callbacks. cancelRequest
 * tears down any request still loading, then marks loading and fires onStart. request runs the
 * caller's builder, keeps its Disposable and, when asked, registers authPublisher with the auth
 * center. onResult, onEmpty, onFailure and handleResponse each call resetState and clear isLoading
 * before invoking the callbacks. The remaining members expose CoreKit services, header maps and
 * multipart upload progress.
 */
package app.base

import app.analytics2.InstallAnalytics
import app.analytics2.ReferrerStore
import android.os.Handler
import app.flow2.AuthManager
import com.midalia.core.module.constants.CoreConstant
import app.core3.LocaleUtils
import app.error.ApiException
import app.injection2.CoreApiHolder
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.PublishProcessor
import app.notify.CoreKit
import app.mediacache.MediaCache
import multipart.MultipartContainer
import multipart.MultipartPart
import org.reactivestreams.Subscription
import org.garratra.dict.R
import app.prefs.UserSessionStore

/**
 * T is the type handed to onSuccess, which receives null when the request ends through onEmpty.
 */
open class RequestController<T> {
    /**
     * Must be set before attachMultipart, which posts upload progress through it.
     */
    var handler: Handler? = null
    var isLoading: Boolean = false
    var multipartContainer: MultipartContainer? = null
    @JvmField var cancellable: Subscription? = null
    var disposable: Disposable? = null
    /**
     * True only between request(checkCode = true) and the next resetState or cancelRequest, so
     * unregisterProcessor runs at most once per registration.
     */
    private var requiresAuth = false
    var onStart: (() -> Unit)? = null
    var onComplete: (() -> Unit)? = null
    var onSuccess: ((T?) -> Unit)? = null
    var onError: ((Int, message: String?) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /**
     * resetState replaces this processor on every call, so a Flowable from asFlowable keeps
     * pointing at the processor that was current when it was made.
     */
    private var authPublisher = PublishProcessor.create<String>()

    /**
     * Fires onCancel and then onError; onComplete is not called on this path.
     */
    fun onFailure(code: Int, message: String?) {
        resetState()
        isLoading = false
        onCancel?.invoke()
        onError?.invoke(code, message)
    }

    fun handleResponse(responseBody: ApiException, customMessage: Boolean) {
        // The error goes to analytics and the auth center before any callback runs.
        getCoreAnalyticsCenter().broadcastUser(responseBody)
        resetState()
        isLoading = false
        getCoreAuthCenter().logApiError(responseBody)
        onCancel?.invoke()
        if (LocaleUtils.isDebuggable(getApplication()) || customMessage) {
            onError?.invoke(responseBody.errorInfo.code, responseBody.errorInfo.message)
        } else {
            // Example: a non-debuggable build with customMessage false and error code 500 reports
            // the localized network-error text followed by ":500". A debuggable build, or
            // customMessage true, passes the server's own message.
            val networkError = LocaleUtils.getLanguageResources().getString(R.string.core_common_network_error_network_something_wrong) + ":" + responseBody.errorInfo.code
            onError?.invoke(responseBody.errorInfo.code, networkError)
        }
    }

    /**
     * Fires onComplete and then onSuccess with the data.
     */
    fun onResult(data: T) {
        resetState()
        isLoading = false
        onComplete?.invoke()
        onSuccess?.invoke(data)
    }

    fun onEmpty() {
        resetState()
        isLoading = false
        onComplete?.invoke()
        onSuccess?.invoke(null)
    }

    /**
     * Teardown happens only while loading, but isLoading is always set to true and onStart is
     * always fired, so this call also begins the next request; one of the ending methods must
     * follow to clear it.
     */
    fun cancelRequest() {
        if (isLoading) {
            cancellable?.cancel()
            cancellable = null
            disposable?.let {
                if (!it.isDisposed) it.dispose()
                disposable = null
            }
            if (requiresAuth) {
                requiresAuth = false
                getCoreAuthCenter().unregisterProcessor(authPublisher)
            }
        }
        isLoading = true
        onStart?.invoke()
    }

    fun asFlowable(): Flowable<String> {
        return Flowable.fromPublisher(authPublisher)
    }

    /**
     * Like each getCore* accessor here, this throws a RuntimeException with a fixed message while
     * CoreKit has no instance.
     */
    fun getApplication(): CoreApplication {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.appContext
    }

    /** The application, whose product the history upload reads. */
    fun getAppInfo(): CoreApplication = getApplication()

    fun getCoreAnalyticsCenter(): InstallAnalytics {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreAnalyticsCenter
    }

    fun getCoreAnalyticsParameter(): ReferrerStore {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.analyticsHelper
    }

    fun getCoreDownloadCenter(): CoreApiHolder {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreApiInterfaceManager
    }

    fun getCoreAuthCenter(): AuthManager {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreAuthCenter
    }

    /** The api holder and the auth center's headers under the names the history and video syncs call. */
    open fun getCoreKit(): CoreApiHolder = getCoreDownloadCenter()

    fun getParams(token: String?): HashMap<String, String> = getRequestParams(token)

    fun getHeaders(token: String?): HashMap<String, String> = getCoreAuthCenter().buildHeaders(token)

    fun getCoreConstant(): CoreConstant {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreConstant
    }

    fun getCoreMediaCacheCenter(): MediaCache {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreMediaCacheCenter
    }

    fun getCoreUserInfo(): UserSessionStore {
        if (CoreKit.instance == null) throw RuntimeException("initialize MidaLia Core Kit before use it.")
        return CoreKit.instance!!.coreUserInfo
    }

    /** The getCore* accessors as properties, the way subclasses and their helpers read them. */
    val application: CoreApplication @JvmName("application") get() = getApplication()
    val coreApplication: CoreApplication @JvmName("coreApplication") get() = getApplication()
    val coreAnalyticsParameter: ReferrerStore @JvmName("coreAnalyticsParameter") get() = getCoreAnalyticsParameter()
    val coreAuthCenter: AuthManager @JvmName("coreAuthCenter") get() = getCoreAuthCenter()
    val coreAnalyticsCenter: InstallAnalytics @JvmName("coreAnalyticsCenter") get() = getCoreAnalyticsCenter()
    val coreConstant: CoreConstant @JvmName("coreConstant") get() = getCoreConstant()
    val coreUserInfo: UserSessionStore @JvmName("coreUserInfo") get() = getCoreUserInfo()

    /**
     * response is invoked at once and must return a Disposable; a null or any other result throws
     * on the cast. The auth publisher is registered only after response() has returned.
     */
    fun request(checkCode: Boolean = true, response: () -> Any?) {
        // fails early when the core kit is not initialized
        getApplication()
        disposable = response() as Disposable
        if (checkCode) {
            requiresAuth = true
            getCoreAuthCenter().registerProcessor(authPublisher)
        }
    }

    /** request and cancelRequest under the names the settings screen calls. */
    fun execute(checkCode: Boolean, response: () -> Any?) = request(checkCode, response)

    fun cancel() = cancelRequest()

    /**
     * Static form for Java callers, delegating to the member handleThrowable.
     */
    companion object {
        /** handleThrowable as the feedback request calls it. */
        @JvmStatic
        fun handleThrowable(controller: RequestController<*>, throwable: Throwable) = controller.handleThrowable(throwable)
    }

    /** Marks the request as no longer loading once its reply arrives. */
    fun hideLoading() {
        // Only clears the flag; it neither resets state nor fires any callback.
        isLoading = false
    }

    fun attachMultipart(map: HashMap<String, MultipartPart>): HashMap<String, MultipartPart> {
        // Progress listeners on the previous container's parts are cleared before the handler
        // check, so they are detached even when this call then throws.
        multipartContainer?.parts?.forEach { it!!.progressListener = null }
        if (handler == null) {
            throw RuntimeException("set enableMultiPart = true before request{} for using multipart container")
        }
        val container = MultipartContainer(map, null)
        container.uploadProgressListener = { progress: Float ->
            handler!!.post(LayoutRunnable(this, progress))
        }
        multipartContainer = container
        // Returns the same map it was given; the new container only wraps it.
        return map
    }

    fun resetState() {
        cancellable?.cancel()
        cancellable = null
        if (requiresAuth) {
            requiresAuth = false
            getCoreAuthCenter().unregisterProcessor(authPublisher)
        }
        // A fresh processor is made even when none was registered.
        authPublisher = PublishProcessor.create()
        disposable?.let {
            if (!it.isDisposed) it.dispose()
            disposable = null
        }
    }

    /**
     * Builds the same header map as getHeaders, through the auth center's buildHeaders.
     */
    fun getRequestParams(optional: String? = null): HashMap<String, String> {
        return getCoreAuthCenter().buildHeaders(optional)
    }

    /** getRequestParams under the name the book requests call. */
    fun createParams(optional: String? = null) = getRequestParams(optional)

    /** The access token the auth center hands this request (asFlowable), which the requests start from. */
    fun apiCall(): Flowable<String> = asFlowable()

    fun handleThrowable(throwable: Throwable, detailed: Boolean = false) {
        // Always reported with customMessage false, so non-debuggable builds show the generic
        // network-error text with the code.
        val exception = ApiException.factory.create(throwable)
        handleResponse(exception, false)
    }
}
