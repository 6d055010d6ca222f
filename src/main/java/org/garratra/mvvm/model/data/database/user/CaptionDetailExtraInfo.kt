/*
 * Realm row keyed by id, with a videoId and English, Chinese, Japanese and Vietnamese texts that
 * default to empty.
 */
package org.garratra.mvvm.model.data.database.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CaptionDetailExtraInfo(
        @PrimaryKey var id: Int = 0,
        var videoId: Int = 0,
        var english: String = "",
        var chinese: String = "",
        var japanese: String = "",
        var vietnamese: String = "",
): RealmObject()
