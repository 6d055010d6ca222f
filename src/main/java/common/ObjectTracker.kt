package common

import android.util.Log

/**
 * Writes the class of an object to the debug log when it starts its work (an installer, a Gson
 * adapter).
 */
object ObjectTracker {

    fun track(target: Any) {
        Log.d("ObjectTracker", target.javaClass.simpleName)
    }
}
