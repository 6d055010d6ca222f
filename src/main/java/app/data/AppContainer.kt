package app.data

import app.api2.ApiRegistry
import app.corekit.KmpEntry
import mapper.CefrMapper
import org.garratra.application.DictionaryApplication
import org.garratra.constant.Constant
import org.garratra.module.database.Database

open class AppContainer : CefrMapper() {

    /**
     * Each lazy reads KmpEntry.instance on first access and throws if it is still null. Kotlin's
     * lazy keeps no failed result, so a later access retries.
     */
    val lazyPreferences = lazy {
        val kit = KmpEntry.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        kit.getApiInterfaceManager() as ApiRegistry
    }
    val lazyConstants = lazy {
        val kit = KmpEntry.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        kit.getConstant() as Constant
    }
    val lazyDatabase = lazy {
        val kit = KmpEntry.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        kit.getDatabase() as Database
    }
    val lazyViewModelFactory = lazy {
        val kit = KmpEntry.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        kit.getViewModelFactory()
    }
    val lazyUserInfo = lazy {
        val kit = KmpEntry.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        kit.getUserInfo()
    }

    /**
     * Every new instance registers itself with the application during construction, before any
     * lazy is read.
     */
    init {
        DictionaryApplication.INSTANCE.register(this)
    }

    fun getDatabase(): Database = lazyDatabase.value
}
