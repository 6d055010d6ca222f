package app.data

import app.core2.CoreKit
import app.corekit.KmpEntry
import org.garratra.module.database.Database

public open class DatabaseProvider : CoreKit() {

    fun getDatabase2(): Database {
        // Throws RuntimeException until KmpEntry.instance has been set.
        val kit = KmpEntry.instance
            ?: throw RuntimeException("initialize Lumora Core Kit before use it.")
        return kit.getDatabase() as Database
    }
}
