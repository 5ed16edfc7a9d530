/*
 * Holds typed references to the views of the clinical referral item layout, so callers reach them
 * without repeated lookups. The two inflate methods build the layout from a LayoutInflater and can
 * add it to a parent. They then hand the root to bind, which finds twenty-six required children by
 * ID and passes them, with the root cast to ObservableScrollView, to the private constructor.
 * Every reference is final and set once, so a binding always describes the view tree it was built
 * from. If any child is absent, bind throws rather than return a partly filled binding.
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

public final class CaseItemClinicalReferralBinding implements ViewBinding {
  /**
   * The layout's root, typed as the scroll view; it is private and reached only through getRoot.
   */
  @NonNull
  private final ObservableScrollView rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewTime;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout directionAdviceLl;

  @NonNull
  public final LinearLayout diseaseDealLl;

  /**
   * Typed as ConstraintLayout, unlike the LinearLayout containers around it, so code touching its
   * children's layout params must use ConstraintLayout's types.
   */
  @NonNull
  public final ConstraintLayout doctorLl;

  @NonNull
  public final LinearLayout doubtDiseaseTypeLl;

  @NonNull
  public final LinearLayout expandContainerLl;

  @NonNull
  public final RoundAngleImageView ivConsultDoctorHeader;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RoundAngleImageView ivStatus;

  @NonNull
  public final LinearLayout questionAnswerCl;

  @NonNull
  public final TagFlowLayout tfDoubtDiseaseType;

  @NonNull
  public final TextView tvConsultDoctorHospital;

  @NonNull
  public final TextView tvConsultDoctorLevel;

  @NonNull
  public final TextView tvConsultDoctorName;

  @NonNull
  public final TextView tvConsultReferralTime;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvConsultTitle;

  @NonNull
  public final TextView tvDiseaseDealContent;

  @NonNull
  public final TextView tvReferralReason;

  @NonNull
  public final TextView tvReferralTitle;

  @NonNull
  public final TextView tvSolveIdeaContent;

  @NonNull
  public final TextView tvTitleDeal;

  @NonNull
  public final TextView tvTitleDirectionAdvice;

  @NonNull
  public final TextView tvTitleDoubtDiseaseType;

  /**
   * Private, so instances come only through bind, which has already checked that each argument is
   * non-null; the body only stores the references.
   */
  private CaseItemClinicalReferralBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewTime, @NonNull LinearLayout container,
      @NonNull LinearLayout directionAdviceLl, @NonNull LinearLayout diseaseDealLl,
      @NonNull ConstraintLayout doctorLl, @NonNull LinearLayout doubtDiseaseTypeLl,
      @NonNull LinearLayout expandContainerLl, @NonNull RoundAngleImageView ivConsultDoctorHeader,
      @NonNull ImageView ivOption, @NonNull RoundAngleImageView ivStatus,
      @NonNull LinearLayout questionAnswerCl, @NonNull TagFlowLayout tfDoubtDiseaseType,
      @NonNull TextView tvConsultDoctorHospital, @NonNull TextView tvConsultDoctorLevel,
      @NonNull TextView tvConsultDoctorName, @NonNull TextView tvConsultReferralTime,
      @NonNull TextView tvConsultTime, @NonNull TextView tvConsultTitle,
      @NonNull TextView tvDiseaseDealContent, @NonNull TextView tvReferralReason,
      @NonNull TextView tvReferralTitle, @NonNull TextView tvSolveIdeaContent,
      @NonNull TextView tvTitleDeal, @NonNull TextView tvTitleDirectionAdvice,
      @NonNull TextView tvTitleDoubtDiseaseType) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewTime = bottomViewTime;
    this.container = container;
    this.directionAdviceLl = directionAdviceLl;
    this.diseaseDealLl = diseaseDealLl;
    this.doctorLl = doctorLl;
    this.doubtDiseaseTypeLl = doubtDiseaseTypeLl;
    this.expandContainerLl = expandContainerLl;
    this.ivConsultDoctorHeader = ivConsultDoctorHeader;
    this.ivOption = ivOption;
    this.ivStatus = ivStatus;
    this.questionAnswerCl = questionAnswerCl;
    this.tfDoubtDiseaseType = tfDoubtDiseaseType;
    this.tvConsultDoctorHospital = tvConsultDoctorHospital;
    this.tvConsultDoctorLevel = tvConsultDoctorLevel;
    this.tvConsultDoctorName = tvConsultDoctorName;
    this.tvConsultReferralTime = tvConsultReferralTime;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultTitle = tvConsultTitle;
    this.tvDiseaseDealContent = tvDiseaseDealContent;
    this.tvReferralReason = tvReferralReason;
    this.tvReferralTitle = tvReferralTitle;
    this.tvSolveIdeaContent = tvSolveIdeaContent;
    this.tvTitleDeal = tvTitleDeal;
    this.tvTitleDirectionAdvice = tvTitleDirectionAdvice;
    this.tvTitleDoubtDiseaseType = tvTitleDoubtDiseaseType;
  }

  /**
   * Returns the root under its narrower type than the interface's View, so callers get an
   * ObservableScrollView without casting.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not resolved against any container, and
   * the view comes back detached.
   */
  @NonNull
  public static CaseItemClinicalReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemClinicalReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the parent only supplies layout params here; attaching,
    // when asked, is done separately by addView.
    View root = inflater.inflate(R.layout.case_item_clinical_referral, parent, false);
    // The parent is marked nullable, but asking to attach with a null parent makes addView throw
    // NullPointerException, so callers must pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a child is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; the root must be an ObservableScrollView, or the
   * cast at the end throws ClassCastException even after every child is found.
   */
  @NonNull
  public static CaseItemClinicalReferralBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by ID.
    int id;
    // The id variable is set before each lookup, so after a break it still holds the ID that
    // failed. For example, if bottom_view is found but bottom_view_time is not, id ends as
    // R.id.bottom_view_time and only that name reaches the message.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches the root's descendants, so a child may sit at any depth below
      // the scroll view.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_time;
      View bottomViewTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTime == null) {
        break missingId;
      }

      id = R.id.container;
      // The generic result is cast on assignment, so a view with this ID but a different class
      // fails with ClassCastException instead of counting as missing.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.direction_advice_ll;
      LinearLayout directionAdviceLl = ViewBindings.findChildViewById(rootView, id);
      if (directionAdviceLl == null) {
        break missingId;
      }

      id = R.id.disease_deal_ll;
      LinearLayout diseaseDealLl = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDealLl == null) {
        break missingId;
      }

      id = R.id.doctor_ll;
      // Must be declared in the layout as a ConstraintLayout, since the assignment casts to that
      // type.
      ConstraintLayout doctorLl = ViewBindings.findChildViewById(rootView, id);
      if (doctorLl == null) {
        break missingId;
      }

      id = R.id.doubt_disease_type_ll;
      LinearLayout doubtDiseaseTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (doubtDiseaseTypeLl == null) {
        break missingId;
      }

      id = R.id.expand_container_ll;
      LinearLayout expandContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (expandContainerLl == null) {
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

      id = R.id.question_answer_cl;
      LinearLayout questionAnswerCl = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerCl == null) {
        break missingId;
      }

      id = R.id.tf_doubt_disease_type;
      TagFlowLayout tfDoubtDiseaseType = ViewBindings.findChildViewById(rootView, id);
      if (tfDoubtDiseaseType == null) {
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

      id = R.id.tv_consult_referral_time;
      TextView tvConsultReferralTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultReferralTime == null) {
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

      id = R.id.tv_disease_deal_content;
      TextView tvDiseaseDealContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseDealContent == null) {
        break missingId;
      }

      id = R.id.tv_referral_reason;
      TextView tvReferralReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralReason == null) {
        break missingId;
      }

      id = R.id.tv_referral_title;
      TextView tvReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralTitle == null) {
        break missingId;
      }

      id = R.id.tv_solve_idea_content;
      TextView tvSolveIdeaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveIdeaContent == null) {
        break missingId;
      }

      id = R.id.tv_title_deal;
      TextView tvTitleDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeal == null) {
        break missingId;
      }

      id = R.id.tv_title_direction_advice;
      TextView tvTitleDirectionAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDirectionAdvice == null) {
        break missingId;
      }

      id = R.id.tv_title_doubt_disease_type;
      TextView tvTitleDoubtDiseaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDoubtDiseaseType == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; locals are passed in the same order as
      // the constructor parameters, so swapping two of the same type would compile but mislabel
      // fields.
      return new CaseItemClinicalReferralBinding((ObservableScrollView) rootView, bottomView,
          bottomViewTime, container, directionAdviceLl, diseaseDealLl, doctorLl,
          doubtDiseaseTypeLl, expandContainerLl, ivConsultDoctorHeader, ivOption, ivStatus,
          questionAnswerCl, tfDoubtDiseaseType, tvConsultDoctorHospital, tvConsultDoctorLevel,
          tvConsultDoctorName, tvConsultReferralTime, tvConsultTime, tvConsultTitle,
          tvDiseaseDealContent, tvReferralReason, tvReferralTitle, tvSolveIdeaContent,
          tvTitleDeal, tvTitleDirectionAdvice, tvTitleDoubtDiseaseType);
    }
    // getResourceName turns the int ID back into its full resource name for the message, for
    // example a name ending in id/tv_referral_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
