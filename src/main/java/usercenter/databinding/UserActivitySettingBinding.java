/*
 * Binds the settings layout R.layout.user_activity_setting to typed fields for its
 * ConstraintLayout root and seven children of five view types. The one-argument inflate delegates
 * to the three-argument form. That form inflates without attaching, may add the view to a parent,
 * and passes it to bind. bind finds each child by its snake_case resource ID in a fixed order and
 * builds the binding only when all are present. Otherwise it throws, naming the first ID it could
 * not find.
 */
package usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tn.lib.view.SwitchButton;
import com.tn.lib.view.TitleLayout;
import com.tn.lib.widget.TnButton;
import com.transsion.usercenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * User center view binding class
 * @desc Setting Page
 */
public final class UserActivitySettingBinding implements ViewBinding {

    /**
     * The root view of the layout.
     * 根View
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TnButton btnLogin;

    /**
     * llBattery and llSwitch share one type, as do switchBattery and switchLightMode, so only the
     * IDs keep each pair apart; bind cannot detect a swapped ID within a pair.
     */
    @NonNull
    public final LinearLayoutCompat llBattery;

    @NonNull
    public final LinearLayoutCompat llSwitch;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwitchButton switchBattery;

    @NonNull
    public final SwitchButton switchLightMode;

    @NonNull
    public final TitleLayout toolBar;

    /**
     * Constructor
     *
     * @param rootView The root view 根View
     * @param btnLogin Login button 登录按钮
     * @param llBattery The battery row layout 电池布局
     * @param llSwitch The switch row layout 开关布局
     * @param rv The RecyclerView RecyclerView
     * @param switchBattery The battery switch 电池开关
     * @param switchLightMode The light/dark switch 亮/暗开关
     * @param toolBar The toolBar 工具栏
     */
    public UserActivitySettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TnButton btnLogin,
            @NonNull LinearLayoutCompat llBattery,
            @NonNull LinearLayoutCompat llSwitch,
            @NonNull RecyclerView rv,
            @NonNull SwitchButton switchBattery,
            @NonNull SwitchButton switchLightMode,
            @NonNull TitleLayout toolBar
            ) {
        // Stores the views as given; nothing here checks for null, so building the object directly
        // skips the checks done in bind.
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.llBattery = llBattery;
        this.llSwitch = llSwitch;
        this.rv = rv;
        this.switchBattery = switchBattery;
        this.switchLightMode = switchLightMode;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root returned here is the inflated layout root, which is the same view that inflate
        // adds to the parent when attaching.
        return rootView;
    }


    /**
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @return The binding
     */
    @NonNull
    public static UserActivitySettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent with attach false, so the result is detached and the caller must
        // add getRoot() to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     *
     * @param layoutInflater The LayoutInflater used to inflate 用于展开的LayoutInflater
     * @param viewGroup The ViewGroup 父布局
     * @param attachToParent The attachToParent 是否挂到父布局
     * @return The binding
     */
    @NonNull
    public static UserActivitySettingBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view and from returning the
        // parent; any parent given only supplies layout params for the inflated root.
        View root = layoutInflater.inflate(R.layout.user_activity_setting, viewGroup, false);
        if (attachToParent) {
            // Added after inflation. If attachToParent is true with a null viewGroup, a
            // NullPointerException is raised here before bind runs.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * @param rootView The rootView 根View
     * @return The binding
     */
    @NonNull
    public static UserActivitySettingBinding bind(@NonNull View rootView) {
        // The lookup order is fixed, from btn_login first to tool_bar last; when several views are
        // missing, only the first in this order is reported.
        int id = R.id.btn_login;
        TnButton btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin != null) {
            id = R.id.ll_battery;
            LinearLayoutCompat llBattery = ViewBindings.findChildViewById(rootView, id);
            if (llBattery != null) {
                id = R.id.ll_switch;
                LinearLayoutCompat llSwitch = ViewBindings.findChildViewById(rootView, id);
                if (llSwitch != null) {
                    id = R.id.rv;
                    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                    if (rv != null) {
                        id = R.id.switch_battery;
                        SwitchButton switchBattery = ViewBindings.findChildViewById(rootView, id);
                        if (switchBattery != null) {
                            id = R.id.switch_light_mode;
                            SwitchButton switchLightMode = ViewBindings.findChildViewById(rootView, id);
                            if (switchLightMode != null) {
                                id = R.id.tool_bar;
                                TitleLayout toolBar = ViewBindings.findChildViewById(rootView, id);
                                if (toolBar != null) {
                                    // All seven lookups have succeeded; the root cast assumes the
                                    // layout's root element is a ConstraintLayout and throws
                                    // ClassCastException if it is not.
                                    return new UserActivitySettingBinding(
                                            (ConstraintLayout) rootView,
                                            btnLogin,
                                            llBattery,
                                            llSwitch,
                                            rv,
                                            switchBattery,
                                            switchLightMode,
                                            toolBar
                                            );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with btn_login, ll_battery and ll_switch present but rv missing, id is R.id.rv,
        // and the exception message carries that resource's full name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
