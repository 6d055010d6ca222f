package app.core

import app.api2.ApiRegistry
import app.base.RequestController
import app.flow2.AuthManager
import app.cache.jobs.DefaultCacheStore
import app.notify.CoreKit
import app.promotion.PromotionHolder
import org.garratra.constant.Constant
import org.garratra.module.database.Database

open class CoreKitAccessor : RequestController<Any?>() {

    /**
     * Throws RuntimeException while CoreKit.instance is null. The cast throws ClassCastException
     * if database is not a Database.
     */
    fun getDatabase(): Database {
        val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Demoworks Toolkit before use it.")
        return coreKit.coreDatabase as Database
    }

    /**
     * Same null check as getDatabase. networkCacheCenter must be a DefaultCacheStore or the cast
     * throws.
     */
    fun getCoreService(): DefaultCacheStore {
        val coreKit = CoreKit.instance ?: throw RuntimeException("initialize Demoworks Toolkit before use it.")
        return coreKit.coreNetworkCacheCenter as DefaultCacheStore
    }

    fun getBridge(): ApiRegistry {
        return getCoreDownloadCenter() as ApiRegistry
    }

    /** The auth center and the cache store under the names the Java handlers call. */
    fun getAuthManager(): AuthManager = getCoreAuthCenter()

    /** The auth center, whose accessToken the account-deletion step reads, under the name it calls. */
    fun getAuthToken(): AuthManager = getCoreAuthCenter()

    fun getCacheRepository(): DefaultCacheStore = getCoreService()

    fun getNetworkCache(): DefaultCacheStore = getCoreService()

    /** The application, as the text fetch step checks its connection. */
    fun getCoreConfig(): app.base.CoreApplication = getApplication()

    /** The cache store, API registry and session store under the names the cached fetch steps (WordFunction) call. */
    fun getNetworkCacheRepository(): app.cache2.NetworkCacheRepository = getCoreService()

    fun getApiFactory(): ApiRegistry = getBridge()

    override fun getCoreKit(): ApiRegistry = getBridge()

    /** The application and the signed-in user's session, as the account-deletion step (FetchFunction) reads them. */
    fun getContext(): android.content.Context = getApplication()

    fun getUser(): app.prefs.UserSessionStore = getCoreUserInfo()

    /** The database, API registry and session store under the names the search steps (FetchFunction, WordListFunction, CompositeAction) call. */
    fun getStorage(): Database = getDatabase()

    fun getApiProvider(): ApiRegistry = getBridge()

    fun getPreferences(): app.prefs.UserSessionStore = getCoreUserInfo()

    fun getLanguageSettings(): app.prefs.UserSessionStore = getCoreUserInfo()

    /** getBridge under the name the requests' fetch steps call. */
    fun getApiRegistry(): ApiRegistry = getBridge()

    fun getConstant(): Constant {
        return getCoreConstant() as Constant
    }

    val constant: Constant
        @JvmName("constant") get() = getConstant()

    val settings: PromotionHolder
        @JvmName("settings") get() = getSettings()

    fun getSettings(): PromotionHolder {
        return getCoreUserInfo() as PromotionHolder
    }

    /** onComplete under the name the book module sets. */
    var onCompleted: (() -> Unit)?
        get() = onComplete
        set(value) { onComplete = value }

}
