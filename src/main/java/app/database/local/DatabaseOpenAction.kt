/*
 * Saves the version to preferences, marks the database open, runs and drops the pending listeners,
 * then posts a RefreshEvent.
 */
package app.database.local

import app.events.RefreshEvent
import app.events.RxEventBinder

internal class DatabaseOpenAction(val database: LocalDatabase, val version: Int): () -> Unit {
    override fun invoke() {
        val preferences = database.preferences
        val editor = preferences.edit()
        editor.putInt(LocalDatabase.Companion.VERSION_KEY, version)
        editor.commit()
        database.isClosed = false
        database.isOpen = true
        val iterator = database.listeners.iterator()

        while (iterator.hasNext()) {
            iterator.next().invoke()
        }
        // A fresh list replaces the old one, so each queued listener runs only once.
        database.listeners = ArrayList()
        RxEventBinder.post(RefreshEvent())
    }
}
