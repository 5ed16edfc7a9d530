/*
 * Binds a picture-holder item layout: a LinearLayout root, a PhotoShowView and two TextViews,
 * tvInfoMental and tvTitle. bind resolves the photo view first and then the two text views. It
 * builds the holder only when all three exist, and otherwise throws with the first absent ID. The
 * inflate overloads create the tree and pass it to bind, so every path shares those checks.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

public final class CaseItemCheckPictureHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoShowView photoShowView;

  @NonNull
  public final TextView tvInfoMental;

  @NonNull
  public final TextView tvTitle;

  private CaseItemCheckPictureHolderBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoShowView photoShowView, @NonNull TextView tvInfoMental,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.photoShowView = photoShowView;
    this.tvInfoMental = tvInfoMental;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemCheckPictureHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemCheckPictureHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent-based layout params while returning the item itself; attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.case_item_check_picture_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemCheckPictureHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.photo_show_view;
      // The target type is PhotoShowView, so a view with this ID of another class fails with
      // ClassCastException rather than returning null.
      PhotoShowView photoShowView = ViewBindings.findChildViewById(rootView, id);
      if (photoShowView == null) {
        break missingId;
      }

      id = R.id.tv_info_mental;
      TextView tvInfoMental = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMental == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CaseItemCheckPictureHolderBinding((LinearLayout) rootView, photoShowView,
          tvInfoMental, tvTitle);
    }
    // With photo_show_view and tv_info_mental found but tv_title absent, id is R.id.tv_title and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
