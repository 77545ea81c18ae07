/*
 * Passes range-change callbacks to the fragment's adapterListener as it is at call time, and drops
 * them when it is null.
 */
package com.galviza.downloader.fragment

import com.galviza.downloader.adapter.DownloadPanelAdapter

class ListenerForwarder(
    private val fragment: DownloadPanelFragment
) : DownloadPanelAdapter.Listener {

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        fragment.adapterListener?.onItemRangeChanged(positionStart, itemCount)
    }

}
