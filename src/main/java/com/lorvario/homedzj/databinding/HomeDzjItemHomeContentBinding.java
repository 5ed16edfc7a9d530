/*
 * Binds the views of the home content item layout to typed fields, so callers reach each view
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind;
 * bind can also be called on a view that was inflated elsewhere. bind resolves every required
 * child by id and then builds the instance. The root must be a LinearLayout and all six looked-up
 * children must exist, or binding throws an exception that names the first missing id.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeView.ContentExtensionsView;

/**
 * Holds the root and its children in final fields that the private constructor sets once, so
 * instances come only from bind.
 */
public final class HomeDzjItemHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleRatioImageView ivBigPhoto;

  @NonNull
  public final RoundAngleRatioImageView ivLeftPhoto;

  @NonNull
  public final ContentExtensionsView ivPhotos;

  @NonNull
  public final RoundAngleRatioImageView ivRightPhoto;

  /**
   * llView is the same LinearLayout object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private HomeDzjItemHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleRatioImageView ivBigPhoto,
      @NonNull RoundAngleRatioImageView ivLeftPhoto, @NonNull ContentExtensionsView ivPhotos,
      @NonNull RoundAngleRatioImageView ivRightPhoto, @NonNull LinearLayout llView,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBigPhoto = ivBigPhoto;
    this.ivLeftPhoto = ivLeftPhoto;
    this.ivPhotos = ivPhotos;
    this.ivRightPhoto = ivRightPhoto;
    this.llView = llView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the addView below does the single attach. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.home_dzj_item_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHomeContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so when a break leaves the block, id holds the
      // view that failed. For example, if iv_left_photo is absent, the second check breaks with id
      // set to R.id.iv_left_photo and the later checks never run.
      id = R.id.iv_big_photo;
      RoundAngleRatioImageView ivBigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPhoto == null) {
        break missingId;
      }

      id = R.id.iv_left_photo;
      RoundAngleRatioImageView ivLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photos;
      ContentExtensionsView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.iv_right_photo;
      RoundAngleRatioImageView ivRightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPhoto == null) {
        break missingId;
      }

      // The root itself becomes llView. If the root is not a LinearLayout, this cast throws
      // ClassCastException, and only after the four image lookups have passed.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeDzjItemHomeContentBinding((LinearLayout) rootView, ivBigPhoto, ivLeftPhoto,
          ivPhotos, ivRightPhoto, llView, tvDesc, tvTitle);
    }
    // Reached only through a break. It turns the failing id into its resource name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
