/*
 * Binds the home_dzj_fragment_home_webview layout, a RelativeLayout root holding a
 * DZJWebNoTitleView and a VpSwipeRefreshLayout, to typed fields. Callers get an instance from
 * either inflate overload or from bind on an existing root. bind resolves both children and passes
 * them, with the cast root, to the private constructor.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.webview.DZJWebNoTitleView;
import com.lorvario.homedzj.R;

public final class HomeDzjFragmentHomeWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DZJWebNoTitleView djzWebNoTitleView;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  private HomeDzjFragmentHomeWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull DZJWebNoTitleView djzWebNoTitleView, @NonNull VpSwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.djzWebNoTitleView = djzWebNoTitleView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjFragmentHomeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjFragmentHomeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView, so it happens once,
    // after inflation, when attachToParent is true.
    View root = inflater.inflate(R.layout.home_dzj_fragment_home_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjFragmentHomeWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    missingId: {
      // The web view is looked up before the swipe layout, so if both are missing the message
      // names djz_web_no_title_view.
      id = R.id.djz_web_no_title_view;
      DZJWebNoTitleView djzWebNoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (djzWebNoTitleView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null views, which keeps the NonNull annotations
      // on the fields true.
      return new HomeDzjFragmentHomeWebviewBinding((RelativeLayout) rootView, djzWebNoTitleView,
          swipeLayout);
    }
    // id still holds the value set before the failed lookup, so the message names the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
