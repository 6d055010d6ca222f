package com.midalia.core.mvvm.model.data.database.extrainfo

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Whether the caption with this id is saved. Realm needs this class open and every field defaulted.
 */
open class CoreCaptionExtraInfoEntity(

    @PrimaryKey
    var id: Int = 0,

    var saved: Boolean = false

) : RealmObject()
