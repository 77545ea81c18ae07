/*
 * Opens the category screen at the routed path "/home/category". It reads the categoryType and ops
 * extras through ARouter and hosts a CategoryFragment built from them. The activity also lets that
 * screen switch the status bar font colour, taking dark mode into account.
 */
package com.transsion.home.category

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.transsion.baselib.utils.DarkModeUtils
import com.transsion.baseui.activity.BaseActivity
import com.transsion.home.R
import com.transsion.home.category.fragment.CategoryFragment
import databinding.ActivityCategoryBinding

@Route(path = "/home/category")
class CategoryActivity : BaseActivity<ActivityCategoryBinding>() {
    @JvmField
    @Autowired(name = "categoryType")
    var categoryType: String? = null

    @JvmField
    @Autowired(name = "ops")
    var ops: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so both fields are set before base-class creation
        // runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun isChangeStatusBar(): Boolean {
        return false
    }

    override fun isStatusDark(): Boolean {
        return false
    }

    override fun getViewBinding(): ActivityCategoryBinding =
        ActivityCategoryBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation. This avoids stacking duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CategoryFragment.newInstance(categoryType, ops))
                .commitNow()
        }
    }

    fun setStatusDarkFont(isDarkFont: Boolean) {
        // Dark font is used only when it is requested and the system is not in dark mode. For
        // example, true while dark mode is on gives light text.
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont && !DarkModeUtils.INSTANCE.isDarkModeEnabled())
            .init()
    }
}
