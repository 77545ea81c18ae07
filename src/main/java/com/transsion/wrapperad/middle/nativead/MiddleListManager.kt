package com.transsion.wrapperad.middle.nativead

import androidx.recyclerview.widget.RecyclerView
import com.transsion.wrapperad.util.AdLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Puts native ads into a list as it is scrolled. Ads come from the ad SDK, which has no fill
 * here, so no ad is ever inserted.
 */
class MiddleListManager {
    private var recyclerView: RecyclerView? = null
    private var scope: CoroutineScope? = null
    private var scene: String = ""
    private var onAdInsert: ((Int, Any?) -> Unit)? = null

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setCoroutineScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun setScene(scene: String) {
        this.scene = scene
        AdLogger.log("MiddleListManager --> scene = $scene --> no native ad fill")
    }

    fun setOnAdInsertListener(listener: (Int, Any?) -> Unit) {
        onAdInsert = listener
    }

    fun destroy() {
        recyclerView = null
        scope = null
        onAdInsert = null
    }
}
