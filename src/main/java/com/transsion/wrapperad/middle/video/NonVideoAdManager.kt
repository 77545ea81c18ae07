package com.transsion.wrapperad.middle.video

import com.transsion.wrapperad.middle.WrapperAdListener

/**
 * Holds one shared listener until clearListener() is called.
 */
class NonVideoAdManager {
    var listener : WrapperAdListener? = null
    fun clearListener(){
        listener = null
    }
    companion object {
        val instance: NonVideoAdManager by lazy { NonVideoAdManager() }
    }
}
