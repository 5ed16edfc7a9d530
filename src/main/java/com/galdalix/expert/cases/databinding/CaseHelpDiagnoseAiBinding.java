/*
 * Turns the case_help_diagnose_ai layout into a holder of typed references to its root
 * RelativeLayout and 24 child views found by ID. Both inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on a tree that already exists. bind looks up each
 * child in a fixed order and either builds the holder through the private constructor or throws,
 * naming the first ID it could not find. All fields are final and set once, so code holding an
 * instance can read any of them without null checks.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.EllipsizeLayout;
import com.common.base.view.widget.progress.ProgressView;
import com.common.base.view.widget.webview.DZJWebView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CircleAndShortStrokeView;

/**
 * The constructor is private, so every instance comes from bind, which rejects any tree lacking
 * one of the required children before construction.
 */
public final class CaseHelpDiagnoseAiBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the narrowed type RelativeLayout, so callers get
   * RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child field is non-null once constructed, because bind checks every lookup before calling
   * the constructor. All of them come from the same tree under rootView.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final CircleAndShortStrokeView casView;

  @NonNull
  public final EllipsizeLayout ellDisease;

  @NonNull
  public final RelativeLayout flControlOpenAndFold;

  @NonNull
  public final LinearLayout flLoading;

  @NonNull
  public final ImageView ivCloseView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout llAll;

  @NonNull
  public final LinearLayout llMedBrainAlert;

  @NonNull
  public final ProgressView pv;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlFold;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final TextView tvDiagnoseDisease;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHelpDiagnose;

  @NonNull
  public final TextView tvHelpDiagnoseDes;

  @NonNull
  public final TextView tvHelpToDiseaseTip;

  @NonNull
  public final TextView tvOpenFold;

  @NonNull
  public final TextView tvSumDisease;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCover;

  @NonNull
  public final DZJWebView wv;

  /**
   * Only stores references and does no lookup or checking of its own. It relies on bind having
   * already rejected a missing view.
   */
  private CaseHelpDiagnoseAiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull CircleAndShortStrokeView casView,
      @NonNull EllipsizeLayout ellDisease, @NonNull RelativeLayout flControlOpenAndFold,
      @NonNull LinearLayout flLoading, @NonNull ImageView ivCloseView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout llAll, @NonNull LinearLayout llMedBrainAlert,
      @NonNull ProgressView pv, @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlFold,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlOpen,
      @NonNull TextView tvDiagnoseDisease, @NonNull TextView tvEmpty, @NonNull TextView tvHelpDiagnose,
      @NonNull TextView tvHelpDiagnoseDes, @NonNull TextView tvHelpToDiseaseTip,
      @NonNull TextView tvOpenFold, @NonNull TextView tvSumDisease, @NonNull View vBottom,
      @NonNull View vCover, @NonNull DZJWebView wv) {
    this.rootView = rootView;
    this.background = background;
    this.casView = casView;
    this.ellDisease = ellDisease;
    this.flControlOpenAndFold = flControlOpenAndFold;
    this.flLoading = flLoading;
    this.ivCloseView = ivCloseView;
    this.ivIcon = ivIcon;
    this.llAll = llAll;
    this.llMedBrainAlert = llMedBrainAlert;
    this.pv = pv;
    this.rlContent = rlContent;
    this.rlFold = rlFold;
    this.rlHead = rlHead;
    this.rlOpen = rlOpen;
    this.tvDiagnoseDisease = tvDiagnoseDisease;
    this.tvEmpty = tvEmpty;
    this.tvHelpDiagnose = tvHelpDiagnose;
    this.tvHelpDiagnoseDes = tvHelpDiagnoseDes;
    this.tvHelpToDiseaseTip = tvHelpToDiseaseTip;
    this.tvOpenFold = tvOpenFold;
    this.tvSumDisease = tvSumDisease;
    this.vBottom = vBottom;
    this.vCover = vCover;
    this.wv = wv;
  }

  /**
   * Returns the same root passed to bind, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from.
   */
  @NonNull
  public static CaseHelpDiagnoseAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseHelpDiagnoseAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent, but always with false for attaching. The inflater can then use parent to
    // build the root's layout params, and the view is added below only after inflation finishes.
    View root = inflater.inflate(R.layout.case_help_diagnose_ai, parent, false);
    // Attaching needs a non-null parent. Calling with null and true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a child is missing, the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root. ViewBindings.findChildViewById searches
   * the root's children, so IDs are matched beneath rootView and never against rootView itself.
   */
  @NonNull
  public static CaseHelpDiagnoseAiBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on an early exit it still holds the ID that failed.
    int id;
    // A labeled block used as an early exit. Any failed lookup breaks to the error path after the
    // block, and only full success returns from inside it.
    missingId: {
      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. For example, if background and cas_view exist but
      // ell_disease does not, id equals R.id.ell_disease when the throw is reached, and the later
      // IDs are never checked.
      if (background == null) {
        break missingId;
      }

      id = R.id.cas_view;
      CircleAndShortStrokeView casView = ViewBindings.findChildViewById(rootView, id);
      if (casView == null) {
        break missingId;
      }

      id = R.id.ell_disease;
      EllipsizeLayout ellDisease = ViewBindings.findChildViewById(rootView, id);
      if (ellDisease == null) {
        break missingId;
      }

      id = R.id.fl_control_open_and_fold;
      RelativeLayout flControlOpenAndFold = ViewBindings.findChildViewById(rootView, id);
      if (flControlOpenAndFold == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      LinearLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_close_view;
      ImageView ivCloseView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_all;
      ConstraintLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_med_brain_alert;
      LinearLayout llMedBrainAlert = ViewBindings.findChildViewById(rootView, id);
      if (llMedBrainAlert == null) {
        break missingId;
      }

      id = R.id.pv;
      ProgressView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_fold;
      RelativeLayout rlFold = ViewBindings.findChildViewById(rootView, id);
      if (rlFold == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_open;
      RelativeLayout rlOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlOpen == null) {
        break missingId;
      }

      id = R.id.tv_diagnose_disease;
      TextView tvDiagnoseDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnoseDisease == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_help_diagnose;
      TextView tvHelpDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_help_diagnose_des;
      TextView tvHelpDiagnoseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDiagnoseDes == null) {
        break missingId;
      }

      id = R.id.tv_help_to_disease_tip;
      TextView tvHelpToDiseaseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpToDiseaseTip == null) {
        break missingId;
      }

      id = R.id.tv_open_fold;
      TextView tvOpenFold = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFold == null) {
        break missingId;
      }

      id = R.id.tv_sum_disease;
      TextView tvSumDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDisease == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.wv;
      DZJWebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new CaseHelpDiagnoseAiBinding((RelativeLayout) rootView, background, casView,
          ellDisease, flControlOpenAndFold, flLoading, ivCloseView, ivIcon, llAll,
          llMedBrainAlert, pv, rlContent, rlFold, rlHead, rlOpen, tvDiagnoseDisease, tvEmpty,
          tvHelpDiagnose, tvHelpDiagnoseDes, tvHelpToDiseaseTip, tvOpenFold, tvSumDisease,
          vBottom, vCover, wv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the missing resource name at bind time, rather
    // than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
