/*
 * Sends batches of stored analytics events to a remote endpoint through AnalyticsApi, with an API
 * key header, using RxJava on the io scheduler. localDataSource.saveEvents marks the events with
 * false before the request and with true once it succeeds. If the request fails, their stored
 * extra-info entries are deleted by insertId.
 */
package analytics2

import android.annotation.SuppressLint
import app.base.CoreApplication
import app.core3.AppInfo
import app.core3.LocaleUtils
import app.core3.logDebug
import app.history.AnalyticsEventStore
import app.injection2.CoreApiHolder
import app.network.api2.AnalyticsApi
import com.midalia.core.module.constants.CoreConstant
import com.midalia.core.mvvm.model.data.database.pool.CoreMidaLiaAnalyticExtraInfoEntity
import com.midalia.core.mvvm.model.data.pool.CoreMidaLiaAnalyticsEventData
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers

class EventUploader(
    application: CoreApplication,
    val constant: CoreConstant,
    val apiProvider: CoreApiHolder
) {
    /**
     * The store is built the first time localDataSource is read, and EventReporter.saveEvent reads
     * it through this uploader.
     */
    private val localDataSourceLazy = lazy {
        AnalyticsEventStore()
    }

    val localDataSource by localDataSourceLazy

    @SuppressLint("CheckResult")
    fun uploadEvents(events: ArrayList<CoreMidaLiaAnalyticsEventData>) {
        // With no network, nothing is marked, sent or deleted.
        if (AppInfo.isNetworkAvailable().not()) {
            return
        }

        localDataSource.saveEvents(events, false)

        val api = apiProvider.coreAnalyticsApi.value
        // Debug mode or a release (non-debuggable) build posts to the production endpoint, as CoreConstant.environment picks it
        val endpoint = when {
            constant.debugMode || !LocaleUtils.isDebuggable(constant.context) ->
                constant.v82c2be32ee6a180c(constant.context)
            else -> constant.vb8fd6a1c64c133bf(constant.context)
        }
        val headers = hashMapOf(
            "APIKEY" to constant.v4a450605bc4bb103(constant.context)
        )
        val body = events.toTypedArray()

        // The request, its result handling and its disposal all run on io scheduler threads.
        val scheduler = RxSchedulers.io()
        api.postAnalyticsEvents(endpoint, headers, body)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .unsubscribeOn(scheduler)
            .subscribe({
                logDebug { it.message() }
                localDataSource.saveEvents(events, true)
            }) {
                logDebug { it.toString() }

                // Removes, in one transaction, the entries that saveEvent stored for this batch,
                // matching the KEY field against each event's insertId.
                localDataSource.database.poolRealm.executeTransaction { realm ->
                    val results = realm.where(CoreMidaLiaAnalyticExtraInfoEntity::class.java)
                        .`in`(CoreMidaLiaAnalyticExtraInfoEntity.KEY, events.map {
                            it.insertId.toString()
                        }.toTypedArray()).findAll()
                    results.deleteAllFromRealm()
                }
            }
    }
}
