/*
 * Shortens large counts to one decimal with a K or M suffix.
 */
package com.transsion.baseui.util

import java.util.Locale

object NumberFormatUtil {
    /** 999 stays "999", 1500 gives "1.5K", 2300000 gives "2.3M". */
    fun formatCount(count: Long): String = when {
        // Locale.US keeps a dot as the decimal mark, so the replace can drop a zero decimal.
        count >= 1_000_000 -> String.format(Locale.US, "%.1fM", count / 1_000_000.0).replace(".0M", "M")
        count >= 1_000 -> String.format(Locale.US, "%.1fK", count / 1_000.0).replace(".0K", "K")
        else -> count.toString()
    }
}
