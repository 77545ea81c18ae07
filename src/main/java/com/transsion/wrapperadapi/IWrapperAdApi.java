/*
 * Router-provided API with two Kotlin suspend methods, one to initialize ads and one to preload
 * them.
 */
package com.transsion.wrapperadapi;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface IWrapperAdApi extends IProvider {
    Object initAd(Continuation<? super Unit> continuation);

    Object preloadAds(Continuation<? super Unit> continuation);

}
