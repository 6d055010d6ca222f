package app.history

import app.core3.AppInfo
import com.midalia.core.mvvm.model.data.database.pool.CoreMidaLiaAnalyticExtraInfoEntity
import com.midalia.core.mvvm.model.data.pool.CoreMidaLiaAnalyticsEventData
import io.realm.Realm

/**
 * Writes each event under its insertId; state true (sent) clears isWaiting, false keeps it waiting.
 */
class AnalyticsEventsTransaction(
    private val events: ArrayList<CoreMidaLiaAnalyticsEventData>,
    private val state: Boolean
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        for (event in events) {
            val entity = CoreMidaLiaAnalyticExtraInfoEntity(event.insertId, AppInfo.toJsonOrNull(event))
            entity.isWaiting = !state
            realm.insertOrUpdate(entity)
        }
    }
}
