/*
 * Binds the router_fragment_simple_list layout: a LinearLayout root with a recommend_empty text
 * and an included swipe list under id swipe_recycler_view. bind finds both, then passes the
 * include's root to CommonIncludeSwipeRecyclerViewBinding.bind, so the result holds a full nested
 * binding of that layout rather than a bare view.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;

public final class RouterFragmentSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recommendEmpty;

  /**
   * The list, refresh layout and empty views are reached through this nested binding; they are not
   * fields of this class.
   */
  @NonNull
  public final CommonIncludeSwipeRecyclerViewBinding swipeRecyclerView;

  private RouterFragmentSimpleListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendEmpty,
      @NonNull CommonIncludeSwipeRecyclerViewBinding swipeRecyclerView) {
    this.rootView = rootView;
    this.recommendEmpty = recommendEmpty;
    this.swipeRecyclerView = swipeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouterFragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouterFragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.router_fragment_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RouterFragmentSimpleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_empty;
      TextView recommendEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recommendEmpty == null) {
        break missingId;
      }

      id = R.id.swipe_recycler_view;
      // Typed as a plain View because only its id is checked here; its type and children are
      // checked by the nested bind below.
      View swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerView == null) {
        break missingId;
      }
      // This call throws on its own if the include lacks any of its six ids, and that error names
      // an id inside the include rather than one of this layout.
      CommonIncludeSwipeRecyclerViewBinding binding_swipeRecyclerView = CommonIncludeSwipeRecyclerViewBinding.bind(swipeRecyclerView);

      return new RouterFragmentSimpleListBinding((LinearLayout) rootView, recommendEmpty, binding_swipeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
