/*
 * Wraps one inflated instance of the case_item_technical_answer_refuse layout and hands out typed
 * references to its views. Callers can get an instance in two ways: through one of the two inflate
 * methods, which both end in bind, or by passing an already inflated root straight to bind. bind
 * looks up 43 child ids below the root in a fixed order and throws at the first one that is
 * absent. If all are found, it passes every view to the private constructor. The resulting object
 * holds no other state: every field is assigned once and afterwards only read, and getRoot returns
 * the root for the caller to place on screen.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances can only come from bind because the constructor is private, so every field of an
 * instance refers to a view that bind actually found.
 */
public final class CaseItemTechnicalAnswerRefuseBinding implements ViewBinding {
  /**
   * The layout's root, cast to ObservableScrollView in bind; a root of any other class makes that
   * cast throw ClassCastException before an instance is built.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * Typed as plain View, so the lookup for R.id.bottom_view accepts whatever view class carries
   * that id; the same holds for the other five bottomView fields.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewDiseaseType;

  @NonNull
  public final View bottomViewIdeaPoint;

  @NonNull
  public final View bottomViewMedicalPoint;

  @NonNull
  public final View bottomViewQuestionAnswer;

  @NonNull
  public final View bottomViewTime;

  @NonNull
  public final LinearLayout checkIdeaLl;

  @NonNull
  public final LinearLayout diseaseTypeLl;

  @NonNull
  public final TagFlowLayout diseaseTypeTf;

  @NonNull
  public final ConstraintLayout doctorLl;

  @NonNull
  public final LinearLayout expandContainerLl;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final LinearLayout feedbackReceiveLl;

  @NonNull
  public final TextView ideaCheckContents;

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
   * Bound to R.id.tv_feedbacl_title; the field name follows that id's spelling, so a search for it
   * must use the same spelling.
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
  public final TextView tvTitleDiseaseType;

  @NonNull
  public final TextView tvTitleIdeaPoint;

  @NonNull
  public final TextView tvTitleMedicalPoint;

  @NonNull
  public final TextView tvTitleQuestionAnswer;

  /**
   * Takes the root followed by each child view in field declaration order. The argument list at
   * the end of bind must keep that order: many parameters share a type, so swapping two TextViews
   * would still compile.
   */
  private CaseItemTechnicalAnswerRefuseBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewDiseaseType,
      @NonNull View bottomViewIdeaPoint, @NonNull View bottomViewMedicalPoint,
      @NonNull View bottomViewQuestionAnswer, @NonNull View bottomViewTime,
      @NonNull LinearLayout checkIdeaLl, @NonNull LinearLayout diseaseTypeLl,
      @NonNull TagFlowLayout diseaseTypeTf, @NonNull ConstraintLayout doctorLl,
      @NonNull LinearLayout expandContainerLl, @NonNull LinearLayout feedbackLl,
      @NonNull LinearLayout feedbackReceiveLl, @NonNull TextView ideaCheckContents,
      @NonNull RoundAngleImageView ivConsultDoctorHeader, @NonNull ImageView ivOption,
      @NonNull RoundAngleImageView ivStatus, @NonNull TextView medicalPointContents,
      @NonNull LinearLayout medicalPointLl, @NonNull LinearLayout medicalReviewLl,
      @NonNull LinearLayout medicalReviewReceiveLl, @NonNull ConstraintLayout questionAnswerCl,
      @NonNull LinearLayout questionAnswerLl, @NonNull TextView tvAdvice,
      @NonNull TextView tvAdviceReceive, @NonNull TextView tvConsultDoctorHospital,
      @NonNull TextView tvConsultDoctorLevel, @NonNull TextView tvConsultDoctorName,
      @NonNull TextView tvConsultTime, @NonNull TextView tvConsultTitle,
      @NonNull TextView tvFeedbackContent, @NonNull TextView tvFeedbackReceiveContent,
      @NonNull TextView tvFeedbackReceiveTitle, @NonNull TextView tvFeedbaclTitle,
      @NonNull TextView tvMedicalReviewContent, @NonNull TextView tvMedicalReviewReceiveContent,
      @NonNull TextView tvMedicalReviewReceiveTitle, @NonNull TextView tvMedicalReviewTitle,
      @NonNull TextView tvNoDis, @NonNull TextView tvTitleDiseaseType,
      @NonNull TextView tvTitleIdeaPoint, @NonNull TextView tvTitleMedicalPoint,
      @NonNull TextView tvTitleQuestionAnswer) {
    // Only stores references and changes nothing on any view, so building the object leaves the
    // layout exactly as bind found it.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewDiseaseType = bottomViewDiseaseType;
    this.bottomViewIdeaPoint = bottomViewIdeaPoint;
    this.bottomViewMedicalPoint = bottomViewMedicalPoint;
    this.bottomViewQuestionAnswer = bottomViewQuestionAnswer;
    this.bottomViewTime = bottomViewTime;
    this.checkIdeaLl = checkIdeaLl;
    this.diseaseTypeLl = diseaseTypeLl;
    this.diseaseTypeTf = diseaseTypeTf;
    this.doctorLl = doctorLl;
    this.expandContainerLl = expandContainerLl;
    this.feedbackLl = feedbackLl;
    this.feedbackReceiveLl = feedbackReceiveLl;
    this.ideaCheckContents = ideaCheckContents;
    this.ivConsultDoctorHeader = ivConsultDoctorHeader;
    this.ivOption = ivOption;
    this.ivStatus = ivStatus;
    this.medicalPointContents = medicalPointContents;
    this.medicalPointLl = medicalPointLl;
    this.medicalReviewLl = medicalReviewLl;
    this.medicalReviewReceiveLl = medicalReviewReceiveLl;
    this.questionAnswerCl = questionAnswerCl;
    this.questionAnswerLl = questionAnswerLl;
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
    this.tvTitleDiseaseType = tvTitleDiseaseType;
    this.tvTitleIdeaPoint = tvTitleIdeaPoint;
    this.tvTitleMedicalPoint = tvTitleMedicalPoint;
    this.tvTitleQuestionAnswer = tvTitleQuestionAnswer;
  }

  /**
   * Returns the same root on every call; it is the view a caller adds to a parent or to the screen
   * when the root is not yet attached.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no LayoutParams from a parent
   * and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static CaseItemTechnicalAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never used for addView.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static CaseItemTechnicalAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself rather than parent,
    // which is the view bind needs. Passing parent still lets the inflater build that root's
    // LayoutParams from it.
    View root = inflater.inflate(R.layout.case_item_technical_answer_refuse, parent, false);
    // Adding the root here, after inflation, has the same effect as attaching during inflation
    // while keeping root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so if an id is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as that root is an ObservableScrollView
   * holding all 43 ids below it.
   */
  @NonNull
  public static CaseItemTechnicalAnswerRefuseBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view leaves the block and reports the id it was looking for.
    int id;
    // Reaching the end of this block means every lookup succeeded, so the return at its end is the
    // only success path; leaving by break always leads to the throw after the block.
    missingId: {
      // id is set before each lookup so that on break it still holds the id that failed. For
      // example, if bottom_view is found but bottom_view_disease_type is not, id is
      // R.id.bottom_view_disease_type when the message is built.
      id = R.id.bottom_view;
      // Searches the views below rootView, so every view returned belongs to this item's own tree.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_disease_type;
      View bottomViewDiseaseType = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewDiseaseType == null) {
        break missingId;
      }

      id = R.id.bottom_view_idea_point;
      View bottomViewIdeaPoint = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewIdeaPoint == null) {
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

      id = R.id.bottom_view_time;
      View bottomViewTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTime == null) {
        break missingId;
      }

      id = R.id.check_idea_ll;
      // The result is assigned to LinearLayout. Here and in every later typed lookup, a view of
      // another class under that id throws ClassCastException instead of reaching the null check.
      LinearLayout checkIdeaLl = ViewBindings.findChildViewById(rootView, id);
      if (checkIdeaLl == null) {
        break missingId;
      }

      id = R.id.disease_type_ll;
      LinearLayout diseaseTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTypeLl == null) {
        break missingId;
      }

      id = R.id.disease_type_tf;
      TagFlowLayout diseaseTypeTf = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTypeTf == null) {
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

      id = R.id.idea_check_contents;
      TextView ideaCheckContents = ViewBindings.findChildViewById(rootView, id);
      if (ideaCheckContents == null) {
        break missingId;
      }

      id = R.id.iv_consult_doctor_header;
      // This lookup and the one for iv_status require a RoundAngleImageView in the layout; a plain
      // ImageView under either id fails the assignment. ivOption below accepts any ImageView.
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

      // This id, and R.id.tv_medical_review__receive_title further down, carry a double underscore
      // that their field names lack; renaming either id in the layout means changing its lookup
      // here too.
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

      id = R.id.tv_title_disease_type;
      TextView tvTitleDiseaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiseaseType == null) {
        break missingId;
      }

      id = R.id.tv_title_idea_point;
      TextView tvTitleIdeaPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIdeaPoint == null) {
        break missingId;
      }

      id = R.id.tv_title_medical_point;
      TextView tvTitleMedicalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMedicalPoint == null) {
        break missingId;
      }

      // Last lookup; no object is created until it passes, so a failure anywhere earlier leaves
      // nothing half built.
      id = R.id.tv_title_question_answer;
      TextView tvTitleQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuestionAnswer == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups. A root of the wrong class is
      // therefore reported as ClassCastException only when every child id was present. The
      // arguments follow the constructor's parameter order exactly.
      return new CaseItemTechnicalAnswerRefuseBinding((ObservableScrollView) rootView, bottomView,
          bottomViewDiseaseType, bottomViewIdeaPoint, bottomViewMedicalPoint,
          bottomViewQuestionAnswer, bottomViewTime, checkIdeaLl, diseaseTypeLl, diseaseTypeTf,
          doctorLl, expandContainerLl, feedbackLl, feedbackReceiveLl, ideaCheckContents,
          ivConsultDoctorHeader, ivOption, ivStatus, medicalPointContents, medicalPointLl,
          medicalReviewLl, medicalReviewReceiveLl, questionAnswerCl, questionAnswerLl, tvAdvice,
          tvAdviceReceive, tvConsultDoctorHospital, tvConsultDoctorLevel, tvConsultDoctorName,
          tvConsultTime, tvConsultTitle, tvFeedbackContent, tvFeedbackReceiveContent,
          tvFeedbackReceiveTitle, tvFeedbaclTitle, tvMedicalReviewContent,
          tvMedicalReviewReceiveContent, tvMedicalReviewReceiveTitle, tvMedicalReviewTitle,
          tvNoDis, tvTitleDiseaseType, tvTitleIdeaPoint, tvTitleMedicalPoint,
          tvTitleQuestionAnswer);
    }
    // Turns the failing numeric id back into its resource name in package:type/entry form. For
    // example, the message ends in id/tv_advice when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate never receive a binding with
    // a missing view and need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
