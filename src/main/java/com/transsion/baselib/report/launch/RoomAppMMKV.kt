package com.transsion.baselib.report.launch

import com.tencent.mmkv.MMKV

/** The app-wide key-value store (settings such as dark_mode_follow_sys). */
object RoomAppMMKV {
    val mmkv: MMKV get() = MMKV.mmkvWithID("room_app")
}
