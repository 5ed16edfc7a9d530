/*
 * Binds the views of the people_center_fragment_mine_main layout to typed final fields, so callers
 * reach each child without their own findViewById calls. Either inflate overload builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each required child by
 * id under that root and hands them all to the private constructor. bind can also be called
 * directly on a root that is already inflated. A binding is created only when every lookup
 * succeeds; otherwise bind throws and names the first missing id.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbetra.consecutivescroller.ConsecutiveViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.PeopleCenterFollowUserListView;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.PeopleCenterUserInfoView;

public final class PeopleCenterFragmentMineMainBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it, and llRoot holds the very same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout creationTabLayout;

  @NonNull
  public final PeopleCenterFollowUserListView followUserList;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so llRoot and getRoot()
   * are one object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final CanInterceptTouchCoordinatorLayout rootContainer;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PeopleCenterUserInfoView userInfoView;

  @NonNull
  public final ConsecutiveViewPager2 viewPager;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only caller, and bind breaks out before reaching it when any lookup
   * returns null; every field set here is therefore non-null.
   */
  private PeopleCenterFragmentMineMainBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout creationTabLayout, @NonNull PeopleCenterFollowUserListView followUserList,
      @NonNull ImageView ivMessage, @NonNull ImageView ivSetting, @NonNull ImageView ivShare,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTab, @NonNull LinearLayout llTop,
      @NonNull TextView messageCount, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlMessage, @NonNull CanInterceptTouchCoordinatorLayout rootContainer,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull PeopleCenterUserInfoView userInfoView, @NonNull ConsecutiveViewPager2 viewPager,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.creationTabLayout = creationTabLayout;
    this.followUserList = followUserList;
    this.ivMessage = ivMessage;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llRoot = llRoot;
    this.llTab = llTab;
    this.llTop = llTop;
    this.messageCount = messageCount;
    this.rlHeader = rlHeader;
    this.rlMessage = rlMessage;
    this.rootContainer = rootContainer;
    this.scrollerLayout = scrollerLayout;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.userInfoView = userInfoView;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, which holds because bind casts
   * the root to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root has no container to build its
   * LayoutParams from and is left for the caller to add.
   */
  @NonNull
  public static PeopleCenterFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // bind needs; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.people_center_fragment_mine_main, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required ids; the root must be a LinearLayout, or
   * the casts throw ClassCastException.
   */
  @NonNull
  public static PeopleCenterFragmentMineMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, while full success
    // returns from inside it. Lookups run in field order and stop at the first null: if iv_message
    // is absent, id is R.id.iv_message when control leaves, and iv_setting and later ids are never
    // searched.
    missingId: {
      id = R.id.creationTabLayout;
      TabLayout creationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (creationTabLayout == null) {
        break missingId;
      }

      id = R.id.followUserList;
      PeopleCenterFollowUserListView followUserList = ViewBindings.findChildViewById(rootView, id);
      if (followUserList == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Cast rather than searched for, since findChildViewById looks among the root's children; a
      // wrong root type is only noticed after the five lookups above have succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.messageCount;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      CanInterceptTouchCoordinatorLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInfoView;
      PeopleCenterUserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConsecutiveViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, the same object already held in llRoot.
      return new PeopleCenterFragmentMineMainBinding((LinearLayout) rootView, creationTabLayout,
          followUserList, ivMessage, ivSetting, ivShare, llRoot, llTab, llTop, messageCount,
          rlHeader, rlMessage, rootContainer, scrollerLayout, swipeLayout, tabLayout, tvTitle,
          userInfoView, viewPager, viewTop);
    }
    // getResourceName turns the stored int id into its "package:id/name" form, so the message
    // names the layout id, such as id/iv_message, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
