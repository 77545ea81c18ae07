/*
 * Binds the short TV video item's views: a player container, a cover, a gesture layer, text
 * controls for play status, progress, favorite, share, download and episode, a Group over content
 * views, and a progress bar with a seek bar. Unlike the other bindings, inflation always attaches
 * the views into a given parent, and that parent itself becomes the binding's root. So the binding
 * describes the parent after the layout's views were added to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.transsion.postdetail.R;

/**
 * View binding of layout layout_short_tv_video_item_view.
 */
public final class LayoutShortTvVideoItemViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent was passed in, not a view from
     * this layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final View gestureView;
    @NonNull
    public final TextView ivPlayStatus;
    @NonNull
    public final TextView tvProgressDes;
    @NonNull
    public final TextView tvFavorite;
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final TextView ivDownload;
    @NonNull
    public final TextView tvEpisode;
    /**
     * A ConstraintLayout Group, whose visibility setting is applied to all the views it
     * references.
     */
    @NonNull
    public final Group groupContent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SeekBar seekBar;

    /**
     * Stores the references in the order bind finds them. The play status, share and download
     * entries are TextViews despite their prefixes.
     */
    private LayoutShortTvVideoItemViewBinding(@NonNull View rootView, @NonNull FrameLayout flContainer, @NonNull ImageView ivCover, @NonNull View gestureView, @NonNull TextView ivPlayStatus, @NonNull TextView tvProgressDes, @NonNull TextView tvFavorite, @NonNull TextView ivShare, @NonNull TextView ivDownload, @NonNull TextView tvEpisode, @NonNull Group groupContent, @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivCover = ivCover;
        this.gestureView = gestureView;
        this.ivPlayStatus = ivPlayStatus;
        this.tvProgressDes = tvProgressDes;
        this.tvFavorite = tvFavorite;
        this.ivShare = ivShare;
        this.ivDownload = ivDownload;
        this.tvEpisode = tvEpisode;
        this.groupContent = groupContent;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShortTvVideoItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime for Java callers, so a null parent is rejected here
        // with a NullPointerException named "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate adds the layout's views to the parent.
        // They only exist inside that parent, which is why there is no unattached form.
        inflater.inflate(R.layout.layout_short_tv_video_item_view, parent);
        // The parent is bound, not the returned view, so each lookup searches the parent's tree,
        // where the inflated views now live.
        return bind(parent);
    }

    @NonNull
    public static LayoutShortTvVideoItemViewBinding bind(@NonNull View rootView) {
        // No cast is needed since the root stays a plain View. The ids mix snake_case
        // (iv_play_status, tv_favorite) and camelCase (flContainer, seekBar), and each lookup must
        // keep the id exactly as the layout spells it.
        return new LayoutShortTvVideoItemViewBinding((View) rootView,
                rootView.findViewById(R.id.flContainer),
                rootView.findViewById(R.id.ivCover),
                rootView.findViewById(R.id.gestureView),
                rootView.findViewById(R.id.iv_play_status),
                rootView.findViewById(R.id.tvProgressDes),
                rootView.findViewById(R.id.tv_favorite),
                rootView.findViewById(R.id.iv_share),
                rootView.findViewById(R.id.iv_download),
                rootView.findViewById(R.id.tv_episode),
                rootView.findViewById(R.id.groupContent),
                rootView.findViewById(R.id.progressBar),
                rootView.findViewById(R.id.seekBar));
    }
}
