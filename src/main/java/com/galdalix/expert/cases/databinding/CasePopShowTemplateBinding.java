/*
 * Holds typed references to the delete icon and the two template text views of the
 * case_pop_show_template layout, whose root is a RelativeLayout. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each child by id in a fixed order and
 * fails with a NullPointerException naming the first missing id. Callers then read the public
 * fields and add getRoot() to the screen.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CasePopShowTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTemplateContent;

  @NonNull
  public final TextView tvTemplateTitle;

  private CasePopShowTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvTemplateContent,
      @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvTemplateContent = tvTemplateContent;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasePopShowTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasePopShowTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved into layout params.
    // Attaching is done below so that bind receives the inflated root, not the parent. With
    // attachToParent true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.case_pop_show_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasePopShowTemplateBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_template_content;
      TextView tvTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateContent == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      return new CasePopShowTemplateBinding((RelativeLayout) rootView, ivDelete, tvTemplateContent,
          tvTemplateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
