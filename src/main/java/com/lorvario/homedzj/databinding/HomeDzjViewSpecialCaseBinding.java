/*
 * Wraps the inflated special case item layout, a RelativeLayout root, exposing its bottom spacer,
 * photo strip, tag flow layout, title and description. It also exposes the recommended user info
 * section as its own nested binding. The inflate overloads feed the root to bind, which resolves
 * the children in a fixed order. bind builds the result only when all are present, and otherwise
 * throws with the resource name of the first missing one.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeView.ContentExtensionsView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class HomeDzjViewSpecialCaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomSpace;

  /**
   * Holds a nested binding object, not a view. Callers reach the user info children through this
   * field's own members.
   */
  @NonNull
  public final HomeDzjItemRecommendUserInfoLayoutBinding recommendUserInfo;

  @NonNull
  public final RelativeLayout rlHomeItem;

  @NonNull
  public final ContentExtensionsView singleLinePhotoView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, after every lookup and the nested bind have completed.
   */
  private HomeDzjViewSpecialCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomSpace,
      @NonNull HomeDzjItemRecommendUserInfoLayoutBinding recommendUserInfo,
      @NonNull RelativeLayout rlHomeItem, @NonNull ContentExtensionsView singleLinePhotoView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBottomSpace = llBottomSpace;
    this.recommendUserInfo = recommendUserInfo;
    this.rlHomeItem = rlHomeItem;
    this.singleLinePhotoView = singleLinePhotoView;
    this.tagFlowLayout = tagFlowLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewSpecialCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewSpecialCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, the view is added explicitly, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.home_dzj_view_special_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewSpecialCaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Order of checks: ll_bottom_space, recommend_user_info, single_line_photo_view,
      // tag_flow_layout, tv_desc, tv_title. The first absent one is the one reported.
      id = R.id.ll_bottom_space;
      LinearLayout llBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSpace == null) {
        break missingId;
      }

      id = R.id.recommend_user_info;
      // Found as a plain View because only the binding built from it is kept.
      View recommendUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (recommendUserInfo == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run. So anything its bind throws
      // surfaces ahead of a missing single_line_photo_view or later child.
      HomeDzjItemRecommendUserInfoLayoutBinding binding_recommendUserInfo = HomeDzjItemRecommendUserInfoLayoutBinding.bind(recommendUserInfo);

      // rlHomeItem is the root itself. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before the remaining children are checked.
      RelativeLayout rlHomeItem = (RelativeLayout) rootView;

      id = R.id.single_line_photo_view;
      ContentExtensionsView singleLinePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (singleLinePhotoView == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeDzjViewSpecialCaseBinding((RelativeLayout) rootView, llBottomSpace,
          binding_recommendUserInfo, rlHomeItem, singleLinePhotoView, tagFlowLayout, tvDesc,
          tvTitle);
    }
    // id holds the value assigned just before the failed lookup. getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
