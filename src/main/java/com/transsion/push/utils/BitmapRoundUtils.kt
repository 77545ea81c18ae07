/*
 * Produces bitmaps of a target width and height with rounded corners for notifications, using a
 * corner radius from a dimension resource and Glide's bitmap pool. A null or recycled input yields
 * the bundled placeholder image instead. Intermediate bitmaps are recycled after rounding, and the
 * source bitmap is recycled only when recycleSource is true.
 */
package com.transsion.push.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.transsion.push.R
import logging.LogHub

object BitmapRoundUtils {
    
    /**
     * Always uses the bundled notification placeholder for null or recycled input.
     */
    fun roundCorners(context: Context, bitmap: Bitmap?, width: Int, height: Int, recycleSource: Boolean): Bitmap? {
        return roundCornersInternal(context, bitmap, width, height, recycleSource, R.mipmap.notification_placeholder)
    }

    fun roundCornersInternal(
        context: Context,
        bitmap: Bitmap?,
        width: Int,
        height: Int,
        recycleSource: Boolean,
        placeHolder: Int
    ): Bitmap? {
        return try {
            if (bitmap != null && !bitmap.isRecycled) {
                // getDimension returns pixels as a float; toInt drops the fraction, so 24.75
                // becomes 24.
                val cornerRadius = context.resources.getDimension(R.dimen.push_notification_transition_normal_large_radius).toInt()
                // Glide transform
                val pool = Glide.get(context).bitmapPool
                // 原始尺寸 >= 目标尺寸时用 Glide 处理，否则用 ImageUtils 缩放
                val finalBitmap = if (bitmap.width >= width && bitmap.height >= height) {
                    TransformationUtils.centerCrop(pool, bitmap, width, height)
                } else {
                    ImageUtils.scale(bitmap, width, height, recycleSource)
                }
                val roundBitmap = TransformationUtils.roundedCorners(pool, finalBitmap, cornerRadius)
                // The intermediate bitmap is recycled once the rounded copy exists, because only
                // roundBitmap is returned.
                recycleBitmap(finalBitmap)
                if (recycleSource) {
                    recycleBitmap(bitmap)
                }
                roundBitmap
            } else {
                // The placeholder is returned at its decoded size, neither scaled nor rounded.
                BitmapFactory.decodeResource(context.resources, placeHolder)
            }
        } catch (_: Throwable) {
            // Any failure falls back to a plain scaled bitmap with square corners.
            ImageUtils.scale(bitmap, width, height, recycleSource)
        }
    }

    fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        if (bitmap.isRecycled) {
            return
        }
        bitmap.recycle()
    }

    fun roundCornersWithPool(context: Context, toTransform: Bitmap, radius: Int): Bitmap {
        val pool = Glide.get(context).bitmapPool
        return TransformationUtils.roundedCorners(pool, toTransform, radius)
    }

    /**
     * Unlike roundCornersInternal, this path always scales rather than crops, and on failure it
     * logs and returns null instead of falling back.
     */
    fun scaleRoundedCorners(context: Context, bitmap: Bitmap?, width: Int, height: Int, recycleSource: Boolean): Bitmap? {
        if (bitmap != null && !bitmap.isRecycled) {
            // Below Android N the crop-or-scale path of roundCornersInternal is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return roundCornersInternal(context, bitmap, width, height, recycleSource, R.mipmap.notification_placeholder)
            }
            return try {
                val cornerRadius = context.resources.getDimension(R.dimen.push_notification_transition_normal_large_radius).toInt()
                val finalBitmap = ImageUtils.scale(bitmap, width, height, recycleSource)
                val roundBitmap = roundCornersWithPool(context, finalBitmap, cornerRadius)
                recycleBitmap(finalBitmap)
                roundBitmap
            } catch (throwable: Throwable) {
                LogHub.logError("BitmapRoundUtils", "scaleRoundedCorners:", throwable)
                null
            }
        }
        return BitmapFactory.decodeResource(context.resources, R.mipmap.notification_placeholder)
    }
}
