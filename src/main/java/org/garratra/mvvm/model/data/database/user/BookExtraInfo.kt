package org.garratra.mvvm.model.data.database.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Keyed by id. An unset speed is 0f, not 1f.
 */
open class BookExtraInfo(
        @PrimaryKey var id: Int = 0,
        var saved: Boolean = false,
        var lastPosition: Int = 0,
        var chapter: Int = 0,
        var segment: Int = 0,
        var section: Int = 0,
        var speed: Float = 0f
): RealmObject()
