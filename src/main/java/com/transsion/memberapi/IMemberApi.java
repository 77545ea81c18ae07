package com.transsion.memberapi;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import member.MemberCheckListener;
import member.MemberDialogCallback;
import member.MemberResultCallback;
import member.MemberStateListener;
import member.MemberTaskCallback;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

/**
 * 会员模块对外接口。
 */
public interface IMemberApi extends IProvider {

    /** 获取当前会员详情 */
    MemberDetail getMemberDetail();
    void setMemberDetail(MemberDetail detail);
    /** 是否会员激活可用 */
    boolean isMemberActive();
    /** 获取会员功能是否启用 */
    boolean isMemberFeatureEnabled();

    /** 获取会员状态码 */
    int getMemberStatusCode();

    /**
     * 检查是否免广告。
     * @return true 表示当前用户免广告，false 表示需要展示广告
     */
    boolean isAdFree();

    /** 会员状态变化可观察流 */
    StateFlow<Boolean> observeMemberStatus();

    /** 刷新会员信息 */
    void refreshMemberInfo();

    /** 按场景请求会员检查 */
    void requestMemberScene(MemberSceneType type, Integer contentId, MemberCheckListener listener);

    /**
     * 按场景检查会员，结果通过回调返回
     * @param sceneType 场景：AD/PREDL/HDDL/MultiDL
     * @param contentId 内容 ID
     * @param callback  检查结果回调
     */
    Object checkMemberScene(
            MemberSceneType sceneType,
            Integer contentId,
            Function1<? super MemberCheckResult, Unit> callback,
            Continuation<? super Unit> continuation
    );


    /**
     * 显示会员检查结果页面
     * @param activity 当前 Activity
     * @param sceneType 场景类型
     * @param result 检查结果
     * @param delegate 结果回调
     */
    void showMemberCheckResult(Activity activity, MemberSource sceneType, MemberCheckResult result, MemberResultCallback delegate);


    /** 获取当前任务状态流 */
    StateFlow<MemberTaskItem> getMemberTaskFlow();

    /** 显示会员引导弹窗 */
    void openMemberDialog(Activity activity, String title, String scene, MemberDialogCallback delegate);


    /** 请求会员数据 */
    void loadSceneData(Integer contentId, MemberCheckListener listener);

    /** 添加会员状态监听 */
    void addMemberStateListener(MemberStateListener observer);

    /** 订阅任务状态变化事件 */
    void registerTaskCallback(MemberTaskCallback listener);

    /** 取消任务状态变化事件订阅 */
    void removeTaskCallback(MemberTaskCallback listener);

    /** 判断 Fragment 是否正在显示 */
    boolean isFragmentShowing(Fragment fragment);

    /** 刷新会员缓存 */
    void refreshMemberCache();

    /**
     * 设置广告缩放比例
     * @param scale 广告缩放比例
     */
    void setAdRatio(float scale);


    /** 打开会员中心页面 */
    void startMemberPage(Activity activity, MemberSource source, MemberResultCallback callback, boolean isInterstitialAdScene /*是否为插页广告场景*/);

    /** 是否已经在会员页面 */
    boolean isMemberPageOpen();

    /**
     * The callback takes a plain Object, so callers must cast the result themselves.
     */
    void checkOperation(OpType op, Function1<Object, Unit> callback);

    /** 监听会员页面操作结果回调 */
    void onMemberResult(int expectRequestCode, Function2<? super Boolean, ? super Boolean, Unit> callback);

    /** 获取会员 Fragment */
    Fragment getMemberFragment();

    /** 领会员 */
    void claimMemberShipReward(Function2<? super String, ? super String, Unit> onReward, Function0<Unit> onReset);

    /**
     * 检查当前是否可展示广告
     */
    void checkShowAdState(Function0<Unit> onGranted);

    /** 获取用户 ID */
    String getMemberUserId();

    /**
     * Helpers that fill in omitted trailing arguments and then call the interface method. Bit n of
     * mask marks an argument as omitted, and superCall must be null.
     */
    final class IMemberApiDefaults {
        /**
         * Bit 1 sets onReward to null and bit 2 sets onReset to null. Other bits are ignored.
         * Example: mask 3 calls claimMemberShipReward(null, null).
         */
        public static void claimMemberShipRewardDefaults(IMemberApi instance, Function2 onReward, Function0 onReset, int mask, Object superCall) {
            // Any non-null superCall throws before an argument is touched, so always pass null here.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: claimMemberShipReward");
            } else {
                if ((mask & 1) != 0) {
                    onReward = null;
                }
                if ((mask & 2) != 0) {
                    onReset = null;
                }
                instance.claimMemberShipReward(onReward, onReset);
            }
        }

        /**
         * Bit 1 replaces onGranted with null, so implementations must accept a null action.
         */
        public static void checkShowAdStateDefaults(IMemberApi instance, Function0 onGranted, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkShowAdState");
            } else {
                if ((mask & 1) != 0) {
                    onGranted = null;
                }
                instance.checkShowAdState(onGranted);
            }
        }

        /**
         * Only bit 8, which is the fourth argument, is read; activity, sceneType and delegate
         * always pass through. Example: mask 8 opens the page with isInterstitialAdScene false.
         */
        public static void startMemberPageDefaults(IMemberApi iMemberApi, Activity activity, MemberSource sceneType, MemberResultCallback delegate, boolean isInterstitialAdScene, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startMemberPage");
            }
            if ((mask & 8) != 0) {
                isInterstitialAdScene = false;
            }
            iMemberApi.startMemberPage(activity, sceneType, delegate, isInterstitialAdScene);
        }
    }
}
