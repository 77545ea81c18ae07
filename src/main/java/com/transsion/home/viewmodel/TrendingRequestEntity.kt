/*
 * Holds mutable, Java-serializable request parameters for a paged trending feed; every field has a
 * default, so a bare instance requests page "1" with 12 items.
 */
package com.transsion.home.viewmodel

import com.transsion.baselib.report.recent_event.ActionEvent
import java.io.Serializable
import java.util.Queue

class TrendingRequestEntity: Serializable {
    var page: String = "1"
    var perPage: Int = 12
    var tabId: Int = 0
    var userPrefer: String? = ""
    var deepLink: String? = ""
    var sessionId: String? = ""
    var postId: String = "0"
    var latest_events: Queue<ActionEvent>? = null
    var channelId: Int? = 0
    var optPlaylistIds: List<String>? = null
}
