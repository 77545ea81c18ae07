/*
 * Holds typed references to the views of the fragment_episode layout. inflate builds the view tree
 * unattached, optionally appends it to a parent, and hands the root to bind. bind looks up twelve
 * child ids in a fixed order and either builds the binding from the root plus those twelve views
 * or throws naming the first id it could not find. The root view must be a ConstraintLayout, since
 * bind casts it.
 */
package videodetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.transsion.videodetail.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set once in the constructor; when built through bind, each is non-null
 * because bind returns only after all lookups succeed.
 */
public final class EpisodeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView innerIcon;

  @NonNull
  public final AppCompatTextView innerTvInfo;

  @NonNull
  public final AppCompatTextView innerTvName;

  @NonNull
  public final AppCompatTextView innerTvTitle;

  @NonNull
  public final LinearLayout llFloatMenu;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView resourceRv;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvDownloadPage;

  @NonNull
  public final BLTextView tvMore;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Stores the given views without checking them; bind is the path that guarantees they exist.
   */
  public EpisodeFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView innerIcon, @NonNull AppCompatTextView innerTvInfo,
      @NonNull AppCompatTextView innerTvName, @NonNull AppCompatTextView innerTvTitle,
      @NonNull LinearLayout llFloatMenu, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView resourceRv, @NonNull AppCompatTextView tvDownload,
      @NonNull AppCompatTextView tvDownloadPage, @NonNull BLTextView tvMore,
      @NonNull AppCompatTextView tvRemind, @NonNull AppCompatTextView tvShare) {
    this.rootLayout = rootLayout;
    this.innerIcon = innerIcon;
    this.innerTvInfo = innerTvInfo;
    this.innerTvName = innerTvName;
    this.innerTvTitle = innerTvTitle;
    this.llFloatMenu = llFloatMenu;
    this.magicIndicator = magicIndicator;
    this.resourceRv = resourceRv;
    this.tvDownload = tvDownload;
    this.tvDownloadPage = tvDownloadPage;
    this.tvMore = tvMore;
    this.tvRemind = tvRemind;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params that depend on a parent are not applied and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout's own root; passing true would return
    // the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_episode, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; the root is appended as its last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups search rootView's descendants in the order written, so if both tv_more and tv_share
    // were absent the error would name tv_more and the tv_share lookup would never run.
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

      id = R.id.innerTvName;
      AppCompatTextView innerTvName = ViewBindings.findChildViewById(rootView, id);
      if (innerTvName == null) {
        break missingId;
      }

      id = R.id.innerTvTitle;
      AppCompatTextView innerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (innerTvTitle == null) {
        break missingId;
      }

      id = R.id.ll_float_menu;
      LinearLayout llFloatMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFloatMenu == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.resourceRv;
      RecyclerView resourceRv = ViewBindings.findChildViewById(rootView, id);
      if (resourceRv == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_page;
      AppCompatTextView tvDownloadPage = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      AppCompatTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new EpisodeFragmentBinding((ConstraintLayout) rootView, innerIcon, innerTvInfo,
          innerTvName, innerTvTitle, llFloatMenu, magicIndicator, resourceRv, tvDownload,
          tvDownloadPage, tvMore, tvRemind, tvShare);
    }
    // The numeric id is turned into its resource name for the message, so a missing tv_share gives
    // text ending in id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by exception rather than a null binding, so a layout lacking any
    // required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
