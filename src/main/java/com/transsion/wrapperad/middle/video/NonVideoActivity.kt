/*
 * Full-screen activity standing in for a video ad. It reads an AdPlans and a scene id from the
 * intent, looks up the scene config and registers with MeasureManager to watch the root view. The
 * first visible report grants the reward through the static pendingListener and stops measuring.
 * Destroying the screen reports a close with source 2023 and clears the listener.
 * NonVideoAdManager.listener reads and writes that same field.
 */
package com.transsion.wrapperad.middle.video

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.transsion.wrapperad.R
import com.transsion.wrapperad.middle.SceneConfig
import com.transsion.wrapperad.middle.WrapperAdListener
import com.transsion.wrapperad.non.AdPlans
import com.transsion.wrapperad.util.AdLogger
import com.transsion.wrapperad.util.MeasureManager

class NonVideoActivity : AppCompatActivity() , MeasureManager.VisibilityListener{
    private fun getClassTag(): String{
        return javaClass.simpleName
    }

    private var plans : AdPlans?= null
    private var sceneConfig : JsonObject?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_non_video)
        AdLogger.log(getClassTag() + " -->  onCreate")
        // API 33+ uses the typed getParcelableExtra; older versions use the generic form.
        plans = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent?.getParcelableExtra("com.transsion.wrapperad.middle.video.NonVideoActivity.AdPlan", AdPlans::class.java)
        } else {
            this.intent?.getParcelableExtra<AdPlans>("com.transsion.wrapperad.middle.video.NonVideoActivity.AdPlan")
        }
        val sceneID = intent?.getStringExtra("com.transsion.wrapperad.middle.video.NonVideoActivity.SceneId")?:""
        sceneConfig = SceneConfig.getSceneConfig(sceneID)
        MeasureManager.register(this)

        initViews()
    }

    private fun initViews(){

    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires on every destroy, whether or not a reward was given, then clears the shared field.
        pendingListener?.onClosed(2023)
        pendingListener=null
        MeasureManager.unregister(this)
    }

    override fun getVisibilityThreshold(): Double {
        return super.getVisibilityThreshold()
    }

    /**
     * The flRoot view is what MeasureManager checks against the threshold.
     */
    override fun getVisibilityView(): View? {
        return this.findViewById(R.id.flRoot)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        AdLogger.log(getClassTag() + " --> onVisibilityChanged isVisible = $isVisible")
        // Unregistering after the first visible report means onRewarded fires at most once per
        // onCreate registration.
        if (isVisible){
            pendingListener?.onRewarded()
            MeasureManager.unregister(this)
        }
    }

    companion object{
        @JvmField
        var pendingListener: WrapperAdListener?= null
    }
}
