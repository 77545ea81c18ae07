/*
 * Looks up the IFissionProvider service through ARouter each time it is invoked and returns the
 * nullable result unchanged.
 */
package com.transsion.home.fragment.tab

import com.alibaba.android.arouter.launcher.ARouter
import com.transsion.fissionapi.IFissionProvider

internal object FissionProviderInitializer : () -> IFissionProvider? {
    override fun invoke(): IFissionProvider? {
        return ARouter.getInstance().navigation(IFissionProvider::class.java)
    }
}
