package com.galviza.downloader.manager

/** The app's downloads as the player sees them. */
interface IDownloadManager {
    /** Gives [onUrl] where episode [ep] of [subjectId] plays from: its download if it has one, else [url]. */
    fun resolvePlayUrl(subjectId: String, ep: Int, url: String, onUrl: (String) -> Unit)
}
