/*
 * Keeps direct references to the views of the write-case "more" layout, including the four
 * AddSickViewLayout sections, the tag view and the create-time row. inflate builds the tree from
 * R.layout.case_layout_write_case_more and hands its root to bind. bind resolves fifteen child
 * views by id, stops at the first one missing, and builds the binding only when all are found. The
 * root must be a LinearLayout, and all references are final once the private constructor has run.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.AddSickViewLayout;
import com.galdalix.expert.widget.casetag.CaseTagView;

/**
 * Created only through inflate or bind. getRoot lets any ViewBinding consumer reach the
 * LinearLayout root.
 */
public final class CaseLayoutWriteCaseMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaseTagView caseTagPersonHistory;

  @NonNull
  public final EditText etDiseaseReason;

  @NonNull
  public final ImageView ivCaseCreateTime;

  @NonNull
  public final ImageView ivDiseaseReasonOcr;

  /**
   * The four AddSickViewLayout fields share one type but come from distinct ids, so each lookup
   * must still find a view of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AddSickViewLayout llAddAllergy;

  @NonNull
  public final AddSickViewLayout llAddInfectSickHistory;

  @NonNull
  public final AddSickViewLayout llAddOperationHistory;

  @NonNull
  public final AddSickViewLayout llAddOtherSickHistory;

  /**
   * Resolved against this binding's own root, so it refers to the ll_more_all view inside this
   * layout even if another layout uses the same id name.
   */
  @NonNull
  public final LinearLayout llMoreAll;

  @NonNull
  public final LinearLayout llMoreHide;

  @NonNull
  public final LinearLayout llMoreShow;

  @NonNull
  public final RelativeLayout rlCaseCreateTime;

  @NonNull
  public final TextView tvAddCaseTagPersonHistory;

  @NonNull
  public final TextView tvCaseCreateTime;

  @NonNull
  public final TextView tvCaseCreateTimeText;

  /**
   * Stores the already-resolved views. Its argument list must stay in step with the one call in
   * bind.
   */
  private CaseLayoutWriteCaseMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CaseTagView caseTagPersonHistory, @NonNull EditText etDiseaseReason,
      @NonNull ImageView ivCaseCreateTime, @NonNull ImageView ivDiseaseReasonOcr,
      @NonNull AddSickViewLayout llAddAllergy, @NonNull AddSickViewLayout llAddInfectSickHistory,
      @NonNull AddSickViewLayout llAddOperationHistory,
      @NonNull AddSickViewLayout llAddOtherSickHistory, @NonNull LinearLayout llMoreAll,
      @NonNull LinearLayout llMoreHide, @NonNull LinearLayout llMoreShow,
      @NonNull RelativeLayout rlCaseCreateTime, @NonNull TextView tvAddCaseTagPersonHistory,
      @NonNull TextView tvCaseCreateTime, @NonNull TextView tvCaseCreateTimeText) {
    this.rootView = rootView;
    this.caseTagPersonHistory = caseTagPersonHistory;
    this.etDiseaseReason = etDiseaseReason;
    this.ivCaseCreateTime = ivCaseCreateTime;
    this.ivDiseaseReasonOcr = ivDiseaseReasonOcr;
    this.llAddAllergy = llAddAllergy;
    this.llAddInfectSickHistory = llAddInfectSickHistory;
    this.llAddOperationHistory = llAddOperationHistory;
    this.llAddOtherSickHistory = llAddOtherSickHistory;
    this.llMoreAll = llMoreAll;
    this.llMoreHide = llMoreHide;
    this.llMoreShow = llMoreShow;
    this.rlCaseCreateTime = rlCaseCreateTime;
    this.tvAddCaseTagPersonHistory = tvAddCaseTagPersonHistory;
    this.tvCaseCreateTime = tvCaseCreateTime;
    this.tvCaseCreateTimeText = tvCaseCreateTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutWriteCaseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the XML root get no parent to build
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, since parent.addView is called
   * on it.
   */
  @NonNull
  public static CaseLayoutWriteCaseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the return value as the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.case_layout_write_case_more, parent, false);
    // The view is added before bind runs, so a missing-view exception from bind leaves it already
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere. Every required id must exist beneath it, and the root must
   * be a LinearLayout for the final cast.
   */
  @NonNull
  public static CaseLayoutWriteCaseMoreBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves the block with id set to the missing view's id. For example, if
    // ll_more_hide is absent, nine lookups succeed, the tenth breaks out, and the exception names
    // ll_more_hide.
    missingId: {
      id = R.id.case_tag_person_history;
      // Searches rootView's subtree, not rootView itself. A null result means no view has this id.
      CaseTagView caseTagPersonHistory = ViewBindings.findChildViewById(rootView, id);
      if (caseTagPersonHistory == null) {
        break missingId;
      }

      id = R.id.et_disease_reason;
      EditText etDiseaseReason = ViewBindings.findChildViewById(rootView, id);
      if (etDiseaseReason == null) {
        break missingId;
      }

      id = R.id.iv_case_create_time;
      ImageView ivCaseCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseCreateTime == null) {
        break missingId;
      }

      id = R.id.iv_disease_reason_ocr;
      ImageView ivDiseaseReasonOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivDiseaseReasonOcr == null) {
        break missingId;
      }

      id = R.id.ll_add_allergy;
      AddSickViewLayout llAddAllergy = ViewBindings.findChildViewById(rootView, id);
      if (llAddAllergy == null) {
        break missingId;
      }

      id = R.id.ll_add_infect_sick_history;
      AddSickViewLayout llAddInfectSickHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAddInfectSickHistory == null) {
        break missingId;
      }

      id = R.id.ll_add_operation_history;
      AddSickViewLayout llAddOperationHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAddOperationHistory == null) {
        break missingId;
      }

      id = R.id.ll_add_other_sick_history;
      AddSickViewLayout llAddOtherSickHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAddOtherSickHistory == null) {
        break missingId;
      }

      id = R.id.ll_more_all;
      LinearLayout llMoreAll = ViewBindings.findChildViewById(rootView, id);
      if (llMoreAll == null) {
        break missingId;
      }

      id = R.id.ll_more_hide;
      LinearLayout llMoreHide = ViewBindings.findChildViewById(rootView, id);
      if (llMoreHide == null) {
        break missingId;
      }

      id = R.id.ll_more_show;
      LinearLayout llMoreShow = ViewBindings.findChildViewById(rootView, id);
      if (llMoreShow == null) {
        break missingId;
      }

      id = R.id.rl_case_create_time;
      RelativeLayout rlCaseCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCaseCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_add_case_tag_person_history;
      TextView tvAddCaseTagPersonHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCaseTagPersonHistory == null) {
        break missingId;
      }

      id = R.id.tv_case_create_time;
      TextView tvCaseCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_case_create_time_text;
      TextView tvCaseCreateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCreateTimeText == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CaseLayoutWriteCaseMoreBinding((LinearLayout) rootView, caseTagPersonHistory,
          etDiseaseReason, ivCaseCreateTime, ivDiseaseReasonOcr, llAddAllergy,
          llAddInfectSickHistory, llAddOperationHistory, llAddOtherSickHistory, llMoreAll,
          llMoreHide, llMoreShow, rlCaseCreateTime, tvAddCaseTagPersonHistory, tvCaseCreateTime,
          tvCaseCreateTimeText);
    }
    // Turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view at bind time instead of deferring a null field to its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
