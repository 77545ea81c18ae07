package com.transsion.baseui.image

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide

/** Picture addresses at the size they are shown, and their preloading. */
object ImageHelper {
    /** Asks the image server for [url] at [width] x [height]. */
    fun getResizedUrl(url: String, width: Int, height: Int): String =
        Uri.parse(url).buildUpon().appendQueryParameter("x-oss-process", "image/resize,w_$width,h_$height").build().toString()

    fun getThumbnailUrl(url: String, width: Int, height: Int, applyFilter: Boolean): String =
        getResizedUrl(url, width, height)

    /** Loads [request] into Glide's cache so that the page shows it at once. */
    fun preloadImage(request: String, url: String, size: Int) {
        Glide.with(Utils.getApp()).load(request).preload(size, size)
    }
}
