package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class HomeMedbrainCaseAnimationTagViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buttonMore;

  @NonNull
  public final ConstraintLayout clDownTagFlowLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TagFlowLayout downTagFlowLayout;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final RelativeLayout shadowLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout titleRightLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TagFlowLayout upTagFlowLayout;

  @NonNull
  public final View viewLine;

  private HomeMedbrainCaseAnimationTagViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView buttonMore,
      @NonNull ConstraintLayout clDownTagFlowLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull TagFlowLayout downTagFlowLayout, @NonNull Group groupTop,
      @NonNull RelativeLayout shadowLayout, @NonNull RelativeLayout titleLayout,
      @NonNull LinearLayout titleRightLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView txtHint, @NonNull TextView txtTitle, @NonNull TagFlowLayout upTagFlowLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonMore = buttonMore;
    this.clDownTagFlowLayout = clDownTagFlowLayout;
    this.constraintLayout = constraintLayout;
    this.downTagFlowLayout = downTagFlowLayout;
    this.groupTop = groupTop;
    this.shadowLayout = shadowLayout;
    this.titleLayout = titleLayout;
    this.titleRightLayout = titleRightLayout;
    this.topLayout = topLayout;
    this.txtHint = txtHint;
    this.txtTitle = txtTitle;
    this.upTagFlowLayout = upTagFlowLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainCaseAnimationTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainCaseAnimationTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_medbrain_case_animation_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainCaseAnimationTagViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      TextView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.clDownTagFlowLayout;
      ConstraintLayout clDownTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDownTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.downTagFlowLayout;
      TagFlowLayout downTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (downTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.groupTop;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      RelativeLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleRightLayout;
      LinearLayout titleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRightLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtHint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.upTagFlowLayout;
      TagFlowLayout upTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (upTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new HomeMedbrainCaseAnimationTagViewBinding((RelativeLayout) rootView, bottomLayout,
          buttonMore, clDownTagFlowLayout, constraintLayout, downTagFlowLayout, groupTop,
          shadowLayout, titleLayout, titleRightLayout, topLayout, txtHint, txtTitle,
          upTagFlowLayout, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
