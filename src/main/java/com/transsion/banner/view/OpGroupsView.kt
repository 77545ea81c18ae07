/*
 * Shows a group card with cover, title, description, post count and join button from the Group
 * passed to setData. It keeps the card current by listening on the app-scope FlowEventBus for join
 * and publish events that carry the same group id. Both listeners run in eventScope on the main
 * dispatcher. They start in init, are cancelled on detach and are started again on attach when the
 * scope is no longer active. Event handlers change the stored Group in place and then redraw only
 * the affected view, while join-button clicks go to the listener set with setOnClickGroupListener.
 */
package com.transsion.banner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.imageview.ShapeableImageView
import com.tn.lib.view.JoinAnimationView
import com.transsion.banner.R
import com.transsion.baseui.image.ImageHelper
import com.transsion.moviedetailapi.bean.Group
import com.galviza.flow.event.AppScopeVMlProvider
import com.galviza.flow.event.FlowEventBus
import com.galviza.flow.event.sync.event.JoinRoomEvent
import com.galviza.flow.event.sync.event.PublishEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import listener.OnGroupClickListener
import viewext.gone
import viewext.visible

class OpGroupsView : ConstraintLayout {

    /**
     * The event handlers change this same object, so the caller's Group also gets the new join
     * state and post count.
     */
    private var group: Group? = null

    private var coverImage: ShapeableImageView? = null
    private var scoreText: AppCompatTextView? = null
    private var titleText: AppCompatTextView? = null
    private var descText: AppCompatTextView? = null
    private var postCountText: AppCompatTextView? = null
    private var joinView: JoinAnimationView? = null
    /**
     * Owns both event observers; cancelled on detach and started again on the next attach.
     */
    private var eventScope = CoroutineScope(Dispatchers.Main)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_groups_op, this, true)
        coverImage = findViewById(R.id.iv_cover)
        scoreText = findViewById(R.id.tv_score)
        titleText = findViewById(R.id.tv_title)
        descText = findViewById(R.id.tv_desc)
        postCountText = findViewById(R.id.tv_post_count)
        joinView = findViewById(R.id.joinAnimationView)
        observerPublishEvent()
        observerGroupEvent()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // The join button is only shown while the group is known and not yet joined
    private fun updateJoinState() {
        // Only an explicit false passes this check, so a hasJoin of null hides the button as if
        // the group were already joined.
        if (group == null || group?.hasJoin != false) {
            joinView?.gone()
        } else {
            joinView?.let {
                it.setTitle(it.context.getString(R.string.join))
                it.upDateState(1)
                it.setJoinBackgroundResource(com.transsion.baseui.R.drawable.download_bg_white)
                it.setJoinWH(SizeUtils.dp2px(88F), SizeUtils.dp2px(32F))
                it.setTextColor(ContextCompat.getColor(it.context, com.tn.lib.widget.R.color.white))
                it.setTextSize(12F)
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    com.tn.lib.widget.R.mipmap.ic_home_join,
                    0,
                    0,
                    0
                )
                it.visible()
            }
        }
    }

    private fun updatePostCount(postCount: Long?) {
        // A null count is shown as 0 through the tip_post_count format string.
        postCountText?.text = context.getString(
            R.string.tip_post_count,
            postCount ?: 0L
        )
    }

    private fun observerGroupEvent() {
        eventScope.launch {
            // The observer runs as a child of eventScope, so cancelling the scope on detach ends
            // it.
            launch {
                AppScopeVMlProvider.getApplicationScopeViewModel(FlowEventBus::class.java)
                    .observeWithoutLifecycle(JoinRoomEvent::class.java.name, false, { event: JoinRoomEvent ->
                        if (event.groupId == group?.groupId) {
                            // A matching event with join = true hides the join button, and one
                            // with false shows it again.
                            group?.hasJoin = event.join
                            updateJoinState()
                        }
                    })
            }
        }
    }

    private fun observerPublishEvent() {
        eventScope.launch {
            launch {
                AppScopeVMlProvider.getApplicationScopeViewModel(FlowEventBus::class.java)
                    .observeWithoutLifecycle(PublishEvent::class.java.name, false, { event: PublishEvent ->
                        if (event.groupId == group?.groupId) {
                            // A new post raises the count by one, so 12 becomes 13, while a null
                            // count stays null and is shown as 0.
                            group?.postCount = group?.postCount?.let { postCount ->
                                postCount + 1
                            }
                            updatePostCount(group?.postCount)
                        }
                    })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach the scope created with the view is still active, so the observers
        // started in init are not registered a second time. After a detach it has been cancelled,
        // so a fresh scope and fresh observers are needed.
        if (!eventScope.isActive) {
            eventScope = CoroutineScope(Dispatchers.Main)
            observerPublishEvent()
            observerGroupEvent()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling ends both observer coroutines, and the isActive check in onAttachedToWindow
        // then detects that they must be restarted.
        eventScope.cancel()
    }

    fun setData(group: Group) {
        this.group = group
        coverImage?.let {
            ImageHelper.loadImage(
                it.context,
                it,
                group.avatar ?: "",
                SizeUtils.dp2px(54F),
                SizeUtils.dp2px(54F)
            )
        }
        // Only an empty, non-null name hides the title; a null name takes the else branch and
        // shows the view with null text.
        if (group.name?.isEmpty() == true){
            titleText?.gone()
        }else{
            titleText?.visible()
            titleText?.text = group.name
        }

        // The post count, description and join state are taken from the new group on every call,
        // so rebinding the view replaces the earlier values.
        updatePostCount(group.postCount)

        if (group.desc?.isEmpty() == true){
            descText?.gone()
        }else{
            descText?.visible()
            descText?.text = group.desc
        }
        updateJoinState()
    }

    fun setOnClickGroupListener(onClickListener: OnGroupClickListener) {
        // The group is read when the click happens, so later setData calls are picked up without
        // registering the listener again.
        joinView?.setOnClickListener {
            onClickListener.onClick(
                it,
                group,
                null
            )
        }
    }

}
