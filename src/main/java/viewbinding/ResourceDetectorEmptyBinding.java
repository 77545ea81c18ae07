/*
 * Binds the four required child views of the resource detector empty-state layout, so callers can
 * set its icon, texts and request view through fields. inflate builds the layout and passes the
 * root to bind. bind checks the four ids in order, then casts the root to ConstraintLayout and
 * stores the views; a missing id raises a NullPointerException naming it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.transsion.baseui.widget.ResourcesRequestView;
import com.transsion.moviedetail.R;

public final class ResourceDetectorEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView innerIcon;

  @NonNull
  public final AppCompatTextView innerTvInfo;

  @NonNull
  public final AppCompatTextView innerTvTitle;

  @NonNull
  public final ResourcesRequestView ivResources;

  public ResourceDetectorEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView innerIcon, @NonNull AppCompatTextView innerTvInfo,
      @NonNull AppCompatTextView innerTvTitle, @NonNull ResourcesRequestView ivResources) {
    this.rootView = rootView;
    this.innerIcon = innerIcon;
    this.innerTvInfo = innerTvInfo;
    this.innerTvTitle = innerTvTitle;
    this.ivResources = ivResources;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceDetectorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDetectorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout_ attributes become layout params of the parent's
    // type; the single-argument inflate passes none, so no layout params are generated.
    View root = inflater.inflate(R.layout.fragment_resource_detector_empty_layout, parent, false);
    // A true flag needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDetectorEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With only innerIcon present, id ends as R.id.innerTvInfo and the last two lookups are
    // skipped, so the message names innerTvInfo.
    missingId: {
      id = R.id.innerIcon;
      AppCompatImageView innerIcon = ViewBindings.findChildViewById(rootView, id);
      if (innerIcon == null) {
        break missingId;
      }

      id = R.id.innerTvInfo;
      AppCompatTextView innerTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (innerTvInfo == null) {
        break missingId;
      }

      id = R.id.innerTvTitle;
      AppCompatTextView innerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (innerTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_resources;
      ResourcesRequestView ivResources = ViewBindings.findChildViewById(rootView, id);
      if (ivResources == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast of rootView happens here, after the
      // lookups.
      return new ResourceDetectorEmptyBinding((ConstraintLayout) rootView, innerIcon, innerTvInfo,
          innerTvTitle, ivResources);
    }
    // getResourceName yields the package-qualified form package:id/entry of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
