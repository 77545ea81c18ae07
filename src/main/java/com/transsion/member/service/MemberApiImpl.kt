/*
 * Implements the member API with fixed answers: each query reports no membership, each scene check
 * calls back with a non-member result, and page, dialog and listener calls do nothing. Only the
 * member detail and the ad ratio hold state, and they are read back as they were set. The status
 * and task flows are handed out, but nothing here ever emits to them.
 */
package com.transsion.member.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.transsion.memberapi.IMemberApi
import com.transsion.memberapi.MemberCheckResult
import com.transsion.memberapi.MemberDetail
import com.transsion.memberapi.MemberSceneType
import com.transsion.memberapi.MemberSource
import com.transsion.memberapi.MemberTaskItem
import com.transsion.memberapi.OpType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import member.MemberCheckListener
import member.MemberDialogCallback
import member.MemberResultCallback
import member.MemberStateListener
import member.MemberTaskCallback

/**
 * The member module's service. Membership is bought through billing, which this build cannot reach, so the
 * user is never a member: every check answers "not a member". What callers set (the ad ratio, the detail)
 * is kept.
 */
@Route(path = "/member/service")
class MemberApiImpl : IMemberApi {
    private var memberDetail: MemberDetail? = null
    /**
     * Starts false and nothing here changes it, so observers of observeMemberStatus only ever see
     * false.
     */
    private val memberStatus = MutableStateFlow(false)
    /**
     * Starts at null, and nothing here updates it.
     */
    private val taskFlow = MutableStateFlow<MemberTaskItem?>(null)

    /** The share of ads shown to this user, as last set. */
    var adRatio = 1f
        /**
         * Written only through setAdRatio, and 1 until then.
         */
        private set

    override fun init(context: Context?) {}

    /**
     * Returns whatever setMemberDetail last stored, or null until then.
     */
    override fun getMemberDetail(): MemberDetail? = memberDetail

    override fun setMemberDetail(detail: MemberDetail?) {
        memberDetail = detail
    }

    /**
     * These status queries answer false or 0, which matches the non-member state.
     */
    override fun isMemberActive(): Boolean = false

    override fun isMemberFeatureEnabled(): Boolean = false

    override fun getMemberStatusCode(): Int = 0

    override fun isAdFree(): Boolean = false

    override fun observeMemberStatus(): StateFlow<Boolean> = memberStatus

    override fun refreshMemberInfo() {}

    /**
     * Answers at once with a non-member result for the scene that was asked, on the caller's
     * thread.
     */
    override fun requestMemberScene(type: MemberSceneType?, contentId: Int?, listener: MemberCheckListener?) {
        listener?.onNotMember(MemberCheckResult(type, false))
    }

    /**
     * Nothing is awaited, so the callback runs before the function returns.
     */
    override suspend fun checkMemberScene(sceneType: MemberSceneType?, contentId: Int?, callback: Function1<in MemberCheckResult, Unit>?) {
        callback?.invoke(MemberCheckResult(sceneType, false))
    }

    override fun showMemberCheckResult(activity: Activity?, sceneType: MemberSource?, result: MemberCheckResult?, delegate: MemberResultCallback?) {}

    @Suppress("UNCHECKED_CAST")
    override fun getMemberTaskFlow(): StateFlow<MemberTaskItem> = taskFlow as StateFlow<MemberTaskItem>

    override fun openMemberDialog(activity: Activity?, title: String?, scene: String?, delegate: MemberDialogCallback?) {}

    /**
     * Works like requestMemberScene, except that the result names no scene.
     */
    override fun loadSceneData(contentId: Int?, listener: MemberCheckListener?) {
        listener?.onNotMember(MemberCheckResult(null, false))
    }

    override fun addMemberStateListener(observer: MemberStateListener?) {}

    override fun registerTaskCallback(listener: MemberTaskCallback?) {}

    override fun removeTaskCallback(listener: MemberTaskCallback?) {}

    override fun isFragmentShowing(fragment: Fragment?): Boolean = false

    override fun refreshMemberCache() {}

    override fun setAdRatio(scale: Float) {
        adRatio = scale
    }

    override fun startMemberPage(activity: Activity?, source: MemberSource?, callback: MemberResultCallback?, isInterstitialAdScene: Boolean) {}

    override fun isMemberPageOpen(): Boolean = false

    override fun checkOperation(op: OpType?, callback: Function1<Any, Unit>?) {}

    /**
     * Reports both flags as false, whatever request code is given.
     */
    override fun onMemberResult(expectRequestCode: Int, callback: Function2<in Boolean, in Boolean, Unit>?) {
        callback?.invoke(false, false)
    }

    /**
     * There is no member page, so callers always get null.
     */
    override fun getMemberFragment(): Fragment? = null

    override fun claimMemberShipReward(onReward: Function2<in String, in String, Unit>?, onReset: Function0<Unit>?) {}

    /**
     * Calls onGranted at once, with no membership check in between.
     */
    override fun checkShowAdState(onGranted: Function0<Unit>?) {
        onGranted?.invoke()
    }

    override fun getMemberUserId(): String? = null
}
