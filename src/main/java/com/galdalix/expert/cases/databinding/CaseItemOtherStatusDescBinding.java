/*
 * Binds the case_item_other_status_desc layout, a ConstraintLayout root with four required
 * children: bottom_view, tv_added_content, tv_info and tv_title. The inflate pair builds the view
 * tree and passes it to bind, whose lookups run in that order. The first lookup that comes back
 * null stops the scan and is named in the thrown exception.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * 来源：case_item_other_status_desc.xml
 */
public final class CaseItemOtherStatusDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Typed as LinearLayout, so the view under tv_added_content must be a LinearLayout or a
   * subclass, or else the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvAddedContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private CaseItemOtherStatusDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull LinearLayout tvAddedContent, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tvAddedContent = tvAddedContent;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemOtherStatusDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemOtherStatusDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params at this point; the root joins it on the next
    // line when attachToParent is true.
    View root = inflater.inflate(R.layout.case_item_other_status_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemOtherStatusDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tv_added_content;
      LinearLayout tvAddedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedContent == null) {
        break missingId;
      }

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

      // Only reached after all four lookups returned non-null views, which is what makes the
      // @NonNull fields hold.
      return new CaseItemOtherStatusDescBinding((ConstraintLayout) rootView, bottomView,
          tvAddedContent, tvInfo, tvTitle);
    }
    // getResourceName turns the int id back into its package:id/name form, so the message shows
    // which view was lacking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
