/*
 * The positive button loads a rewarded video ad for SCENE_ID and shows it as soon as it loads. The
 * ad's callbacks write their outcome to adEventLiveData. That view model is scoped to the
 * activity, so any page of the same activity observing it receives the result. The negative button
 * posts its outcome directly, without an ad.
 */
package com.transsion.postdetail.shorttv

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.galviza.downloader.util.ShortTvMmkv
import com.hisavana.common.bean.TAdErrorCode
import com.transsion.postdetail.R
import com.transsion.wrapperad.middle.WrapperAdListener
import com.transsion.wrapperad.middle.video.HiSavanaVideoAdManager

/**
 * Asks to watch a rewarded ad to unlock the next episodes, and tells the player's view model how
 * it went: "ad_success", "ad_load_fail" or "ad_cancel".
 */
class ShortTvWatchAdDialog : DialogFragment() {
    private val viewModel by activityViewModels<ShortTvPlayListViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps can't close the dialog, so it only closes through one of
        // its two buttons.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.short_tv_unlock_title)
            .setMessage(getString(R.string.short_tv_unlock_message, ShortTvMmkv.getAdUnlockEpisodeNum()))
            .setPositiveButton(R.string.short_tv_watch_ad) { _, _ -> watchAd() }
            .setNegativeButton(R.string.diff_update_cancel) { _, _ -> viewModel.adEventLiveData.value = "ad_cancel" }
            .create()
    }

    private fun watchAd() {
        // The listener is set before load is called so that the load's callbacks reach it.
        val adManager = HiSavanaVideoAdManager.getOrCreate(SCENE_ID)
        adManager.setListener(object : WrapperAdListener() {
            override fun onLoad() {
                // The ad is shown right after it loads, with no further step from the user.
                adManager.showAd()
            }

            override fun onError(code: TAdErrorCode) {
                // Load errors and show errors both destroy the manager and post the same
                // "ad_load_fail", so observers can't tell the two apart.
                adManager.destroy()
                viewModel.adEventLiveData.value = "ad_load_fail"
            }

            override fun onShowError(code: TAdErrorCode) {
                adManager.destroy()
                viewModel.adEventLiveData.value = "ad_load_fail"
            }

            override fun onRewarded() {
                // Only a granted reward posts "ad_success". Closing the ad without a reward posts
                // nothing from this listener.
                viewModel.adEventLiveData.value = "ad_success"
            }
        }).load("short tv unlock")
    }

    companion object {
        const val SCENE_ID = "ShortTvUnlockScene"
    }
}
