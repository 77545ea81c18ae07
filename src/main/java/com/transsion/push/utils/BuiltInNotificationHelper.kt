/*
 * Loads a bundled notification payload from the app's assets and parses it into a PullMsgResp. The
 * version-2 file is chosen when the stored message's first list entry contains "push/1". A missing
 * message, an empty list or any other first entry selects version 1.
 */
package com.transsion.push.utils

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.transsion.baselib.db.notification.PullMsgResp
import com.transsion.push.helper.NotificationShowHelper
import com.transsion.push.helper.RoomHelper
import logging.LogHub
import okio.buffer
import okio.source

class BuiltInNotificationHelper {
    
    companion object {

    }

    /**
     * 根据已存消息选择并加载内置通知文案
     */
    suspend fun getBuiltInNotification(context: Context): PullMsgResp {
        val msg = RoomHelper.getMsgBean(context)
        if (msg != null) {
            val msgList = NotificationShowHelper.getMsgList(msg)
            // If the first entry is a path such as "push/1/x", the next load switches to version
            // 2.
            if (msgList.isNotEmpty() && msgList[0].contains("push/1")) {
                // 内置V2版本文案
                val array = context.assets.open("push/2/notification.json").source()
                    .buffer()
                    .use { it.readUtf8() }
                val builtInResp = GsonUtils.fromJson(array, PullMsgResp::class.java)
                LogHub.log("NotificationUtil", "load built in notification")
                return builtInResp
            }
        }
        // 内置V1版本文案
        val array = context.assets.open("push/1/notification.json").source()
            .buffer()
            .use { it.readUtf8() }
        val builtInResp = GsonUtils.fromJson(array, PullMsgResp::class.java)
        LogHub.log("NotificationUtil", "load built in notification")
        return builtInResp
    }
}
