package app.flow2

import android.content.Context
import android.content.SharedPreferences
import app.base.CoreApplication
import io.reactivex.rxjava3.processors.PublishProcessor as ResultProcessor
import app.core3.CacheKeys
import app.core3.LocaleUtils
import app.core3.AppInfo.OS_VERSION
import app.core3.logTag
import app.core3.AppInfo.toJsonOrNull
import app.error.ApiException
import app.error.Strings as ErrorMessages
import app.error.ErrorReporter
import app.injection2.CoreApiHolder
import app.prefs.UserSessionStore
import app.rx.flatMap
import io.reactivex.rxjava3.core.Flowable as ApiCall
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import com.midalia.core.module.constants.CoreConstant
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * The behavior and flow of the app after login or sign-out are crucial.
 * This class provides a convenient way to handle those operations.
 *
 * It is responsible for:
 *
 * 1. sending the first token
 * 2. managing observers
 * 3. storing the token and its expiry date
 * 4. checking the validity period
 * 5. providing a lock for multi-thread use
 * 6. notifying failures
 */
public class AuthManager(
    application: CoreApplication,
    constant: CoreConstant,
    loginState: UserSessionStore,
    holder: CoreApiHolder,
) {
    /**
     * Receives the auth errors delivered through [authResultProcessor].
     */
    var resultCallback: ((ApiException) -> Unit)? = null
    /**
     * Holds weak references, so this list does not keep a registered processor reachable. Access
     * it only while holding lock.
     */
    val authPublishProcessors = ArrayList<WeakReference<ResultProcessor<String>>>()
    val authResultProcessor = ResultProcessor.create<ApiException>()
    private var refreshDisposable: Disposable? = null
    /**
     * Stays true while a token request is in flight. registerProcessor starts a request only on a
     * false-to-true switch, so a path that never resets it leaves later registrations waiting in
     * the list.
     */
    var refreshing = AtomicBoolean(false)
    val lock = Any()

    var accessToken: String? = null
        private set
    private var accessTokenExpiryTime: Long = 0
    @JvmField var guestToken: String? = null
    @JvmField var guestTokenExpiryTime: Long = 0

    /**
     * The file name is hashed like every key, so changing the input string loses all stored
     * tokens.
     */
    @JvmField val preferences: SharedPreferences =
        application.getSharedPreferences(CacheKeys.md5("auth"), Context.MODE_PRIVATE)

    /**
     * Migrates the legacy preference keys, loads the stored tokens and subscribes to the auth result stream.
     */
    init {
        // Moves a value from a legacy key to the current key, then removes the legacy key so the
        // move happens only once.
        if (preferences.contains(CacheKeys.md5("accesss_token"))) {
            saveAccessToken(preferences.getString(CacheKeys.md5("accesss_token"), null))
            accessToken = preferences.getString(accessTokenKey, null)
            preferences.edit().remove(CacheKeys.md5("accesss_token")).commit()
        }
        if (preferences.contains(CacheKeys.md5("access_token_expiry_date"))) {
            setAccessTokenExpiryDate(preferences.getLong(CacheKeys.md5("access_token_expiry_date"), 0))
            accessTokenExpiryTime = accessTokenExpiryDate
            preferences.edit().remove(CacheKeys.md5("access_token_expiry_date")).commit()
        }
        accessToken = preferences.getString(accessTokenKey, null)
        // With no stored expiry, a fixed timestamp is used instead of 0. A value of 0 would make
        // any stored access token count as expired.
        accessTokenExpiryTime = if (accessTokenExpiryDate > 0) accessTokenExpiryDate else 1617120000000L
        guestToken = preferences.getString(guestTokenKey, null)
        // 0 when nothing is stored, which makes any guest token count as expired.
        guestTokenExpiryTime = preferences.getLong(guestAccessTokenExpiredAtKey, 0)

        refreshDisposable?.takeIf { !it.isDisposed }?.let {
            it.dispose()
            refreshDisposable = null
        }
        // On error the stream is resubscribed up to 10 times before IgnoreErrorHandler gets the
        // error. Results are handled on the main thread.
        refreshDisposable = ApiCall.fromPublisher(authResultProcessor)
            .retry(10)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(
                AuthSuccessHandler(this), IgnoreErrorHandler
            )
    }

    /**
     * These properties are initialized after the init block, because Kotlin runs initializers in
     * declaration order. The init block must not use them.
     */
    private val application: CoreApplication = application
    private val constant: CoreConstant = constant
    private val loginState: UserSessionStore = loginState
    private val httpClient: CoreApiHolder = holder

    /**
     * Clears tokens.
     *
     * @param isLogin clears the tokens held in memory
     * @param isLogout clears the tokens stored in SharedPreferences
     */
    fun clearTokens(isLogin: Boolean, isLogout: Boolean) {
        if (isLogin) {
            accessToken = null
            accessTokenExpiryTime = 0
            guestToken = null
            guestTokenExpiryTime = 0
        }
        if (isLogout) {
            saveAccessToken(null)
            setAccessTokenExpiryDate(0)
            with(preferences.edit()) {
                putString(guestTokenKey, null)
                commit()
            }
            with(preferences.edit()) {
                putLong(guestAccessTokenExpiredAtKey, 0)
                commit()
            }
        }
    }

    /** buildHeaders under the name the data sources call. */
    fun getHeaders(token: String?): HashMap<String, String> = buildHeaders(token)

    /**
     * Builds request headers using a guest token or an access token.
     *
     * @param token if provided, it is used directly
     *
     * @return [HashMap] containing the given access token or a guest token
     */
    /** buildHeaders under the name the Java fetch steps call. */
    fun getRequestParams(token: String?): HashMap<String, String> = buildHeaders(token)

    fun buildHeaders(token: String?): HashMap<String, String> {
        val headers = HashMap<String, String>()
        // An explicit token wins. When logged in, a missing access token becomes "" and no header
        // is sent. Otherwise the guest token is used, and it may be null.
        val auth = token ?: if (loginState.isLoggedIn()) accessToken ?: "" else guestToken
        if (auth?.isNotEmpty() == true) {
            headers["Authorization"] = "Bearer $auth"
        }
        headers["platform"] = "Android"

        // The header depends on the enum ordinal. Ordinals outside 0..3 send no product header,
        // and reordering the enum changes what is sent.
        when (application.product.ordinal) {
            0 -> {
                headers["product"] = "Acme"
            }
            1 -> {
                headers["product"] = "HeroV3"
            }
            2 -> {
                headers["product"] = "Dictionary"
            }
            3 -> {
                headers["product"] = "Vclass"
            }
        }

        headers["version"] = LocaleUtils.getVersionName(application) ?: ""
        headers["language"] = loginState.defaultDictionaryMode
        headers["osVersion"] = OS_VERSION

        return headers
    }

    /**
     * Reports API errors to the error monitor; for 4001 or 4002 also clears the tokens and notifies observers.
     *
     * @param e an error returned by the API
     */
    fun logApiError(e: ApiException) {
        val errorResponse = e.errorInfo
        val errorCode = errorResponse.code
        val errorMessage = errorResponse.title
        val requestUrl = errorResponse.url
        val parameter = errorResponse.payload
        val header = errorResponse.headers
        var headers: String? = null
        if (header != null) {
            // Authorization is removed from a copy, so the token never appears in the report and
            // the original headers are not changed.
            headers = toJsonOrNull(HashMap(header).apply { remove("Authorization") })
        }
        val stackTrace = e.errorInfo.stackTrace
        val msg = "" +
            "\n" +
            "errorCode:" + errorCode +
            "\n" +
            "errorMessage:" + errorMessage +
            "\n" +
            "url:" + requestUrl +
            "\n" +
            "parameters:" + "\n" +
            parameter +
            "\n" +
            "header:" + "\n" +
            headers
        logTag(this)

        try {
            // These ranges do not overlap, so the branch order does not matter. Codes outside them
            // are only logged.
            when (errorCode) {
                in 400..499 -> {
                    logTag(this)
                    ErrorReporter.getInstance().report(RuntimeException("API Failed 4XX$msg"))
                }
                in 500..599 -> {
                    logTag(this)
                    ErrorReporter.getInstance().report(RuntimeException("API Failed 5XX$msg"))
                }
                in 4000..4999 -> {
                    logTag(this)
                    ErrorReporter.getInstance().report(RuntimeException("API Failed 4XXX$msg"))
                    // Runs the same sequence as AuthFailureHandler for these codes.
                    if (errorCode == 4001 || errorCode == 4002) {
                        clearTokens(true, false)
                        notifyError(e)
                        refreshing.set(false)
                        authResultProcessor.offer(e)
                    }
                }
            }
        } catch (ex: Exception) {
            val stack = "API Failed Exception\nstack:" + ex.stackTraceToString()
            ErrorReporter.getInstance().report(RuntimeException(stack))
        }
    }

    /**
     * Notify current results to observers with an error code.
     * Remove all registered observers when notification completed, no further data will be delivered.
     *
     * @param apiError error from an API
     */
    fun notifyError(apiError: ApiException) {
        val errorMessage = apiError.errorInfo.title
        // Each processor gets the error at most once, because the list is emptied after notifying.
        thread {
            synchronized(lock) {
                if (authPublishProcessors.isNotEmpty()) {
                    for (reference in authPublishProcessors) {
                        reference.get()?.onError(apiError)
                    }
                    for (i in authPublishProcessors.indices.reversed()) {
                        authPublishProcessors.remove(authPublishProcessors[i])
                    }
                }
            }
        }
    }

    /**
     * Registers a processor for the next token and starts a token request if none is running.
     *
     * 1. When logged in, the stored access token is used; an empty one fails with 4002, an expired one with 4003.
     * 2. Otherwise a stored guest token is used if it exists and is not expired.
     * 3. If not, a new one is requested with the client credentials.
     *
     * @param processor the result sink
     */
    fun registerProcessor(processor: ResultProcessor<String>) {
        thread {
            synchronized(lock) {
                val reference = WeakReference(processor)
                var isRegistered = false
                // Duplicates are detected by equality. References whose processor is already gone
                // stay in the list until the next delivery.
                for (registered in authPublishProcessors) {
                    if (registered.get() != null && registered.get() == processor) {
                        isRegistered = true
                    }
                }
                if (!isRegistered) {
                    authPublishProcessors.add(reference)
                }
            }
            // Runs outside the lock. Only the caller that flips the flag sends a request, and
            // later registrations wait in the list for its result.
            if (refreshing.compareAndSet(false, true)) {
                var tokenRequest: ApiCall<String>
                if (loginState.isLoggedIn()) {
                    val isExpired = System.currentTimeMillis() > accessTokenExpiryTime
                    val hasToken = !accessToken.isNullOrEmpty()
                    // By default the stored token is emitted as is. It is replaced by an error
                    // below if it is missing or expired.
                    tokenRequest = ApiCall.just(accessToken ?: "").subscribeOn(MainThreadScheduler.mainThread())
                    if (!hasToken) {
                        // Both memory and storage are cleared before the request fails.
                        clearTokens(true, true)
                        ErrorReporter.getInstance().report(RuntimeException("Local token is empty or null"))
                        tokenRequest = ApiCall.error(
                            ApiException.factory.create(4002, ErrorMessages.getMessage(4002)!!)
                        )
                    } else if (isExpired) {
                        clearTokens(true, true)
                        ErrorReporter.getInstance().report(RuntimeException("Local token is expired when request checking"))
                        tokenRequest = ApiCall.error(
                            ApiException.factory.create(4003, ErrorMessages.getMessage(4003)!!)
                        )
                    }
                } else {
                    val hasToken = !guestToken.isNullOrEmpty()
                    val isExpired = System.currentTimeMillis() > guestTokenExpiryTime
                    if (hasToken && !isExpired) {
                        tokenRequest = ApiCall.just(guestToken ?: "").subscribeOn(MainThreadScheduler.mainThread())
                    } else {
                        val api = httpClient.coreAuthApi
                        val url = constant.authUrl
                        val headers = buildHeaders(null)
                        val fields = HashMap<String, String>()
                        // Client fields are chosen by product ordinal. Any other ordinal sends
                        // only grant_type.
                        when (application.product.ordinal) {
                            0 -> {
                                fields["client_id"] = "<client_id_0>"
                                fields["client_secret"] = constant.va37e98fb4c6d0f0a(constant.context)
                            }
                            1 -> {
                                fields["client_id"] = "<client_id_1>"
                                fields["client_secret"] = constant.ve3053e9cfc39b7f1(constant.context)
                            }
                            2 -> {
                                fields["client_id"] = "<client_id_2>"
                                fields["client_secret"] = constant.vfe2e42aa555a531d(constant.context)
                            }
                        }
                        fields["grant_type"] = "client_credentials"
                        tokenRequest = api.signInWithCredentials(url, headers, fields)
                            .flatMap(CompositeAction(this, 0)) as ApiCall<String>
                    }
                }
                val scheduler = RxSchedulers.io()
                // On success, ProcessorClearHandler sends the token to the processors. On failure,
                // AuthFailureHandler fails them.
                tokenRequest.subscribeOn(scheduler).unsubscribeOn(scheduler)
                    .subscribe(ProcessorClearHandler(this), AuthFailureHandler(this))
            }
        }
    }

    /**
     * Unregister a previously registered processor to stop future deliveries.
     */
    fun unregisterProcessor(processor: ResultProcessor<String>) {
        thread {
            synchronized(lock) {
                if (authPublishProcessors.isNotEmpty()) {
                    for (i in authPublishProcessors.indices.reversed()) {
                        // Matches by identity and removes only the last matching entry.
                        if (authPublishProcessors[i].get() === processor) {
                            authPublishProcessors.removeAt(i)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets an access token and stores it for persistence.
     *
     * @param accessToken the provided access token
     *
     * After the token is updated, sets a new expiry date.
     */
    fun setAccessToken(accessToken: String?) {
        // Null or empty input is ignored, and the current token and expiry are kept.
        if (accessToken.isNullOrEmpty()) return
        saveAccessToken(accessToken)
        this.accessToken = accessToken
        // The stored expiry and the in-memory expiry use separate clock reads, so they can differ
        // by a few milliseconds. For example, now = 1000 gives 1000 + 31017600000 = 31017601000.
        setAccessTokenExpiryDate(System.currentTimeMillis() + 31017600000L)
        accessTokenExpiryTime = System.currentTimeMillis() + 31017600000L
    }

    private fun setAccessTokenExpiryDate(accessTokenExpiryDate: Long) {
        with(preferences.edit()) {
            putLong(authAccessTokenExpiredAtKey, accessTokenExpiryDate)
            commit()
        }
    }

    private fun saveAccessToken(accessToken: String?) {
        with(preferences.edit()) {
            putString(accessTokenKey, accessToken)
            commit()
        }
    }

    /**
     * Read from storage on every access. Returns 0 when nothing is stored.
     */
    private val accessTokenExpiryDate: Long get() = preferences.getLong(authAccessTokenExpiredAtKey, 0)
    companion object {
        // Keys are hashed, so changing any input string makes the value stored under the old key
        // unreachable.
        @JvmField val accessTokenKey = CacheKeys.md5("access_token")

        /** accessTokenKey under the name the search-history post reads. */
        @JvmField val KEY = accessTokenKey
        private val authAccessTokenExpiredAtKey = CacheKeys.md5("auth_access_token_expired_at")
        @JvmField val guestTokenKey = CacheKeys.md5("guest_token")
        @JvmField val guestAccessTokenExpiredAtKey = CacheKeys.md5("guest_access_token_expired_at")
        /** A leftover constant the Java handlers read before building headers, and never use. */
        const val DEFAULT_HEADER = ""

        /** The log tag the Java fetch steps read before building headers, and never use. */
        @JvmField val TAG: String = "AuthManager"
    }
}
