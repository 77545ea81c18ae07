package com.transsion.app

import android.app.Application
import androidx.work.Configuration
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.transsion.baselib.report.RoomActivityLifecycleCallbacks

/** The app's Application: sets up what the in-build code needs. */
class App : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(RoomActivityLifecycleCallbacks)
        ARouter.openLog()
        ARouter.init(this)
    }

    /** WorkManager starts on first use with this configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
