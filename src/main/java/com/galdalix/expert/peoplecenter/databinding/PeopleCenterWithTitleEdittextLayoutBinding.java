/*
 * Gives typed access to the five required views of the people_center_with_title_edittext_layout
 * layout, including a RelativeLayout named rlyContent. inflate creates the tree and passes it to
 * bind. bind looks up each child by id in a fixed order and then builds one holder that also keeps
 * the root LinearLayout. The first id that cannot be found is reported in a NullPointerException,
 * and no binding is returned.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterWithTitleEdittextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSelect;

  /**
   * This is the only field in this binding typed as RelativeLayout. A view with id rlyContent but
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlyContent;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind. By then all five views have
   * passed the null check.
   */
  private PeopleCenterWithTitleEdittextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent,
      @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlyContent,
      @NonNull TextView tvRequired,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivSelect = ivSelect;
    this.rlyContent = rlyContent;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterWithTitleEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterWithTitleEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false, so the returned view is the layout's own root. A non-null
    // parent only supplies its layout params.
    View view = inflater.inflate(R.layout.people_center_with_title_edittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterWithTitleEdittextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still naming the missing view. Example: if
    // rlyContent is absent, et_content and iv_select are found first, and the error then names
    // rlyContent.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rlyContent;
      RelativeLayout rlyContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyContent == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root handed to bind is a LinearLayout, or it throws
      // ClassCastException.
      return new PeopleCenterWithTitleEdittextLayoutBinding((LinearLayout) rootView, etContent, ivSelect, rlyContent, tvRequired, tvTitle);
    }
    // The failing id is turned into its full package:type/entry resource name before the exception
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
