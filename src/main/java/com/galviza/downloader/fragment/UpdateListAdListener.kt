/*
 * When an ad loads, this listener reloads the shared download list for its current type with the
 * fragment's ad manager, then shows the list.
 */
package com.galviza.downloader.fragment

import com.transsion.wrapperad.middle.WrapperAdListener
import com.galviza.downloader.viewmodel.DownloadListManager

class UpdateListAdListener(private val fragment: DownloadPanelFragment) : WrapperAdListener() {

    override fun onLoad() {
        with(DownloadListManager.holder) {
            // The boolean argument is left at its default value.
            viewModel.load(
                viewModel.getType(),
                wrapNativeManager = fragment.wrapNativeManager
            )
        }
        // Runs as soon as the load call returns.
        fragment.setListVisible(true)
    }
    
}
