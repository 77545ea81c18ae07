/*
 * An activity that reads an AdPlans object and a scene config from its intent and reports to the
 * shared static listener sListener. It registers with MeasureManager when it is created. When its
 * root view is reported visible, it calls onRewarded and unregisters. When it is destroyed, it
 * calls onClosed with 2023, clears sListener and unregisters again.
 */
package com.transsion.wrapperad.middle.interstitial

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.transsion.wrapperad.R
import com.transsion.wrapperad.middle.SceneConfig
import com.transsion.wrapperad.middle.WrapperAdListener
import com.transsion.wrapperad.non.AdPlans
import com.transsion.wrapperad.util.AdLogger
import com.transsion.wrapperad.util.MeasureManager

class NonInterstitialAdActivity : AppCompatActivity() ,MeasureManager.VisibilityListener{
    /**
     * These are the intent extra keys. Whatever starts this activity must put the plan and the
     * scene id under exactly these names.
     */
    private val planKey = "com.transsion.wrapperad.middle.interstitial.NonInterstitialAdActivity.AdPlan"
    private val sceneIdKey = "com.transsion.wrapperad.middle.interstitial.NonInterstitialAdActivity.SceneId"
    var plans:AdPlans ?= null
    var sceneJson:JsonObject?= null
    private val classTag: String
        get() = NonInterstitialAdActivity::class.java.simpleName

    companion object {
        /**
         * It is static so it can be set before the activity exists. Every instance shares this one
         * slot, which NonInterstitialAdManager reads and writes.
         */
        var sListener: WrapperAdListener?= null
    }

    private fun setup(){

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_non_interstitial_ad)
        AdLogger.log("$classTag -->  onCreate")
        // API 33 and up use the typed getParcelableExtra, older versions the deprecated form.
        // plans stays null if the extra is missing.
        this.plans =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent?.getParcelableExtra(planKey, AdPlans::class.java)
            else
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra(planKey)

        val sceneId = intent?.getStringExtra(sceneIdKey)?:""
        sceneJson = SceneConfig.getSceneConfig(sceneId)
        MeasureManager.register(this)
        setup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener gets onClosed and is then cleared, so each later launch needs its listener
        // set again.
        sListener?.onClosed(2023)
        sListener = null
        MeasureManager.unregister(this)
    }

    override fun getVisibilityView(): View? {
        // This root FrameLayout is the view whose visibility MeasureManager reports.
        return findViewById<FrameLayout>(R.id.rlRoot)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        AdLogger.log("$classTag --> onVisibilityChanged isVisible = $isVisible")
        if(isVisible){
            sListener?.onRewarded()
            MeasureManager.unregister(this)
        }
    }
}
