package com.transsion.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.transsion.baselib.report.RoomActivityLifecycleCallbacks

/** The app's Application: sets up what the in-build code needs. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(RoomActivityLifecycleCallbacks)
        ARouter.openLog()
        ARouter.init(this)
    }
}
