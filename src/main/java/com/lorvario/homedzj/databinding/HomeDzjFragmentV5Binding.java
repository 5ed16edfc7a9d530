/*
 * Holds typed references to the views of the home fragment layout, whose root is a RelativeLayout.
 * Callers get an instance through inflate or bind, and both inflate overloads end in bind. bind
 * resolves seventeen child views by ID in field order and throws on the first one absent, so a
 * returned binding has every field set. The root is reached twice: privately as rootView through
 * getRoot, and publicly as rootParent.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.CommonEmptyView;
import com.common.base.view.widget.RatioImageView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.HomeUserInfoView;
import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;

public final class HomeDzjFragmentV5Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that rootParent holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View appBar;

  @NonNull
  public final AppCompatImageView chat;

  @NonNull
  public final CanInterceptTouchCoordinatorLayout coordinatorLayout;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final RatioImageView ivLoginOut;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final RelativeLayout rlyBar;

  @NonNull
  public final RelativeLayout rlyMain;

  @NonNull
  public final RelativeLayout rootParent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final Space topBarSpace;

  @NonNull
  public final HomeUserInfoView userInfoView;

  @NonNull
  public final ImageView viewAppBarBg;

  private HomeDzjFragmentV5Binding(@NonNull RelativeLayout rootView, @NonNull View appBar,
      @NonNull AppCompatImageView chat,
      @NonNull CanInterceptTouchCoordinatorLayout coordinatorLayout,
      @NonNull CommonEmptyView emptyView, @NonNull RatioImageView ivLoginOut,
      @NonNull AppCompatImageView ivScan, @NonNull TextView messageCount,
      @NonNull RelativeLayout rlyBar, @NonNull RelativeLayout rlyMain,
      @NonNull RelativeLayout rootParent, @NonNull RecyclerView rv,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull AppCompatImageView search,
      @NonNull VpSwipeRefreshLayout swipeLayout, @NonNull LinearLayout topBar,
      @NonNull Space topBarSpace, @NonNull HomeUserInfoView userInfoView,
      @NonNull ImageView viewAppBarBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chat = chat;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.ivLoginOut = ivLoginOut;
    this.ivScan = ivScan;
    this.messageCount = messageCount;
    this.rlyBar = rlyBar;
    this.rlyMain = rlyMain;
    this.rootParent = rootParent;
    this.rv = rv;
    this.scrollerLayout = scrollerLayout;
    this.search = search;
    this.swipeLayout = swipeLayout;
    this.topBar = topBar;
    this.topBarSpace = topBarSpace;
    this.userInfoView = userInfoView;
    this.viewAppBarBg = viewAppBarBg;
  }

  /**
   * Returns the inflated top-level RelativeLayout, which has a parent only if inflate was asked to
   * attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjFragmentV5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container layout params are applied, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjFragmentV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while leaving the root unattached.
    // addView then attaches it only on request, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.home_dzj_fragment_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjFragmentV5Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first missing view, with id still holding that view's
    // ID. If rlyBar is absent, for instance, the block is left with id equal to R.id.rlyBar. The
    // seven views already found before it (appBar through messageCount) are dropped, and nothing
    // is built.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chat;
      AppCompatImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // findChildViewById is generic and takes its type from this variable. A view that has this
      // ID but a different class throws ClassCastException here instead of producing the
      // missing-ID error.
      CanInterceptTouchCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivLoginOut;
      RatioImageView ivLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginOut == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.messageCount;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.rlyBar;
      RelativeLayout rlyBar = ViewBindings.findChildViewById(rootView, id);
      if (rlyBar == null) {
        break missingId;
      }

      id = R.id.rly_main;
      RelativeLayout rlyMain = ViewBindings.findChildViewById(rootView, id);
      if (rlyMain == null) {
        break missingId;
      }

      // rootParent is the root itself, so no lookup can fail for it. The cast throws if the
      // layout's root is not a RelativeLayout.
      RelativeLayout rootParent = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarSpace;
      Space topBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (topBarSpace == null) {
        break missingId;
      }

      id = R.id.userInfoView;
      HomeUserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.viewAppBarBg;
      ImageView viewAppBarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarBg == null) {
        break missingId;
      }

      // rootView is cast again even though rootParent already holds the same object, so both
      // fields refer to one view.
      return new HomeDzjFragmentV5Binding((RelativeLayout) rootView, appBar, chat, coordinatorLayout,
          emptyView, ivLoginOut, ivScan, messageCount, rlyBar, rlyMain, rootParent, rv,
          scrollerLayout, search, swipeLayout, topBar, topBarSpace, userInfoView, viewAppBarBg);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name, so callers see a NullPointerException naming exactly the first absent view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
