package app.realm

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Publishes Realm query results as LiveData: the results once loaded, and again after each change
 * while observed. Without results (a closed database) it publishes nothing.
 */
class ResultWrapper<T : RealmModel>(@JvmField val data: RealmResults<T>?) : LiveData<RealmResults<T>>() {

    @Suppress("UNCHECKED_CAST")
    private val listener = ObjectChangeListener(this) as RealmChangeListener<RealmResults<T>>

    init {
        if (data?.isLoaded == true) value = data
    }

    override fun onActive() {
        data?.addChangeListener(listener)
    }

    override fun onInactive() {
        data?.removeChangeListener(listener)
    }

    fun update(results: RealmResults<T>) {
        value = results
    }
}
