/*
 * Shows a description that collapses to three lines ending in an ellipsis, and expands back to the
 * full text when the toggle is tapped. showData stores the text and posts resetCollapsed to the
 * root view, so the collapse runs after layout, when desc has a width to measure with. Collapsing
 * measures the text with a StaticLayout at desc's current width and paint and cuts it at the end
 * of the third line. Expanding restores the stored description. The toggle's label and arrow icon
 * switch along with the expanded flag.
 */
package com.galviza.downloader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.transsion.moviedetailapi.bean.Subject
import com.galviza.downloader.R

import databinding.DownloadInfoExtendBinding

class DownloadInfoExtendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: DownloadInfoExtendBinding? = null
    /**
     * Starts true, but the collapse posted by showData sets it to false, so the first tap on the
     * toggle expands.
     */
    private var expanded = true
    private var description: String? = null
    private val maxLines = 3

    init {
        initViews()
    }

    private fun initViews() {
        binding = DownloadInfoExtendBinding.bind(inflate(context,
            R.layout.view_download_info_extend_layout,
            this))
        binding?.toggle?.setOnClickListener(this::onToggleClick)
    }


    @SuppressLint("NewApi")
    private fun getNewTextByConfig(): String {
        // Empty when no description has been set, which lays out as a single line and is never
        // cut.
        var text = description ?: ""
        binding?.let { viewBinding ->
            viewBinding.desc.takeIf { it != null }?.let { t ->
                val textPaint: TextPaint = t.paint
                val lineStaticLayout =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) StaticLayout.Builder.obtain(text,
                        0,
                        text.length,
                        textPaint,
                        t.width).build()
                    else StaticLayout(text,
                        textPaint,
                        t.width,
                        Layout.Alignment.ALIGN_NORMAL,
                        1f,
                        0f,
                        true)
                // Text of three lines or fewer keeps its full content, and because canExpand
                // returns false the toggle is hidden.
                if (lineStaticLayout.lineCount <= maxLines) {
                    if (!canExpand()) {
                        viewBinding.toggle?.visibility = GONE
                    }
                } else {
                    // The toggle copies desc's visibility, or is GONE if desc is null. For
                    // example, if the third line ends at offset 120, the text keeps offsets 0 to
                    // 116 plus "...", so the ellipsis takes the place of the last three characters
                    // of that line.
                    viewBinding.toggle?.visibility = viewBinding.desc?.visibility ?: GONE
                    // 超过最大行数时截断，并以省略号结尾
                    text =
                        (text.subSequence(0, lineStaticLayout.getLineEnd(maxLines - 1) - 3)
                            .toString() + "...")

                }

            }
        }
        return text
    }

    private fun onToggleClick(v: View) {
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }

    /**
     * Always false, so the toggle is never shown for short text.
     */
    private fun canExpand() = false
    private fun collapse() {
        expanded = false
        binding?.toggle?.run {
            text = context.getString(R.string.str_more)
            // The icon is given bounds at its own minimum size before it is placed to the right of
            // the label; without bounds it would not be drawn.
            context.getDrawable(com.tn.lib.widget.R.mipmap.libui_ic_down_more)
                ?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }.let { drawable ->
                    setCompoundDrawables(null, null, drawable, null)
                }
        }
        // The text is measured again on every collapse, so a change in desc's width since the last
        // collapse gives a different cut.
        binding?.desc?.text = getNewTextByConfig()
    }

    private fun expand() {
        expanded = true
        binding?.toggle?.run {
            text = context.getString(R.string.str_hide)
            context.getDrawable(com.tn.lib.widget.R.mipmap.libui_ic_up_hide)
                ?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }.let { drawable ->
                    setCompoundDrawables(null, null, drawable, null)
                }
        }
        // Shows the stored full description without measuring it.
        binding?.desc?.text = description
    }

    fun showData(subject: Subject?) {
        description = subject?.description ?: ""
        // Posting waits until after the pending layout pass, so getNewTextByConfig reads a real
        // width for desc.
        binding?.root?.post {
            resetCollapsed()
        }
    }

    private fun resetCollapsed() {
        collapse()
    }

    /**
     * 直接设置文本，在下一次布局后进行折叠
     */
    fun showData(text: String?) {
        // Behaves like the Subject overload: null becomes empty, and the collapse is posted to run
        // after layout.
        description = text ?: ""
        binding?.root?.post {
            resetCollapsed()
        }
    }

}
