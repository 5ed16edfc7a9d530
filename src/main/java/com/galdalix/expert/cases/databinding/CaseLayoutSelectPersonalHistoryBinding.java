/*
 * Wraps the case_layout_select_personal_history layout in an object holding its RelativeLayout
 * root and two required child views. Both inflate overloads inflate the layout and hand it to
 * bind. bind looks up each child by id and either returns a fully populated binding or throws an
 * exception naming the first id it could not find.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseSelectPersonalHistoryView;

public final class CaseLayoutSelectPersonalHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CaseSelectPersonalHistoryView caseSelectPersonalHistory;

  @NonNull
  public final TextView tempSelectTag;

  /**
   * Private, so instances come only from bind, after every child has been found and checked
   * non-null.
   */
  private CaseLayoutSelectPersonalHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CaseSelectPersonalHistoryView caseSelectPersonalHistory,
      @NonNull TextView tempSelectTag) {
    this.rootView = rootView;
    this.caseSelectPersonalHistory = caseSelectPersonalHistory;
    this.tempSelectTag = tempSelectTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutSelectPersonalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutSelectPersonalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the inflater can
    // build layout params for the root, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.case_layout_select_personal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutSelectPersonalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.case_select_personal_history;
      CaseSelectPersonalHistoryView caseSelectPersonalHistory = ViewBindings.findChildViewById(rootView, id);
      if (caseSelectPersonalHistory == null) {
        break missingId;
      }

      id = R.id.temp_select_tag;
      TextView tempSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tempSelectTag == null) {
        break missingId;
      }

      return new CaseLayoutSelectPersonalHistoryBinding((RelativeLayout) rootView,
          caseSelectPersonalHistory, tempSelectTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
