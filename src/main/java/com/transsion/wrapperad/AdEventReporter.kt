/*
 * Both public calls pass into report, which sends one event in the "ad" group named ad_show or
 * ad_click, with scene, source, placement and type as string values; a null placement is sent as
 * an empty string.
 */
package com.transsion.wrapperad

import com.transsion.baselib.report.ReportManager

/** Reports ads shown and clicked, by scene. */
object AdEventReporter {
    fun reportShow(sceneId: String, adId: String, source: Int, placementId: String?, adType: Int) =
        report("ad_show", sceneId, source, placementId, adType)

    fun reportClick(sceneId: String, adId: String, source: Int, placementId: String?, adType: Int) =
        report("ad_click", sceneId, source, placementId, adType)

    private fun report(event: String, sceneId: String, source: Int, placementId: String?, adType: Int) =
        ReportManager.trackEvent("ad", event, mapOf("scene" to sceneId, "source" to source.toString(),
            "placement" to (placementId ?: ""), "type" to adType.toString()))
}
