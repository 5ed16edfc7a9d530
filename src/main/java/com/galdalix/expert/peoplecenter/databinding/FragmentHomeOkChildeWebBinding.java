/*
 * Binds the fragment_home_ok_childe_web layout, a NestedScrollView root that contains one
 * DZJWebNoTitleView. With a single required child, bind checks it directly and throws on absence,
 * so no labeled block is needed; the root is then exposed both by getRoot() and as
 * nestedScrollView.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.webview.DZJWebNoTitleView;
import com.galdalix.expert.peoplecenter.R;

public final class FragmentHomeOkChildeWebBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DZJWebNoTitleView djzWebNoTitleView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentHomeOkChildeWebBinding(@NonNull NestedScrollView rootView,
      @NonNull DZJWebNoTitleView djzWebNoTitleView, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.djzWebNoTitleView = djzWebNoTitleView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOkChildeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOkChildeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; the view is added by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_ok_childe_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOkChildeWebBinding bind(@NonNull View rootView) {
    int id = R.id.djz_web_no_title_view;
    DZJWebNoTitleView djzWebNoTitleView = ViewBindings.findChildViewById(rootView, id);
    if (djzWebNoTitleView == null) {
      // Converts the identifier to its full resource name so the message points at the layout
      // entry that is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is taken by cast after the child lookup succeeds; a root that is not a
    // NestedScrollView throws ClassCastException here.
    NestedScrollView nestedScrollView = (NestedScrollView) rootView;

    return new FragmentHomeOkChildeWebBinding((NestedScrollView) rootView, djzWebNoTitleView,
        nestedScrollView);
  }
}
