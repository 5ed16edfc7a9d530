/*
 * Binds the case_activity_my_submit_case layout: a root LinearLayout, a CustomViewPager cvp and a
 * TabLayout, all fixed when the binding is built. inflate creates the tree and hands it to bind,
 * which checks for cvp and tab_layout before the private constructor stores them.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.cases.R;

public final class CaseActivityMySubmitCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager cvp;

  @NonNull
  public final TabLayout tabLayout;

  private CaseActivityMySubmitCaseBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager cvp, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.cvp = cvp;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivityMySubmitCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityMySubmitCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout root comes back even when a parent is given. The
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.case_activity_my_submit_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityMySubmitCaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent id, and both must exist under rootView for the return below
    // to be reached.
    missingId: {
      id = R.id.cvp;
      CustomViewPager cvp = ViewBindings.findChildViewById(rootView, id);
      if (cvp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new CaseActivityMySubmitCaseBinding((LinearLayout) rootView, cvp, tabLayout);
    }
    // On failure the NullPointerException names only the first missing id, never both.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
