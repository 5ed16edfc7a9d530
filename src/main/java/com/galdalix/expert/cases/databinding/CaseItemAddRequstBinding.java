/*
 * Holds direct references to the views of the request-item layout: the LinearLayout root, an
 * avatar ImageView and a content TextView. Both inflate overloads end in bind, which looks each
 * child up by ID in a fixed order. It builds the holder only when every child is found, and
 * otherwise throws with the first absent ID.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemAddRequstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRequestAvatar;

  @NonNull
  public final TextView tvRequestContent;

  private CaseItemAddRequstBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRequestAvatar, @NonNull TextView tvRequestContent) {
    this.rootView = rootView;
    this.ivRequestAvatar = ivRequestAvatar;
    this.tvRequestContent = tvRequestContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemAddRequstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemAddRequstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the inflated
    // root, not the parent, is returned; attaching is done by hand below.
    View root = inflater.inflate(R.layout.case_item_add_requst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemAddRequstBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_request_avatar;
      ImageView ivRequestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestAvatar == null) {
        break missingId;
      }

      id = R.id.tv_request_content;
      TextView tvRequestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new CaseItemAddRequstBinding((LinearLayout) rootView, ivRequestAvatar,
          tvRequestContent);
    }
    // id still holds the ID that failed: with the avatar found but tv_request_content absent, the
    // message names tv_request_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
