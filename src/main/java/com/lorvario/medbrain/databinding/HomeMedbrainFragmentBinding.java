/*
 * Binds the main home fragment layout, a RelativeLayout root holding twenty child views, among
 * them an AppBarLayout, a Banner, a CanInterceptTouchCoordinatorLayout, a VpSwipeRefreshLayout, a
 * TabLayout, a ViewPager2, a ProgressBar, a GradientTextView, several TextViews and ImageViews and
 * two plain Views. The inflate overloads only create the view tree and hand its root to bind. bind
 * resolves every child by ID in a fixed order and builds the binding through the private
 * constructor, so a returned instance never has a null field. If any ID is absent, bind throws
 * before any binding exists, naming that ID.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.view.customerviews.GradientTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class HomeMedbrainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  /**
   * Found with the same descendant lookup as the others, so it need not be a direct child of the
   * root.
   */
  @NonNull
  public final CanInterceptTouchCoordinatorLayout canInterceptTouchCoordinatorLayout;

  @NonNull
  public final FrameLayout flyTipToLogin;

  @NonNull
  public final ImageView ivDoctorHead;

  /**
   * Typed as RelativeLayout and, like rootView, a RelativeLayout, but a separate descendant found
   * by R.id.ll_root rather than the root itself.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llyUserInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView toInquire;

  @NonNull
  public final TextView tvPaiMing;

  @NonNull
  public final TextView tvPaiMingEnd;

  @NonNull
  public final TextView tvPaiMingStart;

  /**
   * view and viewBottom are typed as plain View, so bind accepts any widget class under those IDs.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBottom;

  /**
   * A ViewPager2, so it is driven by ViewPager2's own adapter and page-change APIs.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final GradientTextView yingxiang;

  @NonNull
  public final TextView yingxiangNutton;

  @NonNull
  public final TextView yingxiangUnit;

  /**
   * Private, so the only way to obtain an instance is through bind, which calls this once all
   * twenty lookups succeeded.
   */
  private HomeMedbrainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Banner banner,
      @NonNull CanInterceptTouchCoordinatorLayout canInterceptTouchCoordinatorLayout,
      @NonNull FrameLayout flyTipToLogin, @NonNull ImageView ivDoctorHead,
      @NonNull RelativeLayout llRoot, @NonNull LinearLayout llyUserInfo,
      @NonNull ProgressBar progressBar, @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull TabLayout tabLayout, @NonNull ImageView toInquire, @NonNull TextView tvPaiMing,
      @NonNull TextView tvPaiMingEnd, @NonNull TextView tvPaiMingStart, @NonNull View view,
      @NonNull View viewBottom, @NonNull ViewPager2 viewpager, @NonNull GradientTextView yingxiang,
      @NonNull TextView yingxiangNutton, @NonNull TextView yingxiangUnit) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.canInterceptTouchCoordinatorLayout = canInterceptTouchCoordinatorLayout;
    this.flyTipToLogin = flyTipToLogin;
    this.ivDoctorHead = ivDoctorHead;
    this.llRoot = llRoot;
    this.llyUserInfo = llyUserInfo;
    this.progressBar = progressBar;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.toInquire = toInquire;
    this.tvPaiMing = tvPaiMing;
    this.tvPaiMingEnd = tvPaiMingEnd;
    this.tvPaiMingStart = tvPaiMingStart;
    this.view = view;
    this.viewBottom = viewBottom;
    this.viewpager = viewpager;
    this.yingxiang = yingxiang;
    this.yingxiangNutton = yingxiangNutton;
    this.yingxiangUnit = yingxiangUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so layout_ attributes on the XML root are not turned into layout
    // params and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching is done
    // below through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.home_medbrain_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for which ID a failure reports: each step writes id before searching,
      // so if appBar and banner are found but canInterceptTouchCoordinatorLayout is not, id stays
      // at R.id.canInterceptTouchCoordinatorLayout and the other seventeen lookups never run.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.canInterceptTouchCoordinatorLayout;
      // ViewBindings.findChildViewById returns the found view as the declared type, so a view of a
      // different class under this ID fails with ClassCastException at this assignment instead of
      // breaking out.
      CanInterceptTouchCoordinatorLayout canInterceptTouchCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (canInterceptTouchCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fly_tip_to_login;
      FrameLayout flyTipToLogin = ViewBindings.findChildViewById(rootView, id);
      if (flyTipToLogin == null) {
        break missingId;
      }

      id = R.id.iv_doctor_head;
      ImageView ivDoctorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorHead == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llyUserInfo;
      LinearLayout llyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyUserInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toInquire;
      ImageView toInquire = ViewBindings.findChildViewById(rootView, id);
      if (toInquire == null) {
        break missingId;
      }

      id = R.id.tvPaiMing;
      TextView tvPaiMing = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiMing == null) {
        break missingId;
      }

      id = R.id.tvPaiMingEnd;
      TextView tvPaiMingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiMingEnd == null) {
        break missingId;
      }

      id = R.id.tvPaiMingStart;
      TextView tvPaiMingStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiMingStart == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Typed as ViewPager2; a layout that declared a different pager class under R.id.viewpager
      // would fail here with ClassCastException.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.yingxiang;
      GradientTextView yingxiang = ViewBindings.findChildViewById(rootView, id);
      if (yingxiang == null) {
        break missingId;
      }

      id = R.id.yingxiangNutton;
      TextView yingxiangNutton = ViewBindings.findChildViewById(rootView, id);
      if (yingxiangNutton == null) {
        break missingId;
      }

      id = R.id.yingxiangUnit;
      TextView yingxiangUnit = ViewBindings.findChildViewById(rootView, id);
      if (yingxiangUnit == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout last, so a root of another class is reported by
      // ClassCastException only after all children were found.
      return new HomeMedbrainFragmentBinding((RelativeLayout) rootView, appBar, banner,
          canInterceptTouchCoordinatorLayout, flyTipToLogin, ivDoctorHead, llRoot, llyUserInfo,
          progressBar, swipeLayout, tabLayout, toInquire, tvPaiMing, tvPaiMingEnd, tvPaiMingStart,
          view, viewBottom, viewpager, yingxiang, yingxiangNutton, yingxiangUnit);
    }
    // The saved int ID is turned into its resource name only on this failure path, so successful
    // binds pay no lookup cost for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
