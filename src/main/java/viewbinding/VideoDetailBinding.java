/*
 * Binds layout video_detail: a FrameLayout root holding one FrameLayout container. inflate
 * inflates detached and adds to the parent only when attachToParent is set. It then calls bind,
 * which casts the root and looks up the container by id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.transsion.moviedetail.R;

/**
 * View binding of layout video_detail.
 */
public final class VideoDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    private VideoDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDetailBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root view is not a FrameLayout.
        return new VideoDetailBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.container));
    }
}
