/*
 * Binds the case_item_nurse_support_image layout. inflate builds the tree from that layout and
 * passes it to bind, which requires a PhotoShowView and a TextView by id under a LinearLayout
 * root. bind returns them as fixed public fields and throws if either is absent.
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

/**
 * 来源：case_item_nurse_support_image.xml
 */
public final class CaseItemNurseSupportImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoShowView photoShowView;

  @NonNull
  public final TextView tvTitle;

  private CaseItemNurseSupportImageBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoShowView photoShowView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.photoShowView = photoShowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemNurseSupportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemNurseSupportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so parent only shapes the root's
    // layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.case_item_nurse_support_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemNurseSupportImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // photo_show_view is checked before tv_title, so when both are missing the exception names
      // photo_show_view.
      id = R.id.photo_show_view;
      PhotoShowView photoShowView = ViewBindings.findChildViewById(rootView, id);
      if (photoShowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CaseItemNurseSupportImageBinding((LinearLayout) rootView, photoShowView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
