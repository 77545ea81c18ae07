/*
 * Wraps an already-inflated placeholder layout whose root is a ConstraintLayout and gives typed
 * fields for that root and seven child views. The only way in is the static bind method. It looks
 * up each child by ID under the root in a fixed order and passes the results to the constructor,
 * so every field is set once and is non-null. No inflate method exists here, so callers must
 * inflate the layout themselves and pass its root to bind.
 */
package usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.tn.lib.widget.TnTextView;
import com.transsion.usercenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * User center view binding class
 * @desc Placeholder layout 占位布局
 */
public final class PlaceholderGridBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up by R.id.btnFind and typed as TnTextView, so the view under that ID must be a
     * TnTextView or subclass, or the assignment in bind fails with a cast error.
     */
    @NonNull
    public final TnTextView btnFind;

    /**
     * Not filled by a child lookup: bind passes the root itself, so this is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group groupPlaceholder;

    @NonNull
    public final ShapeableImageView ivPlaceholder1;

    @NonNull
    public final ShapeableImageView ivPlaceholder2;

    @NonNull
    public final ShapeableImageView ivPlaceholder3;

    @NonNull
    public final AppCompatTextView tvNumber;

    @NonNull
    public final TnTextView tvTitle;

    /**
     * Constructor
     *
     * @param rootView The rootView 根View
     * @param btnFind The textView 文本框
     * @param contentLayout The layout 布局
     * @param groupPlaceholder The groupPlaceholder 组占位
     * @param ivPlaceholder1 The ShapeableImageView 第一个图片占位图
     * @param ivPlaceholder2 The ShapeableImageView 第二个图片占位图
     * @param ivPlaceholder3 The ShapeableImageView 第三个图片占位图
     * @param tvNumber The TextView 数字
     * @param tvTitle The TextView 文本标题
     */
    public PlaceholderGridBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TnTextView btnFind,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Group groupPlaceholder,
            @NonNull ShapeableImageView ivPlaceholder1,
            @NonNull ShapeableImageView ivPlaceholder2,
            @NonNull ShapeableImageView ivPlaceholder3,
            @NonNull AppCompatTextView tvNumber,
            @NonNull TnTextView tvTitle
            ) {
        // Plain assignment with no checks; the non-null guarantee comes from bind, so code calling
        // this constructor directly must supply valid views itself.
        this.rootView = rootView;
        this.btnFind = btnFind;
        this.contentLayout = contentLayout;
        this.groupPlaceholder = groupPlaceholder;
        this.ivPlaceholder1 = ivPlaceholder1;
        this.ivPlaceholder2 = ivPlaceholder2;
        this.ivPlaceholder3 = ivPlaceholder3;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, which is also the object held in contentLayout.
        return rootView;
    }


    /**
     * Get binding
     *
     * @param rootView The rootView 根View
     * @return The binding
     */
    @NonNull
    public static PlaceholderGridBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being sought. When a lookup fails, control drops out of
        // the nested ifs with id still naming that view, ready for the error message below.
        int id = R.id.btnFind;
        TnTextView btnFind = ViewBindings.findChildViewById(rootView, id);
        if (btnFind != null) {
            // A cast of the root, not a search. It throws ClassCastException here if the root is
            // not a ConstraintLayout, before groupPlaceholder or any later view is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.groupPlaceholder;
            Group groupPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (groupPlaceholder != null) {
                id = R.id.ivPlaceholder1;
                ShapeableImageView ivPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
                if (ivPlaceholder1 != null) {
                    id = R.id.ivPlaceholder2;
                    ShapeableImageView ivPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
                    if (ivPlaceholder2 != null) {
                        id = R.id.ivPlaceholder3;
                        ShapeableImageView ivPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
                        if (ivPlaceholder3 != null) {
                            id = R.id.tvNumber;
                            AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
                            if (tvNumber != null) {
                                id = R.id.tvTitle;
                                TnTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // Reached only after all seven lookups succeed; the root is
                                    // cast a second time for the rootView argument.
                                    return new PlaceholderGridBinding(
                                            (ConstraintLayout) rootView,
                                            btnFind,
                                            contentLayout,
                                            groupPlaceholder,
                                            ivPlaceholder1,
                                            ivPlaceholder2,
                                            ivPlaceholder3,
                                            tvNumber,
                                            tvTitle
                                            );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnFind and groupPlaceholder are found but ivPlaceholder1 is not, id is
        // R.id.ivPlaceholder1 and its full resource name goes into the message.
        String name = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so a layout
        // lacking any of these IDs fails at bind time, never later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
