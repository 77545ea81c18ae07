/*
 * Builds the cell in code: a centred number 56dp tall, with three small labels over it at bottom
 * centre, top end and top start. Each label stays hidden until its show method turns it on. The
 * show methods are independent and may be called in any order. Only showPlayingImg also changes
 * the number's colour.
 */
package com.transsion.postdetail.shorttv.widget

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.transsion.postdetail.R

/** One cell of the episode grid: the number, with marks for playing, locked and downloaded. */
class ShortTvEpisodeItemView(context: Context) : FrameLayout(context) {
    private val indexView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 15f
        setTextColor(ContextCompat.getColor(context, R.color.page_text))
    }
    /**
     * Has no text: it is drawn as a 20 by 3dp coloured bar under the number.
     */
    private val playingView = mark(R.color.guide_button, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, null)
    private val lockView = mark(R.color.short_tv_lock, Gravity.TOP or Gravity.END, R.string.short_tv_locked)
    private val downloadView = mark(R.color.guide_button, Gravity.TOP or Gravity.START, R.string.short_tv_download)

    init {
        setBackgroundResource(R.drawable.bg_episode_cell)
        // Added first so that the marks, added after it, draw on top of the number.
        addView(indexView, LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(56f)))
        addView(playingView, LayoutParams(SizeUtils.dp2px(20f), SizeUtils.dp2px(3f), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        addView(lockView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(downloadView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
    }

    /**
     * The gravity argument only aligns the text inside the label. The label's place in the cell
     * comes from the LayoutParams given in init.
     */
    private fun mark(color: Int, gravity: Int, text: Int?) = TextView(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, color))
        setTextColor(ContextCompat.getColor(context, R.color.black))
        textSize = 8f
        text?.let { setText(it) }
        this.gravity = gravity
        // Every mark starts GONE, so a new cell shows only its number until a show method is
        // called.
        visibility = View.GONE
    }

    fun showIndex(index: Int) {
        indexView.text = index.toString()
    }

    fun showPlayingImg(show: Boolean) {
        playingView.visibility = if (show) View.VISIBLE else View.GONE
        // Sets the colour both ways, so a recycled cell that stops playing goes back to the normal
        // text colour.
        indexView.setTextColor(ContextCompat.getColor(context, if (show) R.color.guide_button else R.color.page_text))
    }

    fun showLockImg(show: Boolean) {
        lockView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showDownloadStatus(show: Boolean) {
        downloadView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
