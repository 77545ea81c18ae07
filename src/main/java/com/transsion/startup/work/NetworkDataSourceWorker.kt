/*
 * refreshConfig is a suspend function and must run in a coroutine. It makes one request to the
 * config endpoint. It updates ConfigManager only when the response code is "0" and the data is
 * present; otherwise the current config stays as it is.
 */
package com.transsion.startup.work

import com.tn.lib.net.bean.BaseDto
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.mb.config.manager.ConfigManager
import logging.LogHub
import retrofit2.http.GET

/** Fetches the app's remote config from the server into [ConfigManager]. */
object NetworkDataSourceWorker {
    interface ConfigApi {
        @GET("/wefeed-mobile-bff/app/config")
        suspend fun getConfig(): BaseDto<Map<String, String>>
    }

    suspend fun refreshConfig() {
        try {
            val result = NetServiceGenerator.getInstance().getService(ConfigApi::class.java).getConfig()
            result.data?.takeIf { result.code == "0" }?.let { ConfigManager.getInstance().update(it) }
        } catch (e: Exception) {
            LogHub.log("Config", "refresh failed: $e")
        }
    }
}
