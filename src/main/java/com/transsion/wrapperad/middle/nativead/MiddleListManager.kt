package com.transsion.wrapperad.middle.nativead

import androidx.recyclerview.widget.RecyclerView
import com.transsion.wrapperad.util.AdLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Puts native ads into a list as it is scrolled. Ads come from the ad SDK, which has no fill
 * here, so no ad is ever inserted and the list, scope and listener it is given are not kept.
 */
class MiddleListManager {
    fun setRecyclerView(recyclerView: RecyclerView?) {}

    fun setCoroutineScope(scope: CoroutineScope) {}

    fun setScene(scene: String) {
        AdLogger.log("MiddleListManager --> scene = $scene --> no native ad fill")
    }

    fun setOnAdInsertListener(listener: (Int, Any?) -> Unit) {}

    fun destroy() {}
}
