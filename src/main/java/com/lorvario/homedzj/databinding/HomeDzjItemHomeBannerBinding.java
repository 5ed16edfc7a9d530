/*
 * Binds a RelativeLayout item with a rounded content image, a status icon, a bottom spacer and a
 * title, and exposes the root itself again as rlHomeItem. inflate builds the tree from the layout
 * resource and delegates to bind. bind looks up iv_content, iv_status, ll_bottom_space and
 * tv_title in that order, taking rlHomeItem from the root between the third and fourth lookups. It
 * throws with the name of the first id it cannot find.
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

import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.homedzj.R;

public final class HomeDzjItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivContent;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBottomSpace;

  @NonNull
  public final RelativeLayout rlHomeItem;

  @NonNull
  public final TextView tvTitle;

  private HomeDzjItemHomeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivContent, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llBottomSpace, @NonNull RelativeLayout rlHomeItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivStatus = ivStatus;
    this.llBottomSpace = llBottomSpace;
    this.rlHomeItem = rlHomeItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned rather than the parent. Attaching
    // is the separate step below and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHomeBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      RoundAngleImageView ivContent = ViewBindings.findChildViewById(rootView, R.id.iv_content);
      if (ivContent == null) {
        id = R.id.iv_content;
        break missingId;
      }
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, R.id.iv_status);
      if (ivStatus == null) {
        id = R.id.iv_status;
        break missingId;
      }
      LinearLayout llBottomSpace = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_space);
      if (llBottomSpace == null) {
        id = R.id.ll_bottom_space;
        break missingId;
      }
      // The root is reused here without a lookup, because findChildViewById searches only the
      // root's children. The cast fails if the root is not a RelativeLayout.
      RelativeLayout rlHomeItem = (RelativeLayout) rootView;

      // Checked last, so tv_title is named only when the three earlier children are all present.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      return new HomeDzjItemHomeBannerBinding((RelativeLayout) rootView, ivContent, ivStatus,
          llBottomSpace, rlHomeItem, tvTitle);
    }
    // Resource name of the missing id, placed into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
