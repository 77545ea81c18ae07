/*
 * Holds the root ConstraintLayout of fragment_subtitle_select_list and its four child views, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. The layout is
 * inflated detached and added to the parent only when attachToParent is set. bind then casts the
 * root and finds each child by its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.transsion.subtitle.R;

/**
 * View binding of layout fragment_subtitle_select_list.
 */
public final class SubtitleSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView subtitleList;
    @NonNull
    public final TextView ivSubtitleOptions;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView btnDownload;

    private SubtitleSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView subtitleList, @NonNull TextView ivSubtitleOptions, @NonNull TextView btnConfirm, @NonNull TextView btnDownload) {
        this.rootView = rootView;
        this.subtitleList = subtitleList;
        this.ivSubtitleOptions = ivSubtitleOptions;
        this.btnConfirm = btnConfirm;
        this.btnDownload = btnDownload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubtitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubtitleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root take the parent's layout params without being
        // attached. When attachToParent is true, parent must be non-null, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.fragment_subtitle_select_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubtitleSelectBinding bind(@NonNull View rootView) {
        // The root must be this layout's ConstraintLayout, or the cast throws ClassCastException;
        // each child is found by id under that root.
        return new SubtitleSelectBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.subtitle_list),
                rootView.findViewById(R.id.iv_subtitle_options),
                rootView.findViewById(R.id.btn_confirm),
                rootView.findViewById(R.id.btn_download));
    }
}
