package app.realm

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Publishes the first row of Realm query results as LiveData, or null when there is none, once
 * loaded and again after each change while observed.
 */
class ListResultWrapper<T : RealmModel>(@JvmField val items: RealmResults<T>) : LiveData<T>() {

    @Suppress("UNCHECKED_CAST")
    private val listener = ListChangeListener(this) as RealmChangeListener<RealmResults<T>>

    init {
        if (items.isLoaded) value = items.firstOrNull()
    }

    override fun onActive() {
        items.addChangeListener(listener)
    }

    override fun onInactive() {
        items.removeChangeListener(listener)
    }

    fun update(item: T?) {
        value = item
    }
}
