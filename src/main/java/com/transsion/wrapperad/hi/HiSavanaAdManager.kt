package com.transsion.wrapperad.hi

/** The ad SDK's state in this app: whether it was set up at launch. */
class HiSavanaAdManager private constructor() {
    var isInit = false

    companion object {
        val instance by lazy { HiSavanaAdManager() }
    }
}
