/*
 * Holds typed references to every view the movie detail layout requires, so callers use fields
 * instead of looking views up one by one. Control flows from either inflate overload into bind:
 * the layout is inflated without attaching, optionally added to the parent, and then bind resolves
 * each required id under the root in a fixed order and passes the results to the constructor. A
 * missing id stops the lookup at that id and raises a NullPointerException naming it, so a binding
 * is either complete or never created. The nested sync-adjust section is held as its own binding
 * object rather than as a view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tn.lib.view.bubbleview.BubbleTextView;
import com.transsion.moviedetail.R;
import com.transsion.moviedetail.view.InfoExtendView;
import com.transsion.moviedetail.view.MovieDetailShareView;
import com.transsion.publish.view.PublishStateView;
import com.galviza.downloader.view.DownloadStatusIconView;
import com.galviza.downloader.widget.DownloadView;

import syncadjust.SyncAdjustLayoutBinding;

/**
 * Each field is final and set once in the constructor; rootView is the top of the inflated layout,
 * and every other field is a descendant of it that bind located by id.
 */
public final class MovieDetailV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
  public final FrameLayout flStarring;

  @NonNull
  public final FrameLayout flTrailer;

  @NonNull
  public final InfoExtendView infoExtendView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivCoverSmall;

  @NonNull
  public final DownloadStatusIconView ivDownload;

  @NonNull
  public final AppCompatImageView ivMovieContent;

  @NonNull
  public final AppCompatImageView ivMovieCover;

  @NonNull
  public final PublishStateView ivPublish;

  @NonNull
  public final MovieDetailShareView ivShare;

  @NonNull
  public final AppCompatImageView ivSubtitleTag;

  @NonNull
  public final AppCompatTextView ivWantToSee;

  /**
   * Unlike every other field, this holds a binding object rather than a view; bind builds it from
   * the view it finds under layout_sync_adjust.
   */
  @NonNull
  public final SyncAdjustLayoutBinding layoutSyncAdjust;

  @NonNull
  public final FrameLayout resourceDetectorGroup;

  @NonNull
  public final Toolbar toolbar;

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
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, as is viewLine, so any widget class under this id is accepted. For the
   * typed fields, a view of another class under the same id fails with ClassCastException at its
   * assignment in bind.
   */
  @NonNull
  public final View vTopSpace;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views as given without checking them; only the bind path ensures that each argument
   * was actually found under rootView.
   */
  public MovieDetailV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleTextView activityTip, @NonNull AppCompatTextView alsoKnownAs,
      @NonNull AppBarLayout appBar, @NonNull DownloadView btnDownload,
      @NonNull CoordinatorLayout cdl, @NonNull FrameLayout container, @NonNull FrameLayout flForYou,
      @NonNull FrameLayout flFullPlayerContainer, @NonNull FrameLayout flStarring,
      @NonNull FrameLayout flTrailer, @NonNull InfoExtendView infoExtendView,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeableImageView ivCoverSmall,
      @NonNull DownloadStatusIconView ivDownload, @NonNull AppCompatImageView ivMovieContent,
      @NonNull AppCompatImageView ivMovieCover, @NonNull PublishStateView ivPublish,
      @NonNull MovieDetailShareView ivShare, @NonNull AppCompatImageView ivSubtitleTag,
      @NonNull AppCompatTextView ivWantToSee, @NonNull SyncAdjustLayoutBinding layoutSyncAdjust,
      @NonNull FrameLayout resourceDetectorGroup, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppCompatTextView tvMovieContent,
      @NonNull AppCompatTextView tvMovieScore, @NonNull AppCompatTextView tvMovieTitle,
      @NonNull TextView tvReviews, @NonNull AppCompatTextView tvSubtitleMore,
      @NonNull AppCompatTextView tvSubtitleTag, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull View vTopSpace, @NonNull View viewLine) {
    this.rootView = rootView;
    this.activityTip = activityTip;
    this.alsoKnownAs = alsoKnownAs;
    this.appBar = appBar;
    this.btnDownload = btnDownload;
    this.cdl = cdl;
    this.container = container;
    this.flForYou = flForYou;
    this.flFullPlayerContainer = flFullPlayerContainer;
    this.flStarring = flStarring;
    this.flTrailer = flTrailer;
    this.infoExtendView = infoExtendView;
    this.ivBack = ivBack;
    this.ivCoverSmall = ivCoverSmall;
    this.ivDownload = ivDownload;
    this.ivMovieContent = ivMovieContent;
    this.ivMovieCover = ivMovieCover;
    this.ivPublish = ivPublish;
    this.ivShare = ivShare;
    this.ivSubtitleTag = ivSubtitleTag;
    this.ivWantToSee = ivWantToSee;
    this.layoutSyncAdjust = layoutSyncAdjust;
    this.resourceDetectorGroup = resourceDetectorGroup;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvMovieContent = tvMovieContent;
    this.tvMovieScore = tvMovieScore;
    this.tvMovieTitle = tvMovieTitle;
    this.tvReviews = tvReviews;
    this.tvSubtitleMore = tvSubtitleMore;
    this.tvSubtitleTag = tvSubtitleTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vTopSpace = vTopSpace;
    this.viewLine = viewLine;
  }

  /**
   * Returns the view that bind cast to ConstraintLayout, which is the root of the inflated or
   * bound layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into layout params;
   * they are applied only once some parent adds the view.
   */
  @NonNull
  public static MovieDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is then called on
   * it.
   */
  @NonNull
  public static MovieDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params of the
    // parent's type from the root's layout_ attributes, without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_movie_detail_v2_layout, parent, false);
    // Attaching through addView here, instead of through the inflater's own attach flag, keeps
    // root as the value handed to bind; with attach set to true, inflate would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view that is already inflated. rootView must be a ConstraintLayout, or the cast
   * in the final constructor call fails, and that cast is reached only after every id has been
   * found.
   */
  @NonNull
  public static MovieDetailV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before searching, so a break leaves id at exactly the id that failed.
    // For example, if activity_tip and also_known_as exist but appBar does not, the block ends
    // with id equal to R.id.appBar, and btn_download and all later ids are never searched.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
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

      id = R.id.fl_starring;
      FrameLayout flStarring = ViewBindings.findChildViewById(rootView, id);
      if (flStarring == null) {
        break missingId;
      }

      id = R.id.fl_trailer;
      FrameLayout flTrailer = ViewBindings.findChildViewById(rootView, id);
      if (flTrailer == null) {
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

      id = R.id.ivCoverSmall;
      ShapeableImageView ivCoverSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverSmall == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      DownloadStatusIconView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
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

      id = R.id.ivPublish;
      PublishStateView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ivShare;
      MovieDetailShareView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_tag;
      AppCompatImageView ivSubtitleTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleTag == null) {
        break missingId;
      }

      id = R.id.ivWantToSee;
      AppCompatTextView ivWantToSee = ViewBindings.findChildViewById(rootView, id);
      if (ivWantToSee == null) {
        break missingId;
      }

      id = R.id.layout_sync_adjust;
      // Looked up as a plain View, because it is handed to another binding class rather than
      // stored directly in a field.
      View layoutSyncAdjust = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncAdjust == null) {
        break missingId;
      }
      // Built right after its view is found and before resourceDetectorGroup is searched, so it is
      // created even when a later id turns out to be missing and this method then throws.
      SyncAdjustLayoutBinding binding_layoutSyncAdjust = SyncAdjustLayoutBinding.bind(layoutSyncAdjust);

      id = R.id.resourceDetectorGroup;
      FrameLayout resourceDetectorGroup = ViewBindings.findChildViewById(rootView, id);
      if (resourceDetectorGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order; this matters most in the runs of FrameLayout and AppCompatTextView
      // arguments, where swapping two neighbours would still compile.
      return new MovieDetailV2Binding((ConstraintLayout) rootView, activityTip, alsoKnownAs,
          appBar, btnDownload, cdl, container, flForYou, flFullPlayerContainer, flStarring,
          flTrailer, infoExtendView, ivBack, ivCoverSmall, ivDownload, ivMovieContent, ivMovieCover,
          ivPublish, ivShare, ivSubtitleTag, ivWantToSee, binding_layoutSyncAdjust,
          resourceDetectorGroup, toolbar, toolbarLayout, tvMovieContent, tvMovieScore, tvMovieTitle,
          tvReviews, tvSubtitleMore, tvSubtitleTag, tvTime, tvTitle, vTopSpace, viewLine);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry, so for the
    // example above the message ends in id/appBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind's result is never null, and every @NonNull
    // field of a returned binding refers to a view that was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
