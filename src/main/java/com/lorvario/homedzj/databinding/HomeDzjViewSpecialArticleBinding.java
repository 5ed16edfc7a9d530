/*
 * Wraps the inflated special article item layout, a RelativeLayout root, with typed fields for its
 * info row, photo strip, tag flow layout, bottom spacer and five text views. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves nine children one after another,
 * stopping at the first that is absent. It builds the binding only when every lookup succeeds, and
 * otherwise throws with that child's resource name.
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

public final class HomeDzjViewSpecialArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomSpace;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlHomeItem;

  @NonNull
  public final ContentExtensionsView singleLinePhotoView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private so a binding exists only after bind has confirmed all nine children and cast the root.
   */
  private HomeDzjViewSpecialArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomSpace, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout rlHomeItem, @NonNull ContentExtensionsView singleLinePhotoView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvDesc, @NonNull TextView tvHospital,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llBottomSpace = llBottomSpace;
    this.llInfo = llInfo;
    this.rlHomeItem = rlHomeItem;
    this.singleLinePhotoView = singleLinePhotoView;
    this.tagFlowLayout = tagFlowLayout;
    this.tvDesc = tvDesc;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewSpecialArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewSpecialArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. It is added to parent only when attachToParent is
    // true, in which case a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_dzj_view_special_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewSpecialArticleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checks run in a fixed order: ll_bottom_space, ll_info, then single_line_photo_view through
      // tv_type. Only the first missing id is ever reported.
      id = R.id.ll_bottom_space;
      LinearLayout llBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSpace == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs once ll_bottom_space and ll_info are found. For
      // example, a LinearLayout root holding all nine children fails here with ClassCastException,
      // not with the missing-view message.
      RelativeLayout rlHomeItem = (RelativeLayout) rootView;

      // rlHomeItem aliases the root, so it and getRoot() refer to the same view.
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

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast again here. Since rlHomeItem was cast from the same view, both arguments
      // are the same object.
      return new HomeDzjViewSpecialArticleBinding((RelativeLayout) rootView, llBottomSpace, llInfo,
          rlHomeItem, singleLinePhotoView, tagFlowLayout, tvDesc, tvHospital, tvName, tvTitle,
          tvType);
    }
    // id was overwritten before each lookup, so it names the child whose lookup came back null.
    // Example: if tv_hospital is absent, tv_name, tv_title and tv_type are never checked, and the
    // message names tv_hospital.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
