package usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.usercenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * User center view binding class
 * @desc MCC page
 */
public final class ActivityMccBinding implements ViewBinding {
    /**
     * The root view of the layout
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * bind() constructs this class only when every child lookup succeeded, so each field it fills
     * is non-null.
     */
    @NonNull
    public final Button btnCustomInformation;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final AppCompatEditText et;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView rv;

    /**
     * Constructor
     *
     * @param rootView The rootView 根View
     * @param btnCustomInformation The customInformationButton 自定义信息按钮
     * @param btnReset The resetButton 重置按钮
     * @param et The EditText 输入框
     * @param rootLayout The layout root 根布局
     * @param rv The RecyclerView RecyclerView
     */
    public ActivityMccBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnCustomInformation,
            @NonNull Button btnReset,
            @NonNull AppCompatEditText et,
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView rv
            ) {
        this.rootView = rootView;
        this.btnCustomInformation = btnCustomInformation;
        this.btnReset = btnReset;
        this.et = et;
        this.rootLayout = rootLayout;
        this.rv = rv;
    }


    /**
     * Returns the inflated LinearLayout root, which is the same object as rootLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Get binding
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @return The binding
     */
    @NonNull
    public static ActivityMccBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static ActivityMccBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Passes false so inflate() returns the layout root rather than viewGroup. Attaching
        // happens separately afterwards.
        View root = layoutInflater.inflate(R.layout.activity_mcc, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent set to true throws NullPointerException here.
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
    public static ActivityMccBinding bind(@NonNull View rootView) {

        // id always names the view currently being looked up, so the exception reports the first
        // missing one in this order.
        int id = R.id.btnCustomInformation;
        Button btnCustomInformation = ViewBindings.findChildViewById(rootView, id);
        if (btnCustomInformation != null) {
            id = R.id.btnReset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset != null) {
                id = R.id.et;
                AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
                if (et != null) {
                    // rootLayout is the root itself, not a child lookup. It can never be missing,
                    // and id is not updated for it. When built by bind(), rootLayout and rootView
                    // are always the same object.
                    LinearLayout rootLayout = (LinearLayout) rootView;
                    id = R.id.rv;
                    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                    if (rv != null) {
                        return new ActivityMccBinding(
                                (LinearLayout) rootView,
                                btnCustomInformation,
                                btnReset,
                                et,
                                rootLayout,
                                rv
                                );
                    }
                }
            }
        }
        // Only reached after a failed lookup. id holds that view's resource id.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
