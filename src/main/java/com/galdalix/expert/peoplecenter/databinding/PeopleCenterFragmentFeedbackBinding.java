/*
 * Binds the feedback fragment layout, whose root LinearLayout contains one included
 * swipe-recycler-view section. bind finds the include's root by ID and wraps it in that section's
 * own binding class. Callers then reach the inner views through the nested binding. If the include
 * cannot be found, bind throws, naming its ID.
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

public final class PeopleCenterFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so the inner list and refresh views are reached through
   * this object's own fields.
   */
  @NonNull
  public final CommonIncludeSwipeRecyclerViewBinding commonIncludeSwipeRecyclerView;

  private PeopleCenterFragmentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CommonIncludeSwipeRecyclerViewBinding commonIncludeSwipeRecyclerView) {
    this.rootView = rootView;
    this.commonIncludeSwipeRecyclerView = commonIncludeSwipeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and attaching is done separately so bind gets the
    // inflated root. A true attachToParent requires a non-null parent.
    View view = inflater.inflate(R.layout.people_center_fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_include_swipe_recycler_view;
      // Finds the include's root view by the include tag's ID. Only this lookup is checked here.
      View commonIncludeSwipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commonIncludeSwipeRecyclerView == null) {
        break missingId;
      }
      // Validation of the views inside the include is left to
      // CommonIncludeSwipeRecyclerViewBinding.bind, so a failure there surfaces from that call,
      // not from the throw below.
      CommonIncludeSwipeRecyclerViewBinding binding_commonIncludeSwipeRecyclerView = CommonIncludeSwipeRecyclerViewBinding.bind(commonIncludeSwipeRecyclerView);

      return new PeopleCenterFragmentFeedbackBinding((LinearLayout) rootView, binding_commonIncludeSwipeRecyclerView);
    }
    // Only reached when the include root is absent. The message names that single ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
