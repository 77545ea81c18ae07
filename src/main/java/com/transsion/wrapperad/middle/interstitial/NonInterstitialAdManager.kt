/*
 * A process-wide singleton that reads and writes NonInterstitialAdActivity's static listener, so
 * callers can set it before starting that activity and clear it afterwards.
 */
package com.transsion.wrapperad.middle.interstitial

import com.transsion.wrapperad.middle.WrapperAdListener

class NonInterstitialAdManager {

    /** The listener of the screen it shows: the one [NonInterstitialAdActivity] calls. */
    var listener: WrapperAdListener?
        get() = NonInterstitialAdActivity.sListener
        set(value) {
            NonInterstitialAdActivity.sListener = value
        }
    companion object{
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls get the same
         * instance.
         */
        private val instanceHolder = lazy { NonInterstitialAdManager() }
        fun getInstance(): NonInterstitialAdManager = instanceHolder.value

    }
    fun clearListener(){
        listener = null
    }
}
