package org.garratra.mvvm.model.data.database.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Keyed by id. An unset speed is 0f, not 1f. The counts and completeRate are the book's review
 * progress, saved from its server record.
 */
open class BookExtraInfo(
        @PrimaryKey var id: Int = 0,
        var saved: Boolean = false,
        var lastPosition: Int = 0,
        var chapter: Int = 0,
        var segment: Int = 0,
        var section: Int = 0,
        var speed: Float = 0f,
        var toBeReviewedCount: Int = 0,
        var inProgressCount: Int = 0,
        var acquiredCount: Int = 0,
        var totalCount: Int = 0,
        var completeRate: Float = 0f
): RealmObject()
