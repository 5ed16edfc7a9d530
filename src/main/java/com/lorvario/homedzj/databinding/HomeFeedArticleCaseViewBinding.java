/*
 * Binds one inflated feed card layout to typed view references, so callers reach each child
 * through a field instead of their own lookups. Both inflate overloads create the view tree and
 * hand its root to bind, which looks up every required child by ID in a fixed order. If all
 * sixteen lookups succeed, it builds an immutable binding. If any child is absent, it throws
 * naming the first missing ID. The binding shares no state beyond the views it holds, and each
 * field is written once in the private constructor.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Each instance wraps exactly one view tree rooted at a FrameLayout, and every public field points
 * into that same tree, so a new tree needs a new bind call.
 */
public final class HomeFeedArticleCaseViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat csBottom;

  @NonNull
  public final TextView description;

  /**
   * ivAc1 through ivAc4 are four independent required lookups, so a layout must contain all four
   * image views even when a card shows fewer pictures; otherwise bind throws.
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
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPictures;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAcCount;

  @NonNull
  public final TextView tvAcHospital;

  @NonNull
  public final TextView tvAcName;

  @NonNull
  public final TextView tvAcTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private HomeFeedArticleCaseViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat csBottom, @NonNull TextView description,
      @NonNull RoundAngleRatioImageView ivAc1, @NonNull RoundAngleRatioImageView ivAc2,
      @NonNull RoundAngleRatioImageView ivAc3, @NonNull RoundAngleRatioImageView ivAc4,
      @NonNull ImageView ivDelete, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPictures,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView title, @NonNull TextView tvAcCount,
      @NonNull TextView tvAcHospital, @NonNull TextView tvAcName, @NonNull TextView tvAcTag) {
    this.rootView = rootView;
    this.csBottom = csBottom;
    this.description = description;
    this.ivAc1 = ivAc1;
    this.ivAc2 = ivAc2;
    this.ivAc3 = ivAc3;
    this.ivAc4 = ivAc4;
    this.ivDelete = ivDelete;
    this.linearLayout = linearLayout;
    this.llBottom = llBottom;
    this.llPictures = llPictures;
    this.tagFlowLayout = tagFlowLayout;
    this.title = title;
    this.tvAcCount = tvAcCount;
    this.tvAcHospital = tvAcHospital;
    this.tvAcName = tvAcName;
    this.tvAcTag = tvAcTag;
  }

  /**
   * Returns the FrameLayout that was passed to bind, not a copy, so adding it to a parent attaches
   * the whole card.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedArticleCaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedArticleCaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to build layout
    // params and never attaches here; attachment, if wanted, happens on the next line so the
    // returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.home_feed_article_case_view, parent, false);
    if (attachToParent) {
      // A parent must be supplied whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedArticleCaseViewBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a null result breaks out of the block it still
    // holds the ID that failed, which the exception message below reports.
    int id;
    missingId: {
      id = R.id.cs_bottom;
      // findChildViewById returns a generic type, so a view that has this ID but is of a different
      // class fails with ClassCastException at this assignment rather than taking the missing-ID
      // path.
      LinearLayoutCompat csBottom = ViewBindings.findChildViewById(rootView, id);
      if (csBottom == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPictures;
      LinearLayout llPictures = ViewBindings.findChildViewById(rootView, id);
      if (llPictures == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ac_count;
      TextView tvAcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAcCount == null) {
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

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new HomeFeedArticleCaseViewBinding((FrameLayout) rootView, csBottom, description,
          ivAc1, ivAc2, ivAc3, ivAc4, ivDelete, linearLayout, llBottom, llPictures, tagFlowLayout,
          title, tvAcCount, tvAcHospital, tvAcName, tvAcTag);
    }
    // Only reached after a break; for example, if tv_ac_count is absent, the first twelve lookups
    // succeed, id stays at tv_ac_count, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
