package com.transsion.baselib.report

import java.util.UUID

/** The id of this run of the app, sent with reports so that one session's events go together. */
object ReportSessionManager {
    private val sessionId = UUID.randomUUID().toString()

    fun getSessionId(): String = sessionId
}
