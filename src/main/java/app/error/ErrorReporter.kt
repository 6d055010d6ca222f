package app.error

import android.util.Log

/**
 * Reports an error the app recovers from (a failed API call, a bad token): logs it with its stack
 * trace.
 */
class ErrorReporter private constructor() {
    fun report(error: Throwable) {
        Log.e("ErrorReporter", error.message, error)
    }

    companion object {
        private val shared = ErrorReporter()

        @JvmStatic
        fun getInstance() = shared

        @JvmStatic
        fun instance() = shared
    }
}
