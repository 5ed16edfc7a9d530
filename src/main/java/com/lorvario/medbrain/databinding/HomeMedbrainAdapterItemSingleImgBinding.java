/*
 * Holds typed references to the views of the single-image list item layout: a RelativeLayout root
 * with a RoundAngleRatioImageView and a TextView. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. Both routes end in bind, which
 * looks up each child by ID and fails fast if one is absent, so a returned instance has every
 * field set.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.medbrain.R;

public final class HomeMedbrainAdapterItemSingleImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleRatioImageView imageView;

  @NonNull
  public final TextView imgNumber;

  private HomeMedbrainAdapterItemSingleImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleRatioImageView imageView, @NonNull TextView imgNumber) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgNumber = imgNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainAdapterItemSingleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainAdapterItemSingleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // parent's type while leaving attachment to the explicit addView below; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_medbrain_adapter_item_single_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainAdapterItemSingleImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so breaking out leaves id naming the
      // first view not found and skips every later lookup.
      id = R.id.imageView;
      RoundAngleRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgNumber;
      TextView imgNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another class throws
      // ClassCastException here, after both children were found.
      return new HomeMedbrainAdapterItemSingleImgBinding((RelativeLayout) rootView, imageView,
          imgNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
