/*
 * Binds layout_subtitle_title_content, keeping its root, the title text, a divider view and the
 * back button. inflate goes through the parent's layout params while staying detached, attaches
 * only when asked, and finishes in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.transsion.subtitle.R;

/**
 * View binding of layout layout_subtitle_title_content.
 */
public final class TitleViewBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts whatever view type the layout's root is.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vTitleLine;
    @NonNull
    public final ImageView btnBack;

    private TitleViewBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull View vTitleLine, @NonNull ImageView btnBack) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.vTitleLine = vTitleLine;
        this.btnBack = btnBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_subtitle_title_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleViewBinding bind(@NonNull View rootView) {
        // The cast to View always succeeds, so the root type cannot fail here as it can in the
        // other bindings; each child is looked up by id below the root.
        return new TitleViewBinding((View) rootView,
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.v_title_line),
                rootView.findViewById(R.id.btn_back));
    }
}
