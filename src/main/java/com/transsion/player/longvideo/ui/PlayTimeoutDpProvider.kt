/*
 * Reads the "sb_lv_play_timeout_dp" config value as a Long. A missing, empty or non-numeric value
 * yields 6000, so "abc" gives 6000 and "8000" gives 8000.
 */
package com.transsion.player.longvideo.ui

import com.transsion.mb.config.manager.ConfigManager

internal object PlayTimeoutDpProvider : () -> Long {
    override fun invoke(): Long {
        val value = ConfigManager.getInstance().getConfig("sb_lv_play_timeout_dp")?.value
        return if (value.isNullOrEmpty()) 6000L else value.toLongOrNull() ?: 6000L
    }
}
