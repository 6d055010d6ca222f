package app.cache2

import android.annotation.SuppressLint
import androidx.room.Room
import app.base.CoreApplication
import com.google.gson.Gson
import com.midalia.core.module.cache.network.CoreNetworkCacheDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

open class NetworkCacheRepository(application: CoreApplication) {

    @JvmField
    val database: CoreNetworkCacheDatabase
    @JvmField
    val gson = Gson()

    init {
        // Builds the shared database only when none exists, so every repository reuses one Room
        // instance; a schema change drops cached rows instead of migrating them.
        if(CoreNetworkCacheDatabase.instance == null) {
            CoreNetworkCacheDatabase.instance = Room
                .databaseBuilder(application.applicationContext, CoreNetworkCacheDatabase::class.java, "network_caches")
                .fallbackToDestructiveMigration()
                .build()
        }

        // If the shared instance is still null here, construction throws.
        database = CoreNetworkCacheDatabase.instance
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    /** [database] under the name the Java sync step reads. */
    @JvmField
    val cacheDatabase = database

    /** The getters the Java cache steps call ([database] and [gson] are fields for the others). */
    fun getDatabase(): CoreNetworkCacheDatabase = database
    fun getGson(): Gson = gson

    /** [gson] as the cached product steps read it: parse(json, type) is fromJson. */
    @JvmField
    val parser = Parser(gson)

    class Parser(private val gson: Gson) {
        fun parse(json: String?, type: java.lang.reflect.Type): Any? = gson.fromJson(json, type)
    }

    // The subscription is not kept, so the CheckResult lint is suppressed.
    @SuppressLint("CheckResult")
    fun refresh() {
        Completable.fromCallable(ClearCacheCallable(this)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribeBy(onError = { }, onComplete = { })
    }
}
