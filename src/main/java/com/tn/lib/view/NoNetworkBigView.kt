/*
 * Shows a centred no-network notice on black: an optional title, a fixed message, a Retry button
 * and a settings button. Callers attach actions through retry and goToSetting, and until then the
 * buttons do nothing.
 */
package com.tn.lib.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tn.lib.widget.R

/** Full-page "no network" notice with a title, Retry and a way to the system's network settings. */
class NoNetworkBigView(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context).apply {
        textSize = 16f
        setTextColor(ContextCompat.getColor(context, R.color.page_text))
    }
    private val retryButton = Button(context).apply { setText(R.string.retry_text) }
    private val settingButton = Button(context).apply { setText(R.string.guide_setting) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        addView(titleView)
        // The fixed message sits under the optional title and is not kept in a field, so it cannot
        // be changed later.
        addView(TextView(context).apply {
            setText(R.string.no_network_title)
            setTextColor(ContextCompat.getColor(context, R.color.page_text_secondary))
        })
        addView(retryButton)
        addView(settingButton)
    }

    fun showTitle(show: Boolean, title: String) {
        titleView.text = title
        // GONE frees the title's space, so the message moves up into its place.
        titleView.visibility = if (show) VISIBLE else GONE
    }

    fun retry(onRetry: () -> Unit) {
        // Each call replaces the previous retry action.
        retryButton.setOnClickListener { onRetry() }
    }

    /** Opens the network settings, then calls [onSetting]. */
    fun goToSetting(onSetting: () -> Unit) {
        settingButton.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            onSetting()
        }
    }
}
