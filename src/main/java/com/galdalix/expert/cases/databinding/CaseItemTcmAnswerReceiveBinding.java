/*
 * Holds direct references to the views of the case_item_tcm_answer_receive layout so callers can
 * reach each one without repeated lookups. Both inflate overloads inflate that layout and hand the
 * result to bind. bind looks up every listed child id under the root, stops at the first one that
 * is not found, and otherwise passes all of them to the private constructor. The constructor only
 * stores the references in final fields, so a binding never changes which views it points at, and
 * getRoot returns the scroll view that contains them. Instances can only be obtained through
 * inflate or bind.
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
 * Implements ViewBinding so that code expecting that interface can call getRoot. Every public
 * field is final and annotated NonNull, and that holds because bind refuses to build an instance
 * when any lookup comes back null.
 */
public final class CaseItemTcmAnswerReceiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * it is the very object the caller passed in, not the result of a lookup.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * bottomViewDisease and the six other bottomView fields are typed as plain View. Only the base
   * View API is available on them without a cast, and bind accepts a view of any class at these
   * ids.
   */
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
   * Declared with the project's own widget type. bind assigns the found view to a local of this
   * type, so if the layout puts a different class at case_medical_cmv, that assignment throws
   * ClassCastException and no binding is produced.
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
   * Typed as RoundAngleImageView. A view of another class at iv_solve_expert_header makes the
   * typed assignment in bind throw ClassCastException, as with the other widget-typed fields.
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
   * Filled from the id medical_review__receive_ll, which has a doubled underscore. The field name
   * does not carry it, so a text search of the layout for the field's spelling will not find the
   * id.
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
   * Both TagFlowLayout fields come from the com.zhy flow layout library. The binding only holds
   * these references and sets nothing on them; tag content has to be supplied by whoever uses the
   * binding.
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
   * Bound from the id tv_feedbacl_title exactly as it is spelled there. The field, the id and
   * every caller that reads this field must keep the same spelling, or the lookup in bind or those
   * callers stop compiling.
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
   * Like medicalReviewReceiveLl, this is filled from an id with a doubled underscore,
   * tv_medical_review__receive_title, while the field name has a single word break.
   */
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
   * Private, so that instances come only from bind, which has already proved that every argument
   * is non-null. The parameter order must match the argument order in the single call in bind.
   * Many parameters share a type, so a swap would still compile but would wire the wrong view into
   * a field.
   */
  private CaseItemTcmAnswerReceiveBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomViewDisease, @NonNull View bottomViewMedicalPoint,
      @NonNull View bottomViewMedicineIdea, @NonNull View bottomViewQuestionAnswer,
      @NonNull View bottomViewSolveIdea, @NonNull View bottomViewTime,
      @NonNull View bottomViewTreatmentAdvice, @NonNull CaseMedicationViewShowV4 caseMedicalCmv,
      @NonNull LinearLayout diseaseTypeLl, @NonNull LinearLayout doctorLl,
      @NonNull LinearLayout expandContainerLl, @NonNull LinearLayout feedbackLl,
      @NonNull LinearLayout feedbackReceiveLl, @NonNull ImageView ivIndicator,
      @NonNull RoundAngleImageView ivSolveExpertHeader, @NonNull TextView medicalPointContents,
      @NonNull LinearLayout medicalPointLl, @NonNull LinearLayout medicalReviewLl,
      @NonNull LinearLayout medicalReviewReceiveLl, @NonNull LinearLayout medicineIdeaLl,
      @NonNull ConstraintLayout questionAnswerCl, @NonNull LinearLayout questionAnswerLl,
      @NonNull LinearLayout solveIdeaLl, @NonNull TagFlowLayout tagFlowComplicationsSymptom,
      @NonNull TagFlowLayout tagFlowMainSymptom, @NonNull LinearLayout treatmentAdviceLl,
      @NonNull TextView tvAdvice, @NonNull TextView tvAdviceReceive,
      @NonNull TextView tvConsultTime, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackReceiveContent, @NonNull TextView tvFeedbackReceiveTitle,
      @NonNull TextView tvFeedbaclTitle, @NonNull TextView tvLevel,
      @NonNull TextView tvMedicalReviewContent, @NonNull TextView tvMedicalReviewReceiveContent,
      @NonNull TextView tvMedicalReviewReceiveTitle, @NonNull TextView tvMedicalReviewTitle,
      @NonNull TextView tvMedicineIdeaContent, @NonNull TextView tvReadCount,
      @NonNull TextView tvSolveExpertHospital, @NonNull TextView tvSolveExpertName,
      @NonNull TextView tvSolveIdeaContent, @NonNull TextView tvSubTitleComplications,
      @NonNull TextView tvSubTitleMain, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleMedicalPoint, @NonNull TextView tvTitleMedicineIdea,
      @NonNull TextView tvTitleQuestionAnswer, @NonNull TextView tvTitleSolveIdea,
      @NonNull TextView tvTitleTreatmentAdvice) {
    // Each line stores the reference as given, without detaching or inspecting the view. Changes
    // made through a field therefore act on the live view hierarchy.
    this.rootView = rootView;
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
    this.ivIndicator = ivIndicator;
    this.ivSolveExpertHeader = ivSolveExpertHeader;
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
   * Narrows the View return type of ViewBinding to ObservableScrollView, a covariant return that
   * lets callers use the scroll view's own methods without casting.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    // Returns the same instance on every call, since the field is final.
    return rootView;
  }

  /**
   * Passes a null parent, so the root is created without layout params from any container and is
   * never attached. The caller has to add getRoot to a container itself.
   */
  @NonNull
  public static CaseItemTcmAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the parent.addView call below throws NullPointerException after the layout has already
   * been inflated.
   */
  @NonNull
  public static CaseItemTcmAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so LayoutInflater returns the layout's own
    // root rather than parent, and that root is what bind needs. Passing parent still lets the
    // inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.case_item_tcm_answer_receive, parent, false);
    // Attaching by hand after inflation gives the same end state as inflating with attachToRoot
    // true, while keeping the inflated root as the returned view.
    if (attachToParent) {
      // addView with no index places the new root after parent's existing children.
      parent.addView(root);
    }
    // Any exception from bind propagates to the caller. When attachToParent is true, the root has
    // already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Works on a view that already exists, for example one inflated elsewhere from
   * case_item_tcm_answer_receive. rootView must be an ObservableScrollView and must contain every
   * id looked up below; otherwise this method throws instead of returning.
   */
  @NonNull
  public static CaseItemTcmAnswerReceiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource id of
    // the lookup that failed, which the error path then reports.
    int id;
    // Any failed lookup breaks straight out of this block to the code after it. Control can reach
    // the error path only that way, because the block ends in a return.
    missingId: {
      // Each step sets id before calling findChildViewById; if a break came before the assignment,
      // the message would name the previous view. Example: if bottom_view_disease is found but
      // bottom_view_medical_point is not, id holds R.id.bottom_view_medical_point at the break,
      // and the exception names that entry.
      id = R.id.bottom_view_disease;
      // ViewBindings.findChildViewById searches the views below rootView for the id and yields
      // null when none has it, which sends control to the error path.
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

      id = R.id.case_medical_cmv;
      // The generic result is cast to CaseMedicationViewShowV4 on assignment, so a wrong view
      // class fails here with ClassCastException rather than reaching the null check.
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

      // The id keeps its doubled underscore here, while the local and the field use the
      // single-break name medicalReviewReceiveLl.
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
      // The two tag flow lookups are independent, and each must succeed on its own for bind to
      // return.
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

      // The id spelling here has to match the id declared in the layout for this reference to
      // compile.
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

      // Last lookup. Adding a view to the binding means a new step inside this block, a new
      // constructor parameter and field, and the matching argument in the return below, all in the
      // same relative order.
      id = R.id.tv_title_treatment_advice;
      TextView tvTitleTreatmentAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTreatmentAdvice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView throws ClassCastException
      // if the root is a different view type, so bind fails here even though every child view was
      // found.
      return new CaseItemTcmAnswerReceiveBinding((ObservableScrollView) rootView, bottomViewDisease,
          bottomViewMedicalPoint, bottomViewMedicineIdea, bottomViewQuestionAnswer,
          bottomViewSolveIdea, bottomViewTime, bottomViewTreatmentAdvice, caseMedicalCmv,
          diseaseTypeLl, doctorLl, expandContainerLl, feedbackLl, feedbackReceiveLl, ivIndicator,
          ivSolveExpertHeader, medicalPointContents, medicalPointLl, medicalReviewLl,
          medicalReviewReceiveLl, medicineIdeaLl, questionAnswerCl, questionAnswerLl, solveIdeaLl,
          tagFlowComplicationsSymptom, tagFlowMainSymptom, treatmentAdviceLl, tvAdvice,
          tvAdviceReceive, tvConsultTime, tvFeedbackContent, tvFeedbackReceiveContent,
          tvFeedbackReceiveTitle, tvFeedbaclTitle, tvLevel, tvMedicalReviewContent,
          tvMedicalReviewReceiveContent, tvMedicalReviewReceiveTitle, tvMedicalReviewTitle,
          tvMedicineIdeaContent, tvReadCount, tvSolveExpertHospital, tvSolveExpertName,
          tvSolveIdeaContent, tvSubTitleComplications, tvSubTitleMain, tvTitle,
          tvTitleMedicalPoint, tvTitleMedicineIdea, tvTitleQuestionAnswer, tvTitleSolveIdea,
          tvTitleTreatmentAdvice);
    }
    // getResourceName turns the numeric id into its full name, made of package, type and entry
    // name, so the message identifies which view was not found. If id is not a known resource,
    // this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind means a caller never receives a binding with a null field, so no later
    // access to a field can hit a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
