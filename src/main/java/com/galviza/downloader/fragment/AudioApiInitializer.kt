/*
 * Supplies an IAudioApi by looking it up through ARouter each time it is invoked.
 */
package com.galviza.downloader.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.transsion.room.api.IAudioApi

private object AudioApiInitializer : () -> IAudioApi {
    override fun invoke(): IAudioApi {
        return ARouter.getInstance().navigation(IAudioApi::class.java)
    }
}
