/*
 * Gives typed access to the child views of the case_item_medical_answer_receive layout, whose root
 * is an ObservableScrollView. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child id in a fixed order. If every lookup succeeds, it builds
 * the binding through the private constructor. Otherwise it throws, naming the first id it could
 * not find. A binding instance holds only final references, so after construction it shares no
 * mutable state.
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

/**
 * Each public field is a final reference to one view found under the root. It is filled once by
 * bind and never reassigned, so callers can read fields directly instead of calling findViewById
 * again.
 */
public final class CaseItemMedicalAnswerReceiveBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot. Its static type is ObservableScrollView
   * because bind casts the passed root to that class before calling the constructor.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * The four bottomView fields are typed as plain View, so the layout may declare any View
   * subclass for these ids without the lookups in bind failing on a cast.
   */
  @NonNull
  public final View bottomViewMedicalPoint;

  @NonNull
  public final View bottomViewMedicineIdea;

  @NonNull
  public final View bottomViewQuestionAnswer;

  @NonNull
  public final View bottomViewTime;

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
   * Typed as RoundAngleImageView, so the view with id iv_solve_expert_header must be that class
   * (or a subclass) for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundAngleImageView ivSolveExpertHeader;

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

  /**
   * This is the only ConstraintLayout among the container fields. Changing the element type for
   * question_answer_cl in the layout means changing this field type and its lookup in bind
   * together.
   */
  @NonNull
  public final ConstraintLayout questionAnswerCl;

  @NonNull
  public final LinearLayout questionAnswerLl;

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

  @NonNull
  public final TextView tvFeedbaclTitle;

  @NonNull
  public final TextView tvLevel;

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
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvSolveExpertHospital;

  @NonNull
  public final TextView tvSolveExpertName;

  @NonNull
  public final TextView tvTitleMedicalPoint;

  @NonNull
  public final TextView tvTitleMedicineIdea;

  @NonNull
  public final TextView tvTitleQuestionAnswer;

  private CaseItemMedicalAnswerReceiveBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomViewMedicalPoint, @NonNull View bottomViewMedicineIdea,
      @NonNull View bottomViewQuestionAnswer, @NonNull View bottomViewTime,
      @NonNull LinearLayout doctorLl, @NonNull LinearLayout expandContainerLl,
      @NonNull LinearLayout feedbackLl, @NonNull LinearLayout feedbackReceiveLl,
      @NonNull ImageView ivIndicator, @NonNull RoundAngleImageView ivSolveExpertHeader,
      @NonNull TextView medicalPointContents, @NonNull LinearLayout medicalPointLl,
      @NonNull LinearLayout medicalReviewLl, @NonNull LinearLayout medicalReviewReceiveLl,
      @NonNull LinearLayout medicineIdeaLl, @NonNull ConstraintLayout questionAnswerCl,
      @NonNull LinearLayout questionAnswerLl, @NonNull TextView tvAdvice,
      @NonNull TextView tvAdviceReceive, @NonNull TextView tvConsultTime,
      @NonNull TextView tvFeedbackContent, @NonNull TextView tvFeedbackReceiveContent,
      @NonNull TextView tvFeedbackReceiveTitle, @NonNull TextView tvFeedbaclTitle,
      @NonNull TextView tvLevel, @NonNull TextView tvMedicalReviewContent,
      @NonNull TextView tvMedicalReviewReceiveContent, @NonNull TextView tvMedicalReviewReceiveTitle,
      @NonNull TextView tvMedicalReviewTitle, @NonNull TextView tvMedicineIdeaContent,
      @NonNull TextView tvReadCount, @NonNull TextView tvSolveExpertHospital,
      @NonNull TextView tvSolveExpertName, @NonNull TextView tvTitleMedicalPoint,
      @NonNull TextView tvTitleMedicineIdea, @NonNull TextView tvTitleQuestionAnswer) {
    // Plain field stores with no checks of their own. Null safety depends entirely on bind having
    // rejected missing views before calling here.
    this.rootView = rootView;
    this.bottomViewMedicalPoint = bottomViewMedicalPoint;
    this.bottomViewMedicineIdea = bottomViewMedicineIdea;
    this.bottomViewQuestionAnswer = bottomViewQuestionAnswer;
    this.bottomViewTime = bottomViewTime;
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
    this.medicineIdeaLl = medicineIdeaLl;
    this.questionAnswerCl = questionAnswerCl;
    this.questionAnswerLl = questionAnswerLl;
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
    this.tvMedicineIdeaContent = tvMedicineIdeaContent;
    this.tvReadCount = tvReadCount;
    this.tvSolveExpertHospital = tvSolveExpertHospital;
    this.tvSolveExpertName = tvSolveExpertName;
    this.tvTitleMedicalPoint = tvTitleMedicalPoint;
    this.tvTitleMedicineIdea = tvTitleMedicineIdea;
    this.tvTitleQuestionAnswer = tvTitleQuestionAnswer;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ObservableScrollView return type, so callers
   * can use scroll-specific methods without casting.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater does not
   * build layout params from the XML root's attributes, so the caller should add the returned root
   * to a container that supplies its own params.
   */
  @NonNull
  public static CaseItemMedicalAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemMedicalAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so it can generate layout
    // params for the root. Attaching is done by hand below so that the root view itself, not the
    // parent, is what gets bound. Precondition: parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.case_item_medical_answer_receive, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws for a missing id, the inflated
      // root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids, not only roots produced by inflate.
   * Each lookup uses ViewBindings.findChildViewById on rootView's subtree. The result is assigned
   * to the declared type through an unchecked generic cast. A view found with the right id but an
   * incompatible class therefore fails with ClassCastException at that assignment, not with the
   * missing-id exception.
   */
  @NonNull
  public static CaseItemMedicalAnswerReceiveBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails and control leaves the block, id still
    // holds the resource id that failed. The error message is built from it.
    int id;
    // A labeled block used as an early exit. Any break skips the constructor call and falls
    // through to the throw after the block. Lookups stop at the first missing view, so later ids
    // are never checked. For example, if tv_feedbacl_title is found but tv_level is absent, id
    // equals R.id.tv_level when the break runs, and the message names tv_level even if later views
    // are also absent.
    missingId: {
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

      // The resource id here, medical_review__receive_ll, and the field name
      // medicalReviewReceiveLl are spelled differently. The lookup goes by the id, so renaming
      // either side in the layout must be matched here.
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

      // As with medical_review__receive_ll, the id tv_medical_review__receive_title does not
      // mirror its field name. The id must match the layout exactly for the lookup to succeed.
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

      // Reached only when all lookups returned non-null. The cast requires rootView itself to be
      // an ObservableScrollView. A caller passing some other root whose children are all present
      // gets a ClassCastException here.
      return new CaseItemMedicalAnswerReceiveBinding((ObservableScrollView) rootView,
          bottomViewMedicalPoint, bottomViewMedicineIdea, bottomViewQuestionAnswer, bottomViewTime,
          doctorLl, expandContainerLl, feedbackLl, feedbackReceiveLl, ivIndicator,
          ivSolveExpertHeader, medicalPointContents, medicalPointLl, medicalReviewLl,
          medicalReviewReceiveLl, medicineIdeaLl, questionAnswerCl, questionAnswerLl, tvAdvice,
          tvAdviceReceive, tvConsultTime, tvFeedbackContent, tvFeedbackReceiveContent,
          tvFeedbackReceiveTitle, tvFeedbaclTitle, tvLevel, tvMedicalReviewContent,
          tvMedicalReviewReceiveContent, tvMedicalReviewReceiveTitle, tvMedicalReviewTitle,
          tvMedicineIdeaContent, tvReadCount, tvSolveExpertHospital, tvSolveExpertName,
          tvTitleMedicalPoint, tvTitleMedicineIdea, tvTitleQuestionAnswer);
    }
    // Runs only after a break. getResourceName returns the full package:type/entry form, so a
    // missing tv_level produces a message ending in a name of the form package:id/tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name attached. Callers
    // that want to recover must catch that exception type specifically.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
