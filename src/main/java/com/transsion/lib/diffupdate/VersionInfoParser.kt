/*
 * Turns a JSON response string into a RemoteVersionInfo built from the fields of its "data"
 * object.
 */
package com.transsion.lib.diffupdate

import org.json.JSONObject

object VersionInfoParser {

    /**
     * Throws JSONException when the text is not a JSON object; returns null only when "data" is
     * absent or not an object.
     */
    fun parseVersionInfo(jsonString: String): RemoteVersionInfo? {
        val jsonObject = JSONObject(jsonString)
        val dataObject = jsonObject.optJSONObject("data") ?: return null

        // Absent fields fall back to false, "" or 0, so a missing value looks the same as a real
        // empty or zero one.
        val hasUpdate = dataObject.optBoolean("hasUpdate", false)
        val patchUrl = dataObject.optString("patchUrl", "")
        val patchMd5 = dataObject.optString("patchMd5", "")
        val patchSize = dataObject.optLong("patchSize", 0)
        val installPkgUrl = dataObject.optString("installPkgUrl", "")
        val installPkgVersionCode = dataObject.optLong("installPkgVersionCode", 0)
        val installPkgMd5 = dataObject.optString("installPkgMd5", "")
        val installPkgSize = dataObject.optLong("installPkgSize", 0)

        return RemoteVersionInfo(
            hasUpdate, patchUrl, patchMd5, patchSize,
            installPkgUrl, installPkgVersionCode, installPkgMd5, installPkgSize
        )
    }
}
