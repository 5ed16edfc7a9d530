/*
 * Binds the fragment_home_new_ok layout, whose root is a CanInterceptTouchCoordinatorLayout
 * holding a top background image, a top view, a login tip container, a SwipeRefreshLayout and a
 * RecyclerInterceptView. bind first takes the root by cast, then looks up the five children in
 * order, and throws naming the first one absent; the returned holder exposes the root twice,
 * through getRoot() and as coordinatorLayout.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.lorvario.homedzj.view.customerviews.home.RecyclerInterceptView;
import com.galdalix.expert.peoplecenter.R;

public final class FragmentHomeNewOkBinding implements ViewBinding {
  @NonNull
  private final CanInterceptTouchCoordinatorLayout rootView;

  /**
   * Refers to the same view as rootView; it is taken by cast from the root rather than searched
   * for.
   */
  @NonNull
  public final CanInterceptTouchCoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout flyTipToLogin;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerInterceptView rv;

  /**
   * Typed as plain View, so any view type carrying the view_top id satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  private FragmentHomeNewOkBinding(@NonNull CanInterceptTouchCoordinatorLayout rootView,
      @NonNull CanInterceptTouchCoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout flyTipToLogin, @NonNull ImageView ivTopBg,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerInterceptView rv,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.flyTipToLogin = flyTipToLogin;
    this.ivTopBg = ivTopBg;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CanInterceptTouchCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_new_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewOkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned, so a root of another type
      // throws ClassCastException without reaching the missing-view path; the code after the block
      // still compiles because every break happens after id is set.
      CanInterceptTouchCoordinatorLayout coordinatorLayout = (CanInterceptTouchCoordinatorLayout) rootView;

      id = R.id.fly_tip_to_login;
      RelativeLayout flyTipToLogin = ViewBindings.findChildViewById(rootView, id);
      if (flyTipToLogin == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerInterceptView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new FragmentHomeNewOkBinding((CanInterceptTouchCoordinatorLayout) rootView,
          coordinatorLayout, flyTipToLogin, ivTopBg, refreshLayout, rv, viewTop);
    }
    // Reached only through a break, so id names whichever of fly_tip_to_login, iv_top_bg,
    // refresh_layout, rv or view_top was first not found; for example with refresh_layout absent,
    // the two later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
