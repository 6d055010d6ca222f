/*
 * Realm row pairing a word with an int id, with no primary key.
 */
package org.garratra.mvvm.model.data.database.dictionary

import io.realm.RealmObject

open class IndexJP(
        var word: String = "",
        var id: Int = 0,
) : RealmObject()
