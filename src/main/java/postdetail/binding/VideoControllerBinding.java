/*
 * Collects typed references to the children of a video controller layout whose root is a
 * ConstraintLayout: plain views, five ViewStubs, and four nested bindings for included
 * sub-layouts. The static bind method looks up each id under the given root in a fixed order,
 * builds each nested binding from its container view, casts the root, and hands everything to the
 * constructor. The first id that cannot be found ends the search with a NullPointerException
 * naming that id, so none of the views looked up directly is null in a returned object. Afterwards
 * callers read the public final fields; nothing is looked up again.
 */
package postdetail.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.avery.subtitle.widget.SimpleSubtitleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tn.lib.view.SecondariesSeekBar;
import com.transsion.postdetail.R;
import com.transsion.postdetail.ui.view.AdCountDownView;
import com.transsion.postdetail.ui.view.ImmScaleView;
import com.transsion.postdetail.ui.view.ImmSpeedView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import centercontrol.CenterControlBinding;
import syncadjust.LayoutSyncAdjustBinding;

/**
 * Each instance is tied to one inflated view tree, the one passed to bind. Its fields keep
 * pointing at those views for as long as the instance lives, even if the tree is later detached or
 * replaced.
 */
public final class VideoControllerBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind sets it to the rootView it was given, cast to ConstraintLayout, so
     * it is the container that the lookups searched under, not one of the children found.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * First in the lookup order, so if this child is missing, bind reports ad_close_view even when
     * many other ids are absent too.
     */
    @NonNull
    public final AppCompatImageView adCloseView;

    /**
     * Typed as the project's AdCountDownView. A child with id adCountDownView that is declared as
     * any other class fails the assignment in bind with a ClassCastException instead of the
     * missing-view message.
     */
    @NonNull
    public final AdCountDownView adCountDownView;

    /**
     * Not a view but a binding object built by CenterControlBinding.bind from the child with id
     * centerControlLayout. The views inside that included layout are reached through this object's
     * own fields, and anything that bind throws propagates out of this class's bind.
     */
    @NonNull
    public final CenterControlBinding centerControl;

    @NonNull
    public final FrameLayout flNativeAd;

    @NonNull
    public final FrameLayout flPlaying10AdGroup;

    @NonNull
    public final FrameLayout flSubtitleIc;

    @NonNull
    public final ShapeableImageView ivBrandAdLogo;

    @NonNull
    public final AppCompatImageView ivFeedback;

    @NonNull
    public final AppCompatImageView ivFloat;

    @NonNull
    public final AppCompatImageView ivLock;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final ImmScaleView ivPlayScale;

    @NonNull
    public final AppCompatImageView ivSubtitle;

    @NonNull
    public final AppCompatImageView ivSubtitleSetting;

    @NonNull
    public final FrameLayout landPhoneBar;

    @NonNull
    public final AppCompatTextView landPhoneTime;

    /**
     * A second reference to the root. bind stores the same cast rootView here and in root, so
     * changes made through either field are seen through the other. The constructor does not
     * enforce this, so a direct caller could pass two different layouts.
     */
    @NonNull
    public final ConstraintLayout landRoot;

    @NonNull
    public final View landView1;

    @NonNull
    public final View landView2;

    /**
     * Nested binding built by LayoutBvBinding.bind, which is used unqualified and so sits in this
     * package. It comes from the container found under id layout_bv.
     */
    @NonNull
    public final LayoutBvBinding layoutBv;

    /**
     * Nested binding from the syncadjust package imported above. It is built from the child with
     * id layout_sync_adjust, after layout_bv has already been bound.
     */
    @NonNull
    public final LayoutSyncAdjustBinding layoutSyncAdjust;

    @NonNull
    public final ProgressBar progressSubtitleLoad;

    @NonNull
    public final FrameLayout subPopContainer;

    /**
     * Filled from the local variable named helpTip in bind. The name differs, but the constructor
     * position makes it land in this field.
     */
    @NonNull
    public final TextView tvHelpTip;

    @NonNull
    public final AppCompatTextView tvPlayNext;

    @NonNull
    public final ImmSpeedView tvPlaySpeed;

    @NonNull
    public final TextView tvSubtitleSetting;

    @NonNull
    public final TextView tvSubtitleTip;

    /**
     * tvToast1 and tvToast2 are both plain TextViews and sit next to each other in the
     * constructor. Passing them in swapped positions would still compile and would quietly
     * exchange which view each field refers to.
     */
    @NonNull
    public final TextView tvToast1;

    @NonNull
    public final TextView tvToast2;

    @NonNull
    public final View vGesture;

    /**
     * vNativeAd and flNativeAd are both FrameLayouts with separate ids, v_native_ad and
     * fl_native_ad. The compiler cannot tell them apart, so only argument order keeps them on the
     * right fields.
     */
    @NonNull
    public final FrameLayout vNativeAd;

    @NonNull
    public final TextView vNativeAdCountdown;

    @NonNull
    public final View vSpaceEnd;

    @NonNull
    public final View vSpaceStart;

    /**
     * Nested binding built by VdIncludeLoadBinding.bind from the container with id
     * vd_include_load. It is the last nested binding created, just before the landscape controller
     * views are looked up.
     */
    @NonNull
    public final VdIncludeLoadBinding vdIncludeLoad;

    @NonNull
    public final ConstraintLayout vdLandBottomController;

    @NonNull
    public final AppCompatTextView vdLandCenterProgress;

    @NonNull
    public final AppCompatImageView vdLandIvBack;

    /**
     * A ConstraintLayout Group, which draws nothing itself. Visibility or elevation set on it is
     * applied to every view it references, so one call shows or hides that whole set.
     */
    @NonNull
    public final Group vdLandToolbar;

    @NonNull
    public final AppCompatImageView vdPause;

    @NonNull
    public final SecondariesSeekBar vdSeekbar;

    @NonNull
    public final SimpleSubtitleView vdSubtitle;

    @NonNull
    public final AppCompatTextView vdTitle;

    /**
     * vdVideoDuration and vdVideoTime are both TextViews and adjacent in the constructor. Swapping
     * their arguments compiles but shows each value in the other view.
     */
    @NonNull
    public final TextView vdVideoDuration;

    @NonNull
    public final TextView vdVideoTime;

    @NonNull
    public final FrameLayout videoLandSurface;

    /**
     * Like every field here that starts with vs, this is a ViewStub. It stays empty until inflate
     * is called; inflate then removes the stub from its parent, and this field keeps pointing at
     * the detached stub. Code that needs the inflated content must keep the view that inflate
     * returns. A second inflate call on the same stub throws IllegalStateException because the
     * stub no longer has a parent.
     */
    @NonNull
    public final ViewStub vsForward;

    @NonNull
    public final ViewStub vsForwardGuide;

    @NonNull
    public final ViewStub vsLoadFailed;

    @NonNull
    public final ViewStub vsReplay;

    /**
     * Last field looked up by bind. All five stubs must still be in the tree, not yet inflated,
     * when bind runs.
     */
    @NonNull
    public final ViewStub vsSubtitleFloat;

    /**
     * Stores each argument in the field of the same name without any null or type check; bind is
     * the caller that guarantees each view is present. Many parameters share a type (TextView,
     * FrameLayout, View, AppCompatImageView, ViewStub), so the compiler cannot catch two such
     * arguments passed in swapped positions. Callers must follow the declared order exactly.
     */
    public VideoControllerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView adCloseView,
            @NonNull AdCountDownView adCountDownView, @NonNull CenterControlBinding centerControl,
            @NonNull FrameLayout flNativeAd, @NonNull FrameLayout flPlaying10AdGroup,
            @NonNull FrameLayout flSubtitleIc, @NonNull ShapeableImageView ivBrandAdLogo,
            @NonNull AppCompatImageView ivFeedback, @NonNull AppCompatImageView ivFloat,
            @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivPlay,
            @NonNull ImmScaleView ivPlayScale, @NonNull AppCompatImageView ivSubtitle,
            @NonNull AppCompatImageView ivSubtitleSetting, @NonNull FrameLayout landPhoneBar,
            @NonNull AppCompatTextView landPhoneTime, @NonNull ConstraintLayout landRoot,
            @NonNull View landView1, @NonNull View landView2, @NonNull LayoutBvBinding layoutBv,
            @NonNull LayoutSyncAdjustBinding layoutSyncAdjust, @NonNull ProgressBar progressSubtitleLoad,
            @NonNull FrameLayout subPopContainer, @NonNull TextView tvHelpTip,
            @NonNull AppCompatTextView tvPlayNext, @NonNull ImmSpeedView tvPlaySpeed,
            @NonNull TextView tvSubtitleSetting, @NonNull TextView tvSubtitleTip,
            @NonNull TextView tvToast1, @NonNull TextView tvToast2, @NonNull View vGesture,
            @NonNull FrameLayout vNativeAd, @NonNull TextView vNativeAdCountdown,
            @NonNull View vSpaceEnd, @NonNull View vSpaceStart, @NonNull VdIncludeLoadBinding vdIncludeLoad,
            @NonNull ConstraintLayout vdLandBottomController, @NonNull AppCompatTextView vdLandCenterProgress,
            @NonNull AppCompatImageView vdLandIvBack, @NonNull Group vdLandToolbar,
            @NonNull AppCompatImageView vdPause, @NonNull SecondariesSeekBar vdSeekbar,
            @NonNull SimpleSubtitleView vdSubtitle, @NonNull AppCompatTextView vdTitle,
            @NonNull TextView vdVideoDuration, @NonNull TextView vdVideoTime,
            @NonNull FrameLayout videoLandSurface, @NonNull ViewStub vsForward,
            @NonNull ViewStub vsForwardGuide, @NonNull ViewStub vsLoadFailed,
            @NonNull ViewStub vsReplay, @NonNull ViewStub vsSubtitleFloat) {
        this.root = root;
        this.adCloseView = adCloseView;
        this.adCountDownView = adCountDownView;
        this.centerControl = centerControl;
        this.flNativeAd = flNativeAd;
        this.flPlaying10AdGroup = flPlaying10AdGroup;
        this.flSubtitleIc = flSubtitleIc;
        this.ivBrandAdLogo = ivBrandAdLogo;
        this.ivFeedback = ivFeedback;
        this.ivFloat = ivFloat;
        this.ivLock = ivLock;
        this.ivPlay = ivPlay;
        this.ivPlayScale = ivPlayScale;
        this.ivSubtitle = ivSubtitle;
        this.ivSubtitleSetting = ivSubtitleSetting;
        this.landPhoneBar = landPhoneBar;
        this.landPhoneTime = landPhoneTime;
        this.landRoot = landRoot;
        this.landView1 = landView1;
        this.landView2 = landView2;
        this.layoutBv = layoutBv;
        this.layoutSyncAdjust = layoutSyncAdjust;
        this.progressSubtitleLoad = progressSubtitleLoad;
        this.subPopContainer = subPopContainer;
        this.tvHelpTip = tvHelpTip;
        this.tvPlayNext = tvPlayNext;
        this.tvPlaySpeed = tvPlaySpeed;
        this.tvSubtitleSetting = tvSubtitleSetting;
        this.tvSubtitleTip = tvSubtitleTip;
        this.tvToast1 = tvToast1;
        this.tvToast2 = tvToast2;
        this.vGesture = vGesture;
        this.vNativeAd = vNativeAd;
        this.vNativeAdCountdown = vNativeAdCountdown;
        this.vSpaceEnd = vSpaceEnd;
        this.vSpaceStart = vSpaceStart;
        this.vdIncludeLoad = vdIncludeLoad;
        this.vdLandBottomController = vdLandBottomController;
        this.vdLandCenterProgress = vdLandCenterProgress;
        this.vdLandIvBack = vdLandIvBack;
        this.vdLandToolbar = vdLandToolbar;
        this.vdPause = vdPause;
        this.vdSeekbar = vdSeekbar;
        this.vdSubtitle = vdSubtitle;
        this.vdTitle = vdTitle;
        this.vdVideoDuration = vdVideoDuration;
        this.vdVideoTime = vdVideoTime;
        this.videoLandSurface = videoLandSurface;
        this.vsForward = vsForward;
        this.vsForwardGuide = vsForwardGuide;
        this.vsLoadFailed = vsLoadFailed;
        this.vsReplay = vsReplay;
        // All fields are final and set only here, so a binding never changes which views it refers
        // to. To pick up a freshly inflated layout, call bind again on the new root rather than
        // reusing an old instance.
        this.vsSubtitleFloat = vsSubtitleFloat;
    }

    /**
     * Required by ViewBinding. When built by bind, this returns the same object as the landRoot field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up each required child under rootView in one fixed order and stops at the first that
     * is missing, so the order decides which id the exception names when several are absent.
     * ViewBindings.findChildViewById searches below rootView's children, never matches rootView
     * itself, and returns null when nothing carries the id. A found view whose class differs from
     * the variable's type fails with ClassCastException at that assignment.
     */
    @NonNull
    public static VideoControllerBinding bind(@NonNull View rootView) {
        // Each step writes its id into i before the lookup. If that lookup returns null, control
        // falls out of the nesting to the throw with i still holding that id. Adding a view means
        // adding both the assignment to i and the null check, at the position where it should be
        // reported.
        int i = R.id.ad_close_view;
        AppCompatImageView adCloseView = ViewBindings.findChildViewById(rootView, i);
        if (adCloseView != null) {
            i = R.id.adCountDownView;
            AdCountDownView adCountDownView = ViewBindings.findChildViewById(rootView, i);
            if (adCountDownView != null) {
                i = R.id.centerControlLayout;
                // Only the container view is looked up here; CenterControlBinding.bind then binds
                // its children before any later lookup runs. A failure inside the included layout
                // therefore surfaces before, for example, a missing fl_native_ad would.
                View centerControlView = ViewBindings.findChildViewById(rootView, i);
                if (centerControlView != null) {
                    CenterControlBinding centerControl = CenterControlBinding.bind(centerControlView);
                    i = R.id.fl_native_ad;
                    FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, i);
                    if (flNativeAd != null) {
                        i = R.id.flPlaying10AdGroup;
                        FrameLayout flPlaying10AdGroup = ViewBindings.findChildViewById(rootView, i);
                        if (flPlaying10AdGroup != null) {
                            i = R.id.fl_subtitle_ic;
                            FrameLayout flSubtitleIc = ViewBindings.findChildViewById(rootView, i);
                            if (flSubtitleIc != null) {
                                i = R.id.iv_brand_ad_logo;
                                ShapeableImageView ivBrandAdLogo = ViewBindings.findChildViewById(rootView, i);
                                if (ivBrandAdLogo != null) {
                                    i = R.id.iv_feedback;
                                    AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, i);
                                    if (ivFeedback != null) {
                                        i = R.id.iv_float;
                                        AppCompatImageView ivFloat = ViewBindings.findChildViewById(rootView, i);
                                        if (ivFloat != null) {
                                            i = R.id.iv_lock;
                                            AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, i);
                                            if (ivLock != null) {
                                                i = R.id.iv_play;
                                                AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, i);
                                                if (ivPlay != null) {
                                                    i = R.id.iv_play_scale;
                                                    // The lookup result is assigned to an ImmScaleView
                                                    // variable. If the child with id iv_play_scale is
                                                    // some other view class, the cast fails on this line
                                                    // rather than at the null check.
                                                    ImmScaleView ivPlayScale = ViewBindings.findChildViewById(rootView, i);
                                                    if (ivPlayScale != null) {
                                                        i = R.id.iv_subtitle;
                                                        AppCompatImageView ivSubtitle = ViewBindings.findChildViewById(rootView, i);
                                                        if (ivSubtitle != null) {
                                                            i = R.id.iv_subtitle_setting;
                                                            AppCompatImageView ivSubtitleSetting = ViewBindings.findChildViewById(rootView, i);
                                                            if (ivSubtitleSetting != null) {
                                                                i = R.id.land_phone_bar;
                                                                FrameLayout landPhoneBar = ViewBindings.findChildViewById(rootView, i);
                                                                if (landPhoneBar != null) {
                                                                    i = R.id.land_phone_time;
                                                                    AppCompatTextView landPhoneTime = ViewBindings.findChildViewById(rootView, i);
                                                                    if (landPhoneTime != null) {
                                                                        // The root is cast here, in the middle of the chain,
                                                                        // not at the end. A rootView that is not a
                                                                        // ConstraintLayout but has every child from
                                                                        // ad_close_view through land_phone_time fails with
                                                                        // ClassCastException on this line. One missing any
                                                                        // of those earlier children still gets the
                                                                        // missing-view exception first.
                                                                        ConstraintLayout landRoot = (ConstraintLayout) rootView;
                                                                        i = R.id.land_view1;
                                                                        View landView1 = ViewBindings.findChildViewById(rootView, i);
                                                                        if (landView1 != null) {
                                                                            i = R.id.land_view2;
                                                                            View landView2 = ViewBindings.findChildViewById(rootView, i);
                                                                            if (landView2 != null) {
                                                                                i = R.id.layout_bv;
                                                                                // Same pattern as centerControlLayout: the container
                                                                                // is checked for null first, and only then does its
                                                                                // own bind build the nested binding.
                                                                                View layoutBvView = ViewBindings.findChildViewById(rootView, i);
                                                                                if (layoutBvView != null) {
                                                                                    LayoutBvBinding layoutBv = LayoutBvBinding.bind(layoutBvView);
                                                                                    i = R.id.layout_sync_adjust;
                                                                                    View layoutSyncAdjustView = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (layoutSyncAdjustView != null) {
                                                                                        // If LayoutSyncAdjustBinding.bind throws, the
                                                                                        // exception comes from inside that class rather than
                                                                                        // from the message at the end of this method.
                                                                                        LayoutSyncAdjustBinding layoutSyncAdjust = LayoutSyncAdjustBinding.bind(layoutSyncAdjustView);
                                                                                        i = R.id.progress_subtitle_load;
                                                                                        ProgressBar progressSubtitleLoad = ViewBindings.findChildViewById(rootView, i);
                                                                                        if (progressSubtitleLoad != null) {
                                                                                            i = R.id.sub_pop_container;
                                                                                            FrameLayout subPopContainer = ViewBindings.findChildViewById(rootView, i);
                                                                                            if (subPopContainer != null) {
                                                                                                i = R.id.tvHelpTip;
                                                                                                // Stored under the short name helpTip; in the
                                                                                                // constructor call it takes the position of
                                                                                                // tvHelpTip.
                                                                                                TextView helpTip = ViewBindings.findChildViewById(rootView, i);
                                                                                                if (helpTip != null) {
                                                                                                    i = R.id.tvPlayNext;
                                                                                                    AppCompatTextView tvPlayNext = ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (tvPlayNext != null) {
                                                                                                        i = R.id.tv_play_speed;
                                                                                                        // Assigned to an ImmSpeedView, although the field
                                                                                                        // name starts with tv. Only a view of that class, or
                                                                                                        // a subclass, with id tv_play_speed passes this
                                                                                                        // step.
                                                                                                        ImmSpeedView tvPlaySpeed = ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (tvPlaySpeed != null) {
                                                                                                            i = R.id.tv_subtitle_setting;
                                                                                                            TextView tvSubtitleSetting = ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (tvSubtitleSetting != null) {
                                                                                                                i = R.id.tvSubtitleTip;
                                                                                                                TextView tvSubtitleTip = ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (tvSubtitleTip != null) {
                                                                                                                    i = R.id.tv_toast_1;
                                                                                                                    TextView tvToast1 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (tvToast1 != null) {
                                                                                                                        i = R.id.tv_toast_2;
                                                                                                                        TextView tvToast2 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (tvToast2 != null) {
                                                                                                                            i = R.id.v_gesture;
                                                                                                                            // Typed only as View, so any view class with id
                                                                                                                            // v_gesture satisfies this step; only the null check
                                                                                                                            // can fail here.
                                                                                                                            View vGesture = ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (vGesture != null) {
                                                                                                                                i = R.id.v_native_ad;
                                                                                                                                FrameLayout vNativeAd = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (vNativeAd != null) {
                                                                                                                                    i = R.id.v_native_ad_countdown;
                                                                                                                                    TextView vNativeAdCountdown = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (vNativeAdCountdown != null) {
                                                                                                                                        i = R.id.v_space_end;
                                                                                                                                        View vSpaceEnd = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (vSpaceEnd != null) {
                                                                                                                                            i = R.id.v_space_start;
                                                                                                                                            View vSpaceStart = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                            if (vSpaceStart != null) {
                                                                                                                                                i = R.id.vd_include_load;
                                                                                                                                                View vdIncludeLoadView = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                if (vdIncludeLoadView != null) {
                                                                                                                                                    // Runs before vd_land_bottom_controller is looked
                                                                                                                                                    // up, so problems inside the included load layout
                                                                                                                                                    // are reported first.
                                                                                                                                                    VdIncludeLoadBinding vdIncludeLoad = VdIncludeLoadBinding.bind(vdIncludeLoadView);
                                                                                                                                                    i = R.id.vd_land_bottom_controller;
                                                                                                                                                    ConstraintLayout vdLandBottomController = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                    if (vdLandBottomController != null) {
                                                                                                                                                        i = R.id.vd_land_center_progress;
                                                                                                                                                        AppCompatTextView vdLandCenterProgress = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                        if (vdLandCenterProgress != null) {
                                                                                                                                                            i = R.id.vd_land_iv_back;
                                                                                                                                                            AppCompatImageView vdLandIvBack = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                            if (vdLandIvBack != null) {
                                                                                                                                                                i = R.id.vd_land_toolbar;
                                                                                                                                                                // A Group is an ordinary child of the
                                                                                                                                                                // ConstraintLayout, so findChildViewById finds it
                                                                                                                                                                // like any other view even though it has no visible
                                                                                                                                                                // content.
                                                                                                                                                                Group vdLandToolbar = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                if (vdLandToolbar != null) {
                                                                                                                                                                    i = R.id.vd_pause;
                                                                                                                                                                    AppCompatImageView vdPause = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                    if (vdPause != null) {
                                                                                                                                                                        i = R.id.vd_seekbar;
                                                                                                                                                                        // Assigned to the library type SecondariesSeekBar. A
                                                                                                                                                                        // plain SeekBar with id vd_seekbar would fail this
                                                                                                                                                                        // cast.
                                                                                                                                                                        SecondariesSeekBar vdSeekbar = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                        if (vdSeekbar != null) {
                                                                                                                                                                            i = R.id.vd_subtitle;
                                                                                                                                                                            SimpleSubtitleView vdSubtitle = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                            if (vdSubtitle != null) {
                                                                                                                                                                                i = R.id.vd_title;
                                                                                                                                                                                AppCompatTextView vdTitle = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                if (vdTitle != null) {
                                                                                                                                                                                    i = R.id.vd_video_duration;
                                                                                                                                                                                    TextView vdVideoDuration = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                    if (vdVideoDuration != null) {
                                                                                                                                                                                        i = R.id.vd_video_time;
                                                                                                                                                                                        TextView vdVideoTime = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                        if (vdVideoTime != null) {
                                                                                                                                                                                            i = R.id.video_land_surface;
                                                                                                                                                                                            FrameLayout videoLandSurface = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                            if (videoLandSurface != null) {
                                                                                                                                                                                                i = R.id.vs_forward;
                                                                                                                                                                                                // The ViewStubs are looked up last, and each can be
                                                                                                                                                                                                // found only while it is uninflated, because inflate
                                                                                                                                                                                                // removes the stub from its parent. Calling bind
                                                                                                                                                                                                // again on a tree where, for example, vs_replay was
                                                                                                                                                                                                // already inflated throws naming vs_replay, unless
                                                                                                                                                                                                // another view in that tree still carries the id.
                                                                                                                                                                                                ViewStub vsForward = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                if (vsForward != null) {
                                                                                                                                                                                                    i = R.id.vs_forward_guide;
                                                                                                                                                                                                    ViewStub vsForwardGuide = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                    if (vsForwardGuide != null) {
                                                                                                                                                                                                        i = R.id.vs_load_failed;
                                                                                                                                                                                                        ViewStub vsLoadFailed = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                        if (vsLoadFailed != null) {
                                                                                                                                                                                                            i = R.id.vs_replay;
                                                                                                                                                                                                            ViewStub vsReplay = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                            if (vsReplay != null) {
                                                                                                                                                                                                                i = R.id.vs_subtitle_float;
                                                                                                                                                                                                                ViewStub vsSubtitleFloat = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                                                                if (vsSubtitleFloat != null) {
                                                                                                                                                                                                                    // Reached only when every lookup has succeeded.
                                                                                                                                                                                                                    // Arguments follow the constructor's parameter
                                                                                                                                                                                                                    // order: landRoot is passed twice, first as root and
                                                                                                                                                                                                                    // then as landRoot, and helpTip fills the tvHelpTip
                                                                                                                                                                                                                    // slot.
                                                                                                                                                                                                                    return new VideoControllerBinding(landRoot, adCloseView, adCountDownView, centerControl, flNativeAd, flPlaying10AdGroup, flSubtitleIc, ivBrandAdLogo, ivFeedback, ivFloat, ivLock, ivPlay, ivPlayScale, ivSubtitle, ivSubtitleSetting, landPhoneBar, landPhoneTime, landRoot, landView1, landView2, layoutBv, layoutSyncAdjust, progressSubtitleLoad, subPopContainer, helpTip, tvPlayNext, tvPlaySpeed, tvSubtitleSetting, tvSubtitleTip, tvToast1, tvToast2, vGesture, vNativeAd, vNativeAdCountdown, vSpaceEnd, vSpaceStart, vdIncludeLoad, vdLandBottomController, vdLandCenterProgress, vdLandIvBack, vdLandToolbar, vdPause, vdSeekbar, vdSubtitle, vdTitle, vdVideoDuration, vdVideoTime, videoLandSurface, vsForward, vsForwardGuide, vsLoadFailed, vsReplay, vsSubtitleFloat);
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first child view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
