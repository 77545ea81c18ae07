package logging

import android.util.Log

/** The app's log. */
object LogHub {
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
