/*
 * Builds a ScreenRotationHelper on the view's context whose full-screen callback calls the view's
 * autoScreenRotation.
 */
package com.transsion.player.longvideo.ui

import com.transsion.baselib.helper.ScreenRotationHelper

internal class ScreenHelperProvider(private val view: LongVodPlayerView) : () -> ScreenRotationHelper {
    override fun invoke(): ScreenRotationHelper = ScreenRotationHelper(view.context, { fullScreen ->
        view.autoScreenRotation(fullScreen)
    })
}
