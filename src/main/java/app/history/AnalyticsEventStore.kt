/*
 * Reads and updates analytics events in the pool Realm, where each event is an extra-info entity
 * that holds its JSON and a waiting flag. getWaitingEvents parses the waiting entities into event
 * data with the shared Gson. saveEvents runs MarkAnalyticsWaitingTransaction on the events and
 * state, then closes the realm.
 */
package app.history

import app.core2.CoreKit
import app.core3.AppInfo
import com.midalia.core.mvvm.model.data.database.pool.CoreMidaLiaAnalyticExtraInfoEntity
import com.midalia.core.mvvm.model.data.pool.CoreMidaLiaAnalyticsEventData

class AnalyticsEventStore : CoreKit() {
    fun getWaitingEvents(): ArrayList<CoreMidaLiaAnalyticsEventData> {
        val results = database.poolRealm
            .where(CoreMidaLiaAnalyticExtraInfoEntity::class.java)
            .findAll()
        val events = ArrayList<CoreMidaLiaAnalyticsEventData>()
        // Filtering happens in memory after findAll, so every entity is loaded and only the
        // waiting ones are parsed.
        for (extras in results) {
            if (extras.isWaiting) {
                events.add(AppInfo.gson.fromJson(
                    extras.jsonObject, CoreMidaLiaAnalyticsEventData::class.java
                ))
            }
        }
        return events
    }

    fun saveEvents(events: ArrayList<CoreMidaLiaAnalyticsEventData>, state: Boolean) {
        database.poolRealm.apply {
            executeTransaction(MarkAnalyticsWaitingTransaction(events, state))
            close()
        }
    }
}
