/*
 * Turns the item_health_or_medical_information layout into typed view references. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up four required children by
 * ID and stores them, together with the RelativeLayout root, in final fields. An instance is only
 * built after every lookup succeeds, so none of its fields is ever null.
 */
package com.galdalix.expert.peoplecenter.databinding;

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

import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.peoplecenter.R;

public final class ItemHealthOrMedicalInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivCover;

  @NonNull
  public final LinearLayout llRealItem;

  /**
   * Refers to the root itself, not a child. bind fills it by casting rootView, so relativeLayout
   * and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemHealthOrMedicalInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivCover, @NonNull LinearLayout llRealItem,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llRealItem = llRealItem;
    this.relativeLayout = relativeLayout;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthOrMedicalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthOrMedicalInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root, and attaching is done
    // separately below. Calling with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_health_or_medical_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthOrMedicalInformationBinding bind(@NonNull View rootView) {
    int id;
    // id always keeps the last ID tried, so a break leaves it naming the first child that was not
    // found. For example, if ll_real_item is absent, id equals R.id.ll_real_item and the lookups
    // for tv_more and tv_title never run.
    missingId: {
      id = R.id.iv_cover;
      RoundAngleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_real_item;
      LinearLayout llRealItem = ViewBindings.findChildViewById(rootView, id);
      if (llRealItem == null) {
        break missingId;
      }

      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHealthOrMedicalInformationBinding((RelativeLayout) rootView, ivCover,
          llRealItem, relativeLayout, tvMore, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
