/*
 * Returns the VideoDetailPlayDao from the AppDatabase instance built on the application context,
 * so no view or activity is needed to get it.
 */
package com.transsion.player.longvideo.ui

import com.blankj.utilcode.util.Utils
import com.transsion.baselib.db.AppDatabase
import com.transsion.baselib.db.video.VideoDetailPlayDao

internal object VideoDetailPlayDaoProvider : () -> VideoDetailPlayDao {
    override fun invoke(): VideoDetailPlayDao {
        return AppDatabase.getInstance(Utils.getApp()).videoDetailPlayDao()
    }

}
