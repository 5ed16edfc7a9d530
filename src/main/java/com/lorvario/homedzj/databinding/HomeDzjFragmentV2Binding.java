/*
 * Binds the views of the layout home_dzj_fragment_v2 into one object, with a public final field
 * for each child view that has an id. inflate inflates the layout and passes the new root to bind,
 * or a caller can run bind on a view already inflated from that layout. bind looks up each child
 * by id in a fixed order and throws at the first missing one, naming its resource id, so a
 * returned instance has every field set. The root must be a RelativeLayout: it is cast once to
 * fill rootParent and again when the instance is built.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.MaxRecyclerView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.homedzj.R;
import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbetra.consecutivescroller.ConsecutiveViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind or inflate, because the constructor is private. All fields are
 * final, so the bound views never change after construction.
 */
public final class HomeDzjFragmentV2Binding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. The public rootParent field is the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any widget class under this id is accepted. The separate rlTitle
   * field is declared as AppBarLayout.
   */
  @NonNull
  public final View appBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CanInterceptTouchCoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView emptyView;

  /**
   * Declared as TextView. The view under et_search must be a TextView or a subclass of it,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView flSearch;

  /**
   * Declared as TextView, not ImageView, so the view under iv_clear must be a TextView or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView ivClear;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final ImageView ivNetWorkError;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTitleLogo;

  @NonNull
  public final LinearLayout llAreaLogo;

  @NonNull
  public final LinearLayout llySearch;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final AppBarLayout rlTitle;

  @NonNull
  public final RelativeLayout rlyMain;

  /**
   * Filled by casting the root instead of by id lookup, so it is not a child of rootView but
   * rootView itself.
   */
  @NonNull
  public final RelativeLayout rootParent;

  @NonNull
  public final MaxRecyclerView rv;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  /**
   * Uses androidx.legacy.widget.Space. A view of another Space class under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tempLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMessageDot;

  @NonNull
  public final ImageView viewAppBarBg;

  @NonNull
  public final ConsecutiveViewPager2 viewPager2;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, such as
   * the several ImageView and RelativeLayout views, so a swapped argument would compile but bind
   * the wrong view.
   */
  private HomeDzjFragmentV2Binding(@NonNull RelativeLayout rootView, @NonNull View appBar,
      @NonNull RelativeLayout container, @NonNull CanInterceptTouchCoordinatorLayout coordinatorLayout,
      @NonNull ImageView emptyView, @NonNull TextView etSearch, @NonNull ImageView flSearch,
      @NonNull TextView ivClear, @NonNull ImageView ivLogo, @NonNull ImageView ivMessageIcon,
      @NonNull ImageView ivNetWorkError, @NonNull ImageView ivScan, @NonNull ImageView ivTitleLogo,
      @NonNull LinearLayout llAreaLogo, @NonNull LinearLayout llySearch,
      @NonNull RelativeLayout rlMessage, @NonNull AppBarLayout rlTitle,
      @NonNull RelativeLayout rlyMain, @NonNull RelativeLayout rootParent, @NonNull MaxRecyclerView rv,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull Space space,
      @NonNull VpSwipeRefreshLayout swipeLayout, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tempLogin, @NonNull TextView tvLogin, @NonNull TextView tvMessageDot,
      @NonNull ImageView viewAppBarBg, @NonNull ConsecutiveViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivClear = ivClear;
    this.ivLogo = ivLogo;
    this.ivMessageIcon = ivMessageIcon;
    this.ivNetWorkError = ivNetWorkError;
    this.ivScan = ivScan;
    this.ivTitleLogo = ivTitleLogo;
    this.llAreaLogo = llAreaLogo;
    this.llySearch = llySearch;
    this.rlMessage = rlMessage;
    this.rlTitle = rlTitle;
    this.rlyMain = rlyMain;
    this.rootParent = rootParent;
    this.rv = rv;
    this.scrollerLayout = scrollerLayout;
    this.space = space;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.tempLogin = tempLogin;
    this.tvLogin = tvLogin;
    this.tvMessageDot = tvMessageDot;
    this.viewAppBarBg = viewAppBarBg;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root rather than the parent,
    // even when attachToParent is true. The parent only shapes the root's layout params. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.home_dzj_fragment_v2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout's ids mix snake_case and camelCase, such as et_search and ivNetWorkError. Each is
   * read through its own R.id constant, while the fields use camelCase names. The lookup order
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static HomeDzjFragmentV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still holding the id that failed. Only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CanInterceptTouchCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      ImageView flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      TextView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.ivNetWorkError;
      ImageView ivNetWorkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetWorkError == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_title_logo;
      ImageView ivTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLogo == null) {
        break missingId;
      }

      id = R.id.ll_area_logo;
      LinearLayout llAreaLogo = ViewBindings.findChildViewById(rootView, id);
      if (llAreaLogo == null) {
        break missingId;
      }

      id = R.id.llySearch;
      LinearLayout llySearch = ViewBindings.findChildViewById(rootView, id);
      if (llySearch == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      AppBarLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rly_main;
      RelativeLayout rlyMain = ViewBindings.findChildViewById(rootView, id);
      if (rlyMain == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because ViewBindings.findChildViewById only
      // searches below the view it is given. This cast comes after the rly_main lookup, so a root
      // of the wrong type is reported as ClassCastException only if every earlier id was found.
      RelativeLayout rootParent = (RelativeLayout) rootView;

      id = R.id.rv;
      MaxRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.temp_login;
      LinearLayout tempLogin = ViewBindings.findChildViewById(rootView, id);
      if (tempLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_message_dot;
      TextView tvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDot == null) {
        break missingId;
      }

      id = R.id.viewAppBarBg;
      ImageView viewAppBarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarBg == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ConsecutiveViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // This second cast of the root always succeeds, because the same cast already passed at the
      // rootParent step.
      return new HomeDzjFragmentV2Binding((RelativeLayout) rootView, appBar, container,
          coordinatorLayout, emptyView, etSearch, flSearch, ivClear, ivLogo, ivMessageIcon,
          ivNetWorkError, ivScan, ivTitleLogo, llAreaLogo, llySearch, rlMessage, rlTitle, rlyMain,
          rootParent, rv, scrollerLayout, space, swipeLayout, tabLayout, tempLogin, tvLogin, tvMessageDot,
          viewAppBarBg, viewPager2);
    }
    // id holds the lookup that broke out. For example, if only tv_login is missing, every earlier
    // lookup passed and id equals R.id.tv_login. getResourceName then returns the full
    // package:type/entry name that ends in tv_login, so the message uses the layout's own id, not
    // the field name tvLogin.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup always ends here with this exception. No partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
