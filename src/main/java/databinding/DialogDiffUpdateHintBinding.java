/*
 * Binds the diff update hint dialog: a title, a content text and two text buttons under a
 * LinearLayout root. The dialog code inflates this once and then reads the fields. bind is the one
 * place where ids are resolved, so any inflate path leads to the same lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.transsion.version.diffupdate.R;

/**
 * View binding of layout dialog_diff_update_hint.
 */
public final class DialogDiffUpdateHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;

    /**
     * The constructor only stores references. It takes the views in the order bind finds them, so
     * a new view must be added to both places in matching position.
     */
    private DialogDiffUpdateHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDiffUpdateHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiffUpdateHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. The explicit add below is what actually attaches it.
        View root = inflater.inflate(R.layout.dialog_diff_update_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiffUpdateHintBinding bind(@NonNull View rootView) {
        // The layout's ids are snake_case (tv_title, btn_confirm and so on) while the fields are
        // camelCase. Renaming an id means changing the lookup here, not the field name.
        return new DialogDiffUpdateHintBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.tv_content),
                rootView.findViewById(R.id.btn_cancel),
                rootView.findViewById(R.id.btn_confirm));
    }
}
