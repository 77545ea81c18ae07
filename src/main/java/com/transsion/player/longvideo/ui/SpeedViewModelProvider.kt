/*
 * Returns the SpeedViewModel scoped to the view's activity, so callers within one FragmentActivity
 * share one instance; the context must be a FragmentActivity, or the cast throws.
 */
package com.transsion.player.longvideo.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.transsion.postdetail.ui.dialog.SpeedViewModel

internal class SpeedViewModelProvider(private val view: LongVodPlayerView) : () -> SpeedViewModel {
    override fun invoke(): SpeedViewModel {
        val activity = view.context as FragmentActivity
        return ViewModelProvider(activity).get(SpeedViewModel::class.java)
    }
}
