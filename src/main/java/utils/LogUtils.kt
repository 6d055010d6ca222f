package utils

import android.util.Log

/**
 * Debug log lines for views and screens: the class of the view or screen that ran a callback, as
 * AppInfo.logTag writes it.
 */
object LogUtils {

    fun tag(target: Any) {
        Log.d("AppInfo", target.javaClass.simpleName)
    }

    fun logView(target: Any) = tag(target)
}
