package com.transsion.room.api

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's audio player, as other pages reach it to keep one sound at a time. */
interface IAudioApi : IProvider {
    fun pause()
}
