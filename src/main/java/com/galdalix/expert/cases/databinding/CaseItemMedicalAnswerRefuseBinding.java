/*
 * Binds the views of the case_item_medical_answer_refuse layout to typed final fields, so callers
 * reach each child without their own findViewById calls. Both inflate methods end in bind, which
 * can also be called directly on a view inflated elsewhere. bind looks up the 39 required child
 * ids beneath the root in a fixed order and only then hands them, with the root, to the private
 * constructor. If any id is not found, no binding is made and bind throws with the resource name
 * of the first id missing in that order. The root itself must be an ObservableScrollView, which
 * getRoot returns.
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

public final class CaseItemMedicalAnswerRefuseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind obtains it by
   * casting the view it was given, so it is that same object.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * Typed as plain View, so the lookup in bind accepts whatever view class carries this id; the
   * other four bottomView fields work the same way.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewMedicalPoint;

  @NonNull
  public final View bottomViewMedicineIdea;

  @NonNull
  public final View bottomViewQuestionAnswer;

  @NonNull
  public final View bottomViewTime;

  @NonNull
  public final ConstraintLayout doctorLl;

  @NonNull
  public final LinearLayout expandContainerLl;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final LinearLayout feedbackReceiveLl;

  /**
   * Typed as RoundAngleImageView, as is ivStatus; bind's assignment casts to this class, so the
   * view under this id must be that class or a subclass.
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

  @NonNull
  public final LinearLayout medicalReviewReceiveLl;

  @NonNull
  public final LinearLayout medicineIdeaLl;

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
  public final TextView tvMedicineIdeaContent;

  @NonNull
  public final TextView tvNoDis;

  @NonNull
  public final TextView tvTitleMedicalPoint;

  @NonNull
  public final TextView tvTitleMedicineIdea;

  @NonNull
  public final TextView tvTitleQuestionAnswer;

  /**
   * Private, so bind is the only way to create a binding, and bind calls this only after every
   * lookup succeeded; each field is therefore non-null for the binding's lifetime. Arguments
   * follow field order, and since many share a type (26 are TextView), swapping two would still
   * compile but wire the wrong views.
   */
  private CaseItemMedicalAnswerRefuseBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewMedicalPoint,
      @NonNull View bottomViewMedicineIdea, @NonNull View bottomViewQuestionAnswer,
      @NonNull View bottomViewTime, @NonNull ConstraintLayout doctorLl,
      @NonNull LinearLayout expandContainerLl, @NonNull LinearLayout feedbackLl,
      @NonNull LinearLayout feedbackReceiveLl, @NonNull RoundAngleImageView ivConsultDoctorHeader,
      @NonNull ImageView ivOption, @NonNull RoundAngleImageView ivStatus,
      @NonNull TextView medicalPointContents, @NonNull LinearLayout medicalPointLl,
      @NonNull LinearLayout medicalReviewLl, @NonNull LinearLayout medicalReviewReceiveLl,
      @NonNull LinearLayout medicineIdeaLl, @NonNull ConstraintLayout questionAnswerCl,
      @NonNull LinearLayout questionAnswerLl, @NonNull TextView tvAdvice,
      @NonNull TextView tvAdviceReceive, @NonNull TextView tvConsultDoctorHospital,
      @NonNull TextView tvConsultDoctorLevel, @NonNull TextView tvConsultDoctorName,
      @NonNull TextView tvConsultTime, @NonNull TextView tvConsultTitle,
      @NonNull TextView tvFeedbackContent, @NonNull TextView tvFeedbackReceiveContent,
      @NonNull TextView tvFeedbackReceiveTitle, @NonNull TextView tvFeedbaclTitle,
      @NonNull TextView tvMedicalReviewContent, @NonNull TextView tvMedicalReviewReceiveContent,
      @NonNull TextView tvMedicalReviewReceiveTitle, @NonNull TextView tvMedicalReviewTitle,
      @NonNull TextView tvMedicineIdeaContent, @NonNull TextView tvNoDis,
      @NonNull TextView tvTitleMedicalPoint, @NonNull TextView tvTitleMedicineIdea,
      @NonNull TextView tvTitleQuestionAnswer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewMedicalPoint = bottomViewMedicalPoint;
    this.bottomViewMedicineIdea = bottomViewMedicineIdea;
    this.bottomViewQuestionAnswer = bottomViewQuestionAnswer;
    this.bottomViewTime = bottomViewTime;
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
    this.tvTitleMedicalPoint = tvTitleMedicalPoint;
    this.tvTitleMedicineIdea = tvTitleMedicineIdea;
    this.tvTitleQuestionAnswer = tvTitleQuestionAnswer;
  }

  /**
   * Narrows the View return type of ViewBinding to ObservableScrollView, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent;
   * the caller has to add it to a hierarchy itself.
   */
  @NonNull
  public static CaseItemMedicalAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false to the inflater and, when asked, adds the root to parent
   * afterwards, so the binding's root is the inflated view, not parent. Passing parent still lets
   * the inflater build layout params for the root from it. When attachToParent is true, parent
   * must not be null, because addView is called on it.
   */
  @NonNull
  public static CaseItemMedicalAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_medical_answer_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh view goes through the same lookups as one inflated elsewhere, so a layout missing
    // any required id fails here with bind's exception.
    return bind(root);
  }

  /**
   * Accepts a view inflated by other means, as long as it is an ObservableScrollView that holds
   * every required id beneath it.
   */
  @NonNull
  public static CaseItemMedicalAnswerRefuseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the labeled block, it still
      // holds the id that failed. For example, if bottom_view_time is absent, the four earlier
      // lookups succeed and id is R.id.bottom_view_time when the block exits.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.bottom_view_time;
      View bottomViewTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTime == null) {
        break missingId;
      }

      id = R.id.doctor_ll;
      // findChildViewById is generic, and here its result is cast to ConstraintLayout on
      // assignment; a view of another class under this id raises ClassCastException at this line
      // instead of taking the missing-view path.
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
      // Same lookup-then-check step as above; the order of these checks decides which id is
      // reported when several are missing, since only the first one reached is named.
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

      // The lookup uses the id exactly as it is declared in R, which may be spelled differently
      // from the field it fills.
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

      // Each remaining TextView lookup follows the same pattern, and a null result skips all later
      // lookups, so nothing after the first gap is checked.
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

      // Last of the 39 child checks; falling through it means every constructor argument is
      // non-null.
      id = R.id.tv_title_question_answer;
      TextView tvTitleQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuestionAnswer == null) {
        break missingId;
      }

      // The cast is the only check on the root's own type and runs after all child lookups have
      // passed, so a root of another class throws ClassCastException here rather than the
      // missing-view error.
      return new CaseItemMedicalAnswerRefuseBinding((ObservableScrollView) rootView, bottomView,
          bottomViewMedicalPoint, bottomViewMedicineIdea, bottomViewQuestionAnswer,
          bottomViewTime, doctorLl, expandContainerLl, feedbackLl, feedbackReceiveLl,
          ivConsultDoctorHeader, ivOption, ivStatus, medicalPointContents, medicalPointLl,
          medicalReviewLl, medicalReviewReceiveLl, medicineIdeaLl, questionAnswerCl,
          questionAnswerLl, tvAdvice, tvAdviceReceive, tvConsultDoctorHospital,
          tvConsultDoctorLevel, tvConsultDoctorName, tvConsultTime, tvConsultTitle,
          tvFeedbackContent, tvFeedbackReceiveContent, tvFeedbackReceiveTitle, tvFeedbaclTitle,
          tvMedicalReviewContent, tvMedicalReviewReceiveContent, tvMedicalReviewReceiveTitle,
          tvMedicalReviewTitle, tvMedicineIdeaContent, tvNoDis, tvTitleMedicalPoint,
          tvTitleMedicineIdea, tvTitleQuestionAnswer);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns the
    // number into its full resource name, so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, in line with the @NonNull return, so a caller never
    // receives a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
