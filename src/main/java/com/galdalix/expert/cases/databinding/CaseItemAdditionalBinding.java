/*
 * Binds the additional-info item layout, keeping its LinearLayout root and two TextViews for the
 * content and the creation time. Callers get an instance from either inflate overload or from bind
 * on an existing view. bind checks the content view first, then the time view, and constructs the
 * holder only when both exist.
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

import com.galdalix.expert.cases.R;

public final class CaseItemAdditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdditionalContent;

  @NonNull
  public final TextView tvAdditionalCreateTime;

  private CaseItemAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdditionalContent, @NonNull TextView tvAdditionalCreateTime) {
    this.rootView = rootView;
    this.tvAdditionalContent = tvAdditionalContent;
    this.tvAdditionalCreateTime = tvAdditionalCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params, so the returned view
    // is the item itself. When attachToParent is true it is added below, and a null parent there
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.case_item_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemAdditionalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_additional_content;
      TextView tvAdditionalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalContent == null) {
        break missingId;
      }

      id = R.id.tv_additional_create_time;
      TextView tvAdditionalCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCreateTime == null) {
        break missingId;
      }

      return new CaseItemAdditionalBinding((LinearLayout) rootView, tvAdditionalContent,
          tvAdditionalCreateTime);
    }
    // This line is reached only through a break, so id is the first lookup that returned null, for
    // example tv_additional_create_time when only the content view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
