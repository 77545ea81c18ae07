package com.transsion.push.tpush

import com.alibaba.android.arouter.facade.template.IProvider

/** Asked by a push to fetch the remote config again. */
interface IRefreshConfig : IProvider {
    fun onRefresh()
}
