/*
 * Gives typed access to the views of the case_item_clinical_answer_receive layout, so callers need
 * no lookups of their own. An instance comes from inflate, which builds the layout and passes its
 * root to bind, or from bind called directly on a root that is already inflated. bind resolves
 * each required child ID under the root in a fixed order. Only when every one is found does it
 * call the private constructor, which stores them in public final fields. Because no field is
 * reassigned, an instance stays tied to the single view tree it was bound to.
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
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every view field
 * below is non-null for any instance, because bind constructs one only after all lookups succeed.
 */
public final class CaseItemClinicalAnswerReceiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the inflated root to
   * ObservableScrollView, so the layout's root element must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * This field and the five bottomView fields that follow are typed as plain View, so the binding
   * offers only View methods on them. A caller needing a subclass API would have to cast them
   * itself.
   */
  @NonNull
  public final View bottomView;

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
   * Typed as CaseMedicationViewShowV4, so the view carrying R.id.case_medical_cmv in the layout
   * must be that class. Otherwise the typed assignment inside bind throws ClassCastException
   * before any instance exists.
   */
  @NonNull
  public final CaseMedicationViewShowV4 caseMedicalCmv;

  @NonNull
  public final LinearLayout diseaseTypeLl;

  @NonNull
  public final LinearLayout doctorLl;

  @NonNull
  public final LinearLayout expandContainerLl;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final LinearLayout feedbackReceiveLl;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Typed as RoundAngleImageView, not ImageView as ivIndicator is, so it exposes that class's API
   * directly.
   */
  @NonNull
  public final RoundAngleImageView ivSolveExpertHeader;

  @NonNull
  public final TextView medicalPointContents;

  @NonNull
  public final LinearLayout medicalPointLl;

  @NonNull
  public final LinearLayout medicalReviewLl;

  /**
   * Filled from R.id.medical_review__receive_ll, an ID written with a doubled underscore. Renaming
   * the ID in the layout without changing bind makes the lookup return null and bind throw.
   */
  @NonNull
  public final LinearLayout medicalReviewReceiveLl;

  /**
   * The only ConstraintLayout field; bind requires the view with R.id.question_answer_cl to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout questionAnswerCl;

  @NonNull
  public final LinearLayout questionAnswerLl;

  @NonNull
  public final LinearLayout solveIdeaLl;

  /**
   * Both tagFlow fields are TagFlowLayout views from the com.zhy flowlayout library, resolved from
   * their own IDs in bind.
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
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackReceiveContent;

  @NonNull
  public final TextView tvFeedbackReceiveTitle;

  /**
   * The field name follows its resource ID, R.id.tv_feedbacl_title, as that ID is spelled, and
   * bind looks it up under exactly that name.
   */
  @NonNull
  public final TextView tvFeedbaclTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMedicalReviewContent;

  @NonNull
  public final TextView tvMedicalReviewReceiveContent;

  /**
   * Filled from R.id.tv_medical_review__receive_title, another ID with a doubled underscore that
   * the layout must keep for bind to find it.
   */
  @NonNull
  public final TextView tvMedicalReviewReceiveTitle;

  @NonNull
  public final TextView tvMedicalReviewTitle;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvSolveExpertHospital;

  @NonNull
  public final TextView tvSolveExpertName;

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
  public final TextView tvTitleQuestionAnswer;

  @NonNull
  public final TextView tvTitleSolveIdea;

  @NonNull
  public final TextView tvTitleTreatmentAdvice;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded. Most parameters share the type TextView, so swapping two arguments here or
   * at the call in bind would still compile but bind the wrong views.
   */
  private CaseItemClinicalAnswerReceiveBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewMedicalPoint,
      @NonNull View bottomViewQuestionAnswer, @NonNull View bottomViewSolveIdea,
      @NonNull View bottomViewTime, @NonNull View bottomViewTreatmentAdvice,
      @NonNull CaseMedicationViewShowV4 caseMedicalCmv, @NonNull LinearLayout diseaseTypeLl,
      @NonNull LinearLayout doctorLl, @NonNull LinearLayout expandContainerLl,
      @NonNull LinearLayout feedbackLl, @NonNull LinearLayout feedbackReceiveLl,
      @NonNull ImageView ivIndicator, @NonNull RoundAngleImageView ivSolveExpertHeader,
      @NonNull TextView medicalPointContents, @NonNull LinearLayout medicalPointLl,
      @NonNull LinearLayout medicalReviewLl, @NonNull LinearLayout medicalReviewReceiveLl,
      @NonNull ConstraintLayout questionAnswerCl, @NonNull LinearLayout questionAnswerLl,
      @NonNull LinearLayout solveIdeaLl, @NonNull TagFlowLayout tagFlowComplicationsSymptom,
      @NonNull TagFlowLayout tagFlowMainSymptom, @NonNull LinearLayout treatmentAdviceLl,
      @NonNull TextView tvAdvice, @NonNull TextView tvAdviceReceive,
      @NonNull TextView tvConsultTime, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackReceiveContent, @NonNull TextView tvFeedbackReceiveTitle,
      @NonNull TextView tvFeedbaclTitle, @NonNull TextView tvLevel,
      @NonNull TextView tvMedicalReviewContent, @NonNull TextView tvMedicalReviewReceiveContent,
      @NonNull TextView tvMedicalReviewReceiveTitle, @NonNull TextView tvMedicalReviewTitle,
      @NonNull TextView tvReadCount, @NonNull TextView tvSolveExpertHospital,
      @NonNull TextView tvSolveExpertName, @NonNull TextView tvSolveIdeaContent,
      @NonNull TextView tvSubTitleComplications, @NonNull TextView tvSubTitleMain,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleMedicalPoint,
      @NonNull TextView tvTitleQuestionAnswer, @NonNull TextView tvTitleSolveIdea,
      @NonNull TextView tvTitleTreatmentAdvice) {
    // Each assignment copies the reference only, so the fields point at the live views in the
    // tree. Changes made through them show up directly on screen.
    this.rootView = rootView;
    this.bottomView = bottomView;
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
    this.ivIndicator = ivIndicator;
    this.ivSolveExpertHeader = ivSolveExpertHeader;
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
    this.tvConsultTime = tvConsultTime;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackReceiveContent = tvFeedbackReceiveContent;
    this.tvFeedbackReceiveTitle = tvFeedbackReceiveTitle;
    this.tvFeedbaclTitle = tvFeedbaclTitle;
    this.tvLevel = tvLevel;
    this.tvMedicalReviewContent = tvMedicalReviewContent;
    this.tvMedicalReviewReceiveContent = tvMedicalReviewReceiveContent;
    this.tvMedicalReviewReceiveTitle = tvMedicalReviewReceiveTitle;
    this.tvMedicalReviewTitle = tvMedicalReviewTitle;
    this.tvReadCount = tvReadCount;
    this.tvSolveExpertHospital = tvSolveExpertHospital;
    this.tvSolveExpertName = tvSolveExpertName;
    this.tvSolveIdeaContent = tvSolveIdeaContent;
    this.tvSubTitleComplications = tvSubTitleComplications;
    this.tvSubTitleMain = tvSubTitleMain;
    this.tvTitle = tvTitle;
    this.tvTitleMedicalPoint = tvTitleMedicalPoint;
    this.tvTitleQuestionAnswer = tvTitleQuestionAnswer;
    this.tvTitleSolveIdea = tvTitleSolveIdea;
    this.tvTitleTreatmentAdvice = tvTitleTreatmentAdvice;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ObservableScrollView, so callers
   * get the subclass without a cast.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container. The caller must add the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static CaseItemClinicalAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static CaseItemClinicalAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that match it. Attachment is always
    // false here, because LayoutInflater.inflate returns the parent instead of the layout root
    // when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.case_item_clinical_answer_receive, parent, false);
    // The root is added before bind runs. If bind then throws, the view stays in the parent even
    // though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind keeps the lookup and type checks in one place for both inflate paths.
    return bind(root);
  }

  /**
   * Takes the root of an inflated case_item_clinical_answer_receive layout. It returns a new
   * binding on every call, and never caches one on the view.
   */
  @NonNull
  public static CaseItemClinicalAnswerReceiveBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends in an exception naming its ID.
    int id;
    // The labeled block is left either by the return at its end or by a break. Because id is set
    // just before each lookup, a break leaves id holding the ID that was not found, and the code
    // after the block reports it.
    missingId: {
      // Lookups run in the order the fields are declared. When several IDs are missing, only the
      // first in this order is reported. For example, with both tv_level and tv_title absent, the
      // message names tv_level.
      id = R.id.bottom_view;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when rootView is not a ViewGroup, which would make
      // this first lookup fail.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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
      // findChildViewById is generic, so the assignment to a typed local inserts a cast. A view
      // with this ID of another class throws ClassCastException here, not NullPointerException.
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
      LinearLayout doctorLl = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_solve_expert_header;
      RoundAngleImageView ivSolveExpertHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSolveExpertHeader == null) {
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

      // Must match the ID in the layout, doubled underscore included, or this lookup returns null
      // and bind breaks out with this ID.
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

      id = R.id.tv_consult_time;
      TextView tvConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTime == null) {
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

      // Looks up the ID exactly as spelled in the resources, tv_feedbacl_title; the field of the
      // same spelling receives it.
      id = R.id.tv_feedbacl_title;
      TextView tvFeedbaclTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbaclTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      // Another ID with a doubled underscore; the layout and this lookup must agree on it exactly.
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

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_solve_expert_hospital;
      TextView tvSolveExpertHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveExpertHospital == null) {
        break missingId;
      }

      id = R.id.tv_solve_expert_name;
      TextView tvSolveExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveExpertName == null) {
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

      // This is the last required lookup. Passing it means every field has a value, so the
      // constructor below receives no nulls.
      id = R.id.tv_title_treatment_advice;
      TextView tvTitleTreatmentAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTreatmentAdvice == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A wrong root class therefore surfaces
      // as ClassCastException only when every child exists; otherwise the missing-ID exception
      // comes first.
      return new CaseItemClinicalAnswerReceiveBinding((ObservableScrollView) rootView, bottomView,
          bottomViewMedicalPoint, bottomViewQuestionAnswer, bottomViewSolveIdea, bottomViewTime,
          bottomViewTreatmentAdvice, caseMedicalCmv, diseaseTypeLl, doctorLl, expandContainerLl,
          feedbackLl, feedbackReceiveLl, ivIndicator, ivSolveExpertHeader, medicalPointContents,
          medicalPointLl, medicalReviewLl, medicalReviewReceiveLl, questionAnswerCl,
          questionAnswerLl, solveIdeaLl, tagFlowComplicationsSymptom, tagFlowMainSymptom,
          treatmentAdviceLl, tvAdvice, tvAdviceReceive, tvConsultTime, tvFeedbackContent,
          tvFeedbackReceiveContent, tvFeedbackReceiveTitle, tvFeedbaclTitle, tvLevel,
          tvMedicalReviewContent, tvMedicalReviewReceiveContent, tvMedicalReviewReceiveTitle,
          tvMedicalReviewTitle, tvReadCount, tvSolveExpertHospital, tvSolveExpertName,
          tvSolveIdeaContent, tvSubTitleComplications, tvSubTitleMain, tvTitle,
          tvTitleMedicalPoint, tvTitleQuestionAnswer, tvTitleSolveIdea, tvTitleTreatmentAdvice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:id/entry, so the message names the view rather than an opaque
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created on this path. Callers see a NullPointerException whose message starts
    // with "Missing required view with ID: " and ends with the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
