/*
 * Gives typed access to the activity_category layout: a FrameLayout root with one inner
 * FrameLayout, found by the id container. inflate always inflates without attaching, adds the
 * result to the parent if asked, and then hands it to bind for the lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.transsion.home.R;

/**
 * View binding of layout activity_category.
 */
public final class ActivityCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    private ActivityCategoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so the root gets no parent-based layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent's LayoutParams type apply to
        // the root, while the add itself stays under the attachToParent flag.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryBinding bind(@NonNull View rootView) {
        return new ActivityCategoryBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.container));
    }
}
