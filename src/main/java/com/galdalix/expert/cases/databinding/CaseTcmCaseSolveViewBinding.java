/*
 * Binds the case_tcm_case_solve_view layout, a ConstraintLayout root holding EditText inputs, many
 * TextViews, a NestedScrollView, LinearLayout containers, an ImageView, a TcmSelectDiseaseView
 * widget and four plain View fields. bind resolves every child by id in a single pass and either
 * builds the binding with all of them or throws a NullPointerException naming the first id it
 * could not find. The root is exposed twice, through getRoot and through llMain, and both refer to
 * the same object. Callers use inflate when they need new views and bind when a matching view tree
 * already exists.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.TcmSelectDiseaseView;

public final class CaseTcmCaseSolveViewBinding implements ViewBinding {
  /**
   * The same instance is also stored in llMain; getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three EditText fields are handed to callers as they are; nothing in this class sets text
   * or listeners on them.
   */
  @NonNull
  public final EditText etMedicalRemark;

  @NonNull
  public final EditText etSolveIdea;

  @NonNull
  public final EditText etSolvePointsMedical;

  @NonNull
  public final ImageView ivAddMedicationRecord;

  @NonNull
  public final LinearLayout llDoubtQuestion;

  /**
   * Not found by id; bind fills it with the root itself, so llMain and getRoot() are the same view
   * and a change made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayout llMedicationRecord;

  @NonNull
  public final TextView mainSign;

  @NonNull
  public final TextView medicineSign;

  /**
   * Typed NestedScrollView, so the view under id nsv must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout rlAddMedicationRecord;

  @NonNull
  public final TextView solveSign;

  /**
   * Filled from the id R.id.tcmSelectDiseaseView, which is spelled in camel case unlike the other
   * ids, so the layout must keep that exact spelling for bind to find it.
   */
  @NonNull
  public final TcmSelectDiseaseView tcmSelectDiseaseView;

  @NonNull
  public final TextView tvAddMedicationRecordText;

  @NonNull
  public final TextView tvDiagnoseContent;

  @NonNull
  public final TextView tvDiseaseTitle;

  @NonNull
  public final TextView tvDoubtSolveTitle;

  @NonNull
  public final TextView tvMedicalRemark;

  @NonNull
  public final TextView tvSolveIdeaTemplate;

  @NonNull
  public final TextView tvSolveIdeaText;

  @NonNull
  public final TextView tvSolveIntroduce;

  @NonNull
  public final TextView tvSolvePointsMedicalTemplate;

  @NonNull
  public final TextView tvSolvePointsMedicalText;

  @NonNull
  public final TextView tvSolveTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTcmContent;

  @NonNull
  public final TextView tvTreatmentContent;

  @NonNull
  public final TextView tvTreatmentTitle;

  /**
   * The four viewLine fields are typed as plain View, so any view class under these ids passes
   * bind; only their absence can make it fail.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null; it
   * takes the root and llMain as separate parameters even though bind passes the same object for
   * both.
   */
  private CaseTcmCaseSolveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMedicalRemark, @NonNull EditText etSolveIdea,
      @NonNull EditText etSolvePointsMedical, @NonNull ImageView ivAddMedicationRecord,
      @NonNull LinearLayout llDoubtQuestion, @NonNull ConstraintLayout llMain,
      @NonNull LinearLayout llMedicationRecord, @NonNull TextView mainSign,
      @NonNull TextView medicineSign, @NonNull NestedScrollView nsv,
      @NonNull LinearLayout rlAddMedicationRecord, @NonNull TextView solveSign,
      @NonNull TcmSelectDiseaseView tcmSelectDiseaseView,
      @NonNull TextView tvAddMedicationRecordText, @NonNull TextView tvDiagnoseContent,
      @NonNull TextView tvDiseaseTitle, @NonNull TextView tvDoubtSolveTitle,
      @NonNull TextView tvMedicalRemark, @NonNull TextView tvSolveIdeaTemplate,
      @NonNull TextView tvSolveIdeaText, @NonNull TextView tvSolveIntroduce,
      @NonNull TextView tvSolvePointsMedicalTemplate,
      @NonNull TextView tvSolvePointsMedicalText, @NonNull TextView tvSolveTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvTcmContent,
      @NonNull TextView tvTreatmentContent, @NonNull TextView tvTreatmentTitle,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4) {
    this.rootView = rootView;
    this.etMedicalRemark = etMedicalRemark;
    this.etSolveIdea = etSolveIdea;
    this.etSolvePointsMedical = etSolvePointsMedical;
    this.ivAddMedicationRecord = ivAddMedicationRecord;
    this.llDoubtQuestion = llDoubtQuestion;
    this.llMain = llMain;
    this.llMedicationRecord = llMedicationRecord;
    this.mainSign = mainSign;
    this.medicineSign = medicineSign;
    this.nsv = nsv;
    this.rlAddMedicationRecord = rlAddMedicationRecord;
    this.solveSign = solveSign;
    this.tcmSelectDiseaseView = tcmSelectDiseaseView;
    this.tvAddMedicationRecordText = tvAddMedicationRecordText;
    this.tvDiagnoseContent = tvDiagnoseContent;
    this.tvDiseaseTitle = tvDiseaseTitle;
    this.tvDoubtSolveTitle = tvDoubtSolveTitle;
    this.tvMedicalRemark = tvMedicalRemark;
    this.tvSolveIdeaTemplate = tvSolveIdeaTemplate;
    this.tvSolveIdeaText = tvSolveIdeaText;
    this.tvSolveIntroduce = tvSolveIntroduce;
    this.tvSolvePointsMedicalTemplate = tvSolvePointsMedicalTemplate;
    this.tvSolvePointsMedicalText = tvSolvePointsMedicalText;
    this.tvSolveTitle = tvSolveTitle;
    this.tvSubmit = tvSubmit;
    this.tvTcmContent = tvTcmContent;
    this.tvTreatmentContent = tvTreatmentContent;
    this.tvTreatmentTitle = tvTreatmentTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTcmCaseSolveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until the view is
    // added to a parent elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTcmCaseSolveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching turned off so that bind runs on the layout's own root; had the
    // inflater attached, it would return the parent, and the cast in bind would target the wrong
    // view.
    View root = inflater.inflate(R.layout.case_tcm_case_solve_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseTcmCaseSolveViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the view; lookups run in field
    // order, so if both tv_submit and view_line are missing only tv_submit is reported.
    int id;
    missingId: {
      id = R.id.et_medical_remark;
      // findChildViewById searches below the root; the assignment casts the result to the declared
      // type, so a view of another type under this id throws ClassCastException instead of taking
      // the missing-id path.
      EditText etMedicalRemark = ViewBindings.findChildViewById(rootView, id);
      if (etMedicalRemark == null) {
        break missingId;
      }

      id = R.id.et_solve_idea;
      EditText etSolveIdea = ViewBindings.findChildViewById(rootView, id);
      if (etSolveIdea == null) {
        break missingId;
      }

      id = R.id.et_solve_points_medical;
      EditText etSolvePointsMedical = ViewBindings.findChildViewById(rootView, id);
      if (etSolvePointsMedical == null) {
        break missingId;
      }

      id = R.id.iv_add_medication_record;
      ImageView ivAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMedicationRecord == null) {
        break missingId;
      }

      id = R.id.ll_doubt_question;
      LinearLayout llDoubtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llDoubtQuestion == null) {
        break missingId;
      }

      // The root layout itself is the ll_main view.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      // Lookups resume after llMain, which needs no null check because rootView is declared
      // non-null.
      id = R.id.ll_medication_record;
      LinearLayout llMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (llMedicationRecord == null) {
        break missingId;
      }

      id = R.id.main_sign;
      TextView mainSign = ViewBindings.findChildViewById(rootView, id);
      if (mainSign == null) {
        break missingId;
      }

      id = R.id.medicine_sign;
      TextView medicineSign = ViewBindings.findChildViewById(rootView, id);
      if (medicineSign == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_add_medication_record;
      LinearLayout rlAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMedicationRecord == null) {
        break missingId;
      }

      id = R.id.solve_sign;
      TextView solveSign = ViewBindings.findChildViewById(rootView, id);
      if (solveSign == null) {
        break missingId;
      }

      id = R.id.tcmSelectDiseaseView;
      // Same rule as the other lookups: the view under this id must be a TcmSelectDiseaseView or a
      // subclass, or the assignment throws ClassCastException.
      TcmSelectDiseaseView tcmSelectDiseaseView = ViewBindings.findChildViewById(rootView, id);
      if (tcmSelectDiseaseView == null) {
        break missingId;
      }

      id = R.id.tv_add_medication_record_text;
      TextView tvAddMedicationRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedicationRecordText == null) {
        break missingId;
      }

      id = R.id.tv_diagnose_content;
      TextView tvDiagnoseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnoseContent == null) {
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

      id = R.id.tv_medical_remark;
      TextView tvMedicalRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRemark == null) {
        break missingId;
      }

      id = R.id.tv_solve_idea_template;
      TextView tvSolveIdeaTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveIdeaTemplate == null) {
        break missingId;
      }

      id = R.id.tv_solve_idea_text;
      TextView tvSolveIdeaText = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveIdeaText == null) {
        break missingId;
      }

      id = R.id.tv_solve_introduce;
      TextView tvSolveIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_solve_points_medical_template;
      TextView tvSolvePointsMedicalTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvePointsMedicalTemplate == null) {
        break missingId;
      }

      id = R.id.tv_solve_points_medical_text;
      TextView tvSolvePointsMedicalText = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvePointsMedicalText == null) {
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

      id = R.id.tv_tcm_content;
      TextView tvTcmContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTcmContent == null) {
        break missingId;
      }

      id = R.id.tv_treatment_content;
      TextView tvTreatmentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentContent == null) {
        break missingId;
      }

      id = R.id.tv_treatment_title;
      TextView tvTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // A plain View target means no cast can fail here; a null result is the only failure.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Every TextView parameter shares one type, so an argument out of order would still compile
      // and silently put a view in the wrong field; the order here must match the constructor's
      // parameter list, with rootView passed once as the root and again as llMain.
      return new CaseTcmCaseSolveViewBinding((ConstraintLayout) rootView, etMedicalRemark,
          etSolveIdea, etSolvePointsMedical, ivAddMedicationRecord, llDoubtQuestion, llMain,
          llMedicationRecord, mainSign, medicineSign, nsv, rlAddMedicationRecord, solveSign,
          tcmSelectDiseaseView, tvAddMedicationRecordText, tvDiagnoseContent, tvDiseaseTitle,
          tvDoubtSolveTitle, tvMedicalRemark, tvSolveIdeaTemplate, tvSolveIdeaText,
          tvSolveIntroduce, tvSolvePointsMedicalTemplate, tvSolvePointsMedicalText, tvSolveTitle,
          tvSubmit, tvTcmContent, tvTreatmentContent, tvTreatmentTitle, viewLine, viewLine2,
          viewLine3, viewLine4);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_submit
    // gives a message ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
