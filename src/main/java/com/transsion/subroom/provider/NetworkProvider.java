/*
 * Supplies an INetworkProvider registered with ARouter under the path /Log/network; its init
 * override has an empty body, so calling it changes nothing.
 */
package com.transsion.subroom.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tn.lib.logger.INetworkProvider;

@Route(path = "/Log/network")
public final class NetworkProvider implements INetworkProvider {
    /**
     * 初始化[INetworkProvider]
     *
     * @param context 上下文对象
     */
    @Override
    public void init(Context context) {

    }
}
