package util

import java.util.Locale

object TimeFormatUtil {
    /** A time in ms as "mm:ss", for example 75000 gives "01:15". */
    fun formatTime(timeMs: Int): String {
        val seconds = timeMs / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
