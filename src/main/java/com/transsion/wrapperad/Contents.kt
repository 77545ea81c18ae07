/*
 * Gives the ad module one lazily opened MMKV store and a fixed "non_ad" path under the app's
 * external Downloads files directory.
 */
package com.transsion.wrapperad

import android.os.Environment
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import java.io.File

object Contents {
    private val mmkvWithID by lazy { MMKV.mmkvWithID("one_room_advertising") }

    val mmkv: MMKV get() = mmkvWithID

    private val nonAdPath: String = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + File.separatorChar + "non_ad"

    val directory: String get() = nonAdPath
}
