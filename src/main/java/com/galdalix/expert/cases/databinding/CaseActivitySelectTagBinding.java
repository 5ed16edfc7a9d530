/*
 * Gives typed access to the views of the case_activity_select_tag layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind checks
 * seven required children in a fixed order and stops at the first missing one, throwing with its
 * resource name. Only when all seven are present does it call the private constructor, so every
 * public field of an instance is non-null.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fashare.hover_view.HoverView;
import com.fashare.hover_view.HoverViewContainer;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.HelpDiagnoseAiView;
import com.galdalix.expert.widget.casetag.CaseTagDescribeViewV3;

/**
 * A view binding for the layout case_activity_select_tag.
 */
public final class CaseActivitySelectTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CaseTagDescribeViewV3 ctdv;

  @NonNull
  public final HelpDiagnoseAiView helpAiView;

  @NonNull
  public final HoverView hv;

  @NonNull
  public final HoverViewContainer hvc;

  @NonNull
  public final LinearLayout llSelectTagList;

  @NonNull
  public final View vHoverBackground;

  @NonNull
  public final View vTitleCover;

  /**
   * Private, so bind is the only place an instance is built, and each argument has already been
   * checked for null.
   */
  private CaseActivitySelectTagBinding(@NonNull RelativeLayout rootView,
      @NonNull CaseTagDescribeViewV3 ctdv, @NonNull HelpDiagnoseAiView helpAiView,
      @NonNull HoverView hv, @NonNull HoverViewContainer hvc,
      @NonNull LinearLayout llSelectTagList, @NonNull View vHoverBackground,
      @NonNull View vTitleCover) {
    this.rootView = rootView;
    this.ctdv = ctdv;
    this.helpAiView = helpAiView;
    this.hv = hv;
    this.hvc = hvc;
    this.llSelectTagList = llSelectTagList;
    this.vHoverBackground = vHoverBackground;
    this.vTitleCover = vTitleCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent,
    // which bind needs; passing the parent anyway lets the root get layout params from it.
    View root = inflater.inflate(R.layout.case_activity_select_tag, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivitySelectTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The id variable is set before each lookup so that, on a break, it still holds the id that
    // failed. For example, if help_ai_view and v_title_cover were both missing, only help_ai_view
    // would be named, because the search stops there.
    missingId: {
      id = R.id.ctdv;
      CaseTagDescribeViewV3 ctdv = ViewBindings.findChildViewById(rootView, id);
      if (ctdv == null) {
        break missingId;
      }

      id = R.id.help_ai_view;
      HelpDiagnoseAiView helpAiView = ViewBindings.findChildViewById(rootView, id);
      if (helpAiView == null) {
        break missingId;
      }

      id = R.id.hv;
      HoverView hv = ViewBindings.findChildViewById(rootView, id);
      if (hv == null) {
        break missingId;
      }

      id = R.id.hvc;
      HoverViewContainer hvc = ViewBindings.findChildViewById(rootView, id);
      if (hvc == null) {
        break missingId;
      }

      id = R.id.ll_select_tag_list;
      LinearLayout llSelectTagList = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTagList == null) {
        break missingId;
      }

      id = R.id.v_hover_background;
      View vHoverBackground = ViewBindings.findChildViewById(rootView, id);
      if (vHoverBackground == null) {
        break missingId;
      }

      id = R.id.v_title_cover;
      View vTitleCover = ViewBindings.findChildViewById(rootView, id);
      if (vTitleCover == null) {
        break missingId;
      }

      return new CaseActivitySelectTagBinding((RelativeLayout) rootView, ctdv, helpAiView, hv, hvc,
          llSelectTagList, vHoverBackground, vTitleCover);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
