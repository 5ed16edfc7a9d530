/*
 * Gives typed access to the 54 views that the case_item_tcm_answer_refuse layout holds under known
 * ids, plus the root ObservableScrollView. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind; both paths end in bind. bind looks
 * up each id below the root in a fixed order and stops at the first one that resolves to null,
 * reporting that id's resource name in a NullPointerException. The private constructor runs only
 * after every lookup succeeds, and it stores each view in a final field, so a binding never holds
 * a null view.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.ObservableScrollView;
import com.common.base.view.widget.RoundAngleImageView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV4;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances have no setters and keep the same view references for their whole life. To point at a
 * different view tree, call bind or inflate again rather than changing an existing binding.
 */
public final class CaseItemTcmAnswerRefuseBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. bind fills it by casting its argument, so the root
   * of whatever tree is bound must be an ObservableScrollView.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * The eight bottomView* fields are declared as plain View. Callers get only View methods such as
   * setVisibility on them unless they cast, and bind accepts any view class under these ids.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewDisease;

  @NonNull
  public final View bottomViewMedicalPoint;

  @NonNull
  public final View bottomViewMedicineIdea;

  @NonNull
  public final View bottomViewQuestionAnswer;

  @NonNull
  public final View bottomViewSolveIdea;

  @NonNull
  public final View bottomViewTime;

  @NonNull
  public final View bottomViewTreatmentAdvice;

  /**
   * findChildViewById's result is assigned to this concrete type. If a view of another class sits
   * under case_medical_cmv, bind fails with a ClassCastException at that lookup, not later in
   * caller code.
   */
  @NonNull
  public final CaseMedicationViewShowV4 caseMedicalCmv;

  @NonNull
  public final LinearLayout diseaseTypeLl;

  /**
   * Declared as ConstraintLayout. The view under doctor_ll must be a ConstraintLayout or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout doctorLl;

  @NonNull
  public final LinearLayout expandContainerLl;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final LinearLayout feedbackReceiveLl;

  /**
   * This field and ivStatus use RoundAngleImageView, while ivOption is a plain ImageView. Code
   * that swaps the view class in the layout must keep these declared types in step.
   */
  @NonNull
  public final RoundAngleImageView ivConsultDoctorHeader;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RoundAngleImageView ivStatus;

  @NonNull
  public final TextView medicalPointContents;

  @NonNull
  public final LinearLayout medicalPointLl;

  @NonNull
  public final LinearLayout medicalReviewLl;

  /**
   * bind looks this field up under medical_review__receive_ll, which has a double underscore. The
   * id in the layout and the one in bind must stay spelled the same, or the R.id reference no
   * longer resolves.
   */
  @NonNull
  public final LinearLayout medicalReviewReceiveLl;

  @NonNull
  public final LinearLayout medicineIdeaLl;

  @NonNull
  public final ConstraintLayout questionAnswerCl;

  @NonNull
  public final LinearLayout questionAnswerLl;

  @NonNull
  public final LinearLayout solveIdeaLl;

  /**
   * Both symptom fields are TagFlowLayout from the com.zhy flow-layout library. Their tags are
   * filled by code outside this class; the binding only holds the references.
   */
  @NonNull
  public final TagFlowLayout tagFlowComplicationsSymptom;

  @NonNull
  public final TagFlowLayout tagFlowMainSymptom;

  @NonNull
  public final LinearLayout treatmentAdviceLl;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvAdviceReceive;

  @NonNull
  public final TextView tvConsultDoctorHospital;

  @NonNull
  public final TextView tvConsultDoctorLevel;

  @NonNull
  public final TextView tvConsultDoctorName;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvConsultTitle;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackReceiveContent;

  @NonNull
  public final TextView tvFeedbackReceiveTitle;

  /**
   * The spelling follows the id tv_feedbacl_title used in bind. Renaming either one alone leaves
   * the two out of step.
   */
  @NonNull
  public final TextView tvFeedbaclTitle;

  @NonNull
  public final TextView tvMedicalReviewContent;

  @NonNull
  public final TextView tvMedicalReviewReceiveContent;

  /**
   * bind reads this field from tv_medical_review__receive_title, another id with a double
   * underscore.
   */
  @NonNull
  public final TextView tvMedicalReviewReceiveTitle;

  @NonNull
  public final TextView tvMedicalReviewTitle;

  @NonNull
  public final TextView tvMedicineIdeaContent;

  @NonNull
  public final TextView tvNoDis;

  @NonNull
  public final TextView tvSolveIdeaContent;

  @NonNull
  public final TextView tvSubTitleComplications;

  @NonNull
  public final TextView tvSubTitleMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMedicalPoint;

  @NonNull
  public final TextView tvTitleMedicineIdea;

  @NonNull
  public final TextView tvTitleQuestionAnswer;

  @NonNull
  public final TextView tvTitleSolveIdea;

  @NonNull
  public final TextView tvTitleTreatmentAdvice;

  /**
   * Private, so bind is the only way to build an instance. Most parameters share the types
   * TextView or LinearLayout, so the compiler would not catch two of them swapped in bind's call.
   * The argument order there must match this parameter list exactly.
   */
  private CaseItemTcmAnswerRefuseBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewDisease,
      @NonNull View bottomViewMedicalPoint, @NonNull View bottomViewMedicineIdea,
      @NonNull View bottomViewQuestionAnswer, @NonNull View bottomViewSolveIdea,
      @NonNull View bottomViewTime, @NonNull View bottomViewTreatmentAdvice,
      @NonNull CaseMedicationViewShowV4 caseMedicalCmv, @NonNull LinearLayout diseaseTypeLl,
      @NonNull ConstraintLayout doctorLl, @NonNull LinearLayout expandContainerLl,
      @NonNull LinearLayout feedbackLl, @NonNull LinearLayout feedbackReceiveLl,
      @NonNull RoundAngleImageView ivConsultDoctorHeader, @NonNull ImageView ivOption,
      @NonNull RoundAngleImageView ivStatus, @NonNull TextView medicalPointContents,
      @NonNull LinearLayout medicalPointLl, @NonNull LinearLayout medicalReviewLl,
      @NonNull LinearLayout medicalReviewReceiveLl, @NonNull LinearLayout medicineIdeaLl,
      @NonNull ConstraintLayout questionAnswerCl, @NonNull LinearLayout questionAnswerLl,
      @NonNull LinearLayout solveIdeaLl, @NonNull TagFlowLayout tagFlowComplicationsSymptom,
      @NonNull TagFlowLayout tagFlowMainSymptom, @NonNull LinearLayout treatmentAdviceLl,
      @NonNull TextView tvAdvice, @NonNull TextView tvAdviceReceive,
      @NonNull TextView tvConsultDoctorHospital, @NonNull TextView tvConsultDoctorLevel,
      @NonNull TextView tvConsultDoctorName, @NonNull TextView tvConsultTime,
      @NonNull TextView tvConsultTitle, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackReceiveContent, @NonNull TextView tvFeedbackReceiveTitle,
      @NonNull TextView tvFeedbaclTitle, @NonNull TextView tvMedicalReviewContent,
      @NonNull TextView tvMedicalReviewReceiveContent, @NonNull TextView tvMedicalReviewReceiveTitle,
      @NonNull TextView tvMedicalReviewTitle, @NonNull TextView tvMedicineIdeaContent,
      @NonNull TextView tvNoDis, @NonNull TextView tvSolveIdeaContent,
      @NonNull TextView tvSubTitleComplications, @NonNull TextView tvSubTitleMain,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleMedicalPoint,
      @NonNull TextView tvTitleMedicineIdea, @NonNull TextView tvTitleQuestionAnswer,
      @NonNull TextView tvTitleSolveIdea, @NonNull TextView tvTitleTreatmentAdvice) {
    // Each assignment copies a reference that bind has already checked for null. This keeps the
    // @NonNull annotations on the fields true.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewDisease = bottomViewDisease;
    this.bottomViewMedicalPoint = bottomViewMedicalPoint;
    this.bottomViewMedicineIdea = bottomViewMedicineIdea;
    this.bottomViewQuestionAnswer = bottomViewQuestionAnswer;
    this.bottomViewSolveIdea = bottomViewSolveIdea;
    this.bottomViewTime = bottomViewTime;
    this.bottomViewTreatmentAdvice = bottomViewTreatmentAdvice;
    this.caseMedicalCmv = caseMedicalCmv;
    this.diseaseTypeLl = diseaseTypeLl;
    this.doctorLl = doctorLl;
    this.expandContainerLl = expandContainerLl;
    this.feedbackLl = feedbackLl;
    this.feedbackReceiveLl = feedbackReceiveLl;
    this.ivConsultDoctorHeader = ivConsultDoctorHeader;
    this.ivOption = ivOption;
    this.ivStatus = ivStatus;
    this.medicalPointContents = medicalPointContents;
    this.medicalPointLl = medicalPointLl;
    this.medicalReviewLl = medicalReviewLl;
    this.medicalReviewReceiveLl = medicalReviewReceiveLl;
    this.medicineIdeaLl = medicineIdeaLl;
    this.questionAnswerCl = questionAnswerCl;
    this.questionAnswerLl = questionAnswerLl;
    this.solveIdeaLl = solveIdeaLl;
    this.tagFlowComplicationsSymptom = tagFlowComplicationsSymptom;
    this.tagFlowMainSymptom = tagFlowMainSymptom;
    this.treatmentAdviceLl = treatmentAdviceLl;
    this.tvAdvice = tvAdvice;
    this.tvAdviceReceive = tvAdviceReceive;
    this.tvConsultDoctorHospital = tvConsultDoctorHospital;
    this.tvConsultDoctorLevel = tvConsultDoctorLevel;
    this.tvConsultDoctorName = tvConsultDoctorName;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultTitle = tvConsultTitle;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackReceiveContent = tvFeedbackReceiveContent;
    this.tvFeedbackReceiveTitle = tvFeedbackReceiveTitle;
    this.tvFeedbaclTitle = tvFeedbaclTitle;
    this.tvMedicalReviewContent = tvMedicalReviewContent;
    this.tvMedicalReviewReceiveContent = tvMedicalReviewReceiveContent;
    this.tvMedicalReviewReceiveTitle = tvMedicalReviewReceiveTitle;
    this.tvMedicalReviewTitle = tvMedicalReviewTitle;
    this.tvMedicineIdeaContent = tvMedicineIdeaContent;
    this.tvNoDis = tvNoDis;
    this.tvSolveIdeaContent = tvSolveIdeaContent;
    this.tvSubTitleComplications = tvSubTitleComplications;
    this.tvSubTitleMain = tvSubTitleMain;
    this.tvTitle = tvTitle;
    this.tvTitleMedicalPoint = tvTitleMedicalPoint;
    this.tvTitleMedicineIdea = tvTitleMedicineIdea;
    this.tvTitleQuestionAnswer = tvTitleQuestionAnswer;
    this.tvTitleSolveIdea = tvTitleSolveIdea;
    this.tvTitleTreatmentAdvice = tvTitleTreatmentAdvice;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ObservableScrollView return type, so callers
   * get that type without a cast. It returns the same object every time.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup from which to build LayoutParams, so the
   * layout_* attributes on the layout's root element are not applied. A caller must set params
   * itself, or add the view to a container that supplies defaults.
   */
  @NonNull
  public static CaseItemTcmAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. With parent null and attachToParent true, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static CaseItemTcmAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, even when the caller asked to attach.
    // LayoutInflater.inflate with attach true returns the parent instead of the inflated root, and
    // bind would then get the wrong view. Passing parent here still lets the inflater build
    // LayoutParams from the parent.
    View root = inflater.inflate(R.layout.case_item_tcm_answer_refuse, parent, false);
    if (attachToParent) {
      // Attaches only after inflation. The root added here is the same view that is then passed to
      // bind.
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw. For the attached case, the root
    // is by then already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere or included by a larger layout. The
   * cast of rootView to ObservableScrollView happens only at the final return, after all lookups
   * succeed; a wrong root type then raises a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static CaseItemTcmAnswerRefuseBinding bind(@NonNull View rootView) {
    // Set just before each lookup. After a break it still holds the id that failed, which is how
    // the final message names it.
    int id;
    // A labeled block, not a loop. Any break missingId jumps past the return to the code after the
    // block, so falling out of the block always ends in the exception.
    missingId: {
      id = R.id.bottom_view;
      // The first lookup. If bottom_view is absent, no other id is tried and the message names
      // bottom_view.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_disease;
      View bottomViewDisease = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewDisease == null) {
        break missingId;
      }

      id = R.id.bottom_view_medical_point;
      View bottomViewMedicalPoint = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewMedicalPoint == null) {
        break missingId;
      }

      id = R.id.bottom_view_medicine_idea;
      View bottomViewMedicineIdea = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewMedicineIdea == null) {
        break missingId;
      }

      id = R.id.bottom_view_question_answer;
      View bottomViewQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.bottom_view_solve_idea;
      View bottomViewSolveIdea = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewSolveIdea == null) {
        break missingId;
      }

      id = R.id.bottom_view_time;
      View bottomViewTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTime == null) {
        break missingId;
      }

      id = R.id.bottom_view_treatment_advice;
      View bottomViewTreatmentAdvice = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTreatmentAdvice == null) {
        break missingId;
      }

      // One example of a typed lookup: the generic result is checked against
      // CaseMedicationViewShowV4 at the assignment. A null still passes the cast and is caught by
      // the null check that follows.
      id = R.id.case_medical_cmv;
      CaseMedicationViewShowV4 caseMedicalCmv = ViewBindings.findChildViewById(rootView, id);
      if (caseMedicalCmv == null) {
        break missingId;
      }

      id = R.id.disease_type_ll;
      LinearLayout diseaseTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTypeLl == null) {
        break missingId;
      }

      id = R.id.doctor_ll;
      ConstraintLayout doctorLl = ViewBindings.findChildViewById(rootView, id);
      if (doctorLl == null) {
        break missingId;
      }

      id = R.id.expand_container_ll;
      LinearLayout expandContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (expandContainerLl == null) {
        break missingId;
      }

      id = R.id.feedback_ll;
      LinearLayout feedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLl == null) {
        break missingId;
      }

      id = R.id.feedback_receive_ll;
      LinearLayout feedbackReceiveLl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReceiveLl == null) {
        break missingId;
      }

      id = R.id.iv_consult_doctor_header;
      RoundAngleImageView ivConsultDoctorHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultDoctorHeader == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_status;
      RoundAngleImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.medical_point_contents;
      TextView medicalPointContents = ViewBindings.findChildViewById(rootView, id);
      if (medicalPointContents == null) {
        break missingId;
      }

      id = R.id.medical_point_ll;
      LinearLayout medicalPointLl = ViewBindings.findChildViewById(rootView, id);
      if (medicalPointLl == null) {
        break missingId;
      }

      id = R.id.medical_review_ll;
      LinearLayout medicalReviewLl = ViewBindings.findChildViewById(rootView, id);
      if (medicalReviewLl == null) {
        break missingId;
      }

      // Uses the double-underscore id, matching the medicalReviewReceiveLl field comment.
      id = R.id.medical_review__receive_ll;
      LinearLayout medicalReviewReceiveLl = ViewBindings.findChildViewById(rootView, id);
      if (medicalReviewReceiveLl == null) {
        break missingId;
      }

      id = R.id.medicine_idea_ll;
      LinearLayout medicineIdeaLl = ViewBindings.findChildViewById(rootView, id);
      if (medicineIdeaLl == null) {
        break missingId;
      }

      id = R.id.question_answer_cl;
      ConstraintLayout questionAnswerCl = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerCl == null) {
        break missingId;
      }

      id = R.id.question_answer_ll;
      LinearLayout questionAnswerLl = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerLl == null) {
        break missingId;
      }

      id = R.id.solve_idea_ll;
      LinearLayout solveIdeaLl = ViewBindings.findChildViewById(rootView, id);
      if (solveIdeaLl == null) {
        break missingId;
      }

      id = R.id.tag_flow_complications_symptom;
      TagFlowLayout tagFlowComplicationsSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowComplicationsSymptom == null) {
        break missingId;
      }

      id = R.id.tag_flow_main_symptom;
      TagFlowLayout tagFlowMainSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowMainSymptom == null) {
        break missingId;
      }

      id = R.id.treatment_advice_ll;
      LinearLayout treatmentAdviceLl = ViewBindings.findChildViewById(rootView, id);
      if (treatmentAdviceLl == null) {
        break missingId;
      }

      // Worked case: if tv_advice is absent, the lookups of bottom_view through
      // treatment_advice_ll succeed, id becomes R.id.tv_advice, the null check breaks out, and the
      // exception names tv_advice. Views listed after it are never looked up.
      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_advice_receive;
      TextView tvAdviceReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceReceive == null) {
        break missingId;
      }

      id = R.id.tv_consult_doctor_hospital;
      TextView tvConsultDoctorHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultDoctorHospital == null) {
        break missingId;
      }

      id = R.id.tv_consult_doctor_level;
      TextView tvConsultDoctorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultDoctorLevel == null) {
        break missingId;
      }

      id = R.id.tv_consult_doctor_name;
      TextView tvConsultDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_consult_time;
      TextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTime == null) {
        break missingId;
      }

      id = R.id.tv_consult_title;
      TextView tvConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_receive_content;
      TextView tvFeedbackReceiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReceiveContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_receive_title;
      TextView tvFeedbackReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReceiveTitle == null) {
        break missingId;
      }

      // The lookup order here is alphabetical by id, so tv_feedbacl_title is checked after
      // tv_feedback_receive_title. When several ids are missing, only the first in this order is
      // reported.
      id = R.id.tv_feedbacl_title;
      TextView tvFeedbaclTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbaclTitle == null) {
        break missingId;
      }

      id = R.id.tv_medical_review_content;
      TextView tvMedicalReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalReviewContent == null) {
        break missingId;
      }

      id = R.id.tv_medical_review_receive_content;
      TextView tvMedicalReviewReceiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalReviewReceiveContent == null) {
        break missingId;
      }

      // The second double-underscore id. Its title field comes after the content field in this
      // order.
      id = R.id.tv_medical_review__receive_title;
      TextView tvMedicalReviewReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalReviewReceiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_medical_review_title;
      TextView tvMedicalReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_medicine_idea_content;
      TextView tvMedicineIdeaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineIdeaContent == null) {
        break missingId;
      }

      id = R.id.tv_no_dis;
      TextView tvNoDis = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDis == null) {
        break missingId;
      }

      id = R.id.tv_solve_idea_content;
      TextView tvSolveIdeaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveIdeaContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_complications;
      TextView tvSubTitleComplications = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleComplications == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_main;
      TextView tvSubTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_medical_point;
      TextView tvTitleMedicalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMedicalPoint == null) {
        break missingId;
      }

      id = R.id.tv_title_medicine_idea;
      TextView tvTitleMedicineIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMedicineIdea == null) {
        break missingId;
      }

      id = R.id.tv_title_question_answer;
      TextView tvTitleQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title_solve_idea;
      TextView tvTitleSolveIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSolveIdea == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 54 views were found and are non-null.
      id = R.id.tv_title_treatment_advice;
      TextView tvTitleTreatmentAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTreatmentAdvice == null) {
        break missingId;
      }

      // The only place the constructor is called. The order of arguments must match the
      // constructor's parameter list. The root cast sits here, so it is the last step that can
      // fail.
      return new CaseItemTcmAnswerRefuseBinding((ObservableScrollView) rootView, bottomView,
          bottomViewDisease, bottomViewMedicalPoint, bottomViewMedicineIdea,
          bottomViewQuestionAnswer, bottomViewSolveIdea, bottomViewTime, bottomViewTreatmentAdvice,
          caseMedicalCmv, diseaseTypeLl, doctorLl, expandContainerLl, feedbackLl, feedbackReceiveLl,
          ivConsultDoctorHeader, ivOption, ivStatus, medicalPointContents, medicalPointLl,
          medicalReviewLl, medicalReviewReceiveLl, medicineIdeaLl, questionAnswerCl,
          questionAnswerLl, solveIdeaLl, tagFlowComplicationsSymptom, tagFlowMainSymptom,
          treatmentAdviceLl, tvAdvice, tvAdviceReceive, tvConsultDoctorHospital,
          tvConsultDoctorLevel, tvConsultDoctorName, tvConsultTime, tvConsultTitle,
          tvFeedbackContent, tvFeedbackReceiveContent, tvFeedbackReceiveTitle, tvFeedbaclTitle,
          tvMedicalReviewContent, tvMedicalReviewReceiveContent, tvMedicalReviewReceiveTitle,
          tvMedicalReviewTitle, tvMedicineIdeaContent, tvNoDis, tvSolveIdeaContent,
          tvSubTitleComplications, tvSubTitleMain, tvTitle, tvTitleMedicalPoint, tvTitleMedicineIdea,
          tvTitleQuestionAnswer, tvTitleSolveIdea, tvTitleTreatmentAdvice);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, so the message shows the id's name, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate methods report a missing view this way, with a NullPointerException
    // carrying the resource name. Callers that want to recover must catch NullPointerException
    // rather than check for a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
