/*
 * Returns the ConfigViewModel scoped to the view's activity, so callers within one
 * FragmentActivity share one instance; the view's context must be a FragmentActivity, or the cast
 * throws ClassCastException.
 */
package com.transsion.player.longvideo.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.transsion.player.longvideo.ui.dialog.ConfigViewModel

internal class ConfigViewModelProvider(private val view: LongVodPlayerView) : () -> ConfigViewModel {
    override fun invoke(): ConfigViewModel {
        val activity = view.context as FragmentActivity
        return ViewModelProvider(activity).get(ConfigViewModel::class.java)
    }
}
