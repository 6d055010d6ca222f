package com.midalia.core.mvvm.model.data.database.pool

import io.realm.RealmObject

/**
 * One looked-up text and where it was looked up, kept until the search history is uploaded. It has
 * no primary key. Realm needs this class open and every field defaulted.
 */
open class CoreTextSearchHistoryExtraInfoEntity(

    var text: String = "",

    var captionId: Int? = null,

    var videoId: Int? = null,

    var speakingId: Int? = null,

    var inquiredAt: Long = 0

) : RealmObject()
