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
import com.transsion.usercenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * User center view binding class
 * @desc About us page
 */
public final class AboutUsBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Every field is filled by bind() only after its lookup succeeded, so a binding built there
     * has no null field.
     */
    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppVersion;

    /**
     * Constructor
     *
     * @param rootView The rootView 根View
     * @param ivLogo The ImageView 图片
     * @param titleLayout The titleLayout 标题栏
     * @param tvAgreement The textView 文本框 用户协议
     * @param tvAppName The textView 文本框 APP名称
     * @param tvAppVersion The textView 文本框 APP版本名
     */
    public AboutUsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLogo,
            @NonNull TitleLayout titleLayout,
            @NonNull TextView tvAgreement,
            @NonNull TextView tvAppName,
            @NonNull TextView tvAppVersion
            ) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.titleLayout = titleLayout;
        this.tvAgreement = tvAgreement;
        this.tvAppName = tvAppName;
        this.tvAppVersion = tvAppVersion;
    }


    /**
     * Returns the inflated ConstraintLayout, not the container it may be attached to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * Get binding
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @return The binding
     */
    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Get binding
     *
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @param root The root 根元素
     * @param attachToRoot The attachToRoot 是否添加到根元素
     * @return The binding
     */
    @NonNull
    public static AboutUsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Here root is the parent container and rootView is the inflated layout. False keeps
        // inflate() returning the layout rather than the container.
        View rootView = layoutInflater.inflate(R.layout.activity_pro_file_setting_about_us, root, false);
        if (attachToRoot) {
            // root must be non-null when attachToRoot is true, or this throws
            // NullPointerException.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Get binding
     *
     * @param rootView The rootView 根View
     * @return The binding
     */
    @NonNull
    public static AboutUsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the first view missing, in field
        // order.
        int id = R.id.ivLogo;
        ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivLogo != null) {
            id = R.id.titleLayout;
            TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout != null) {
                id = R.id.tvAgreement;
                TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
                if (tvAgreement != null) {
                    id = R.id.tvAppName;
                    TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
                    if (tvAppName != null) {
                        id = R.id.tvAppVersion;
                        TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
                        if (tvAppVersion != null) {
                            // The cast to ConstraintLayout throws ClassCastException if the layout
                            // root has another type. This happens only after all five children
                            // were found.
                            return new AboutUsBinding(
                                    (ConstraintLayout) rootView,
                                    ivLogo,
                                    titleLayout,
                                    tvAgreement,
                                    tvAppName,
                                    tvAppVersion
                                    );
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, with id set to that view's resource id.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
