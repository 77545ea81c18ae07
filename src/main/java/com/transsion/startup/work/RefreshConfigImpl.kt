/*
 * Exposes an IRefreshConfig registered at the /push/refresh route. A refresh request starts
 * NetworkDataSourceWorker.refreshConfig on an IO coroutine, and init does nothing.
 */
package com.transsion.startup.work

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.transsion.push.tpush.IRefreshConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/push/refresh")
class RefreshConfigImpl : IRefreshConfig {
    override fun onRefresh() {
        // Reload the remote configuration off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            NetworkDataSourceWorker.refreshConfig()
        }
    }

    override fun init(context: Context?) {

    }
}
