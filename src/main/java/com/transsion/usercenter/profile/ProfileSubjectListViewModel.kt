/*
 * Backs a profile tab that lists either a user's posts (source 0) or their liked posts (any other
 * source) on top of the shared subject-list base class. onCreate reads source and userId from the
 * bundle and resets the page cursor. loadData then picks one of three ProfileApi requests and
 * posts the page, or null on failure or in visitor mode, to the subject-list LiveData. Each
 * successful page stores its cursor and page size in nextPage and pageSize for the following
 * request. On a logged-in user's own posts tab, publish events from the app-wide event bus fetch
 * the new post into the new-subject LiveData.
 */
package com.transsion.usercenter.profile

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.tn.lib.net.bean.BaseDto
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.baselib.report.LogViewConfig
import com.transsion.moviedetailapi.AbsSubjectListViewModel
import com.transsion.moviedetailapi.bean.PostSubjectBean
import com.transsion.moviedetailapi.enum_.PostListSource
import com.transsion.usercenter.R
import com.galviza.flow.event.AppScopeVMlProvider
import com.galviza.flow.event.FlowEventBus
import com.galviza.flow.event.sync.event.PublishEvent
import com.galviza.loginapi.ILoginApi

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.launch

import network.BaseObserver
import network.RxSchedulers

class ProfileSubjectListViewModel(application: Application) : AbsSubjectListViewModel(application) {
    /**
     * lazy defers the router and service lookups until the getters below first read them.
     */
    private val mLoginApi = lazy {
        ARouter.getInstance().navigation(ILoginApi::class.java)
    }
    private val mProfileApi = lazy {
        NetServiceGenerator.getInstance().getService(ProfileApi::class.java)
    }
    var source = 0
    var userId: String? = null
    var pageSize = 10
    /**
     * Paging cursor sent as params: "0" asks for the first page, and after each success it becomes
     * the pager's next page.
     */
    private var nextPage = ""

    val loginApi: ILoginApi
        get() = mLoginApi.value

    private val profileApi: ProfileApi
        get() = mProfileApi.value

    /**
     * A null or empty userId means the viewer's own profile. Otherwise the ids are compared, which
     * gives false when there is no user info.
     */
    fun isSelf(): Boolean {
        val targetId = userId
        if (targetId.isNullOrEmpty()) return true
        return targetId == loginApi.getUserInfo()?.getUserId()
    }

    // True when the shown profile is the current user's own one and nobody is logged in
    fun isVisitorMode(): Boolean {
        // Falls back to the viewer's own id when no userId was passed. If that is empty too, the
        // screen counts as visitor mode.
        val targetId = userId ?: loginApi.getUserInfo()?.getUserId().orEmpty()
        if (targetId.isNullOrEmpty()) return true
        return targetId == loginApi.getUserInfo()?.getUserId() && !loginApi.isLogin()
    }

    override fun onCreate(bundle: Bundle?) {
        source = bundle?.getInt("source") ?: 0
        userId = bundle?.getString("userId")
        // Only the own posts tab of a logged-in user listens for publish events, so a freshly
        // published post can be added without a full reload.
        if (source == 0 && isSelf() && isVisitorMode().not()) {
            viewModelScope.launch {
                AppScopeVMlProvider.getApplicationScopeViewModel(FlowEventBus::class.java).observeWithoutLifecycle(PublishEvent::class.java.name, false) { event: PublishEvent ->
                    loadNewSubject(event.getPostId())
                }
            }
        }
        // Resetting the cursor here makes the first loadData request the first page even without
        // refresh.
        nextPage = "0"
    }

    private fun loadNewSubject(postId: String) {
        viewModelScope.launch {
            try {
                // Fetches the published post by id and posts it as a one-element list. Exceptions
                // are swallowed, so nothing is posted on failure.
                profileApi.getPostSubject(postId = postId).getData()?.let {
                    getNewSubjectLiveData().value = mutableListOf(it)
                }
            } catch (ex: Exception) {
            }
        }
    }

    override fun getPostListSource(): PostListSource {
        return PostListSource.PROFILE
    }

    override fun loadData(refresh: Boolean) {
        if (refresh) nextPage = "0"
        val targetUserId = userId ?: loginApi.getUserInfo()?.getUserId().orEmpty()
        // In visitor mode on the posts tab, no request is made; null goes to the list, and
        // getEmptyView shows the login prompt.
        if (isVisitorMode() && source == 0) {
            getSubjectListLiveData().value = null
            return
        }
        // just(source) only wraps the request choice in an Rx chain: own posts use the personal
        // endpoint, another user's posts use the other endpoint, and any non-zero source loads
        // liked posts.
        Observable.just(source).flatMap<BaseDto<PostSubjectBean>> { _ ->
            if (source == 0) {
                if (isSelf())
                    profileApi.getPersonalPosts(userId = targetUserId, params = nextPage, size = pageSize)
                else
                    profileApi.getOtherPosts(userId = targetUserId, params = nextPage, size = pageSize)
            } else {
                profileApi.getLikedPosts(userId = targetUserId, params = nextPage, size = pageSize)
            }
        }.compose(RxSchedulers.applySchedulers()).subscribe(
            object : BaseObserver<PostSubjectBean>() {
                override fun onFailure(code: String?, msg: String?) {
                    getSubjectListLiveData().value = null
                }

                override fun onSuccess(t: PostSubjectBean?) {
                    super.onSuccess(t)
                    t?.let {
                        try {
                            // The server sets the next page size. For example, a pager perPage of
                            // 20 makes the next request use size 20, while a missing pager
                            // restores 10 and an empty cursor.
                            pageSize = it.getPager()?.getPerPage() ?: 10
                            nextPage = it.getPager()?.getNextPage() ?: ""
                        } catch (e: Exception) {
                        }
                    }
                    // The page is posted even when t is null.
                    getSubjectListLiveData().value = t
                }
            }
        )
    }

    override fun getEmptyView(context: Context): View {
        val view: View
        val marginTopDp: Int
        // The visitor layout has a login link and a 72dp top margin, and every other case uses a
        // 116dp margin on the tips text.
        if (isSelf() && isVisitorMode() && source == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.profile_layout_visitor_post_empty, null)
            view.findViewById<View>(R.id.tv_login).setOnClickListener {
                loginApi.launchLogin(context)
            }
            marginTopDp = SizeUtils.dp2px(72f)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.profile_layout_user_post_empty, null)
            marginTopDp = SizeUtils.dp2px(116f)
        }
        val emptyTv = view.findViewById<View>(R.id.tv_empty_tips)
        // The cast requires the tips view's parent in both layouts to be a LinearLayout.
        val params = emptyTv.layoutParams as LinearLayout.LayoutParams
        if (marginTopDp > 0) {
            params.topMargin = marginTopDp
        } else {
            params.gravity = Gravity.CENTER
        }
        emptyTv.layoutParams = params
        return view
    }

    override fun getPageName(index: Int): String {
        return if (source == 0) "profiledetail_posts" else "profiledetail_likes"
    }

    /**
     * Reports duration but not show events, with user_status and page_tab_name derived from the
     * same self and source checks.
     */
    override fun getLogViewConfig(): LogViewConfig {
        val config = LogViewConfig("profiledetail")
        config.setReportShow(false)
        config.setReportDuration(true)
        config.getParams()["user_id"] = userId ?: ""
        config.getParams()["user_status"] = if (isSelf()) "me" else "others"
        config.getParams()["page_tab_name"] = if (source == 0) "post" else "like"
        return config
    }

}
