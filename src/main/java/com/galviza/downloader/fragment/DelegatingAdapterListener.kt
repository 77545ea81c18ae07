/*
 * Forwards adapter range-change callbacks to the wrapped listener, and does nothing when that
 * listener is null.
 */
package com.galviza.downloader.fragment

import com.galviza.downloader.adapter.DownloadPanelAdapter

class DelegatingAdapterListener(
    private val listener: DownloadPanelAdapter.Listener?
) : DownloadPanelAdapter.Listener {

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        listener?.onItemRangeChanged(positionStart, itemCount)
    }

}
