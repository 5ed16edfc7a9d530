/*
 * Binds the case_item_nurse_topic layout, whose root is a ConstraintLayout holding two required
 * TextViews, tv_info and tv_title. Both inflate methods end in bind, which finds each by id and
 * stores it in a final field, or throws when one is absent.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * 来源：case_item_nurse_topic.xml
 */
public final class CaseItemNurseTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private CaseItemNurseTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemNurseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemNurseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_nurse_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemNurseTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id before each lookup lets the code after the block report exactly which one
      // failed.
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CaseItemNurseTopicBinding((ConstraintLayout) rootView, tvInfo, tvTitle);
    }
    // Example: a layout lacking tv_title but holding tv_info breaks out with id equal to
    // R.id.tv_title, so the message ends in the resource name of tv_title, written as
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
