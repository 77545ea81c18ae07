/*
 * Wraps a view tree holding a ShapeableImageView and a close button, plus optional guidelines and
 * barriers. bind requires only iv and ivClose and throws with the name of whichever of them is
 * missing. The optional views become null fields when absent.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.transsion.commercialization.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is kept as a plain View, so any view type is accepted without a cast.
 */
public final class ShapeImageBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Null when the layout in use has no bottomGuideline.
     */
    @Nullable
    public final Guideline bottomGuideline;

    @Nullable
    public final Barrier leftBarrier;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeableImageView iv;

    @Nullable
    public final Barrier rightBarrier;

    @Nullable
    public final Guideline topGuideline;

    public ShapeImageBinding(@NonNull View rootView, @Nullable Guideline bottomGuideline,
            @NonNull ShapeableImageView iv, @NonNull AppCompatImageView ivClose,
            @Nullable Barrier leftBarrier, @Nullable Barrier rightBarrier,
            @Nullable Guideline topGuideline) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.iv = iv;
        this.ivClose = ivClose;
        this.leftBarrier = leftBarrier;
        this.rightBarrier = rightBarrier;
        this.topGuideline = topGuideline;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * bottomGuideline is looked up first, but its ID is overwritten right away by iv. Because of
     * this, a failed bind can only report iv or ivClose.
     */
    @NonNull
    public static ShapeImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Guidelines and barriers are optional, only iv and ivClose are required
            id = R.id.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            id = R.id.iv;
            ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
            // When iv is missing, ivClose is never looked up and id still names iv.
            if (iv != null) {
                id = R.id.ivClose;
                AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    // The barriers and the top guideline are looked up only after both required
                    // views are found, and null results are kept as they are.
                    id = R.id.leftBarrier;
                    Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);

                    id = R.id.rightBarrier;
                    Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);

                    id = R.id.topGuideline;
                    Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);

                    return new ShapeImageBinding(rootView, bottomGuideline, iv, ivClose,
                            leftBarrier, rightBarrier, topGuideline);
                }
            }
            // Reached only when iv or ivClose is missing, and id holds the one that failed.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
