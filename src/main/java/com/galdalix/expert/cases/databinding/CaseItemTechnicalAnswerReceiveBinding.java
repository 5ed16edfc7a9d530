/*
 * Collects the child views of one inflated layout, whose top view is an ObservableScrollView, into
 * typed final fields so callers can reach each child without looking it up again. The inflate
 * methods build the view tree and pass it to bind. bind looks up all 36 required children by id in
 * a fixed order and stops at the first one it cannot find, throwing an exception that names that
 * id. Only when every lookup succeeds does bind call the private constructor, which just stores
 * the references. getRoot hands back the scroll view that bind was given.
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
 * Holds one reference for each id-bearing child that bind requires. The fields are public and
 * final, so callers read them directly and can never reassign them. None of them can be null,
 * because bind refuses to build an instance if any lookup fails.
 */
public final class CaseItemTechnicalAnswerReceiveBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and exposed only through getRoot, which meets the
   * ViewBinding contract. It is the same object that was passed to bind, cast to its scroll view
   * type.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * Typed as plain View because bind looks it up as View, so callers get no narrower type here.
   * The same holds for the other three bottom views below.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewIdeaPoint;

  @NonNull
  public final View bottomViewQuestionAnswer;

  @NonNull
  public final View bottomViewTime;

  @NonNull
  public final LinearLayout checkIdeaLl;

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
  public final TextView ideaCheckContents;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Typed as RoundAngleImageView from the common widget package, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final RoundAngleImageView ivSolveExpertHeader;

  @NonNull
  public final LinearLayout medicalReviewLl;

  @NonNull
  public final LinearLayout medicalReviewReceiveLl;

  @NonNull
  public final ConstraintLayout questionAnswerCl;

  @NonNull
  public final LinearLayout questionAnswerLl;

  /**
   * A TagFlowLayout from the flow-layout library. Nothing here sets its contents; that is left to
   * the code that uses this holder.
   */
  @NonNull
  public final TagFlowLayout tagFlowMainSymptom;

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
   * The field name is spelled as it stands and pairs with the id tv_feedbacl_title in bind.
   * Renaming only one side breaks the match between them.
   */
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
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvSolveExpertHospital;

  @NonNull
  public final TextView tvSolveExpertName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleIdeaPoint;

  @NonNull
  public final TextView tvTitleQuestionAnswer;

  /**
   * Private, so the only way to get an instance is through bind, either directly or via inflate,
   * and bind has already checked every argument. This constructor does no checking of its own.
   */
  private CaseItemTechnicalAnswerReceiveBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewIdeaPoint,
      @NonNull View bottomViewQuestionAnswer, @NonNull View bottomViewTime,
      @NonNull LinearLayout checkIdeaLl, @NonNull LinearLayout diseaseTypeLl,
      @NonNull LinearLayout doctorLl, @NonNull LinearLayout expandContainerLl,
      @NonNull LinearLayout feedbackLl, @NonNull LinearLayout feedbackReceiveLl,
      @NonNull TextView ideaCheckContents, @NonNull ImageView ivIndicator,
      @NonNull RoundAngleImageView ivSolveExpertHeader, @NonNull LinearLayout medicalReviewLl,
      @NonNull LinearLayout medicalReviewReceiveLl, @NonNull ConstraintLayout questionAnswerCl,
      @NonNull LinearLayout questionAnswerLl, @NonNull TagFlowLayout tagFlowMainSymptom,
      @NonNull TextView tvAdvice, @NonNull TextView tvAdviceReceive, @NonNull TextView tvConsultTime,
      @NonNull TextView tvFeedbackContent, @NonNull TextView tvFeedbackReceiveContent,
      @NonNull TextView tvFeedbackReceiveTitle, @NonNull TextView tvFeedbaclTitle,
      @NonNull TextView tvLevel, @NonNull TextView tvMedicalReviewContent,
      @NonNull TextView tvMedicalReviewReceiveContent,
      @NonNull TextView tvMedicalReviewReceiveTitle, @NonNull TextView tvMedicalReviewTitle,
      @NonNull TextView tvReadCount, @NonNull TextView tvSolveExpertHospital,
      @NonNull TextView tvSolveExpertName, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleIdeaPoint, @NonNull TextView tvTitleQuestionAnswer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewIdeaPoint = bottomViewIdeaPoint;
    this.bottomViewQuestionAnswer = bottomViewQuestionAnswer;
    this.bottomViewTime = bottomViewTime;
    this.checkIdeaLl = checkIdeaLl;
    this.diseaseTypeLl = diseaseTypeLl;
    this.doctorLl = doctorLl;
    this.expandContainerLl = expandContainerLl;
    this.feedbackLl = feedbackLl;
    this.feedbackReceiveLl = feedbackReceiveLl;
    this.ideaCheckContents = ideaCheckContents;
    this.ivIndicator = ivIndicator;
    this.ivSolveExpertHeader = ivSolveExpertHeader;
    this.medicalReviewLl = medicalReviewLl;
    this.medicalReviewReceiveLl = medicalReviewReceiveLl;
    this.questionAnswerCl = questionAnswerCl;
    this.questionAnswerLl = questionAnswerLl;
    this.tagFlowMainSymptom = tagFlowMainSymptom;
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
    this.tvTitle = tvTitle;
    this.tvTitleIdeaPoint = tvTitleIdeaPoint;
    this.tvTitleQuestionAnswer = tvTitleQuestionAnswer;
  }

  /**
   * Returns the same scroll view on every call; no view is created here.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout parameters from the XML
   * therefore have no parent to resolve against, so this suits callers that add the view to a
   * container themselves later.
   */
  @NonNull
  public static CaseItemTechnicalAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTechnicalAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. Passing parent still lets
    // the inflater build layout parameters for the root from the parent's type. The false flag
    // makes the call return the layout's own top view rather than the parent, and that top view is
    // what bind expects.
    View root = inflater.inflate(R.layout.case_item_technical_answer_receive, parent, false);
    // The root is added to parent here, so a caller that passes true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a child is missing the exception is thrown
    // after root is already inside the parent.
    return bind(root);
  }

  /**
   * Can be called directly on a view tree that was inflated elsewhere, for example in a list
   * adapter, as long as that tree comes from this layout.
   */
  @NonNull
  public static CaseItemTechnicalAnswerReceiveBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried. After a break it still names the child that was not found,
    // which the error message below relies on.
    int id;
    // Every lookup that returns null breaks out of this labeled block and skips the return, so
    // control falls through to the throw. Only a full pass with no nulls reaches the constructor
    // call.
    missingId: {
      id = R.id.bottom_view;
      // Searches the views below rootView for the id. The lookups run in the same order as the
      // constructor's parameters, and that order decides which id is reported when several are
      // missing. For example, if both doctor_ll and tv_level are absent, the message names
      // doctor_ll because it is checked first.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_idea_point;
      View bottomViewIdeaPoint = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewIdeaPoint == null) {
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
      // The assignment to LinearLayout depends on the generic return type of findChildViewById. If
      // a view of an unrelated class carries this id, this assignment throws ClassCastException
      // instead of reaching the missing-view message.
      LinearLayout checkIdeaLl = ViewBindings.findChildViewById(rootView, id);
      if (checkIdeaLl == null) {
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

      id = R.id.idea_check_contents;
      TextView ideaCheckContents = ViewBindings.findChildViewById(rootView, id);
      if (ideaCheckContents == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_solve_expert_header;
      // The same cast rule applies here: the view under iv_solve_expert_header must be a
      // RoundAngleImageView or a subclass of it.
      RoundAngleImageView ivSolveExpertHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSolveExpertHeader == null) {
        break missingId;
      }

      id = R.id.medical_review_ll;
      LinearLayout medicalReviewLl = ViewBindings.findChildViewById(rootView, id);
      if (medicalReviewLl == null) {
        break missingId;
      }

      // This id has a double underscore that the field name does not. The layout must spell the id
      // exactly this way or the lookup returns null.
      id = R.id.medical_review__receive_ll;
      LinearLayout medicalReviewReceiveLl = ViewBindings.findChildViewById(rootView, id);
      if (medicalReviewReceiveLl == null) {
        break missingId;
      }

      id = R.id.question_answer_cl;
      // Here the view must be a ConstraintLayout, otherwise the assignment fails with
      // ClassCastException.
      ConstraintLayout questionAnswerCl = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerCl == null) {
        break missingId;
      }

      id = R.id.question_answer_ll;
      LinearLayout questionAnswerLl = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerLl == null) {
        break missingId;
      }

      id = R.id.tag_flow_main_symptom;
      // The view under tag_flow_main_symptom must be a TagFlowLayout for this assignment to
      // succeed.
      TagFlowLayout tagFlowMainSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowMainSymptom == null) {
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

      // Another id with a double underscore. It must match the layout exactly even though the
      // field name drops the extra underscore.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_idea_point;
      TextView tvTitleIdeaPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIdeaPoint == null) {
        break missingId;
      }

      id = R.id.tv_title_question_answer;
      TextView tvTitleQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuestionAnswer == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's top scroll view. Any other view that
      // happens to contain all these ids would pass every lookup and then throw ClassCastException
      // at this cast.
      return new CaseItemTechnicalAnswerReceiveBinding((ObservableScrollView) rootView, bottomView,
          bottomViewIdeaPoint, bottomViewQuestionAnswer, bottomViewTime, checkIdeaLl, diseaseTypeLl,
          doctorLl, expandContainerLl, feedbackLl, feedbackReceiveLl, ideaCheckContents, ivIndicator,
          ivSolveExpertHeader, medicalReviewLl, medicalReviewReceiveLl, questionAnswerCl,
          questionAnswerLl, tagFlowMainSymptom, tvAdvice, tvAdviceReceive, tvConsultTime,
          tvFeedbackContent, tvFeedbackReceiveContent, tvFeedbackReceiveTitle, tvFeedbaclTitle,
          tvLevel, tvMedicalReviewContent, tvMedicalReviewReceiveContent, tvMedicalReviewReceiveTitle,
          tvMedicalReviewTitle, tvReadCount, tvSolveExpertHospital, tvSolveExpertName, tvTitle,
          tvTitleIdeaPoint, tvTitleQuestionAnswer);
    }
    // getResourceName turns the numeric id back into its full name in package:type/entry form for
    // the message. This call can itself throw Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers need no try block. The message is the
    // fixed prefix joined to the resource name, for example the prefix followed by the full name
    // of tv_level.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
