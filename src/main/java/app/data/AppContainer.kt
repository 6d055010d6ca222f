/*
 * Gets the core kit's API registry, constants, database, view-model factory and user info as
 * lazily resolved values, casting some of them to the types this code uses. getDatabase() and the
 * database property both read lazyDatabase, so they share one cached instance once it is resolved.
 */
package app.data

import app.api2.ApiRegistry
import app.notify.CoreKit
import mapper.CefrMapper
import org.garratra.constant.Constant
import org.garratra.module.database.Database

open class AppContainer : CefrMapper() {

    /**
     * Each lazy reads CoreKit.instance on first access and throws if it is still null. Kotlin's
     * lazy keeps no failed result, so a later access retries.
     */
    val lazyPreferences = lazy {
        val kit = CoreKit.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        // The cast throws ClassCastException if the kit's object is not an ApiRegistry; like a
        // null kit, that leaves the lazy unset.
        kit.coreApiInterfaceManager as ApiRegistry
    }
    /**
     * Reading value here runs the lazy's initializer on first use, so it can throw the same way.
     */
    val <T> Lazy<T>.requireValue: T get() = value

    val lazyConstants = lazy {
        val kit = CoreKit.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        kit.coreConstant as Constant
    }
    val lazyDatabase = lazy {
        val kit = CoreKit.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        kit.coreDatabase as Database
    }
    val lazyViewModelFactory = lazy {
        val kit = CoreKit.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        kit.coreViewModelFactory
    }
    val lazyUserInfo = lazy {
        val kit = CoreKit.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        kit.coreUserInfo
    }

    fun getDatabase(): Database = lazyDatabase.value

    val database: Database
        @JvmName("database") get() = getDatabase()
}
