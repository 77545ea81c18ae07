/*
 * Holds typed references to the views of the activity_base_new layout, whose root must be a
 * LinearLayout. Both inflate calls end in bind, which looks each view up by id once, so callers
 * then read the public fields with no further lookups. The title bar is an included layout and
 * gets its own nested binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.transsion.baseui.R;

/**
 * View binding of layout activity_base_new.
 */
public final class ActivityBaseNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout stateErrorView;
    @NonNull
    public final TextView btnStateRetry;
    /**
     * The included bar's root is found by the id titleBar and wrapped by TitleBarBinding.bind.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    private ActivityBaseNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentView, @NonNull ProgressBar loadingView, @NonNull LinearLayout stateErrorView, @NonNull TextView btnStateRetry, @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.stateErrorView = stateErrorView;
        this.btnStateRetry = btnStateRetry;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so the root gets layout params from it.
        // Adding the root to the parent is done by hand afterwards, only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_base_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseNewBinding bind(@NonNull View rootView) {
        // The cast and every lookup happen here, so a root that is not a LinearLayout fails with
        // ClassCastException.
        return new ActivityBaseNewBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.contentView),
                rootView.findViewById(R.id.loadingView),
                rootView.findViewById(R.id.stateErrorView),
                rootView.findViewById(R.id.btnStateRetry),
                TitleBarBinding.bind(rootView.findViewById(R.id.titleBar)));
    }
}
