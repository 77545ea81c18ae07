/*
 * Binds layout_title_bar: a FrameLayout root with a back ImageView and a title TextView, kept in
 * final fields for direct use. The one-argument inflate passes no parent. The three-argument one
 * inflates detached, attaches only on request and hands the root to bind, which casts it and looks
 * up both children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.transsion.baseui.R;

/**
 * View binding of layout layout_title_bar.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView titleText;

    private TitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backView = backView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps a single path into bind, whether or not
        // the view ends up attached.
        View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails this cast.
        return new TitleBarBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.backView),
                rootView.findViewById(R.id.titleText));
    }
}
