/*
 * Wraps a view tree that the caller has already inflated, since this class has no inflate method.
 * bind looks up every child by resource ID below the given root, casts the root to LinearLayout
 * and passes all fifteen views to the constructor, which keeps them in public final fields. After
 * that the binding only hands out references. getRoot returns the same LinearLayout that bind
 * received, and that is the view the ViewBinding interface exposes to callers.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.commercialization.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout with a LinearLayout root and fourteen required children, none of which may be
 * null.
 */
public final class TaskListBinding implements ViewBinding {
    /**
     * This holds the view passed to bind, after its cast to LinearLayout. getRoot returns it, so
     * the caller reaches the whole layout through this one reference.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * MemberInfoBinding reads the same R.id.cl2MemberInfo constant. Each binding searches only
     * below its own root, so the two lookups stay apart even though they share one ID.
     */
    @NonNull
    public final ConstraintLayout cl2MemberInfo;

    @NonNull
    public final ConstraintLayout cl2Task;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * This field is an AppCompatTextView despite its iv prefix. The generic lookup casts at the
     * assignment, so the layout element must be an AppCompatTextView or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView ivPremium;

    @NonNull
    public final AppCompatImageView ivRefresh;

    /**
     * ivTaskPremium has the same rule as ivPremium: it is a text view, not an image view, and the
     * layout's element type must match it.
     */
    @NonNull
    public final AppCompatTextView ivTaskPremium;

    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final LinearLayoutCompat llLine;

    /**
     * Nothing in this class sets up the RecyclerView. The binding stores the reference and sets no
     * adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCompleteTask;

    @NonNull
    public final TextView tvGetAd;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTryMore;

    /**
     * Callers must pass the arguments in exactly this order. Several neighbours share a type, so a
     * swap still compiles.
     */
    public TaskListBinding(@NonNull LinearLayout rootView,
                            @NonNull ConstraintLayout cl2MemberInfo, @NonNull ConstraintLayout cl2Task,
                            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
                            @NonNull AppCompatTextView ivPremium, @NonNull AppCompatImageView ivRefresh,
                            @NonNull AppCompatTextView ivTaskPremium, @NonNull LinearLayoutCompat llContent,
                            @NonNull LinearLayoutCompat llLine, @NonNull RecyclerView rv,
                            @NonNull TextView tvCompleteTask, @NonNull TextView tvGetAd,
                            @NonNull TextView tvTips, @NonNull TextView tvTryMore) {
        // The assignments check nothing. @NonNull is only an annotation, so a null passed straight
        // to the constructor would be stored. bind itself never passes null, because it throws
        // first.
        this.rootView = rootView;
        this.cl2MemberInfo = cl2MemberInfo;
        this.cl2Task = cl2Task;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.ivPremium = ivPremium;
        this.ivRefresh = ivRefresh;
        this.ivTaskPremium = ivTaskPremium;
        this.llContent = llContent;
        this.llLine = llLine;
        this.rv = rv;
        this.tvCompleteTask = tvCompleteTask;
        this.tvGetAd = tvGetAd;
        this.tvTips = tvTips;
        this.tvTryMore = tvTryMore;
    }

    /**
     * The return type narrows the interface's View to LinearLayout. Callers get the concrete type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Children are looked up one by one, and the first null result stops the chain. id always
     * holds the ID being looked up, so the error names the first missing view.
     */
    @NonNull
    public static TaskListBinding bind(@NonNull View rootView) {
        // id is declared outside the block so the code after the nested ifs can still read the
        // last value assigned. That value names the lookup that failed.
        int id;
        // No break targets this label. Success leaves through the return inside the deepest if,
        // and failure falls through to the throw at the end of the block.
        missingId: {
            id = R.id.cl2MemberInfo;
            ConstraintLayout cl2MemberInfo = ViewBindings.findChildViewById(rootView, id);
            // Each check guards the next lookup, so views after the first missing one are never
            // searched. Only one missing ID is reported, even when several are absent.
            if (cl2MemberInfo != null) {
                id = R.id.cl2Task;
                ConstraintLayout cl2Task = ViewBindings.findChildViewById(rootView, id);
                if (cl2Task != null) {
                    id = R.id.ivClose;
                    AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                    if (ivClose != null) {
                        id = R.id.ivIcon;
                        AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                        if (ivIcon != null) {
                            id = R.id.ivPremium;
                            AppCompatTextView ivPremium = ViewBindings.findChildViewById(rootView, id);
                            if (ivPremium != null) {
                                id = R.id.ivRefresh;
                                AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
                                if (ivRefresh != null) {
                                    id = R.id.ivTaskPremium;
                                    AppCompatTextView ivTaskPremium = ViewBindings.findChildViewById(rootView, id);
                                    if (ivTaskPremium != null) {
                                        id = R.id.llContent;
                                        // The same llContent ID is typed ConstraintLayout in
                                        // MemberInfoBinding. Each binding must match the view type
                                        // its own layout declares.
                                        LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
                                        if (llContent != null) {
                                            id = R.id.llLine;
                                            LinearLayoutCompat llLine = ViewBindings.findChildViewById(rootView, id);
                                            if (llLine != null) {
                                                id = R.id.rv;
                                                RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                                                if (rv != null) {
                                                    id = R.id.tvCompleteTask;
                                                    TextView tvCompleteTask = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvCompleteTask != null) {
                                                        id = R.id.tvGetAd;
                                                        TextView tvGetAd = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvGetAd != null) {
                                                            id = R.id.tvTips;
                                                            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTips != null) {
                                                                id = R.id.tvTryMore;
                                                                TextView tvTryMore = ViewBindings.findChildViewById(rootView, id);
                                                                // If every check before this passed, tvTryMore is
                                                                // the only view whose absence can still reach the
                                                                // throw.
                                                                if (tvTryMore != null) {
                                                                    // The root is cast to LinearLayout and throws
                                                                    // ClassCastException for any other root. The
                                                                    // arguments follow the constructor order.
                                                                    return new TaskListBinding((LinearLayout) rootView, cl2MemberInfo,
                                                                            cl2Task, ivClose, ivIcon, ivPremium, ivRefresh, ivTaskPremium,
                                                                            llContent, llLine, rv, tvCompleteTask, tvGetAd, tvTips, tvTryMore);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when a lookup returned null. getResourceName gives the
            // "package:type/entry" form of the last ID tried, so bind never returns null.
            String resourceName = rootView.getResources().getResourceName(id);
            // Example: cl2MemberInfo through tvGetAd are all found, then the tvTips lookup returns
            // null. The tvTryMore lookup is skipped, id still holds R.id.tvTips, and the message
            // ends in the package name followed by ":id/tvTips".
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
