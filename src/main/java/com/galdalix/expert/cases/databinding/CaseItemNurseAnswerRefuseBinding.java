/*
 * Builds a typed holder for the views of the nurse-answer refuse layout, whose root is an
 * ObservableScrollView. A caller either inflates the layout through one of the two inflate methods
 * or passes an already inflated root to bind. bind looks up every child view by id and fails with
 * an exception that names the first id it cannot find. Because of that, every public field of a
 * returned instance refers to a real view. The instance only holds references, so the views it
 * points at stay owned by whatever hierarchy the root is attached to.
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
 * Each public field is set once in the private constructor, so instances can only come from bind,
 * whether called directly or through inflate, and no field can later be swapped for another view.
 */
public final class CaseItemNurseAnswerRefuseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as the ViewBinding
   * contract expects rather than through a public field.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * The four bottom views are declared as plain View, so the layout may use any view class for
   * them, while the TextView and layout fields below need that exact type or a subclass in the
   * XML.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewMedicalPoint;

  @NonNull
  public final View bottomViewQuestionAnswer;

  @NonNull
  public final View bottomViewTime;

  @NonNull
  public final TextView caseEssentiaalPointText;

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

  /**
   * Found under the id medical_review__receive_ll, which has a double underscore, so searching the
   * layout XML for the field name will not find its view.
   */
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

  @NonNull
  public final TextView tvFeedbaclTitle;

  @NonNull
  public final TextView tvMedicalReviewContent;

  @NonNull
  public final TextView tvMedicalReviewReceiveContent;

  /**
   * Likewise found under tv_medical_review__receive_title, with a double underscore in the id.
   */
  @NonNull
  public final TextView tvMedicalReviewReceiveTitle;

  @NonNull
  public final TextView tvMedicalReviewTitle;

  @NonNull
  public final TextView tvNoDis;

  @NonNull
  public final TextView tvTitleQuestionAnswer;

  /**
   * Takes the root plus 35 child views in the same order bind finds them, and only stores them;
   * every argument must be non-null, which bind guarantees by checking each lookup first.
   */
  private CaseItemNurseAnswerRefuseBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewMedicalPoint,
      @NonNull View bottomViewQuestionAnswer, @NonNull View bottomViewTime,
      @NonNull TextView caseEssentiaalPointText, @NonNull ConstraintLayout doctorLl,
      @NonNull LinearLayout expandContainerLl, @NonNull LinearLayout feedbackLl,
      @NonNull LinearLayout feedbackReceiveLl, @NonNull RoundAngleImageView ivConsultDoctorHeader,
      @NonNull ImageView ivOption, @NonNull RoundAngleImageView ivStatus,
      @NonNull TextView medicalPointContents, @NonNull LinearLayout medicalPointLl,
      @NonNull LinearLayout medicalReviewLl, @NonNull LinearLayout medicalReviewReceiveLl,
      @NonNull ConstraintLayout questionAnswerCl, @NonNull LinearLayout questionAnswerLl,
      @NonNull TextView tvAdvice, @NonNull TextView tvAdviceReceive,
      @NonNull TextView tvConsultDoctorHospital, @NonNull TextView tvConsultDoctorLevel,
      @NonNull TextView tvConsultDoctorName, @NonNull TextView tvConsultTime,
      @NonNull TextView tvConsultTitle, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackReceiveContent, @NonNull TextView tvFeedbackReceiveTitle,
      @NonNull TextView tvFeedbaclTitle, @NonNull TextView tvMedicalReviewContent,
      @NonNull TextView tvMedicalReviewReceiveContent,
      @NonNull TextView tvMedicalReviewReceiveTitle, @NonNull TextView tvMedicalReviewTitle,
      @NonNull TextView tvNoDis, @NonNull TextView tvTitleQuestionAnswer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewMedicalPoint = bottomViewMedicalPoint;
    this.bottomViewQuestionAnswer = bottomViewQuestionAnswer;
    this.bottomViewTime = bottomViewTime;
    this.caseEssentiaalPointText = caseEssentiaalPointText;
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
    this.tvTitleQuestionAnswer = tvTitleQuestionAnswer;
  }

  /**
   * Returns the same root object that was passed to bind, so removing or re-adding it also moves
   * every bound child view.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CaseItemNurseAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build the root's layout params even when attachToParent is false. When
   * attachToParent is true, the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static CaseItemNurseAnswerRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes inflate return the layout's own root rather
    // than the parent, which is the view bind expects; attaching is then done as a separate step.
    View root = inflater.inflate(R.layout.case_item_nurse_answer_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only once the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and returns a binding only if all of
   * them are present and castable to their declared types. rootView must itself be an
   * ObservableScrollView, or the cast in the constructor call throws ClassCastException, and that
   * happens only after every lookup has passed.
   */
  @NonNull
  public static CaseItemNurseAnswerRefuseBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when the block is left early it still holds the id of
    // the lookup that failed.
    int id;
    // Any break leaves this labeled block and skips the return, so control falls through to the
    // exception code below; the only normal exit is the return at its end.
    missingId: {
      id = R.id.bottom_view;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, so
      // the root's own id can never satisfy one of these lookups.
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

      id = R.id.bottom_view_time;
      View bottomViewTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTime == null) {
        break missingId;
      }

      id = R.id.case_essentiaal_point_text;
      // The generic result is cast to TextView on assignment, so a view with this id but another
      // class throws ClassCastException here instead of taking the null path.
      TextView caseEssentiaalPointText = ViewBindings.findChildViewById(rootView, id);
      if (caseEssentiaalPointText == null) {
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

      id = R.id.tv_title_question_answer;
      TextView tvTitleQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuestionAnswer == null) {
        break missingId;
      }

      // All lookups succeeded, so every argument is non-null.
      return new CaseItemNurseAnswerRefuseBinding((ObservableScrollView) rootView, bottomView,
          bottomViewMedicalPoint, bottomViewQuestionAnswer, bottomViewTime, caseEssentiaalPointText,
          doctorLl, expandContainerLl, feedbackLl, feedbackReceiveLl, ivConsultDoctorHeader,
          ivOption, ivStatus, medicalPointContents, medicalPointLl, medicalReviewLl,
          medicalReviewReceiveLl, questionAnswerCl, questionAnswerLl, tvAdvice, tvAdviceReceive,
          tvConsultDoctorHospital, tvConsultDoctorLevel, tvConsultDoctorName, tvConsultTime,
          tvConsultTitle, tvFeedbackContent, tvFeedbackReceiveContent, tvFeedbackReceiveTitle,
          tvFeedbaclTitle, tvMedicalReviewContent, tvMedicalReviewReceiveContent,
          tvMedicalReviewReceiveTitle, tvMedicalReviewTitle, tvNoDis, tvTitleQuestionAnswer);
    }
    // Example: if feedback_ll is absent but the seven ids looked up before it exist, id still
    // equals R.id.feedback_ll after the break, and the message reads "Missing required view with
    // ID: " followed by "<package>:id/feedback_ll".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; later ones are never checked, so
    // fixing one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
