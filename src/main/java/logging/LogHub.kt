package logging

import android.util.Log

/** The app's log. */
object LogHub {
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    /** [save] marks a line worth keeping; this log keeps every line alike. */
    @Suppress("UNUSED_PARAMETER")
    fun i(tag: String, msg: String, save: Boolean) {
        Log.i(tag, msg)
    }

    @Suppress("UNUSED_PARAMETER")
    fun e(tag: String, msg: String, save: Boolean) {
        Log.e(tag, msg)
    }
}
