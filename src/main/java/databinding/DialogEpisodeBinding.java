/*
 * Binds the episode dialog: a close button, a loading bar and the episode RecyclerView on a
 * ConstraintLayout root. inflate builds the view tree and bind resolves each id once. Holders of
 * this binding can then switch between the loading bar and the list through the fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.transsion.videodetail.R;

/**
 * View binding of layout dialog_episode.
 */
public final class DialogEpisodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvEpisodes;

    /**
     * Only stores the references passed in by bind, in the same order as the lookups there.
     */
    private DialogEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvEpisodes) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.pbLoading = pbLoading;
        this.rvEpisodes = rvEpisodes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the parent only provides layout params. The
        // attachToParent flag decides whether it is added after.
        View root = inflater.inflate(R.layout.dialog_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEpisodeBinding bind(@NonNull View rootView) {
        // The root is cast to ConstraintLayout, which must be the layout's root type. Each child
        // is found by its id in that tree.
        return new DialogEpisodeBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.closeButton),
                rootView.findViewById(R.id.pbLoading),
                rootView.findViewById(R.id.rvEpisodes));
    }
}
