package com.transsion.player.ui

import android.app.Activity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.transsion.player.config.RenderType

/** The view a player draws into: a texture view or a surface view, as [renderType] says. */
class ORPlayerView(activity: Activity, renderType: RenderType) : FrameLayout(activity) {
    private val renderView: View =
        if (renderType == RenderType.TEXTURE_VIEW) TextureView(activity) else SurfaceView(activity)

    init {
        addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getTextureView(): TextureView? = renderView as? TextureView
}
