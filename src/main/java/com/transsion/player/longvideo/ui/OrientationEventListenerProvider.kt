/*
 * Creates an OrientationListener for the view's activity. Its callback passes rotations 0, 1 and
 * 3, together with the view's current full-screen state, to rotationHelper and ignores every other
 * value. The view's context must be an Activity.
 */
package com.transsion.player.longvideo.ui

import android.app.Activity
import com.transsion.postdetail.util.OrientationListener

internal class OrientationEventListenerProvider(private val view: LongVodPlayerView) : () -> OrientationListener {
    override fun invoke(): OrientationListener {
        val activity = view.context as Activity
        return OrientationListener(activity, object : (Int) -> Unit {
            override fun invoke(rotate: Int) {
                if (rotate == 0 || rotate == 1 || rotate == 3) {
                    view.rotationHelper?.onOrientationChanged(view.isFullScreen, rotate)
                }
            }

        })
    }
}
