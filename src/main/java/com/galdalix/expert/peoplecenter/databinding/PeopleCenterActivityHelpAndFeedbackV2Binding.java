/*
 * Binds the people_center_activity_help_and_feedback_v2 layout: a LinearLayout root holding an
 * included recycler-view layout and two LinearLayouts. bind resolves the include first and wraps
 * it in CommonIncludeRecyclerViewBinding, then looks up the two LinearLayouts. Any id that is not
 * found stops the sequence and raises an exception naming it. Callers reach the include's views
 * through the nested binding field.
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

import com.common.base.databinding.CommonIncludeRecyclerViewBinding;
import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityHelpAndFeedbackV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; the include's children are resolved by that class's own
   * bind.
   */
  @NonNull
  public final CommonIncludeRecyclerViewBinding commonIncludeRecyclerViewNoBackground;

  @NonNull
  public final LinearLayout llOtherQuestion;

  @NonNull
  public final LinearLayout llWantFeedback;

  private PeopleCenterActivityHelpAndFeedbackV2Binding(@NonNull LinearLayout rootView,
      @NonNull CommonIncludeRecyclerViewBinding commonIncludeRecyclerViewNoBackground,
      @NonNull LinearLayout llOtherQuestion,
      @NonNull LinearLayout llWantFeedback) {
    this.rootView = rootView;
    this.commonIncludeRecyclerViewNoBackground = commonIncludeRecyclerViewNoBackground;
    this.llOtherQuestion = llOtherQuestion;
    this.llWantFeedback = llWantFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityHelpAndFeedbackV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityHelpAndFeedbackV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens below.
    View view = inflater.inflate(R.layout.people_center_activity_help_and_feedback_v2, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityHelpAndFeedbackV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_include_recycler_view_no_background;
      // findChildViewById searches below the root, so the root's own id never matches.
      View commonIncludeRecyclerViewNoBackground = ViewBindings.findChildViewById(rootView, id);
      if (commonIncludeRecyclerViewNoBackground == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so an error from the nested bind surfaces before a
      // missing ll_other_question would.
      CommonIncludeRecyclerViewBinding binding_commonIncludeRecyclerViewNoBackground = CommonIncludeRecyclerViewBinding.bind(commonIncludeRecyclerViewNoBackground);

      id = R.id.ll_other_question;
      LinearLayout llOtherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llOtherQuestion == null) {
        break missingId;
      }

      id = R.id.ll_want_feedback;
      LinearLayout llWantFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llWantFeedback == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a LinearLayout for the cast.
      return new PeopleCenterActivityHelpAndFeedbackV2Binding((LinearLayout) rootView, binding_commonIncludeRecyclerViewNoBackground, llOtherQuestion, llWantFeedback);
    }
    // id holds whichever of the three lookups failed, for example R.id.ll_want_feedback when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
