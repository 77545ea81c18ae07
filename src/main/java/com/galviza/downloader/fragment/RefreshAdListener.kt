/*
 * When an ad loads, this listener attaches the fragment's ad manager to one entry and redraws that
 * row.
 */
package com.galviza.downloader.fragment

import com.transsion.baselib.db.download.DownloadBean
import com.transsion.wrapperad.middle.WrapperAdListener

class RefreshAdListener(
    private val bean: DownloadBean,
    private val fragment: DownloadPanelFragment,
    private val index: Int
) : WrapperAdListener() {

    override fun onLoad() {
        bean.setWrapNativeManager(fragment.wrapNativeManager)
        // index must still be the entry's position, and a null adapter skips the redraw.
        fragment.adapter?.notifyItemChanged(index)
    }

}
