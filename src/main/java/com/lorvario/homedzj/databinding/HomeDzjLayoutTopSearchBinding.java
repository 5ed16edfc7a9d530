/*
 * Binds home_dzj_layout_top_search, whose LinearLayout root doubles as the llSearch field, to
 * typed fields. Only one child, marqueeView, is looked up. bind casts the root before any lookup,
 * so a wrong root type fails with a ClassCastException before the marquee is even checked.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.marqueeview.HomeMarqueeView;

public final class HomeDzjLayoutTopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so the root is reachable both as llSearch and through
   * getRoot.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final HomeMarqueeView marqueeView;

  private HomeDzjLayoutTopSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull HomeMarqueeView marqueeView) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjLayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjLayoutTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.home_dzj_layout_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjLayoutTopSearchBinding bind(@NonNull View rootView) {
    // The root view itself is the search container.
    LinearLayout llSearch = (LinearLayout) rootView;

    int id;
    missingId: {
      // The only lookup, so a failure always reports R.id.marqueeView.
      id = R.id.marqueeView;
      HomeMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // Both the first and the third argument are the same root object.
      return new HomeDzjLayoutTopSearchBinding((LinearLayout) rootView, llSearch, marqueeView);
    }
    // Reached only when the marquee view was not found among the root's descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
