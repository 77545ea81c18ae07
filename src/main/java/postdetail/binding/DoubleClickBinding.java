/*
 * Gives typed access to the five children of a double-click layout whose root is a
 * ConstraintLayout. A caller passes the already inflated root to bind, which finds each child by
 * id and returns a binding whose public final fields are then read directly. getRoot returns that
 * same root so it can be attached elsewhere. If any child is missing, bind throws instead of
 * returning a partly filled object.
 */
package postdetail.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.transsion.postdetail.R;
import com.transsion.postdetail.ui.view.VideoDoubleClickBackgroundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoubleClickBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView lottieDoubleClickLeft;

    @NonNull
    public final LottieAnimationView lottieDoubleClickRight;

    @NonNull
    public final AppCompatTextView tvDoubleClickLeft;

    @NonNull
    public final AppCompatTextView tvDoubleClickRight;

    @NonNull
    public final VideoDoubleClickBackgroundView vDoubleClick;

    /**
     * Stores each given view as it is, with no null or type check; bind is the caller that makes
     * sure every one was found.
     */
    public DoubleClickBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView lottieDoubleClickLeft,
            @NonNull LottieAnimationView lottieDoubleClickRight, @NonNull AppCompatTextView tvDoubleClickLeft,
            @NonNull AppCompatTextView tvDoubleClickRight, @NonNull VideoDoubleClickBackgroundView vDoubleClick) {
        this.root = root;
        this.lottieDoubleClickLeft = lottieDoubleClickLeft;
        this.lottieDoubleClickRight = lottieDoubleClickRight;
        this.tvDoubleClickLeft = tvDoubleClickLeft;
        this.tvDoubleClickRight = tvDoubleClickRight;
        this.vDoubleClick = vDoubleClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches below rootView's children
     * and returns null when no view carries the id. They run in field order, so if both text views
     * are missing, the message names tv_double_click_left.
     */
    @NonNull
    public static DoubleClickBinding bind(@NonNull View rootView) {
        int i = R.id.lottie_double_click_left;
        LottieAnimationView lottieDoubleClickLeft = ViewBindings.findChildViewById(rootView, i);
        if (lottieDoubleClickLeft != null) {
            i = R.id.lottie_double_click_right;
            LottieAnimationView lottieDoubleClickRight = ViewBindings.findChildViewById(rootView, i);
            if (lottieDoubleClickRight != null) {
                i = R.id.tv_double_click_left;
                AppCompatTextView tvDoubleClickLeft = ViewBindings.findChildViewById(rootView, i);
                if (tvDoubleClickLeft != null) {
                    i = R.id.tv_double_click_right;
                    AppCompatTextView tvDoubleClickRight = ViewBindings.findChildViewById(rootView, i);
                    if (tvDoubleClickRight != null) {
                        i = R.id.v_double_click;
                        VideoDoubleClickBackgroundView vDoubleClick = ViewBindings.findChildViewById(rootView, i);
                        if (vDoubleClick != null) {
                            // The root is cast only after all five children are found. A root that
                            // is not a ConstraintLayout and also lacks a child therefore gets the
                            // missing-view exception, not a ClassCastException.
                            return new DoubleClickBinding((ConstraintLayout) rootView, lottieDoubleClickLeft, lottieDoubleClickRight, tvDoubleClickLeft, tvDoubleClickRight, vDoubleClick);
                        }
                    }
                }
            }
        }
        // i holds the id of the first child view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
