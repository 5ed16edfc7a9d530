/*
 * Binds the case_activity_history_live layout: its root LinearLayout, a TabLayout and a
 * CustomViewPager. Both inflate methods end in bind, which finds tb_tabs and then view_pager and
 * passes them to the private constructor, so a binding exists only once both views are present.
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

public final class CaseActivityHistoryLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbTabs;

  @NonNull
  public final CustomViewPager viewPager;

  private CaseActivityHistoryLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tbTabs, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tbTabs = tbTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivityHistoryLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityHistoryLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_activity_history_live, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityHistoryLiveBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and the first null leaves this block, so the error names
    // tb_tabs if both views are absent.
    missingId: {
      id = R.id.tb_tabs;
      TabLayout tbTabs = ViewBindings.findChildViewById(rootView, id);
      if (tbTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new CaseActivityHistoryLiveBinding((LinearLayout) rootView, tbTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
