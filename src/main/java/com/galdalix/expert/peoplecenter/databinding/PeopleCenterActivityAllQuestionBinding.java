/*
 * Binds the people_center_activity_all_question layout, whose LinearLayout root contains one
 * included list layout. Both inflate variants end in bind, which finds the include by id and wraps
 * it in CommonIncludeSwipeRecyclerViewBinding, so that class's bind checks the include's own
 * children. The include is exposed only as the nested binding, never as a raw view.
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

public final class PeopleCenterActivityAllQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include; its views are reached through it.
   */
  @NonNull
  public final CommonIncludeSwipeRecyclerViewBinding commonIncludeSwipeRecyclerViewNoBackground;

  private PeopleCenterActivityAllQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull CommonIncludeSwipeRecyclerViewBinding commonIncludeSwipeRecyclerViewNoBackground) {
    this.rootView = rootView;
    this.commonIncludeSwipeRecyclerViewNoBackground = commonIncludeSwipeRecyclerViewNoBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityAllQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityAllQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView does the attaching, so the layout's own
    // root, not the parent, reaches bind.
    View view = inflater.inflate(R.layout.people_center_activity_all_question, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityAllQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_include_swipe_recycler_view_no_background;
      // The include is first found as a plain View, so a missing id still takes the labeled break
      // and the exception that names the resource.
      View commonIncludeSwipeRecyclerViewNoBackground = ViewBindings.findChildViewById(rootView, id);
      if (commonIncludeSwipeRecyclerViewNoBackground == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates unchanged instead of becoming this
      // class's exception.
      CommonIncludeSwipeRecyclerViewBinding binding_commonIncludeSwipeRecyclerViewNoBackground = CommonIncludeSwipeRecyclerViewBinding.bind(commonIncludeSwipeRecyclerViewNoBackground);

      // The cast requires the root to be a LinearLayout.
      return new PeopleCenterActivityAllQuestionBinding((LinearLayout) rootView, binding_commonIncludeSwipeRecyclerViewNoBackground);
    }
    // id still holds the include's id here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
