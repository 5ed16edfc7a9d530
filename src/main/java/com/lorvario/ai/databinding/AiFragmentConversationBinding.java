/*
 * Binds the views of the ai_fragment_conversation layout to typed fields, so a fragment can reach
 * its bottom view, empty view, tip image, list and refresh layout without repeated lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind finds each required child by
 * id and calls the private constructor only when every one was found. The root FrameLayout is held
 * twice: as rootView for getRoot and as the public flRoot.
 */
package com.lorvario.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CommonEmptyView;
import com.lorvario.ai.R;
import com.lorvario.ai.widget.AiConversationBottomView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AiFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AiConversationBottomView bottomView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Only bind calls this, and only after it has null-checked every view, which is why every field
   * can be marked non-null.
   */
  private AiFragmentConversationBinding(@NonNull FrameLayout rootView,
      @NonNull AiConversationBottomView bottomView, @NonNull CommonEmptyView emptyView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivTips, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.emptyView = emptyView;
    this.flRoot = flRoot;
    this.ivTips = ivTips;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the root takes its layout params from parent but is not
    // attached yet. When attachToParent is true, the root is added by hand below, and parent must
    // then be non-null or addView throws.
    View root = inflater.inflate(R.layout.ai_fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFragmentConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the constructor to the throw below, with id still holding the failed
    // lookup. If rv_list is absent, for example, bottomView, emptyView and iv_tips pass, and the
    // message names rv_list.
    missingId: {
      id = R.id.bottomView;
      AiConversationBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // flRoot is the root itself rather than a child lookup, so it cannot break out here; the
      // cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new AiFragmentConversationBinding((FrameLayout) rootView, bottomView, emptyView,
          flRoot, ivTips, rvList, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
