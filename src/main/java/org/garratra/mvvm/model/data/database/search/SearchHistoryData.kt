/*
 * Realm row holding a searched text and a Long inquiredAt, with nothing keyed.
 */
package org.garratra.mvvm.model.data.database.search

import io.realm.RealmObject

open class SearchHistoryData(
        var text: String = "",
        var inquiredAt: Long = 0L
) : RealmObject()
