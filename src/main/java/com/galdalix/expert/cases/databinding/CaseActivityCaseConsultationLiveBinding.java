/*
 * Binds case_activity_case_consultation_live into one object with a field per view; its root is a
 * RelativeLayout holding a FrameLayout, a TabLayout, a TextView, two plain Views, a ViewPager and
 * an included block. The included block is exposed as its own CommonIncludeTitleBinding, built
 * from the view with id xi_head, so callers reach its views through xiHead's fields. inflate
 * inflates the layout and delegates to bind, and bind verifies every child before construction,
 * throwing for the first one that is missing.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.common.base.databinding.CommonIncludeTitleBinding;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.cases.R;

public final class CaseActivityCaseConsultationLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvWatchNumber;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Holds a nested binding instead of a raw View; it is built by passing the view found under
   * xi_head to CommonIncludeTitleBinding.bind.
   */
  @NonNull
  public final CommonIncludeTitleBinding xiHead;

  private CaseActivityCaseConsultationLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TabLayout tabType, @NonNull TextView tvWatchNumber,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull ViewPager vpContent,
      @NonNull CommonIncludeTitleBinding xiHead) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tabType = tabType;
    this.tvWatchNumber = tvWatchNumber;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vpContent = vpContent;
    this.xiHead = xiHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivityCaseConsultationLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityCaseConsultationLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root; when attachToParent is
    // true that root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.case_activity_case_consultation_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityCaseConsultationLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so with both tab_type and vp_content absent the message names
    // tab_type only.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tab_type;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tv_watch_number;
      TextView tvWatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNumber == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.xi_head;
      // Fetched as a plain View and only checked for presence here; its inner views are handled by
      // the nested bind call below.
      View xiHead = ViewBindings.findChildViewById(rootView, id);
      if (xiHead == null) {
        break missingId;
      }
      CommonIncludeTitleBinding binding_xiHead = CommonIncludeTitleBinding.bind(xiHead);

      return new CaseActivityCaseConsultationLiveBinding((RelativeLayout) rootView, flContent,
          tabType, tvWatchNumber, vLine2, vLine3, vpContent, binding_xiHead);
    }
    // The name comes from the last id assigned before the break, so it always matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
