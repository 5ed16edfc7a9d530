/*
 * Binds the case_item_past_clinical_history layout: a ConstraintLayout root holding bottom_view,
 * the LinearLayout past_history_container_ll and tv_title. inflate produces the tree and bind
 * looks up the three ids in turn. bind builds the binding only when all are present and otherwise
 * throws with the name of the first one missing.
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
 * 来源：case_item_past_clinical_history.xml
 */
public final class CaseItemPastClinicalHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout pastHistoryContainerLl;

  @NonNull
  public final TextView tvTitle;

  private CaseItemPastClinicalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull LinearLayout pastHistoryContainerLl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.pastHistoryContainerLl = pastHistoryContainerLl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemPastClinicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemPastClinicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_past_clinical_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemPastClinicalHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each break jumps past the return to the throw, so the constructor never sees a null view.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.past_history_container_ll;
      LinearLayout pastHistoryContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (pastHistoryContainerLl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout, even when
      // all three children were found.
      return new CaseItemPastClinicalHistoryBinding((ConstraintLayout) rootView, bottomView,
          pastHistoryContainerLl, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with bottom_view present but past_history_container_ll absent, the block exits at
    // the second check and the message names past_history_container_ll, even if tv_title is also
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
