/*
 * Binds the eleven children of the case_nurse_solve_view layout to typed fields, under a
 * ConstraintLayout root. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the inflated root to bind. bind looks up each child by id in a fixed order and creates
 * the binding only if every one is found. Otherwise it throws a NullPointerException naming the
 * first id that failed. The constructor is private and only bind calls it, so every public field
 * of an instance refers to a view.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseNurseSolveViewBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not looked up: bind casts the view it was given, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCaseAdvise;

  @NonNull
  public final LinearLayout llDoubtQuestion;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvDiseaseTitle;

  @NonNull
  public final TextView tvDoubtSolveTitle;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvMustNurse;

  @NonNull
  public final TextView tvSolveIntroduce;

  @NonNull
  public final TextView tvSolveTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewLine;

  private CaseNurseSolveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCaseAdvise, @NonNull LinearLayout llDoubtQuestion,
      @NonNull NestedScrollView nsv, @NonNull TextView tvDiseaseTitle,
      @NonNull TextView tvDoubtSolveTitle, @NonNull TextView tvMust, @NonNull TextView tvMustNurse,
      @NonNull TextView tvSolveIntroduce, @NonNull TextView tvSolveTitle,
      @NonNull TextView tvSubmit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etCaseAdvise = etCaseAdvise;
    this.llDoubtQuestion = llDoubtQuestion;
    this.nsv = nsv;
    this.tvDiseaseTitle = tvDiseaseTitle;
    this.tvDoubtSolveTitle = tvDoubtSolveTitle;
    this.tvMust = tvMust;
    this.tvMustNurse = tvMustNurse;
    this.tvSolveIntroduce = tvSolveIntroduce;
    this.tvSolveTitle = tvSolveTitle;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without parent layout params; the caller decides where it goes.
   */
  @NonNull
  public static CaseNurseSolveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseNurseSolveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than through the inflater. This way bind always
    // gets the inflated ConstraintLayout, not the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.case_nurse_solve_view, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseNurseSolveViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that could not be found.
    int id;
    // Example: if et_case_advise and ll_doubt_question are found but nsv is not, the break leaves
    // id equal to R.id.nsv and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.et_case_advise;
      // The result is cast to EditText on assignment, so a view with this id of another class
      // throws ClassCastException instead of being reported as missing.
      EditText etCaseAdvise = ViewBindings.findChildViewById(rootView, id);
      if (etCaseAdvise == null) {
        break missingId;
      }

      id = R.id.ll_doubt_question;
      LinearLayout llDoubtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llDoubtQuestion == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_disease_title;
      TextView tvDiseaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_doubt_solve_title;
      TextView tvDoubtSolveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtSolveTitle == null) {
        break missingId;
      }

      id = R.id.tv_must;
      TextView tvMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tv_must_nurse;
      TextView tvMustNurse = ViewBindings.findChildViewById(rootView, id);
      if (tvMustNurse == null) {
        break missingId;
      }

      id = R.id.tv_solve_introduce;
      TextView tvSolveIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_solve_title;
      TextView tvSolveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root of the wrong type that is
      // also missing a child reports the missing child first.
      return new CaseNurseSolveViewBinding((ConstraintLayout) rootView, etCaseAdvise,
          llDoubtQuestion, nsv, tvDiseaseTitle, tvDoubtSolveTitle, tvMust, tvMustNurse,
          tvSolveIntroduce, tvSolveTitle, tvSubmit, viewLine);
    }
    // The message carries the resource name rather than the raw integer, for example one ending in
    // id/tv_submit when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
