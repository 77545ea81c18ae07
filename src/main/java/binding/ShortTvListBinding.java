/*
 * Holds the views of short_tv_list, each found once by id so callers reach them as fields. Both
 * inflate overloads inflate without attaching, add the root to the parent by hand when asked, and
 * then go through bind, which casts the root and looks up each child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.transsion.postdetail.R;

/**
 * View binding of layout short_tv_list.
 */
public final class ShortTvListBinding implements ViewBinding {
    /**
     * The layout's root, reached only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;

    private ShortTvListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyLayout, @NonNull ImageView ivBack, @NonNull TextView titleView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.titleView = titleView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShortTvListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShortTvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs for its FrameLayout cast; the parent is still passed so layout params
        // are built from it.
        View root = inflater.inflate(R.layout.short_tv_list, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShortTvListBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout and each id must be present in the layout, since the
        // lookups are handed over as found.
        return new ShortTvListBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.emptyLayout),
                rootView.findViewById(R.id.ivBack),
                rootView.findViewById(R.id.titleView),
                rootView.findViewById(R.id.progressBar));
    }
}
