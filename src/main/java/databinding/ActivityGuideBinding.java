/*
 * Holds the guide screen's pager, its indicator and its two text buttons as typed fields, all
 * under a FrameLayout root. Each binding is made by inflate or bind. Every path ends in bind,
 * which finds each view by id once, so later reads of the fields do no lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.transsion.baseui.widget.IndicatorView;
import com.transsion.subroom.R;

/**
 * View binding of the guide screen, layout activity_guide.
 */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final AppCompatTextView btnNext;
    @NonNull
    public final AppCompatTextView btnSkip;
    @NonNull
    public final IndicatorView indicator;

    private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager,
            @NonNull AppCompatTextView btnNext, @NonNull AppCompatTextView btnSkip, @NonNull IndicatorView indicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, with the parent only supplying layout params. It is
        // added to the parent by hand when attachToParent is true, and the caller then adds it or
        // sets it as content.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // Each id is looked up under the given root. The root is cast to FrameLayout, so binding a
        // view of another type throws ClassCastException. Views are matched to constructor
        // parameters by position, which must match the field order.
        return new ActivityGuideBinding((FrameLayout) rootView, rootView.findViewById(R.id.viewPager),
                rootView.findViewById(R.id.btnNext), rootView.findViewById(R.id.btnSkip),
                rootView.findViewById(R.id.indicator));
    }
}
