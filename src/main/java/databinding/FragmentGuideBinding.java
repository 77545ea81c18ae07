/*
 * Binds one guide page: its image, a see-through overlay, a title and a description, plus a
 * no-network block with a settings button, on a FrameLayout root. Each page's view is inflated or
 * bound once. bind resolves all ids in one pass, and the fields are used for the rest of the
 * page's life.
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

import com.transsion.subroom.R;

/**
 * View binding of one guide page, layout fragment_guide.
 */
public final class FragmentGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivGuide;
    /**
     * Typed as a plain View, so the overlay can be any view class in the layout.
     */
    @NonNull
    public final View bgTransparent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc;
    /**
     * Also a plain View, so this binding does not depend on the container class chosen in the
     * layout.
     */
    @NonNull
    public final View llNoNetwork;
    @NonNull
    public final TextView btnSetting;

    private FragmentGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGuide, @NonNull View bgTransparent,
            @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull View llNoNetwork, @NonNull TextView btnSetting) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
        this.bgTransparent = bgTransparent;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.llNoNetwork = llNoNetwork;
        this.btnSetting = btnSetting;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, with the parent used only for layout params. It is
        // added to the parent after, only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's order. The root is cast to FrameLayout, so a root of
        // another type makes this throw ClassCastException.
        return new FragmentGuideBinding((FrameLayout) rootView, rootView.findViewById(R.id.ivGuide),
                rootView.findViewById(R.id.bgTransparent), rootView.findViewById(R.id.tvTitle),
                rootView.findViewById(R.id.tvDesc), rootView.findViewById(R.id.llNoNetwork),
                rootView.findViewById(R.id.btnSetting));
    }
}
