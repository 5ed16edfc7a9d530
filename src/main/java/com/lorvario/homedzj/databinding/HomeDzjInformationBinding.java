/*
 * Binds the ten required views of the home_dzj_information layout under a LinearLayout root: app
 * bar, tabs, pager, refresh layout, empty view, search row and more. Inflate creates the tree,
 * attaches it only when asked, and passes it to bind. Bind looks up each id in the order the
 * fields are declared, and the first absent id ends construction with a NullPointerException
 * naming it. A returned binding therefore never holds a null view.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galbetra.consecutivescroller.ConsecutiveViewPager2;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.CommonEmptyView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvario.homedzj.R;

public final class HomeDzjInformationBinding implements ViewBinding {
  /**
   * Exposed through getRoot. All other fields are descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as plain View, so the XML may use any view class for content_view without breaking
   * the assignment in bind.
   */
  @NonNull
  public final View contentView;

  /**
   * Needs the common widget class CanInterceptTouchCoordinatorLayout. A standard CoordinatorLayout
   * with this id would throw ClassCastException in bind.
   */
  @NonNull
  public final CanInterceptTouchCoordinatorLayout coordinatorLayout;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final LinearLayout llySearch;

  /**
   * Like contentView, typed as View, so only the id is required of it.
   */
  @NonNull
  public final View menuBtn;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toSearch;

  /**
   * Typed as ConsecutiveViewPager2 from the consecutivescroller library. The XML view with this id
   * must be that class or a subclass.
   */
  @NonNull
  public final ConsecutiveViewPager2 viewPager2;

  private HomeDzjInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull View contentView,
      @NonNull CanInterceptTouchCoordinatorLayout coordinatorLayout,
      @NonNull CommonEmptyView emptyView,
      @NonNull LinearLayout llySearch,
      @NonNull View menuBtn,
      @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull TabLayout tabLayout,
      @NonNull TextView toSearch,
      @NonNull ConsecutiveViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentView = contentView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.llySearch = llySearch;
    this.menuBtn = menuBtn;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.toSearch = toSearch;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build layout params here. The explicit addView below
    // performs the attach.
    View view = inflater.inflate(R.layout.home_dzj_information, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjInformationBinding bind(@NonNull View rootView) {
    // Tracks the id being tried. Example: if tab_layout is missing, the first seven lookups
    // succeed, id stays R.id.tab_layout, and the later to_search and viewPager2 lookups never run.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The snake_case ids content_view, empty_view, menu_btn, swipe_layout, tab_layout and
      // to_search map to camel-case fields.
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CanInterceptTouchCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llySearch;
      LinearLayout llySearch = ViewBindings.findChildViewById(rootView, id);
      if (llySearch == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      View menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.to_search;
      TextView toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ConsecutiveViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new HomeDzjInformationBinding((LinearLayout) rootView, appBar, contentView, coordinatorLayout, emptyView, llySearch, menuBtn, swipeLayout, tabLayout, toSearch, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id is unknown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
