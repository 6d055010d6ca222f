package com.midalia.core.mvvm.model.data.database.pool

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * An analytics event kept as JSON under its insert id until it is uploaded; isWaiting marks it
 * as not yet sent. Realm needs this class open and every field defaulted.
 */
open class CoreMidaLiaAnalyticExtraInfoEntity(key: String = "", value: String? = null) : RealmObject() {

    @PrimaryKey
    var id: String = key

    var jsonObject: String? = value

    var isWaiting: Boolean = true

    companion object {
        const val KEY = "id"
    }
}
