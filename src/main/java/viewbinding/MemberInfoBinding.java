/*
 * Wraps an already built view tree whose root is a LinearLayout, giving typed fields for its
 * twelve child views. bind looks up every child by ID, and it returns a binding only when all of
 * them are found. Otherwise it throws with the resource name of the first ID that was missing.
 * There is no inflate method, so the caller must create the view first.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.commercialization.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by the ID flAdContent, not by a name matching this field.
     */
    @NonNull
    public final FrameLayout adContent;

    @NonNull
    public final ConstraintLayout cl2MemberInfo;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView ivPremium;

    @NonNull
    public final AppCompatImageView ivRefresh;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final TextView tvGetAd;

    @NonNull
    public final TextView tvGo2Integral;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvWatchNow;

    @NonNull
    public final View viewButtonBg;

    /**
     * The parameter order differs from the field order (cl2MemberInfo comes before adContent), so
     * callers must pass arguments by this signature.
     */
    public MemberInfoBinding(@NonNull LinearLayout rootView,
                              @NonNull ConstraintLayout cl2MemberInfo, @NonNull FrameLayout adContent,
                              @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
                              @NonNull AppCompatTextView ivPremium, @NonNull AppCompatImageView ivRefresh,
                              @NonNull ConstraintLayout llContent, @NonNull TextView tvGetAd,
                              @NonNull TextView tvGo2Integral, @NonNull TextView tvTips,
                              @NonNull TextView tvWatchNow, @NonNull View viewButtonBg) {
        this.rootView = rootView;
        this.cl2MemberInfo = cl2MemberInfo;
        this.adContent = adContent;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.ivPremium = ivPremium;
        this.ivRefresh = ivRefresh;
        this.llContent = llContent;
        this.tvGetAd = tvGetAd;
        this.tvGo2Integral = tvGo2Integral;
        this.tvTips = tvTips;
        this.tvWatchNow = tvWatchNow;
        this.viewButtonBg = viewButtonBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberInfoBinding bind(@NonNull View rootView) {
        // Holds the ID looked up most recently. When a lookup fails, it still names that missing
        // view for the error message.
        int id;
        // No break targets this label. Any null result skips past the nested checks and falls
        // through to the throw below it.
        missingId: {
            id = R.id.cl2MemberInfo;
            // Lookups run in a fixed order and stop at the first null, so only the first missing
            // view is reported even if several are absent.
            ConstraintLayout cl2MemberInfo = ViewBindings.findChildViewById(rootView, id);
            if (cl2MemberInfo != null) {
                id = R.id.flAdContent;
                FrameLayout flAdContent = ViewBindings.findChildViewById(rootView, id);
                if (flAdContent != null) {
                    id = R.id.ivClose;
                    AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.id.ivIcon;
                        AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                        if (ivIcon != null) {
                            id = R.id.ivPremium;
                            AppCompatTextView ivPremium = ViewBindings.findChildViewById(rootView, id);
                            if (ivPremium != null) {
                                id = R.id.ivRefresh;
                                AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
                                if (ivRefresh != null) {
                                    id = R.id.llContent;
                                    ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
                                    if (llContent != null) {
                                        id = R.id.tvGetAd;
                                        TextView tvGetAd = ViewBindings.findChildViewById(rootView, id);
                                        if (tvGetAd != null) {
                                            id = R.id.tvGo2Integral;
                                            TextView tvGo2Integral = ViewBindings.findChildViewById(rootView, id);
                                            if (tvGo2Integral != null) {
                                                id = R.id.tvTips;
                                                TextView tvTips = ViewBindings.findChildViewById(rootView, id);
                                                if (tvTips != null) {
                                                    id = R.id.tvWatchNow;
                                                    TextView tvWatchNow = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvWatchNow != null) {
                                                        id = R.id.viewButtonBg;
                                                        View viewButtonBg = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewButtonBg != null) {
                                                            // The root must be a LinearLayout, or this cast
                                                            // fails.
                                                            return new MemberInfoBinding((LinearLayout) rootView, cl2MemberInfo,
                                                                    flAdContent, ivClose, ivIcon, ivPremium, ivRefresh, llContent,
                                                                    tvGetAd, tvGo2Integral, tvTips, tvWatchNow, viewButtonBg);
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
            // getResourceName gives a "package:type/entry" name, so a missing ivIcon reports
            // "Missing required view with ID: " followed by the name ending in "id/ivIcon".
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
