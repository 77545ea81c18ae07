package com.transsion.wrapperad.middle.interstitial

import com.transsion.wrapperad.middle.WrapperAdListener

class NonInterstitialAdManager {

    private var listener: WrapperAdListener? = null
    companion object{
        /**
         * Kotlin's default lazy is synchronized, so all threads get one instance.
         */
        private val instanceHolder = lazy { NonInterstitialAdManager() }
        fun getInstance(): NonInterstitialAdManager = instanceHolder.value

    }
    fun clearListener(){
        listener = null
    }
}
