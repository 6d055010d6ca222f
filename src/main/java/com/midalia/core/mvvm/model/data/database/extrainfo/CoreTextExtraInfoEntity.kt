package com.midalia.core.mvvm.model.data.database.extrainfo

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Whether the text with this id is saved. Realm needs this class open and every field defaulted.
 */
open class CoreTextExtraInfoEntity(

    @PrimaryKey
    var id: Int = 0,

    var saved: Boolean = false

) : RealmObject()
