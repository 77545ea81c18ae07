/*
 * Builds a placeholder in code as a vertical stack of picture, description and button. Callers set
 * each part's content and visibility through the setters. The text colour is fixed at construction
 * from the style.
 */
package com.tn.lib.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tn.lib.widget.R

/** A page's placeholder: a picture, a line of text and a button, in the day or night colours. */
class DefaultView(context: Context, style: ModelStyle) : LinearLayout(context) {
    enum class ModelStyle { MODEL_STYLE_NIGHT }
    enum class DefaultViewStyle { STYLE_IMAGE_DESC_BTN }

    private val imageView = ImageView(context)
    private val descView = TextView(context).apply {
        gravity = Gravity.CENTER
        // Night style uses the secondary page text colour; any other style gets black.
        setTextColor(ContextCompat.getColor(context, if (style == ModelStyle.MODEL_STYLE_NIGHT) R.color.page_text_secondary else R.color.black))
    }
    private val button = Button(context)

    init {
        orientation = VERTICAL
        addView(imageView)
        addView(descView)
        // Added in display order: picture on top, button at the bottom.
        addView(button)
    }

    fun setDefaultImageViewVisibility(visibility: Int) {
        imageView.visibility = visibility
    }

    fun setDefaultImage(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setDescText(text: String) {
        descView.text = text
    }

    /** Picture, text and button is the one arrangement there is. */
    fun setStyle(style: DefaultViewStyle) {
        // Only the picture and text are made visible again; the button keeps whatever visibility
        // setBtnVisibility gave it.
        imageView.visibility = View.VISIBLE
        descView.visibility = View.VISIBLE
    }

    fun setBtnVisibility(visibility: Int) {
        button.visibility = visibility
    }

    fun setBtnText(text: String) {
        button.text = text
    }

    fun setBtnClickListener(listener: OnClickListener) {
        button.setOnClickListener(listener)
    }
}
