/*
 * Binds the base list layout, which holds a swipe-refresh wrapper around a RecyclerView and an
 * error view with a retry button, all under a FrameLayout root. inflate and bind produce the same
 * binding. bind resolves each id once, so the list code reads the fields directly afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.transsion.baseui.R;

/**
 * View binding of layout fragment_base_list.
 */
public final class FragmentBaseListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout errorView;
    @NonNull
    public final TextView btnRetry;

    /**
     * Stores the references in the order bind supplies them. Adding a view means adding it to the
     * fields, this constructor and bind.
     */
    private FragmentBaseListBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout errorView, @NonNull TextView btnRetry) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root the parent's layout params
        // without adding it. The add runs only under attachToParent.
        View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseListBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws. Each lookup searches that root's tree
        // by id.
        return new FragmentBaseListBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.refreshLayout),
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.errorView),
                rootView.findViewById(R.id.btnRetry));
    }
}
