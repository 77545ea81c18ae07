/*
 * Gives typed access to the views of the fragment_video_detail layout, including an included
 * sub-layout exposed as its own binding. inflate creates the view tree detached, optionally
 * appends it to a parent, and passes it to bind. bind resolves twenty-seven child ids in a fixed
 * order, wraps the included layout through SyncAdjustLayoutBinding.bind, and either returns a
 * binding holding every reference or throws with the name of the first id it could not find. The
 * root view must be a ConstraintLayout.
 */
package videodetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tn.lib.view.bubbleview.BubbleTextView;
import com.transsion.moviedetail.view.InfoExtendView;
import com.transsion.videodetail.R;
import com.galviza.downloader.widget.DownloadView;

import syncadjust.SyncAdjustLayoutBinding;

/**
 * Each field is assigned once in the constructor and never reassigned, so a binding keeps pointing
 * at the views of the tree it was built from; inflating again yields a new binding.
 */
public final class VideoDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BubbleTextView activityTip;

  @NonNull
  public final AppCompatTextView alsoKnownAs;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DownloadView btnDownload;

  @NonNull
  public final CoordinatorLayout cdl;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flForYou;

  @NonNull
  public final FrameLayout flFullPlayerContainer;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final FrameLayout flStarring;

  @NonNull
  public final InfoExtendView infoExtendView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMovieContent;

  @NonNull
  public final AppCompatImageView ivMovieCover;

  @NonNull
  public final AppCompatImageView ivSubtitleTag;

  /**
   * Unlike the other fields, this holds a binding for an included layout rather than a View; the
   * included views are reached through it.
   */
  @NonNull
  public final SyncAdjustLayoutBinding layoutSyncAdjust;

  @NonNull
  public final FrameLayout resourceDetectorGroup;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvMovieContent;

  @NonNull
  public final AppCompatTextView tvMovieScore;

  @NonNull
  public final AppCompatTextView tvMovieTitle;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final AppCompatTextView tvSubtitleMore;

  @NonNull
  public final AppCompatTextView tvSubtitleTag;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vTopSpace;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order matches the positional call at the end of bind; many parameters share a type,
   * so a swapped pair would still compile, and adding a view means changing both places in step.
   */
  public VideoDetailFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BubbleTextView activityTip, @NonNull AppCompatTextView alsoKnownAs,
      @NonNull AppBarLayout appBar, @NonNull DownloadView btnDownload,
      @NonNull CoordinatorLayout cdl, @NonNull FrameLayout container,
      @NonNull FrameLayout flForYou, @NonNull FrameLayout flFullPlayerContainer,
      @NonNull FrameLayout flPlayer, @NonNull FrameLayout flStarring,
      @NonNull InfoExtendView infoExtendView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivMovieContent, @NonNull AppCompatImageView ivMovieCover,
      @NonNull AppCompatImageView ivSubtitleTag, @NonNull SyncAdjustLayoutBinding layoutSyncAdjust,
      @NonNull FrameLayout resourceDetectorGroup,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppCompatTextView tvMovieContent,
      @NonNull AppCompatTextView tvMovieScore, @NonNull AppCompatTextView tvMovieTitle,
      @NonNull TextView tvReviews, @NonNull AppCompatTextView tvSubtitleMore,
      @NonNull AppCompatTextView tvSubtitleTag, @NonNull AppCompatTextView tvTime,
      @NonNull View vTopSpace, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.activityTip = activityTip;
    this.alsoKnownAs = alsoKnownAs;
    this.appBar = appBar;
    this.btnDownload = btnDownload;
    this.cdl = cdl;
    this.container = container;
    this.flForYou = flForYou;
    this.flFullPlayerContainer = flFullPlayerContainer;
    this.flPlayer = flPlayer;
    this.flStarring = flStarring;
    this.infoExtendView = infoExtendView;
    this.ivBack = ivBack;
    this.ivMovieContent = ivMovieContent;
    this.ivMovieCover = ivMovieCover;
    this.ivSubtitleTag = ivSubtitleTag;
    this.layoutSyncAdjust = layoutSyncAdjust;
    this.resourceDetectorGroup = resourceDetectorGroup;
    this.toolbarLayout = toolbarLayout;
    this.tvMovieContent = tvMovieContent;
    this.tvMovieScore = tvMovieScore;
    this.tvMovieTitle = tvMovieTitle;
    this.tvReviews = tvReviews;
    this.tvSubtitleMore = tvSubtitleMore;
    this.tvSubtitleTag = tvSubtitleTag;
    this.tvTime = tvTime;
    this.vTopSpace = vTopSpace;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the inflated root, not the coordinator
    // or app bar nested inside it.
    return rootLayout;
  }

  @NonNull
  public static VideoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no parent and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout's own root; with true it would return
    // the parent, and bind would then search the wrong tree and cast the parent.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the root is appended as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is written into id before its lookup, so the value at the break is the one that
    // failed; if cdl and tv_time were both missing, the block would stop at cdl, the fifth lookup,
    // and no later lookup would run.
    missingId: {
      id = R.id.activity_tip;
      BubbleTextView activityTip = ViewBindings.findChildViewById(rootView, id);
      if (activityTip == null) {
        break missingId;
      }

      id = R.id.also_known_as;
      AppCompatTextView alsoKnownAs = ViewBindings.findChildViewById(rootView, id);
      if (alsoKnownAs == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_download;
      DownloadView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cdl;
      CoordinatorLayout cdl = ViewBindings.findChildViewById(rootView, id);
      if (cdl == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_for_you;
      FrameLayout flForYou = ViewBindings.findChildViewById(rootView, id);
      if (flForYou == null) {
        break missingId;
      }

      id = R.id.fl_full_player_container;
      FrameLayout flFullPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFullPlayerContainer == null) {
        break missingId;
      }

      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.fl_starring;
      FrameLayout flStarring = ViewBindings.findChildViewById(rootView, id);
      if (flStarring == null) {
        break missingId;
      }

      id = R.id.infoExtendView;
      InfoExtendView infoExtendView = ViewBindings.findChildViewById(rootView, id);
      if (infoExtendView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMovieContent;
      AppCompatImageView ivMovieContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieContent == null) {
        break missingId;
      }

      id = R.id.ivMovieCover;
      AppCompatImageView ivMovieCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieCover == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_tag;
      AppCompatImageView ivSubtitleTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleTag == null) {
        break missingId;
      }

      id = R.id.layout_sync_adjust;
      // Found as a plain View because only its root is needed here; the concrete type is left to
      // the included layout's own binding.
      View layoutSyncAdjust = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncAdjust == null) {
        break missingId;
      }
      // Runs only after the null check, so the included binding never receives a null root; it
      // also runs before the remaining lookups below, so anything it throws surfaces ahead of a
      // later missing id.
      SyncAdjustLayoutBinding binding_layoutSyncAdjust = SyncAdjustLayoutBinding.bind(layoutSyncAdjust);

      // Lookups resume on rootView after the included layout; ids inside the included layout are
      // not looked up here.
      id = R.id.resourceDetectorGroup;
      FrameLayout resourceDetectorGroup = ViewBindings.findChildViewById(rootView, id);
      if (resourceDetectorGroup == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvMovieContent;
      AppCompatTextView tvMovieContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieContent == null) {
        break missingId;
      }

      id = R.id.tvMovieScore;
      AppCompatTextView tvMovieScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieScore == null) {
        break missingId;
      }

      id = R.id.tvMovieTitle;
      AppCompatTextView tvMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieTitle == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_more;
      AppCompatTextView tvSubtitleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleMore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_tag;
      AppCompatTextView tvSubtitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed; the included layout's binding is
      // passed in place of its raw view, and the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new VideoDetailFragmentBinding((ConstraintLayout) rootView, activityTip, alsoKnownAs,
          appBar, btnDownload, cdl, container, flForYou, flFullPlayerContainer, flPlayer,
          flStarring, infoExtendView, ivBack, ivMovieContent, ivMovieCover, ivSubtitleTag,
          binding_layoutSyncAdjust, resourceDetectorGroup, toolbarLayout, tvMovieContent,
          tvMovieScore, tvMovieTitle, tvReviews, tvSubtitleMore, tvSubtitleTag, tvTime, vTopSpace,
          viewLine);
    }
    // The numeric id is turned into its resource name for the message; a missing fl_player gives
    // text ending in id/fl_player.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by exception rather than a null binding, so callers never need to
    // null-check the result or any of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
