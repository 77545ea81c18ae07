/*
 * When an ad finishes loading, this listener reloads the shared download list for its current type
 * with the fragment's list ad manager.
 */
package com.galviza.downloader.fragment

import com.transsion.wrapperad.middle.WrapperAdListener
import com.galviza.downloader.viewmodel.DownloadListManager

class InitDataAdListener(
    private val fragment: DownloadPanelFragment
) : WrapperAdListener() {

    /**
     * The fragment's manager is read when the ad loads, not when the listener is built.
     */
    override fun onLoad() {
        with(DownloadListManager.holder) {
            // The boolean argument is left at its default value.
            viewModel.load(viewModel.getType(), wrapNativeManager = fragment.wrapNativeManagerForList)
        }
    }
    
}
