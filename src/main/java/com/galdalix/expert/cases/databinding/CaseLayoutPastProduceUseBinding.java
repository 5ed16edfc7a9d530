/*
 * Wraps the case_layout_past_produce_use layout, a RelativeLayout root holding a
 * CaseSelectPersonalHistoryView and a TextView, in an object that exposes both through typed
 * fields. The inflate overloads create the tree and call bind. Bind finds the two views by id and
 * either returns the binding or throws a NullPointerException naming the first missing id.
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

public final class CaseLayoutPastProduceUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CaseSelectPersonalHistoryView caseSelectPersonalHistory;

  @NonNull
  public final TextView tempSelectTag;

  private CaseLayoutPastProduceUseBinding(@NonNull RelativeLayout rootView,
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
  public static CaseLayoutPastProduceUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutPastProduceUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root as the inflater's return value; when attachToParent is true, the root
    // is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.case_layout_past_produce_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutPastProduceUseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id for the
    // message below.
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

      // Both children were found; the cast to RelativeLayout throws ClassCastException if the
      // layout's root is another type.
      return new CaseLayoutPastProduceUseBinding((RelativeLayout) rootView,
          caseSelectPersonalHistory, tempSelectTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
