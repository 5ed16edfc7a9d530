/*
 * Binds the views of the case_item_tcm_referral layout to typed final fields, so callers can reach
 * them without doing their own ID lookups. Either inflate overload loads the layout and hands the
 * root to bind. bind looks up 27 child views by ID in a fixed order and passes them, with the
 * root, to the private constructor. No instance is built unless every lookup succeeds; the first
 * missing ID ends the search with a NullPointerException that names it. The root must be an
 * ObservableScrollView, because bind casts it to that type.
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
 * Instances are immutable holders. Every field is final and set once by the constructor, and since
 * the constructor is private, bind is the only place an instance is made.
 */
public final class CaseItemTcmReferralBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, exposed through getRoot. Each public field below
   * points to a view inside this same tree, so reading or changing one acts on the hierarchy that
   * is on screen.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast, and its
   * lookup in bind cannot fail on type.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewDisease;

  @NonNull
  public final View bottomViewTime;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout directionAdviceLl;

  @NonNull
  public final LinearLayout diseaseDealLl;

  @NonNull
  public final LinearLayout diseaseTypeLl;

  @NonNull
  public final ConstraintLayout doctorLl;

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
  public final TagFlowLayout tagFlowMainSymptom;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDeal;

  @NonNull
  public final TextView tvTitleDirectionAdvice;

  private CaseItemTcmReferralBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewDisease, @NonNull View bottomViewTime,
      @NonNull LinearLayout container, @NonNull LinearLayout directionAdviceLl,
      @NonNull LinearLayout diseaseDealLl, @NonNull LinearLayout diseaseTypeLl,
      @NonNull ConstraintLayout doctorLl, @NonNull LinearLayout expandContainerLl,
      @NonNull RoundAngleImageView ivConsultDoctorHeader, @NonNull ImageView ivOption,
      @NonNull RoundAngleImageView ivStatus, @NonNull LinearLayout questionAnswerCl,
      @NonNull TagFlowLayout tagFlowMainSymptom, @NonNull TextView tvConsultDoctorHospital,
      @NonNull TextView tvConsultDoctorLevel, @NonNull TextView tvConsultDoctorName,
      @NonNull TextView tvConsultReferralTime, @NonNull TextView tvConsultTime,
      @NonNull TextView tvConsultTitle, @NonNull TextView tvDiseaseDealContent,
      @NonNull TextView tvReferralReason, @NonNull TextView tvReferralTitle,
      @NonNull TextView tvSolveIdeaContent, @NonNull TextView tvTitle, @NonNull TextView tvTitleDeal,
      @NonNull TextView tvTitleDirectionAdvice) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewDisease = bottomViewDisease;
    this.bottomViewTime = bottomViewTime;
    this.container = container;
    this.directionAdviceLl = directionAdviceLl;
    this.diseaseDealLl = diseaseDealLl;
    this.diseaseTypeLl = diseaseTypeLl;
    this.doctorLl = doctorLl;
    this.expandContainerLl = expandContainerLl;
    this.ivConsultDoctorHeader = ivConsultDoctorHeader;
    this.ivOption = ivOption;
    this.ivStatus = ivStatus;
    this.questionAnswerCl = questionAnswerCl;
    this.tagFlowMainSymptom = tagFlowMainSymptom;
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
    this.tvTitle = tvTitle;
    this.tvTitleDeal = tvTitleDeal;
    this.tvTitleDirectionAdvice = tvTitleDirectionAdvice;
  }

  /**
   * Returns the narrower ObservableScrollView type, which the ViewBinding interface allows as a
   * covariant return, so callers can use scroll-view methods without casting.
   */
  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CaseItemTcmReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTcmReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater uses parent only to build layout params for the root;
    // attaching is done separately below. When attachToParent is true, parent must be non-null, or
    // the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.case_item_tcm_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view can throw after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed IDs, including a root inflated elsewhere. The
   * cast at the end needs rootView to be an ObservableScrollView, or it throws a
   * ClassCastException.
   */
  @NonNull
  public static CaseItemTcmReferralBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // missingId labels a block, not a variable. Any break jumps to the code after the block, with
    // id still holding the ID that failed; reaching the return means every lookup passed.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_disease;
      View bottomViewDisease = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewDisease == null) {
        break missingId;
      }

      id = R.id.bottom_view_time;
      View bottomViewTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTime == null) {
        break missingId;
      }

      id = R.id.container;
      // The lookup is generic, so if a view with this ID exists but is not a LinearLayout, the
      // implicit cast on assignment throws a ClassCastException instead of the missing-view error.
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

      id = R.id.tag_flow_main_symptom;
      TagFlowLayout tagFlowMainSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowMainSymptom == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // This cast runs only after all 27 views are found, so a root of the wrong type shows up as
      // a ClassCastException rather than as the missing-view message.
      return new CaseItemTcmReferralBinding((ObservableScrollView) rootView, bottomView,
          bottomViewDisease, bottomViewTime, container, directionAdviceLl, diseaseDealLl,
          diseaseTypeLl, doctorLl, expandContainerLl, ivConsultDoctorHeader, ivOption, ivStatus,
          questionAnswerCl, tagFlowMainSymptom, tvConsultDoctorHospital, tvConsultDoctorLevel,
          tvConsultDoctorName, tvConsultReferralTime, tvConsultTime, tvConsultTitle,
          tvDiseaseDealContent, tvReferralReason, tvReferralTitle, tvSolveIdeaContent, tvTitle,
          tvTitleDeal, tvTitleDirectionAdvice);
    }
    // Example: if the layout had no tv_title, the first 24 lookups succeed and the 25th breaks
    // with id equal to R.id.tv_title. The message is then the prefix followed by that resource's
    // full name in package:type/entry form. Only the first missing ID is reported, even when later
    // ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
