/*
 * Draws a row of count dots, the selected one in white and the rest in gray, each sized from the
 * screen density.
 */
package com.transsion.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of page dots; [select] marks the current page. */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var count = 2
    var selected = 0
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density

    fun select(position: Int) {
        selected = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each dot is 2r wide and followed by a 2r gap, so the width is 4r per dot minus the last
        // gap: 3 dots with r = 4 px give 4 * (12 - 2) = 40 px.
        setMeasuredDimension((radius * (4 * count - 2)).toInt(), (radius * 2).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.WHITE else Color.GRAY
            canvas.drawCircle(radius + i * 4 * radius, radius, radius, paint)
        }
    }
}
