/*
 * Copies intent extras into VideoDetailActivity's fields, using the keys named in its @Autowired
 * annotations. Each field's current value is passed as the default, so a missing extra leaves it
 * untouched. String fields go through extras and are skipped when the intent has none. Booleans
 * and ints use the intent getters.
 */
package com.transsion.videodetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class VideoDetailActivityAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Precondition: the object must be a VideoDetailActivity, otherwise the cast throws
        // ClassCastException.
        val activity: VideoDetailActivity = `object` as VideoDetailActivity
        // getString(key, default) returns the default both when the key is missing and when it
        // maps to null. For example, an intent without "id" keeps activity.id.
        activity.id =
            if (`object`.intent.extras == null) activity.id else `object`.intent.extras!!.getString(
                "id",
                activity.id
            )
        activity.ops =
            if (`object`.intent.extras == null) activity.ops else `object`.intent.extras!!.getString(
                "ops",
                activity.ops
            )
        // getBooleanExtra already returns the default when the intent has no extras, so no null
        // check is needed here.
        activity.autoDownload =
            `object`.intent.getBooleanExtra("autoDownload", activity.autoDownload)
        activity.autoPlay =
            `object`.intent.getBooleanExtra("autoPlay", activity.autoPlay)
        activity.resourceId =
            if (`object`.intent.extras == null) activity.resourceId else `object`.intent.extras!!.getString(
                "resourceId",
                activity.resourceId
            )
        activity.moduleName =
            if (`object`.intent.extras == null) activity.moduleName else `object`.intent.extras!!.getString(
                "module_name",
                activity.moduleName
            )
        // getIntExtra works the same way, so a missing "yy_preload_id" keeps the field at 0.
        activity.yyPreloadId =
            `object`.intent.getIntExtra("yy_preload_id", activity.yyPreloadId)
        activity.season =
            `object`.intent.getIntExtra("season", activity.season)
        activity.episode =
            `object`.intent.getIntExtra("episode", activity.episode)
    }
}
