/*
 * Binds a list of IconBean items into cells that show an image above a text label. Each image's
 * height is derived from a quarter of the screen width minus 48dp, at a 78:44 width-to-height
 * ratio. The image source is picked per item: a bundled light or dark drawable for "more" labels,
 * a bitmap decoded from app assets on the IO dispatcher for built-in items, and a remote load
 * through ImageHelper for the rest. The decode coroutine's Job is stored as a view tag, so
 * rebinding a recycled holder cancels the previous item's decode first.
 */
package com.transsion.banner.adapter

import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.transsion.banner.R
import com.transsion.baselib.utils.DarkModeUtils
import com.transsion.baseui.image.ImageHelper
import com.transsion.moviedetailapi.bean.IconBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class IconViewAdapter(datas: List<IconBean>) :
    BaseQuickAdapter<IconBean, BaseViewHolder>(R.layout.item_icon, datas) {

    override fun convert(holder: BaseViewHolder, item: IconBean) {
        // Example: on a 1080px screen at density 3, 48dp is 144px, so spanWidth = (1080 - 144) / 4
        // = 234px; integer division drops any remainder.
        val spanWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48F)) / 4
        val imageWidth = spanWidth
        // For example, 234 * 44 / 78 = 132px. The view width is set to MATCH_PARENT below, so
        // imageWidth serves only as the requested load width.
        val imageHeight = imageWidth * 44 / 78
        val iconImageView = holder.getViewOrNull<ShapeableImageView>(R.id.icon)
        iconImageView?.let {
            // A decode still running for the item this holder showed before must not land here.
            (it.getTag(R.id.icon) as? Job)?.cancel()
            val iconLayoutParams = it.layoutParams

            iconLayoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = imageHeight
            }

            iconImageView.layoutParams = iconLayoutParams

            // Matches content that is exactly "more" in any case, or that contains " more" after a
            // space, such as "See More"; null content matches neither test.
            if (item.content?.lowercase() == "more" || item.content?.lowercase()?.contains(" more") == true) {
                if (DarkModeUtils.isDarkModeEnabled()) {
                    iconImageView.setImageResource(R.mipmap.category_all_dark)
                } else {
                    iconImageView.setImageResource(R.mipmap.category_all_light)
                }
            } else if (item.builtIn) {
                CoroutineScope(Dispatchers.Main).launch {
                    flow {
                        // A null url emits nothing, so the collector never runs.
                        item.image?.url?.let {
                            val inputStream = iconImageView.context.assets.open(it)
                            val bitmap = inputStream.use { s -> BitmapFactory.decodeStream(s) }
                            emit(bitmap)
                        }
                    }
                        .flowOn(Dispatchers.IO)
                        .catch {
                            // Failures while loading the built-in asset are ignored
                        }
                        .collect {
                            // decodeStream may return null, which clears the image.
                            iconImageView.setImageBitmap(it)
                        }
                }.also { job -> iconImageView.setTag(R.id.icon, job) }
            } else {
                // A missing url or thumbnail is passed as an empty string.
                ImageHelper.loadImage(
                    iconImageView.context,
                    iconImageView,
                    item.image?.url ?: "",
                    width = imageWidth,
                    height = imageHeight,
                    thumbnail = item.image?.thumbnail ?: ""
                )
            }
        }

        // The label is set whichever image branch ran, and even when the icon view is absent.
        holder.getViewOrNull<AppCompatTextView>(R.id.icon_name)?.text = item.content

    }
}
