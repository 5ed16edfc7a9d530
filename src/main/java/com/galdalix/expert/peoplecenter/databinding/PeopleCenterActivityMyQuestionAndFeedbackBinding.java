/*
 * Binds the people_center_activity_my_question_and_feedback layout. inflate creates the tree and
 * bind pulls out a CustomViewPager and a TabLayout, both required, under a LinearLayout root. The
 * binding is created only after both lookups succeed. Otherwise a NullPointerException names the
 * ID that was missing first.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CustomViewPager;
import com.galdalix.expert.peoplecenter.R;
import com.google.android.material.tabs.TabLayout;

public final class PeopleCenterActivityMyQuestionAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager cvp;

  @NonNull
  public final TabLayout tabLayout;

  private PeopleCenterActivityMyQuestionAndFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager cvp,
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
  public static PeopleCenterActivityMyQuestionAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityMyQuestionAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params while returning
    // the root view itself. The addView that follows requires parent to be non-null when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.people_center_activity_my_question_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityMyQuestionAndFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // cvp is checked before tab_layout, so if both are absent only cvp is reported.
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

      return new PeopleCenterActivityMyQuestionAndFeedbackBinding((LinearLayout) rootView, cvp, tabLayout);
    }
    // id holds the last ID attempted, which is the missing one, because the block above assigns it
    // before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
