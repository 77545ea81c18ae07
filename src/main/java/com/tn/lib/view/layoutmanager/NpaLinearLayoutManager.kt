package com.tn.lib.view.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list without predictive item animations, which fail when rows change under a running animation. */
class NpaLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
