package com.transsion.mb.config.manager

import com.tencent.mmkv.MMKV

/** One remote-config entry. */
data class ConfigBean(val key: String, val value: String?)

/** The app's remote config, as last fetched from the server, kept across starts. */
class ConfigManager private constructor() {
    private val store by lazy { MMKV.mmkvWithID("remote_config") }

    fun getConfig(key: String): ConfigBean? = store.getString(key, null)?.let { ConfigBean(key, it) }

    /** Replaces the stored values of the keys in [values]. */
    fun update(values: Map<String, String>) {
        values.forEach { (key, value) -> store.putString(key, value) }
    }

    companion object {
        private val manager by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = manager
    }
}
