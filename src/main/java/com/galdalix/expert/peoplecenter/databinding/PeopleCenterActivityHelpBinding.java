/*
 * Binds the people_center_activity_help layout: a LinearLayout root with an included swipe list
 * and a LinearLayout. Both inflate variants end in bind, which finds the include, wraps it as
 * CommonIncludeSwipeRecyclerViewBinding and then finds ll_no_question. It throws an exception
 * naming the first id it cannot find.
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

import com.common.base.databinding.CommonIncludeSwipeRecyclerViewBinding;
import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include, so its list views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final CommonIncludeSwipeRecyclerViewBinding includeList;

  @NonNull
  public final LinearLayout llNoQuestion;

  private PeopleCenterActivityHelpBinding(@NonNull LinearLayout rootView,
      @NonNull CommonIncludeSwipeRecyclerViewBinding includeList,
      @NonNull LinearLayout llNoQuestion) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.llNoQuestion = llNoQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView below attaches the view when asked and needs
    // a non-null parent.
    View view = inflater.inflate(R.layout.people_center_activity_help, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_list;
      // The include is looked up as a plain View first, so a missing include takes the same
      // labeled-break failure path as the other views.
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate unchanged.
      CommonIncludeSwipeRecyclerViewBinding binding_includeList = CommonIncludeSwipeRecyclerViewBinding.bind(includeList);

      id = R.id.ll_no_question;
      LinearLayout llNoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llNoQuestion == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new PeopleCenterActivityHelpBinding((LinearLayout) rootView, binding_includeList, llNoQuestion);
    }
    // If the include is found but ll_no_question is not, id equals R.id.ll_no_question here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
