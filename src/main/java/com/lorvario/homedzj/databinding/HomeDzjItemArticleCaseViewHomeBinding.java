/*
 * Binds the fourteen child views of the home_dzj_item_article_case_view_home layout, a
 * LinearLayout root, to typed fields. These are four RoundAngleRatioImageView pictures, a picture
 * row, a TagFlowLayout, six text views, a bottom container and a bottom image. Either inflate
 * overload builds the layout and delegates to bind, which looks up each child by id in a fixed
 * order and passes them to the private constructor. If any one id is missing, bind throws before
 * an instance exists, so a returned binding always has every field set.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class HomeDzjItemArticleCaseViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat csBottom;

  /**
   * ivAc1 to ivAc4 are separate fields of the same type, each bound by its own id, iv_ac_1 to
   * iv_ac_4.
   */
  @NonNull
  public final RoundAngleRatioImageView ivAc1;

  @NonNull
  public final RoundAngleRatioImageView ivAc2;

  @NonNull
  public final RoundAngleRatioImageView ivAc3;

  @NonNull
  public final RoundAngleRatioImageView ivAc4;

  @NonNull
  public final ImageView ivBottomSign;

  @NonNull
  public final LinearLayout llAcPictures;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvAcCount;

  @NonNull
  public final TextView tvAcDes;

  @NonNull
  public final TextView tvAcHospital;

  @NonNull
  public final TextView tvAcName;

  @NonNull
  public final TextView tvAcTag;

  @NonNull
  public final TextView tvAcTitle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so callers cannot build a
   * binding with null views.
   */
  private HomeDzjItemArticleCaseViewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat csBottom, @NonNull RoundAngleRatioImageView ivAc1,
      @NonNull RoundAngleRatioImageView ivAc2, @NonNull RoundAngleRatioImageView ivAc3,
      @NonNull RoundAngleRatioImageView ivAc4, @NonNull ImageView ivBottomSign,
      @NonNull LinearLayout llAcPictures, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView tvAcCount, @NonNull TextView tvAcDes, @NonNull TextView tvAcHospital,
      @NonNull TextView tvAcName, @NonNull TextView tvAcTag, @NonNull TextView tvAcTitle) {
    this.rootView = rootView;
    this.csBottom = csBottom;
    this.ivAc1 = ivAc1;
    this.ivAc2 = ivAc2;
    this.ivAc3 = ivAc3;
    this.ivAc4 = ivAc4;
    this.ivBottomSign = ivBottomSign;
    this.llAcPictures = llAcPictures;
    this.tagFlowLayout = tagFlowLayout;
    this.tvAcCount = tvAcCount;
    this.tvAcDes = tvAcDes;
    this.tvAcHospital = tvAcHospital;
    this.tvAcName = tvAcName;
    this.tvAcTag = tvAcTag;
    this.tvAcTitle = tvAcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemArticleCaseViewHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemArticleCaseViewHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.home_dzj_item_article_case_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemArticleCaseViewHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    missingId: {
      // Lookups run from cs_bottom to tv_ac_title. id is overwritten before each one, so after a
      // break it names the view that failed.
      id = R.id.cs_bottom;
      LinearLayoutCompat csBottom = ViewBindings.findChildViewById(rootView, id);
      if (csBottom == null) {
        break missingId;
      }

      // Each picture has its own lookup; if only iv_ac_3 is missing, the first two succeed and the
      // error names iv_ac_3.
      id = R.id.iv_ac_1;
      RoundAngleRatioImageView ivAc1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAc1 == null) {
        break missingId;
      }

      id = R.id.iv_ac_2;
      RoundAngleRatioImageView ivAc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAc2 == null) {
        break missingId;
      }

      id = R.id.iv_ac_3;
      RoundAngleRatioImageView ivAc3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAc3 == null) {
        break missingId;
      }

      id = R.id.iv_ac_4;
      RoundAngleRatioImageView ivAc4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAc4 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_sign;
      ImageView ivBottomSign = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSign == null) {
        break missingId;
      }

      id = R.id.ll_ac_pictures;
      LinearLayout llAcPictures = ViewBindings.findChildViewById(rootView, id);
      if (llAcPictures == null) {
        break missingId;
      }

      // findChildViewById returns a generic type. A view with this id that is not a TagFlowLayout
      // therefore fails the assignment with ClassCastException rather than with the missing-view
      // message.
      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_ac_count;
      TextView tvAcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAcCount == null) {
        break missingId;
      }

      id = R.id.tv_ac_des;
      TextView tvAcDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAcDes == null) {
        break missingId;
      }

      id = R.id.tv_ac_hospital;
      TextView tvAcHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvAcHospital == null) {
        break missingId;
      }

      id = R.id.tv_ac_name;
      TextView tvAcName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcName == null) {
        break missingId;
      }

      id = R.id.tv_ac_tag;
      TextView tvAcTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAcTag == null) {
        break missingId;
      }

      // This is the last lookup; when it succeeds the labeled block returns and the throw below is
      // skipped.
      id = R.id.tv_ac_title;
      TextView tvAcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two of the same type, such as two
      // TextViews, would still compile but bind the wrong views.
      return new HomeDzjItemArticleCaseViewHomeBinding((LinearLayout) rootView, csBottom, ivAc1,
          ivAc2, ivAc3, ivAc4, ivBottomSign, llAcPictures, tagFlowLayout, tvAcCount, tvAcDes,
          tvAcHospital, tvAcName, tvAcTag, tvAcTitle);
    }
    // For example, a missing tv_ac_des yields a message ending in id/tv_ac_des, from the
    // package:type/entry form of getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
