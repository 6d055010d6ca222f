/*
 * Buffers up to 512 events until a callback is attached; attachAndFlush stores it and drains the
 * backlog under lock, then replays the backlog outside the lock.
 */
package app.analytics

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {

    val pending = ArrayBlockingQueue<AnalyticsEvent>(512)
    val lock = Any()
    var callback: ((AnalyticsEvent) -> Unit)? = null

    fun attachAndFlush(cb: (AnalyticsEvent) -> Unit) {
        val replay: ArrayList<AnalyticsEvent>
        synchronized(lock) {
            callback = cb
            replay = ArrayList()
            pending.drainTo(replay)     // flush backlog first (in order)
        }
        replay.forEach(cb)
    }
}
