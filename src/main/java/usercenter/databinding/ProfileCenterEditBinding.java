package usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tn.lib.view.TitleLayout;
import com.transsion.usercenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * User center view binding class
 * @desc Profile center edit page
 */
public final class ProfileCenterEditBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * bind() fills these fields only after each view was found, so none is null in a binding it
     * returns.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ProgressBar loadView;

    @NonNull
    public final TitleLayout toolbar;

    /**
     * Constructor
     *
     * @param rootView The rootView 根View
     * @param flContent The frameLayout 框架布局
     * @param loadView The ProgressBar 进度条
     * @param toolbar The title toolbar 标题工具栏
     */
    public ProfileCenterEditBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout flContent,
            @NonNull ProgressBar loadView,
            @NonNull TitleLayout toolbar
            ) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.loadView = loadView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Get binding
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @return The binding
     */
    @NonNull
    public static ProfileCenterEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Get binding
     *
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @param viewGroup The ViewGroup 父布局
     * @param attachToParent attachToParent 是否挂到父布局
     * @return The binding
     */
    @NonNull
    public static ProfileCenterEditBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // False keeps the returned view as the RelativeLayout root that bind() casts. Attaching is
        // done separately.
        View root = layoutInflater.inflate(R.layout.activity_profile_center_edit, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, otherwise
            // NullPointerException.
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
    public static ProfileCenterEditBinding bind(@NonNull View rootView) {

        // Lookups run fl_content, load_view, toolbar. Only the first missing view is reported.
        int id = R.id.fl_content;
        FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
        if (flContent != null) {
            id = R.id.load_view;
            ProgressBar loadView = ViewBindings.findChildViewById(rootView, id);
            if (loadView != null) {
                id = R.id.toolbar;
                TitleLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root is cast, not looked up, because findChildViewById searches only
                    // beneath it. A non-RelativeLayout root throws ClassCastException.
                    return new ProfileCenterEditBinding(
                            (RelativeLayout) rootView, flContent, loadView, toolbar);
                }
            }
        }
        // id holds the resource id of the view whose lookup returned null.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
