/*
 * Turns the profile-edit layout into an object with typed, non-null fields for its
 * ConstraintLayout root and seven child views. Both inflate overloads inflate
 * R.layout.activity_profile_edit, can add it to a parent, and end in bind. bind looks up each
 * child by ID in a fixed order and calls the constructor only when all are found. A layout missing
 * any of the seven IDs makes bind throw, naming the first one it could not find.
 */
package usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tn.lib.view.TitleLayout;
import com.transsion.usercenter.ProfileSettingTitleLayout;
import com.transsion.usercenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * User center view binding class
 * @desc Profile edit page
 */
public final class ProfileEditBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivRight;

    /**
     * titleBirth, titleGender and titleRegion share the type ProfileSettingTitleLayout and differ
     * only by ID, so if their IDs were swapped in the layout, bind would swap these fields without
     * any cast error.
     */
    @NonNull
    public final ProfileSettingTitleLayout titleBirth;

    @NonNull
    public final ProfileSettingTitleLayout titleGender;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final ProfileSettingTitleLayout titleRegion;

    @NonNull
    public final TextView tvNickName;

    /**
     * Constructor
     * @param rootView The rootView 根View
     * @param ivAvatar The ImageView 头像
     * @param ivRight The ImageView 右图标
     * @param titleBirth The ProfileSettingTitleLayout 生日标题栏
     * @param titleGender The ProfileSettingTitleLayout 性别标题栏
     * @param titleLayout The titleLayout 标题栏
     * @param titleRegion The ProfileSettingTitleLayout 所属地区标题栏
     * @param tvNickName The TextView 昵称
     */
    public ProfileEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivRight,
            @NonNull ProfileSettingTitleLayout titleBirth,
            @NonNull ProfileSettingTitleLayout titleGender,
            @NonNull TitleLayout titleLayout,
            @NonNull ProfileSettingTitleLayout titleRegion,
            @NonNull TextView tvNickName
            ) {
        // Stores each view unchecked; the @NonNull promise on these fields is kept by bind, not by
        // this constructor.
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivRight = ivRight;
        this.titleBirth = titleBirth;
        this.titleGender = titleGender;
        this.titleLayout = titleLayout;
        this.titleRegion = titleRegion;
        this.tvNickName = tvNickName;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Get binding
     *
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @return The binding
     */
    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the layout root's XML layout attributes get no
        // container to resolve against; the caller places getRoot() later.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Get binding
     *
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @param viewGroup The ViewGroup 父布局
     * @param attachToParent The attachToParent 是否挂到父布局
     * @return The binding
     */
    @NonNull
    public static ProfileEditBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent only
        // supplies layout params, so inflate returns the layout's own root, which is the view bind
        // needs, instead of the parent.
        View root = layoutInflater.inflate(R.layout.activity_profile_edit, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true; the one-argument
            // overload passes null only together with false.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Get binding
     *
     * @param rootView The rootView 根View
     * @return The binding
     */
    @NonNull
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // Lookups run in the order ivAvatar, ivRight, titleBirth, titleGender, titleLayout,
        // titleRegion, tvNickName, and each one sets id first so the failure path knows which ID
        // was being sought.
        int id = R.id.ivAvatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar != null) {
            id = R.id.ivRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight != null) {
                id = R.id.titleBirth;
                ProfileSettingTitleLayout titleBirth = ViewBindings.findChildViewById(rootView, id);
                if (titleBirth != null) {
                    id = R.id.titleGender;
                    ProfileSettingTitleLayout titleGender = ViewBindings.findChildViewById(rootView, id);
                    if (titleGender != null) {
                        id = R.id.titleLayout;
                        TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                        if (titleLayout != null) {
                            id = R.id.titleRegion;
                            ProfileSettingTitleLayout titleRegion = ViewBindings.findChildViewById(rootView, id);
                            if (titleRegion != null) {
                                id = R.id.tvNickName;
                                TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
                                if (tvNickName != null) {
                                    // Reached only when all seven views are found; casting the
                                    // root to ConstraintLayout throws ClassCastException if the
                                    // layout's root is of another type.
                                    return new ProfileEditBinding(
                                            (ConstraintLayout) rootView,
                                            ivAvatar,
                                            ivRight,
                                            titleBirth,
                                            titleGender,
                                            titleLayout,
                                            titleRegion,
                                            tvNickName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivAvatar and ivRight exist but titleBirth does not, id is still
        // R.id.titleBirth here and that resource's full name goes into the exception message.
        String name = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a partly filled binding; every returned instance
        // has all eight fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
