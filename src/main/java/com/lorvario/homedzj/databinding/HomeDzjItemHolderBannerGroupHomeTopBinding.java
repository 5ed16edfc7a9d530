/*
 * Gives typed access to nine children of a RelativeLayout row: divider views, a delete icon, two
 * title texts and the containers for a banner group and its recommend header. inflate builds the
 * tree from the layout resource and passes the root to bind. bind searches each id in declaration
 * order and stops at the first one not found, so only one missing id is reported even if several
 * are absent. A successful bind returns a binding whose fields all point into the same tree, and
 * none of them is looked up again later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemHolderBannerGroupHomeTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View homeVLine;

  @NonNull
  public final ImageView ivRecommendDelete;

  @NonNull
  public final LinearLayout llBannerGroup;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlRecommendType;

  @NonNull
  public final TextView tvBannerGroupTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final View view;

  private HomeDzjItemHolderBannerGroupHomeTopBinding(@NonNull RelativeLayout rootView,
      @NonNull View homeVLine, @NonNull ImageView ivRecommendDelete,
      @NonNull LinearLayout llBannerGroup, @NonNull LinearLayout llyContent,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlRecommendType,
      @NonNull TextView tvBannerGroupTitle, @NonNull TextView tvRecommendTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.homeVLine = homeVLine;
    this.ivRecommendDelete = ivRecommendDelete;
    this.llBannerGroup = llBannerGroup;
    this.llyContent = llyContent;
    this.rlBottom = rlBottom;
    this.rlRecommendType = rlRecommendType;
    this.tvBannerGroupTitle = tvBannerGroupTitle;
    this.tvRecommendTitle = tvRecommendTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHolderBannerGroupHomeTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHolderBannerGroupHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // keeping the attach step separate. The method therefore gets back the inflated layout itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.home_dzj_item_holder_banner_group_home_top, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHolderBannerGroupHomeTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so each of these ids must belong to a
      // child rather than to the root.
      View homeVLine = ViewBindings.findChildViewById(rootView, R.id.home_v_line);
      if (homeVLine == null) {
        id = R.id.home_v_line;
        break missingId;
      }
      ImageView ivRecommendDelete = ViewBindings.findChildViewById(rootView, R.id.iv_recommend_delete);
      if (ivRecommendDelete == null) {
        id = R.id.iv_recommend_delete;
        break missingId;
      }
      LinearLayout llBannerGroup = ViewBindings.findChildViewById(rootView, R.id.ll_banner_group);
      if (llBannerGroup == null) {
        id = R.id.ll_banner_group;
        break missingId;
      }
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, R.id.lly_content);
      if (llyContent == null) {
        id = R.id.lly_content;
        break missingId;
      }
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, R.id.rl_bottom);
      if (rlBottom == null) {
        id = R.id.rl_bottom;
        break missingId;
      }
      RelativeLayout rlRecommendType = ViewBindings.findChildViewById(rootView, R.id.rl_recommend_type);
      if (rlRecommendType == null) {
        id = R.id.rl_recommend_type;
        break missingId;
      }
      TextView tvBannerGroupTitle = ViewBindings.findChildViewById(rootView, R.id.tv_banner_group_title);
      if (tvBannerGroupTitle == null) {
        id = R.id.tv_banner_group_title;
        break missingId;
      }
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, R.id.tv_recommend_title);
      if (tvRecommendTitle == null) {
        id = R.id.tv_recommend_title;
        break missingId;
      }
      // Last lookup. If every earlier id was found and only this one is absent, the exception
      // names view.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }
      return new HomeDzjItemHolderBannerGroupHomeTopBinding((RelativeLayout) rootView, homeVLine,
          ivRecommendDelete, llBannerGroup, llyContent, rlBottom, rlRecommendType,
          tvBannerGroupTitle, tvRecommendTitle, view);
    }
    // Converts the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
