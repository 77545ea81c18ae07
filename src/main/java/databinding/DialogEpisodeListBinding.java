/*
 * Binds the episode list dialog: a title, a close button, a TabLayout with a divider under it, a
 * RecyclerView and a loading bar, all in a ConstraintLayout root. Every creation path ends in
 * bind, which does all id lookups once. Callers then reach the views through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.transsion.postdetail.R;

/**
 * View binding of layout dialog_episode_list.
 */
public final class DialogEpisodeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * The divider is typed as a plain View, so the layout may use any view class for it without
     * changing this binding.
     */
    @NonNull
    public final View tabDivider;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ProgressBar pbLoading;

    private DialogEpisodeListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView btnClose, @NonNull TabLayout tabLayout, @NonNull View tabDivider, @NonNull RecyclerView rv, @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnClose = btnClose;
        this.tabLayout = tabLayout;
        this.tabDivider = tabDivider;
        this.rv = rv;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEpisodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the root stays unattached. The add below runs
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_episode_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEpisodeListBinding bind(@NonNull View rootView) {
        // Lookups run under the given root in the constructor's parameter order. A root that is
        // not a ConstraintLayout makes the cast throw ClassCastException.
        return new DialogEpisodeListBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.tvTitle),
                rootView.findViewById(R.id.btnClose),
                rootView.findViewById(R.id.tabLayout),
                rootView.findViewById(R.id.tabDivider),
                rootView.findViewById(R.id.rv),
                rootView.findViewById(R.id.pbLoading));
    }
}
