/*
 * Binds the family-physician layout to typed fields. The layout has a LinearLayout root that holds
 * an app bar, a tab strip, a ViewPager2, a swipe refresh layout, a top menu list and the views
 * shown to logged-out users. Both inflate overloads end in bind, so a screen can inflate the
 * layout fresh or wrap a view it already has. bind either returns a holder with every field filled
 * or throws, so callers can read views straight from the final fields without findViewById or null
 * checks.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galdalix.expert.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFamilyPhysicianLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CanInterceptTouchCoordinatorLayout canInterceptTouchCoordinatorLayout;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llyTabLayout;

  /**
   * Typed as plain View, so only View methods are available here without a cast; the same holds
   * for menuSearch, tipToLogin, topView and unLoginView.
   */
  @NonNull
  public final View menuMore;

  @NonNull
  public final View menuSearch;

  @NonNull
  public final RecyclerView recyclerViewTopMenu;

  @NonNull
  public final RelativeLayout rlyTabLayout;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tipToLogin;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView unLoginImg;

  @NonNull
  public final View unLoginView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentFamilyPhysicianLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull CanInterceptTouchCoordinatorLayout canInterceptTouchCoordinatorLayout,
      @NonNull ImageView imgAdd,
      @NonNull ImageView imgBack,
      @NonNull LinearLayout llyTabLayout,
      @NonNull View menuMore,
      @NonNull View menuSearch,
      @NonNull RecyclerView recyclerViewTopMenu,
      @NonNull RelativeLayout rlyTabLayout,
      @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull TabLayout tabLayout,
      @NonNull View tipToLogin,
      @NonNull View topView,
      @NonNull ImageView unLoginImg,
      @NonNull View unLoginView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.canInterceptTouchCoordinatorLayout = canInterceptTouchCoordinatorLayout;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.llyTabLayout = llyTabLayout;
    this.menuMore = menuMore;
    this.menuSearch = menuSearch;
    this.recyclerViewTopMenu = recyclerViewTopMenu;
    this.rlyTabLayout = rlyTabLayout;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.tipToLogin = tipToLogin;
    this.topView = topView;
    this.unLoginImg = unLoginImg;
    this.unLoginView = unLoginView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyPhysicianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated view gets no parent layout params; the caller adds it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyPhysicianLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so the inflated root rather than the
    // parent is what reaches bind; the parent still supplies layout params, and attachToParent
    // true needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_family_physician_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentFamilyPhysicianLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being looked up; a failed lookup leaves the labeled block with id still
    // naming that view, so the error reports the first missing view in the order below.
    int id;
    missingId: {
      id = R.id.appBar;
      // Searches the root's descendants and yields null when none has this id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.canInterceptTouchCoordinatorLayout;
      CanInterceptTouchCoordinatorLayout canInterceptTouchCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (canInterceptTouchCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lly_tab_layout;
      LinearLayout llyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llyTabLayout == null) {
        break missingId;
      }

      id = R.id.menu_more;
      View menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.menu_search;
      View menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_top_menu;
      RecyclerView recyclerViewTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopMenu == null) {
        break missingId;
      }

      id = R.id.rly_tab_layout;
      RelativeLayout rlyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlyTabLayout == null) {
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

      id = R.id.tip_to_login;
      View tipToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tipToLogin == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.un_login_img;
      ImageView unLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (unLoginImg == null) {
        break missingId;
      }

      id = R.id.un_login_view;
      View unLoginView = ViewBindings.findChildViewById(rootView, id);
      if (unLoginView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their view; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentFamilyPhysicianLayoutBinding((LinearLayout) rootView, appBar, canInterceptTouchCoordinatorLayout, imgAdd, imgBack, llyTabLayout, menuMore, menuSearch, recyclerViewTopMenu, rlyTabLayout, swipeLayout, tabLayout, tipToLogin, topView, unLoginImg, unLoginView, viewPager);
    }
    // Turns the numeric id into its resource name, of the form package:id/name, so the message
    // names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
