package com.tn.lib.logger

import com.alibaba.android.arouter.facade.template.IProvider

/** The logger's network-side service, found through ARouter at /Log/network. */
interface INetworkProvider : IProvider
