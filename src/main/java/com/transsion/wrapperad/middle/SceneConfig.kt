/*
 * Reads ad scene settings from the remote config value "ad_scene_config", a JSON array of scene
 * objects looked up by their "id" field. getSceneConfig parses that array into a private map when
 * a lookup misses. Each accessor reads one field of a scene object and returns a fixed default
 * when the scene, the field or its conversion is missing or throws. App-wide values sit under the
 * scene id "GlobConfigScene". isNewUser relies on initFirstOpen having stored a first-use time in
 * MMKV beforehand.
 */
package com.transsion.wrapperad.middle

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.transsion.mb.config.manager.ConfigManager
import com.transsion.wrapperad.Contents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SceneConfig {

    fun getNativeCacheUpperLimit(): Int {
        return try {
            getSceneConfig("GlobConfigScene")?.get("nativeCacheUpperLimit")?.asInt
                ?: 1
        } catch (e: Throwable) {
            1
        }
    }

    fun getLowMemoryValue(): Float {
        return try {
            getSceneConfig("GlobConfigScene")?.get("lowMemoryValue")?.asFloat
                ?: 1f
        } catch (e: Throwable) {
            1f
        }
    }

    fun isNewUser(): Boolean {
        // Without a stored time this is -1, so the difference exceeds any window and the user
        // counts as not new.
        val firstUseTime = Contents.mmkv.getLong("mmkv_key_new_user_first_use_time_stamp", -1)
        val now = System.currentTimeMillis()
        return now - firstUseTime <= getNewUserMaskTime()
    }

    suspend fun initFirstOpen() {
        withContext(Dispatchers.IO) {
            // Writes only while the stored value is negative, so the first recorded time is kept
            // on later launches.
            if (Contents.mmkv.getLong(
                    "mmkv_key_new_user_first_use_time_stamp",
                    -1
                ) < 0
            ) {
                Contents.mmkv.putLong(
                    "mmkv_key_new_user_first_use_time_stamp",
                    System.currentTimeMillis()
                )
            }
        }

    }

    //新用户期限
    fun getNewUserMaskTime(): Long {
        return try {
            val obj = getSceneConfig("GlobConfigScene")
            // The field is a day count; the default of 5 gives 5 * 86400 * 1000 = 432000000 ms,
            // matching the fallback below.
            val dayCount = obj?.get("newUserMaskTime")?.asInt
            (dayCount ?: 5) * 86400 * 1000L
        } catch (e: Throwable) {
            432000000L
        }
    }

    fun getId(sceneConfig: JsonObject?): String? {
        return try {
            sceneConfig?.get("id")?.asString
        } catch (e: Throwable) {
            null
        }
    }

    fun getX(sceneConfig: JsonObject?): Int {
        return try {
            sceneConfig?.get("x")?.asInt ?: 5
        } catch (e: Throwable) {
            5
        }
    }

    fun getY(sceneConfig: JsonObject?): Int {
        return try {
            sceneConfig?.get("y")?.asInt ?: 5
        } catch (e: Throwable) {
            5
        }
    }

    fun isSceneOff(sceneConfig: JsonObject?): Boolean {
        return try {
            sceneConfig?.get("sceneOff")?.asBoolean ?: false
        } catch (e: Throwable) {
            false
        }
    }

    fun isSceneOffById(sceneId: String): Boolean {
        return try {
            val obj = getSceneConfig(sceneId)
            obj?.get("sceneOff")?.asBoolean ?: false
        } catch (e: Throwable) {
            false
        }
    }

    fun isOpenAd(): Boolean {
        return try {
            // Ads default to on, so a missing global scene or field leaves ads enabled.
            getSceneConfig("GlobConfigScene")?.get("isOpenAd")?.asBoolean ?: true
        } catch (e: Throwable) {
            true
        }
    }

    fun isAdLinkOff(): Boolean {
        return try {
            getSceneConfig("GlobConfigScene")?.get("adLinkOff")?.asBoolean
                ?: false
        } catch (e: Throwable) {
            false
        }
    }

    fun isNonOff(sceneConfig: JsonObject?): Boolean {
        return try {
            sceneConfig?.get("nonOff")?.asBoolean ?: false
        } catch (e: Throwable) {
            false
        }
    }

    fun isHiOff(sceneConfig: JsonObject?): Boolean {
        return try {
            sceneConfig?.get("hiOff")?.asBoolean ?: false
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Returns an empty string when absent, while getHiIdById returns null.
     */
    fun getHiId(sceneConfig: JsonObject?): String {
        return try {
            sceneConfig?.get("hiId")?.asString ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    fun getHiIdById(sceneId: String?): String? {
        return try {
            getSceneConfig(sceneId)?.get("hiId")?.asString
        } catch (e: Throwable) {
            null
        }
    }

    fun isHiOffById(sceneId: String?): Boolean {
        return try {
            getSceneConfig(sceneId)?.get("hiOff")?.asBoolean ?: false
        } catch (e: Throwable) {
            false
        }
    }

    fun getSceneConfig(sceneId: String?): JsonObject? {
        try {
            // A hit skips parsing, but a miss re-reads and re-parses the whole array on every
            // call, so lookups of an unknown id keep reparsing.
            if (sceneCache.containsKey(sceneId)) {
                return sceneCache[sceneId]
            }
            // 缓存未命中时解析远程配置中的全部场景并按 id 缓存
            val bean = ConfigManager.getInstance().getConfig("ad_scene_config")
            // A value that is not a JSON array makes parsing throw or give null, and both lead to
            // a null result.
            val objs: JsonArray? = GsonUtils.fromJson(bean?.value, JsonArray::class.java)
            if (objs != null) {
                for (obj in objs) {
                    val jObj = obj?.asJsonObject
                    if (jObj != null) {
                        // Objects without an id are stored under the empty-string key, and a later
                        // object with the same id replaces an earlier one.
                        val id = jObj.get("id")?.asString ?: ""
                        sceneCache[id] = jObj
                    }
                }
            }
            if (sceneCache.containsKey(sceneId)) {
                return sceneCache[sceneId]
            }
        } catch (e: Throwable) {
            return null
        }
        return null
    }

    /**
     * Maps scene id to scene object; only getSceneConfig fills it, and a cached entry changes only
     * when a miss triggers a reparse.
     */
    private val sceneCache = hashMapOf<String, JsonObject>()

}
