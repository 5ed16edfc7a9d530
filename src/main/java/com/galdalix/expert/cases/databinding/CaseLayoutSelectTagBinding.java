/*
 * Binds the case_layout_select_tag layout, whose root is a RelativeLayout, to four required
 * children: a CaseTagDescribeViewV3, a CaseTagViewV3, a RecyclerView and a TextView. Both inflate
 * overloads end in bind, which resolves the children by id and returns a binding only when all
 * four are present.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.widget.casetag.CaseTagDescribeViewV3;
import com.galdalix.expert.widget.casetag.CaseTagViewV3;

public final class CaseLayoutSelectTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CaseTagDescribeViewV3 ctdv;

  @NonNull
  public final CaseTagViewV3 ctv;

  @NonNull
  public final RecyclerView rvSymptomSearch;

  @NonNull
  public final TextView tempSelectTag;

  /**
   * Fields are final and set once here, so a binding refers to the same views for its whole life.
   */
  private CaseLayoutSelectTagBinding(@NonNull RelativeLayout rootView,
      @NonNull CaseTagDescribeViewV3 ctdv, @NonNull CaseTagViewV3 ctv,
      @NonNull RecyclerView rvSymptomSearch, @NonNull TextView tempSelectTag) {
    this.rootView = rootView;
    this.ctdv = ctdv;
    this.ctv = ctv;
    this.rvSymptomSearch = rvSymptomSearch;
    this.tempSelectTag = tempSelectTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.case_layout_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutSelectTagBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting. With both ctdv and rv_symptom_search absent, the break
    // after the first lookup leaves id at R.id.ctdv, so only that name appears in the message.
    missingId: {
      id = R.id.ctdv;
      CaseTagDescribeViewV3 ctdv = ViewBindings.findChildViewById(rootView, id);
      if (ctdv == null) {
        break missingId;
      }

      id = R.id.ctv;
      CaseTagViewV3 ctv = ViewBindings.findChildViewById(rootView, id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.rv_symptom_search;
      RecyclerView rvSymptomSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSymptomSearch == null) {
        break missingId;
      }

      id = R.id.temp_select_tag;
      TextView tempSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tempSelectTag == null) {
        break missingId;
      }

      return new CaseLayoutSelectTagBinding((RelativeLayout) rootView, ctdv, ctv, rvSymptomSearch,
          tempSelectTag);
    }
    // getResourceName turns the numeric id into its package:type/name string, making the exception
    // text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
