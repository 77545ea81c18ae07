/*
 * Container screen reached through the ARouter path "/playvideo/detail". Route extras are injected
 * into its @Autowired fields at creation. When loading is retried with a network connection, those
 * fields are copied into a StreamDetailFragment placed in R.id.container. Overridden flags
 * configure the base activity: no title bar, swipe-back, translucency and network monitoring.
 */
package com.transsion.videodetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tn.lib.util.networkinfo.NetworkUtil
import com.transsion.baselib.report.RoomActivityLifecycleCallbacks
import com.transsion.baseui.activity.BaseNewActivity
import com.transsion.memberapi.IMemberApi
import com.transsion.moviedetail.R
import viewbinding.VideoDetailBinding

/**
 * 详情页容器Activity
 */
@Route(path = "/playvideo/detail")
class VideoDetailActivity : BaseNewActivity<VideoDetailBinding>() {

    /**
     * Filled from the "id" extra by VideoDetailActivityAutowired; stays null when the extra is
     * absent.
     */
    @JvmField
    @Autowired
    var id: String? = null //电影id

    @JvmField
    @Autowired
    var ops: String? = null

    /**
     * Read from route key "autoDownload" but forwarded to the fragment under "auto_download".
     */
    @Autowired(name = "autoDownload")
    @JvmField
    var autoDownload: Boolean = false

    @Autowired(name = "autoPlay")
    @JvmField
    var autoPlay: Boolean = false

    /**
     * Read from "resourceId" but forwarded to the fragment as "auto_play_resource_id".
     */
    @JvmField
    @Autowired(name = "resourceId")
    var resourceId: String? = null

    @JvmField
    @Autowired(name = "module_name")
    var moduleName: String? = null

    /**
     * Int extras fall back to 0 when the intent lacks them, as do season and episode below.
     */
    @JvmField
    @Autowired(name = "yy_preload_id")
    var yyPreloadId: Int = 0

    @JvmField
    @Autowired(name = "season")
    var season: Int = 0

    @JvmField
    @Autowired(name = "episode")
    var episode: Int = 0

    //fragment
    private var videoDetailFragment: Fragment? = null

    companion object {}

    override fun getPageName(): String = "subjectdetail"

    override fun getTitleText(): String = ""
    override fun isNeedTitleBar(): Boolean = false
    override fun isSupportSwipeBack(): Boolean = true
    override fun isTranslucent(): Boolean = true
    override fun isStatusDark(): Boolean  = false
    override fun isMonitorNetworkState(): Boolean = true
    override fun isChangeStatusBar(): Boolean = true
    override fun statusColor() = com.tn.lib.widget.R.color.black

    override fun getViewBinding(): VideoDetailBinding = VideoDetailBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the route fields are already set when the base
        // onCreate runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        RoomActivityLifecycleCallbacks.trackActivity(3, this);

    }

    override fun initPage() {
        initData()
    }

    /**
     * Adds the fragment at most once. It tries the cached reference first, then searches the
     * fragment manager by tag, which finds a fragment restored after recreation. Only when both
     * are empty is a new one created.
     */
    private fun showDetailFragment() {
        //添加fragment
        if (videoDetailFragment == null) {
            videoDetailFragment =
                supportFragmentManager.findFragmentByTag("VideoDetailFragment")
        }
        if (videoDetailFragment == null) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            videoDetailFragment = StreamDetailFragment.newInstance()
            // Bundle keys are the fragment's own names and differ from some route keys. For
            // example, resourceId becomes "auto_play_resource_id".
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("ops", ops)
            bundle.putBoolean("auto_download", autoDownload)
            bundle.putBoolean("auto_play",autoPlay)
            bundle.putString("auto_play_resource_id", resourceId)
            bundle.putString("module_name", moduleName)
            bundle.putInt("yy_preload_id", yyPreloadId)
            bundle.putInt("season", season);
            bundle.putInt("episode", episode)
            videoDetailFragment!!.arguments = bundle
            transaction.replace(
                R.id.container,
                videoDetailFragment!!,
                "VideoDetailFragment"
            )
            // Lets the transaction go through even after state has been saved, at the cost of the
            // change being lost if that state is restored later.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun initListener() {

    }

    override fun initExtra() {

    }

    /**
     * Shows loading, then either loads data and ensures the fragment exists or shows the error
     * view. Repeated retries reuse the tagged fragment instead of stacking new ones.
     */
    override fun retryLoadData() {
        showLoading()
        if(NetworkUtil.isNetworkAvailable()){
            loadData()
            showDetailFragment()
        }else{
            showError()
        }
    }

    override fun setView() {
        super.setView()
        // 重置会员弹层
        mViewBinding.root.post { ARouter.getInstance().navigation(IMemberApi::class.java).setAdRatio(0f) }
    }
}
