/*
 * Each method sends one analytics event through ReportManager.trackEvent as a page name, an event
 * name and a map of string values. A null subject id is sent as an empty string.
 */
package com.transsion.postdetail.shorttv

import com.transsion.baselib.report.ReportManager
import com.transsion.moviedetailapi.bean.Subject

/** Reports of the short-TV player. */
object ShortTvReport {
    /**
     * Page name for the dialog, ad and share events. reportFavorite takes its page name from the
     * caller instead.
     */
    private const val PAGE = "minitv_play"

    fun reportDialogShow(subjectId: String?, dialog: String) =
        ReportManager.trackEvent(PAGE, "dialog_show", mapOf("subject_id" to (subjectId ?: ""), "dialog" to dialog))

    fun reportAdUnlock(subject: Subject, event: String, episodes: String) =
        ReportManager.trackEvent(PAGE, "ad_unlock", mapOf("subject_id" to (subject.subjectId ?: ""), "event" to event, "episodes" to episodes))

    /**
     * A null episode is sent as "0"; for example, ep = 7 sends "ep" to "7".
     */
    fun reportShare(subjectId: String?, ep: Int?) =
        ReportManager.trackEvent(PAGE, "share", mapOf("subject_id" to (subjectId ?: ""), "ep" to (ep ?: 0).toString()))

    fun reportFavorite(subjectId: String?, ops: String, hasFavorite: Boolean, pageName: String) =
        ReportManager.trackEvent(pageName, "favorite", mapOf("subject_id" to (subjectId ?: ""), "was_favorite" to hasFavorite.toString()))
}
