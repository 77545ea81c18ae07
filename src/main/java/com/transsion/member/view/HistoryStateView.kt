package com.transsion.member.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.transsion.member.R

/** The history page's state view: an icon, an optional title, a message and one button. */
class HistoryStateView(context: Context) : FrameLayout(context) {
    private val title: TextView
    private val desc: TextView
    private val button: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_history_state, this, true)
        title = findViewById<TextView>(R.id.tvStateTitle)!!
        desc = findViewById<TextView>(R.id.tvStateDesc)!!
        button = findViewById<TextView>(R.id.btnStateRetry)!!
    }

    /** Shows a state's texts; [state] and [iconType] name the caller's state, which this view draws alike. */
    @Suppress("UNUSED_PARAMETER")
    fun showData(state: Int, iconType: Int, showTitle: Boolean, titleText: String, descText: String) {
        title.text = titleText
        title.visibility = if (showTitle) View.VISIBLE else View.GONE
        desc.text = descText
    }

    fun setReTryTxt(text: String) {
        button.text = text
    }

    fun retry(action: () -> Unit) {
        button.setOnClickListener { action() }
    }
}
