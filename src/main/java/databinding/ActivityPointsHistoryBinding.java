/*
 * Binds the points history layout: a LinearLayout root holding a balance text, a content container
 * and an included title bar. Creation always passes through bind, which resolves each id once,
 * after which the fields are plain references.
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
import androidx.viewbinding.ViewBinding;
import com.transsion.member.R;

/**
 * View binding of layout activity_points_history.
 */
public final class ActivityPointsHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final FrameLayout container;
    /**
     * The title bar here is a nested binding, not a view, built by binding the included layout's
     * root.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    private ActivityPointsHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText, @NonNull FrameLayout container, @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so it keeps params from the parent; adding it is
        // then done only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_points_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointsHistoryBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws. The title bar's root, found by the
        // id titleBar, is handed to TitleBarBinding.bind to build the nested binding.
        return new ActivityPointsHistoryBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.balanceText),
                rootView.findViewById(R.id.container),
                TitleBarBinding.bind(rootView.findViewById(R.id.titleBar)));
    }
}
