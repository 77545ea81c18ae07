/*
 * Gives typed access to the views of the music trailer layout, a small player-style screen with
 * covers, controls, a seek bar, grouped loading and progress views and a stub for a load-failure
 * view. Either inflate overload inflates the layout and hands the root to bind. bind resolves each
 * required id in a fixed order and builds the binding only if all of them are present; otherwise
 * it throws, naming the first missing id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tn.lib.view.SecondariesSeekBar;
import com.transsion.moviedetail.R;

public final class MusicTrailerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references, so this group and groupProgress toggle whole sets of views together.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ShapeableImageView ivMovieBlurCover;

  @NonNull
  public final ShapeableImageView ivMovieCover;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final View vTap;

  @NonNull
  public final AppCompatImageView vdPause;

  @NonNull
  public final SecondariesSeekBar vdSeekbar;

  @NonNull
  public final TextView vdVideoTime;

  /**
   * A ViewStub placeholder. Once the stub is inflated it is removed from the hierarchy and
   * replaced by its layout, so this field keeps pointing at the detached stub, and the inflated
   * view has to be taken from the stub's inflate return value.
   */
  @NonNull
  public final ViewStub vsLoadFailed;

  public MusicTrailerBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading,
      @NonNull Group groupProgress, @NonNull ShapeableImageView ivMovieBlurCover,
      @NonNull ShapeableImageView ivMovieCover, @NonNull AppCompatImageView ivPlay,
      @NonNull ProgressBar progress, @NonNull TextView tvLoading, @NonNull View vTap,
      @NonNull AppCompatImageView vdPause, @NonNull SecondariesSeekBar vdSeekbar,
      @NonNull TextView vdVideoTime, @NonNull ViewStub vsLoadFailed) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.groupProgress = groupProgress;
    this.ivMovieBlurCover = ivMovieBlurCover;
    this.ivMovieCover = ivMovieCover;
    this.ivPlay = ivPlay;
    this.progress = progress;
    this.tvLoading = tvLoading;
    this.vTap = vTap;
    this.vdPause = vdPause;
    this.vdSeekbar = vdSeekbar;
    this.vdVideoTime = vdVideoTime;
    this.vsLoadFailed = vsLoadFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attaching is done by addView below
    // so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_music_trailer_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicTrailerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If groupLoading and groupProgress are found but ivMovieBlurCover is not, id is left at
    // R.id.ivMovieBlurCover and the nine later ids are never searched.
    missingId: {
      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.groupProgress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.ivMovieBlurCover;
      ShapeableImageView ivMovieBlurCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieBlurCover == null) {
        break missingId;
      }

      id = R.id.ivMovieCover;
      ShapeableImageView ivMovieCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.vTap;
      View vTap = ViewBindings.findChildViewById(rootView, id);
      if (vTap == null) {
        break missingId;
      }

      id = R.id.vdPause;
      AppCompatImageView vdPause = ViewBindings.findChildViewById(rootView, id);
      if (vdPause == null) {
        break missingId;
      }

      id = R.id.vdSeekbar;
      SecondariesSeekBar vdSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (vdSeekbar == null) {
        break missingId;
      }

      id = R.id.vdVideoTime;
      TextView vdVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (vdVideoTime == null) {
        break missingId;
      }

      id = R.id.vsLoadFailed;
      // Finds the stub itself, so this id must still be present; once the stub has been inflated
      // and replaced, it is no longer under the root.
      ViewStub vsLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (vsLoadFailed == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new MusicTrailerBinding((ConstraintLayout) rootView, groupLoading, groupProgress,
          ivMovieBlurCover, ivMovieCover, ivPlay, progress, tvLoading, vTap, vdPause, vdSeekbar,
          vdVideoTime, vsLoadFailed);
    }
    // The message carries the package-qualified resource name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
