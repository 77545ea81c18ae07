/*
 * Builds a two-page ViewPager2 adapter for one room's posts: page 0 is ranked hot and page 1 is
 * ranked new. Each page comes from the movie-detail service, which is found through ARouter. The
 * adapter passes that service a Bundle with the room id and rank type, and the RoomHotViewModel
 * class. The adapter then subscribes each new fragment to PublishEvent on the application-scope
 * FlowEventBus.
 */
package com.transsion.room.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.transsion.moviedetailapi.IMovieDetailService
import com.transsion.moviedetailapi.PostRankType
import com.transsion.room.viewmodel.RoomHotViewModel
import com.galviza.flow.event.AppScopeVMlProvider
import com.galviza.flow.event.FlowEventBus
import com.galviza.flow.event.sync.event.PublishEvent
import kotlinx.coroutines.Dispatchers

class RoomDetailFragmentAdapter(
    val subjectId: String,//房间id
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * The lookup runs once, on the first page creation, and every later page reuses the same
     * service.
     */
    private val mMovieDetailService by lazy {
        ARouter.getInstance()
            .navigation(IMovieDetailService::class.java)
    }

    override fun getItemCount(): Int {
        // The count is fixed at two. Position 0 maps to hot and any other position maps to new, so
        // a higher count would add more pages ranked new.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        val rankType = if (position == 0) PostRankType.POST_RANK_TYPE_HOT else PostRankType.POST_RANK_TYPE_NEW
        val bundle = Bundle().apply {
            putString("subject_id", subjectId)
            putSerializable("rank_type", rankType) //指定帖子排序方式
        }
        // A new fragment is built on every call, because FragmentStateAdapter may ask again for a
        // position whose fragment was destroyed. The event observer uses that fragment as its
        // lifecycle owner.
        return getMovieDetailService().createPostListFragment(bundle, RoomHotViewModel::class.java)
            .apply {
                //监听发布事件
                AppScopeVMlProvider.getApplicationScopeViewModel(
                    FlowEventBus::class.java
                ).observeEvent(this, PublishEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { _: PublishEvent ->
                }
            }
    }

    private fun getMovieDetailService(): IMovieDetailService {
        return mMovieDetailService
    }
}
