/*
 * Binds the case_activity_my_collect layout to its root LinearLayout, a CustomViewPager named cvp
 * and a TabLayout. The inflate methods build the view tree and delegate to bind, which requires
 * both ids to be present under the root before creating the binding.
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

public final class CaseActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager cvp;

  @NonNull
  public final TabLayout tabLayout;

  private CaseActivityMyCollectBinding(@NonNull LinearLayout rootView, @NonNull CustomViewPager cvp,
      @NonNull TabLayout tabLayout) {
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
  public static CaseActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. When
    // attachToParent is true it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.case_activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // cvp is checked before tab_layout, so if both are missing the exception names cvp.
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

      return new CaseActivityMyCollectBinding((LinearLayout) rootView, cvp, tabLayout);
    }
    // Runs only after a break, with id left at the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
