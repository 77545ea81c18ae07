package com.transsion.wrapperad.middle.video

import com.transsion.wrapperad.middle.WrapperAdListener

/**
 * Holds one shared listener until clearListener() is called.
 */
class NonVideoAdManager {
    /** The listener of the screen it shows: the one [NonVideoActivity] calls. */
    var listener : WrapperAdListener?
        get() = NonVideoActivity.pendingListener
        set(value) {
            NonVideoActivity.pendingListener = value
        }
    fun clearListener(){
        listener = null
    }
    companion object {
        val instance: NonVideoAdManager by lazy { NonVideoAdManager() }
    }
}
