/*
 * Realm row keyed by id, holding a title and description that both default to empty.
 */
package org.garratra.mvvm.model.data.database.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VideoExtraInfo(
        @PrimaryKey var id: Int = 0,
        var title: String = "",
        var description: String = "",
): RealmObject()
