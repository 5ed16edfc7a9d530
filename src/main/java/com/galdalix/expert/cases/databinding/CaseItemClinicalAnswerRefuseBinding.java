/*
 * Wraps one inflated copy of the case_item_clinical_answer_refuse layout and holds a typed,
 * non-null reference to fifty views found in it by id, plus its root, so callers fill the item
 * without their own findViewById calls. Control enters through inflate, which inflates the layout
 * and hands the root to bind, or through bind directly with a root inflated elsewhere. bind looks
 * up every view under the root in a fixed order. It then either builds the object through the
 * private constructor or throws on the first id it cannot find. Once built, the references never
 * change, and the object shares state only with the view tree it points into.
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
 * Implements ViewBinding, so getRoot returns the item's top view. Holders of the binding reach
 * children only through the public final fields, which bind guarantees are non-null.
 */
public final class CaseItemClinicalAnswerRefuseBinding implements ViewBinding {
  /**
   * The top of the view tree, typed as ObservableScrollView. bind casts the passed root to that
   * type only after all child lookups succeed, and getRoot returns it unchanged.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * Fields from here down are filled once by bind from its lookups and never reassigned. The
   * bottom view fields are typed as plain View, so only View methods are reachable through them
   * without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewDiseaseType;

  @NonNull
  public final View bottomViewMedicalPoint;

  @NonNull
  public final View bottomViewQuestionAnswer;

  @NonNull
  public final View bottomViewSolveIdea;

  @NonNull
  public final View bottomViewTime;

  @NonNull
  public final View bottomViewTreatmentAdvice;

  /**
   * Held as the CaseMedicationViewShowV4 type. bind assigns the lookup result straight to this
   * type, so a view with this id but of another class fails with ClassCastException during bind
   * rather than later.
   */
  @NonNull
  public final CaseMedicationViewShowV4 caseMedicalCmv;

  @NonNull
  public final LinearLayout diseaseTypeLl;

  @NonNull
  public final ConstraintLayout doctorLl;

  @NonNull
  public final LinearLayout expandContainerLl;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final LinearLayout feedbackReceiveLl;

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

  @NonNull
  public final LinearLayout medicalReviewReceiveLl;

  @NonNull
  public final ConstraintLayout questionAnswerCl;

  @NonNull
  public final LinearLayout questionAnswerLl;

  @NonNull
  public final LinearLayout solveIdeaLl;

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
   * The spelling matches the id tv_feedbacl_title that bind reads into it, and is used here as it
   * stands.
   */
  @NonNull
  public final TextView tvFeedbaclTitle;

  @NonNull
  public final TextView tvMedicalReviewContent;

  @NonNull
  public final TextView tvMedicalReviewReceiveContent;

  @NonNull
  public final TextView tvMedicalReviewReceiveTitle;

  @NonNull
  public final TextView tvMedicalReviewTitle;

  @NonNull
  public final TextView tvNoDis;

  @NonNull
  public final TextView tvSolveIdeaContent;

  @NonNull
  public final TextView tvSubTitleComplications;

  @NonNull
  public final TextView tvSubTitleMain;

  @NonNull
  public final TextView tvTitleDiseaseType;

  @NonNull
  public final TextView tvTitleMedicalPoint;

  @NonNull
  public final TextView tvTitleQuestionAnswer;

  @NonNull
  public final TextView tvTitleSolveIdea;

  @NonNull
  public final TextView tvTitleTreatmentAdvice;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that each
   * argument is non-null. The argument order must match the call in bind one for one. Many
   * neighbouring parameters share the type View, LinearLayout or TextView, so a swap would compile
   * without error.
   */
  private CaseItemClinicalAnswerRefuseBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewDiseaseType,
      @NonNull View bottomViewMedicalPoint, @NonNull View bottomViewQuestionAnswer,
      @NonNull View bottomViewSolveIdea, @NonNull View bottomViewTime,
      @NonNull View bottomViewTreatmentAdvice, @NonNull CaseMedicationViewShowV4 caseMedicalCmv,
      @NonNull LinearLayout diseaseTypeLl, @NonNull ConstraintLayout doctorLl,
      @NonNull LinearLayout expandContainerLl, @NonNull LinearLayout feedbackLl,
      @NonNull LinearLayout feedbackReceiveLl, @NonNull RoundAngleImageView ivConsultDoctorHeader,
      @NonNull ImageView ivOption, @NonNull RoundAngleImageView ivStatus,
      @NonNull TextView medicalPointContents, @NonNull LinearLayout medicalPointLl,
      @NonNull LinearLayout medicalReviewLl, @NonNull LinearLayout medicalReviewReceiveLl,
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
      @NonNull TextView tvMedicalReviewTitle, @NonNull TextView tvNoDis,
      @NonNull TextView tvSolveIdeaContent, @NonNull TextView tvSubTitleComplications,
      @NonNull TextView tvSubTitleMain, @NonNull TextView tvTitleDiseaseType,
      @NonNull TextView tvTitleMedicalPoint, @NonNull TextView tvTitleQuestionAnswer,
      @NonNull TextView tvTitleSolveIdea, @NonNull TextView tvTitleTreatmentAdvice) {
    // Plain assignments with no checks of their own. The non-null guarantee rests on bind, which
    // passes in only views that passed their null test.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewDiseaseType = bottomViewDiseaseType;
    this.bottomViewMedicalPoint = bottomViewMedicalPoint;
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
    this.tvNoDis = tvNoDis;
    this.tvSolveIdeaContent = tvSolveIdeaContent;
    this.tvSubTitleComplications = tvSubTitleComplications;
    this.tvSubTitleMain = tvSubTitleMain;
    this.tvTitleDiseaseType = tvTitleDiseaseType;
    this.tvTitleMedicalPoint = tvTitleMedicalPoint;
    this.tvTitleQuestionAnswer = tvTitleQuestionAnswer;
    this.tvTitleSolveIdea = tvTitleSolveIdea;
    this.tvTitleTreatmentAdvice = tvTitleTreatmentAdvice;
  }

  /**
   * Returns the same ObservableScrollView given to bind, not a new view. It is typed narrower than
   * the View that ViewBinding declares, which Java allows as a covariant return.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent the inflater builds
   * no layout params for the root from a parent, so whoever adds the root later has to supply
   * them.
   */
  @NonNull
  public static CaseItemClinicalAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method does the add itself
   * rather than the inflater. With attachToParent false, parent may be null or non-null and only
   * shapes the root's layout params.
   */
  @NonNull
  public static CaseItemClinicalAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because inflating with true would return the parent
    // rather than the layout root, and bind needs the layout root. Passing parent still lets the
    // inflater build layout params for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.case_item_clinical_answer_refuse, parent, false);
    // The root is added after inflation and before bind. If bind then throws for a missing view,
    // the root has already been attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whichever path reached it, so inflate fails in the same way as
    // bind when the layout lacks a required view.
    return bind(root);
  }

  /**
   * Binds a root inflated elsewhere; no view is created or changed, only found. rootView must hold
   * every id below among its descendants and must itself be an ObservableScrollView. Example: if
   * tv_advice is absent, the lookups from bottom_view through treatment_advice_ll succeed and the
   * tv_advice lookup yields null. Control then breaks out of the block with id still set to
   * R.id.tv_advice, the exception names that id, and the lookups after it are never run.
   */
  @NonNull
  public static CaseItemClinicalAnswerRefuseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every missing view. Each null check breaks out to the
    // code after the block, and the only normal way out is the return at its end.
    missingId: {
      // id is written before each lookup, so after a break it holds the id of the view that was
      // not found, never an earlier one.
      id = R.id.bottom_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing under it carries the id.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view. If several are absent, only the earliest in this order is
      // reported.
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_disease_type;
      View bottomViewDiseaseType = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewDiseaseType == null) {
        break missingId;
      }

      id = R.id.bottom_view_medical_point;
      View bottomViewMedicalPoint = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewMedicalPoint == null) {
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

      id = R.id.case_medical_cmv;
      // The result type comes from the assignment target. A view that has this id but another
      // class therefore throws ClassCastException here instead of being reported as missing.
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

      // The double underscore is part of the id name in R. This lookup compiles only while R
      // declares an id with exactly this spelling, and the same holds for
      // medical_review__receive_title further down.
      id = R.id.medical_review__receive_ll;
      LinearLayout medicalReviewReceiveLl = ViewBindings.findChildViewById(rootView, id);
      if (medicalReviewReceiveLl == null) {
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

      id = R.id.tv_title_disease_type;
      TextView tvTitleDiseaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiseaseType == null) {
        break missingId;
      }

      id = R.id.tv_title_medical_point;
      TextView tvTitleMedicalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMedicalPoint == null) {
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

      id = R.id.tv_title_treatment_advice;
      TextView tvTitleTreatmentAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTreatmentAdvice == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null. The root is cast here, after the
      // child lookups, so a root of another type fails with ClassCastException rather than with
      // the missing-view exception.
      return new CaseItemClinicalAnswerRefuseBinding((ObservableScrollView) rootView, bottomView,
          bottomViewDiseaseType, bottomViewMedicalPoint, bottomViewQuestionAnswer,
          bottomViewSolveIdea, bottomViewTime, bottomViewTreatmentAdvice, caseMedicalCmv,
          diseaseTypeLl, doctorLl, expandContainerLl, feedbackLl, feedbackReceiveLl,
          ivConsultDoctorHeader, ivOption, ivStatus, medicalPointContents, medicalPointLl,
          medicalReviewLl, medicalReviewReceiveLl, questionAnswerCl, questionAnswerLl,
          solveIdeaLl, tagFlowComplicationsSymptom, tagFlowMainSymptom, treatmentAdviceLl, tvAdvice,
          tvAdviceReceive, tvConsultDoctorHospital, tvConsultDoctorLevel, tvConsultDoctorName,
          tvConsultTime, tvConsultTitle, tvFeedbackContent, tvFeedbackReceiveContent,
          tvFeedbackReceiveTitle, tvFeedbaclTitle, tvMedicalReviewContent,
          tvMedicalReviewReceiveContent, tvMedicalReviewReceiveTitle, tvMedicalReviewTitle,
          tvNoDis, tvSolveIdeaContent, tvSubTitleComplications, tvSubTitleMain, tvTitleDiseaseType,
          tvTitleMedicalPoint, tvTitleQuestionAnswer, tvTitleSolveIdea, tvTitleTreatmentAdvice);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message ends in something like id/tv_advice rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a binding with an absent field. The layout and this list of ids have to stay
    // in step for binding to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
