/*
 * Wraps the case_indicator_layout tree, with a ConstraintLayout at the root, in an object that
 * holds the root and seven children looked up by ID. Either inflate overload creates the tree and
 * hands it to bind. bind checks each child in order and builds the holder only when all seven are
 * present, otherwise it throws, naming the first ID it did not find.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * The constructor is private, so a successful bind is the only way to get an instance, and that is
 * why none of the fields can be null.
 */
public final class CaseIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared types matter. bind assigns each lookup to exactly these types, so changing a
   * view's class in the layout breaks at that assignment.
   */
  @NonNull
  public final LinearLayout llRouter;

  @NonNull
  public final TextView tvAskIndicator;

  @NonNull
  public final LinearLayout tvList;

  @NonNull
  public final TextView tvReferralIndicator;

  @NonNull
  public final View tvReferralLine;

  @NonNull
  public final TextView tvSolveIndicator;

  @NonNull
  public final View tvSolveLine;

  private CaseIndicatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRouter, @NonNull TextView tvAskIndicator,
      @NonNull LinearLayout tvList, @NonNull TextView tvReferralIndicator,
      @NonNull View tvReferralLine, @NonNull TextView tvSolveIndicator, @NonNull View tvSolveLine) {
    this.rootView = rootView;
    this.llRouter = llRouter;
    this.tvAskIndicator = tvAskIndicator;
    this.tvList = tvList;
    this.tvReferralIndicator = tvReferralIndicator;
    this.tvReferralLine = tvReferralLine;
    this.tvSolveIndicator = tvSolveIndicator;
    this.tvSolveLine = tvSolveLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, letting parent supply layout params. The explicit
    // addView afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.case_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found beneath rootView only. rootView itself must be a ConstraintLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static CaseIndicatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block with id still set to the missing view's ID. For example,
    // a layout without tv_list ends here with id equal to R.id.tv_list, and tv_referral_indicator
    // and the rest are never looked up.
    missingId: {
      id = R.id.ll_router;
      LinearLayout llRouter = ViewBindings.findChildViewById(rootView, id);
      if (llRouter == null) {
        break missingId;
      }

      id = R.id.tv_ask_indicator;
      TextView tvAskIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvAskIndicator == null) {
        break missingId;
      }

      id = R.id.tv_list;
      LinearLayout tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_referral_indicator;
      TextView tvReferralIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralIndicator == null) {
        break missingId;
      }

      id = R.id.tv_referral_line;
      View tvReferralLine = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLine == null) {
        break missingId;
      }

      id = R.id.tv_solve_indicator;
      TextView tvSolveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveIndicator == null) {
        break missingId;
      }

      id = R.id.tv_solve_line;
      View tvSolveLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new CaseIndicatorLayoutBinding((ConstraintLayout) rootView, llRouter, tvAskIndicator,
          tvList, tvReferralIndicator, tvReferralLine, tvSolveIndicator, tvSolveLine);
    }
    // The numeric ID is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
