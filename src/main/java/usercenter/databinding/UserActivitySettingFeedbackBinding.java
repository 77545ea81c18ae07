/*
 * Maps the feedback layout R.layout.user_activity_setting_feedback onto eleven typed child fields
 * plus its ConstraintLayout root. Control runs from either inflate overload into bind. The layout
 * is inflated unattached, may be added to a parent, and then each child is found by ID in a fixed
 * order. The constructor runs only when all eleven lookups succeed, so every field is non-null for
 * the binding's lifetime. A missing ID stops bind with an exception naming the first ID not found.
 */
package usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tn.lib.view.TitleLayout;
import com.transsion.usercenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * User center view binding class
 * @desc Feedback page
 */
public final class UserActivitySettingFeedbackBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * etDesc and etPhone share the AppCompatEditText type, so bind cannot detect their IDs being
     * swapped in the layout; the same holds for the two AppCompatImageView fields and the four
     * AppCompatTextView fields.
     */
    @NonNull
    public final AppCompatEditText etDesc;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatImageView imgBackground;

    @NonNull
    public final AppCompatImageView ivAddImage;

    /**
     * Typed as a plain LinearLayout, unlike the AppCompat widgets around it; the view under
     * ll_input must be a LinearLayout or subclass, or bind fails with a cast error.
     */
    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final TitleLayout toolbar;

    @NonNull
    public final AppCompatTextView tvDescNum;

    @NonNull
    public final AppCompatTextView tvPhoneCountryCode;

    @NonNull
    public final AppCompatTextView tvTitleDesc;

    @NonNull
    public final AppCompatTextView whatsappHint;

    /**
     * Constructor
     *
     * @param rootView The rootView 根View
     * @param btnSubmit The submitButton 提交按钮
     * @param etDesc The EditText 输入框
     * @param etPhone The EditText 输入框
     * @param imgBackground The ImageView 背景图片
     * @param ivAddImage The ImageView 图片
     * @param llInput The layout 布局
     * @param toolbar The toolbar 标题
     * @param tvDescNum The number 数字
     * @param tvPhoneCountryCode The countryCode 国家区号
     * @param tvTitleDesc The titleDesc 主题说明
     * @param whatsappHint The whatsappHint WhatsApp提示
     */
    public UserActivitySettingFeedbackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSubmit,
            @NonNull AppCompatEditText etDesc,
            @NonNull AppCompatEditText etPhone,
            @NonNull AppCompatImageView imgBackground,
            @NonNull AppCompatImageView ivAddImage,
            @NonNull LinearLayout llInput,
            @NonNull TitleLayout toolbar,
            @NonNull AppCompatTextView tvDescNum,
            @NonNull AppCompatTextView tvPhoneCountryCode,
            @NonNull AppCompatTextView tvTitleDesc,
            @NonNull AppCompatTextView whatsappHint
            ) {
        // Plain assignment in parameter order. Many parameters share a type, so a direct call that
        // passes views in the wrong order still compiles and stores them under the wrong fields.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etDesc = etDesc;
        this.etPhone = etPhone;
        this.imgBackground = imgBackground;
        this.ivAddImage = ivAddImage;
        this.llInput = llInput;
        this.toolbar = toolbar;
        this.tvDescNum = tvDescNum;
        this.tvPhoneCountryCode = tvPhoneCountryCode;
        this.tvTitleDesc = tvTitleDesc;
        this.whatsappHint = whatsappHint;
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated layout root; this is the view that bind received, not any parent it
        // was added to.
        return rootView;
    }

    /**
     * Get binding
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @return The binding
     */
    @NonNull
    public static UserActivitySettingFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Yields a detached binding with no parent for layout params; the caller must place
        // getRoot() in a view hierarchy.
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
    public static UserActivitySettingFeedbackBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than the
        // parent, which is the view bind searches and casts.
        View root = layoutInflater.inflate(R.layout.user_activity_setting_feedback, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true; otherwise this call
            // throws a NullPointerException before bind is reached.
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
    public static UserActivitySettingFeedbackBinding bind(@NonNull View rootView) {

        // Each step sets id before searching, so on any failure id names the view that was being
        // sought, not the last one found.
        int id = R.id.btn_submit;
        AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit != null) {
            id = R.id.et_desc;
            AppCompatEditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc != null) {
                id = R.id.et_phone;
                AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
                if (etPhone != null) {
                    id = R.id.img_background;
                    AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
                    if (imgBackground != null) {
                        id = R.id.iv_add_image;
                        AppCompatImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
                        if (ivAddImage != null) {
                            id = R.id.ll_input;
                            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
                            if (llInput != null) {
                                id = R.id.toolbar;
                                TitleLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.tv_desc_num;
                                    AppCompatTextView tvDescNum = ViewBindings.findChildViewById(rootView, id);
                                    if (tvDescNum != null) {
                                        id = R.id.tv_phone_country_code;
                                        AppCompatTextView tvPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
                                        if (tvPhoneCountryCode != null) {
                                            id = R.id.tv_title_desc;
                                            AppCompatTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitleDesc != null) {
                                                id = R.id.whatsapp_hint;
                                                // Deepest of the eleven nested checks; reaching it
                                                // means the ten earlier IDs were all found.
                                                AppCompatTextView whatsappHint =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (whatsappHint != null) {
                                                    // The root is cast only here, after all lookups. A
                                                    // root that is not a ConstraintLayout throws
                                                    // ClassCastException at this point, not the
                                                    // missing-view exception below.
                                                    return new UserActivitySettingFeedbackBinding(
                                                            (ConstraintLayout) rootView,
                                                            btnSubmit,
                                                            etDesc,
                                                            etPhone,
                                                            imgBackground,
                                                            ivAddImage,
                                                            llInput,
                                                            toolbar,
                                                            tvDescNum,
                                                            tvPhoneCountryCode,
                                                            tvTitleDesc,
                                                            whatsappHint
                                                            );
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
        // Example: if et_desc is found but et_phone is missing, id is still R.id.et_phone, so the
        // message names that resource. Since id always comes from an R constant, getResourceName
        // receives an ID defined in the app's resources.
        String name = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding;
        // a caught exception leaves no instance behind.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
