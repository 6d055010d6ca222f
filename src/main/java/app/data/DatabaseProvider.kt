package app.data

import app.core2.CoreKit
import org.garratra.module.database.Database

public open class DatabaseProvider : CoreKit() {

    override fun getDatabase(): Database {
        // Throws RuntimeException until the kit's instance has been set.
        val kit = app.notify.CoreKit.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        return kit.coreDatabase as Database
    }

    /** The database, whose user realm ([Database.getRealm]) the sync steps query for products' extra info. */
    fun getRealmHolder(): Database = database
}
