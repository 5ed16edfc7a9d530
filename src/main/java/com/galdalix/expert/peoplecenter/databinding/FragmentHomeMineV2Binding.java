/*
 * Gives typed, direct access to the views of the fragment_home_mine_v2 layout, so callers use
 * fields instead of repeated ID lookups. The inflate overloads build the view tree and pass its
 * root to bind; callers that already have an inflated tree call bind directly. bind looks up every
 * required child by ID and creates the binding only if all of them are found, otherwise it throws
 * naming the first ID it could not find. Every field is final and set once in the private
 * constructor, so an instance never changes after bind returns it.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.MaxRecyclerView;
import com.lorvario.homedzj.view.customerviews.home.ReResearchItemView;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.widget.HomeMineHealthHouseView;
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.widget.HomeMineIconView;
import com.galdalix.expert.peoplecenter.personalCenter.view.fragment.homeok.widget.HomeMinePointView;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * end in bind as well.
 */
public final class FragmentHomeMineV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as the coordinator layout so callers of getRoot need no
   * cast.
   */
  @NonNull
  private final CanInterceptTouchCoordinatorLayout rootView;

  @NonNull
  public final HomeMineHealthHouseView healthHouseView;

  @NonNull
  public final HomeMineIconView iconsView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final LinearLayout llUnLoginTip;

  @NonNull
  public final NestedScrollView nsvGroup;

  @NonNull
  public final HomeMinePointView pointView;

  @NonNull
  public final ReResearchItemView reResearchView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Refers to the same object as rootView: bind casts the root itself instead of searching for a
   * child, so both fields point at one view.
   */
  @NonNull
  public final CanInterceptTouchCoordinatorLayout rootContainer;

  @NonNull
  public final MaxRecyclerView rvList;

  @NonNull
  public final TextView tvUnLoginHint;

  @NonNull
  public final View viewTop;

  /**
   * Stores the views without checking them; the non-null guarantee comes from bind, which calls
   * this only after every lookup has succeeded.
   */
  private FragmentHomeMineV2Binding(@NonNull CanInterceptTouchCoordinatorLayout rootView,
      @NonNull HomeMineHealthHouseView healthHouseView, @NonNull HomeMineIconView iconsView,
      @NonNull ImageView ivBg, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull LinearLayout llToolBar,
      @NonNull LinearLayout llUnLoginTip, @NonNull NestedScrollView nsvGroup,
      @NonNull HomeMinePointView pointView, @NonNull ReResearchItemView reResearchView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CanInterceptTouchCoordinatorLayout rootContainer, @NonNull MaxRecyclerView rvList,
      @NonNull TextView tvUnLoginHint, @NonNull View viewTop) {
    this.rootView = rootView;
    this.healthHouseView = healthHouseView;
    this.iconsView = iconsView;
    this.ivBg = ivBg;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llToolBar = llToolBar;
    this.llUnLoginTip = llUnLoginTip;
    this.nsvGroup = nsvGroup;
    this.pointView = pointView;
    this.reResearchView = reResearchView;
    this.refreshLayout = refreshLayout;
    this.rootContainer = rootContainer;
    this.rvList = rvList;
    this.tvUnLoginHint = tvUnLoginHint;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CanInterceptTouchCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params from it without adding the view. Any adding is done explicitly below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home_mine_v2, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, for example one created elsewhere from the same
   * layout, and returns a binding over it.
   */
  @NonNull
  public static FragmentHomeMineV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so that after any break it still holds the ID that
    // was just looked up, which the error path below turns into a name.
    missingId: {
      // The lookups run in a fixed order and stop at the first failure. If both health_house_view
      // and iv_bg are absent, only health_house_view appears in the exception message.
      id = R.id.health_house_view;
      HomeMineHealthHouseView healthHouseView = ViewBindings.findChildViewById(rootView, id);
      if (healthHouseView == null) {
        break missingId;
      }

      id = R.id.icons_view;
      HomeMineIconView iconsView = ViewBindings.findChildViewById(rootView, id);
      if (iconsView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.ll_un_login_tip;
      LinearLayout llUnLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (llUnLoginTip == null) {
        break missingId;
      }

      id = R.id.nsv_group;
      NestedScrollView nsvGroup = ViewBindings.findChildViewById(rootView, id);
      if (nsvGroup == null) {
        break missingId;
      }

      id = R.id.point_view;
      HomeMinePointView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.re_research_view;
      ReResearchItemView reResearchView = ViewBindings.findChildViewById(rootView, id);
      if (reResearchView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast, not searched, and id is left unchanged. A root of any other type throws
      // ClassCastException here, before rv_list and the views after it are checked.
      CanInterceptTouchCoordinatorLayout rootContainer = (CanInterceptTouchCoordinatorLayout) rootView;

      id = R.id.rv_list;
      MaxRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_un_login_hint;
      TextView tvUnLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLoginHint == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root goes in twice, once as
      // rootView and once as rootContainer.
      return new FragmentHomeMineV2Binding((CanInterceptTouchCoordinatorLayout) rootView,
          healthHouseView, iconsView, ivBg, ivSearch, ivSetting, ivShare, llToolBar, llUnLoginTip,
          nsvGroup, pointView, reResearchView, refreshLayout, rootContainer, rvList, tvUnLoginHint,
          viewTop);
    }
    // getResourceName turns the numeric ID left in id into its full resource name, so the message
    // shows a readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
