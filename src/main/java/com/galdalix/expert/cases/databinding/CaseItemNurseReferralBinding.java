/*
 * Holds typed references into one inflated case_item_nurse_referral layout, whose root is an
 * ObservableScrollView. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind looks up every required descendant by id and builds the instance through the
 * private constructor. Callers then use the public final fields instead of calling findViewById,
 * and use getRoot for the top view. The references never change after construction, and bind
 * throws, naming the first id it cannot find, rather than returning a partly filled object.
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
 * 来源：case_item_nurse_referral.xml
 */
public final class CaseItemNurseReferralBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; its type fixes the cast at
   * the end of bind.
   */
  @NonNull
  private final ObservableScrollView rootView;

  /**
   * Typed as plain View, so bind accepts any view class under bottom_view without a cast;
   * bottomViewTime works the same way.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomViewTime;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout directionAdviceLl;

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
  public final TextView tvSolveIdeaContent;

  @NonNull
  public final TextView tvTitleDirectionAdvice;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   */
  private CaseItemNurseReferralBinding(@NonNull ObservableScrollView rootView,
      @NonNull View bottomView, @NonNull View bottomViewTime, @NonNull LinearLayout container,
      @NonNull LinearLayout directionAdviceLl, @NonNull ConstraintLayout doctorLl,
      @NonNull LinearLayout expandContainerLl, @NonNull RoundAngleImageView ivConsultDoctorHeader,
      @NonNull ImageView ivOption, @NonNull RoundAngleImageView ivStatus,
      @NonNull TextView tvConsultDoctorHospital, @NonNull TextView tvConsultDoctorLevel,
      @NonNull TextView tvConsultDoctorName, @NonNull TextView tvConsultReferralTime,
      @NonNull TextView tvConsultTime, @NonNull TextView tvConsultTitle,
      @NonNull TextView tvSolveIdeaContent, @NonNull TextView tvTitleDirectionAdvice) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewTime = bottomViewTime;
    this.container = container;
    this.directionAdviceLl = directionAdviceLl;
    this.doctorLl = doctorLl;
    this.expandContainerLl = expandContainerLl;
    this.ivConsultDoctorHeader = ivConsultDoctorHeader;
    this.ivOption = ivOption;
    this.ivStatus = ivStatus;
    this.tvConsultDoctorHospital = tvConsultDoctorHospital;
    this.tvConsultDoctorLevel = tvConsultDoctorLevel;
    this.tvConsultDoctorName = tvConsultDoctorName;
    this.tvConsultReferralTime = tvConsultReferralTime;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultTitle = tvConsultTitle;
    this.tvSolveIdeaContent = tvSolveIdeaContent;
    this.tvTitleDirectionAdvice = tvTitleDirectionAdvice;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent the inflater cannot turn the root's
   * layout_ attributes into layout params.
   */
  @NonNull
  public static CaseItemNurseReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. Attaching
   * happens by hand with addView, which needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static CaseItemNurseReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_nurse_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id and breaks out of the labelled block on null, so the
   * code after the block knows which view was missing. The order of the checks decides which id is
   * reported.
   */
  @NonNull
  public static CaseItemNurseReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      id = R.id.bottom_view;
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
      // The generic result is cast to LinearLayout on assignment, so a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.direction_advice_ll;
      LinearLayout directionAdviceLl = ViewBindings.findChildViewById(rootView, id);
      if (directionAdviceLl == null) {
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

      id = R.id.tv_solve_idea_content;
      TextView tvSolveIdeaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveIdeaContent == null) {
        break missingId;
      }

      id = R.id.tv_title_direction_advice;
      TextView tvTitleDirectionAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDirectionAdvice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an ObservableScrollView.
      return new CaseItemNurseReferralBinding((ObservableScrollView) rootView, bottomView,
          bottomViewTime, container, directionAdviceLl, doctorLl, expandContainerLl,
          ivConsultDoctorHeader, ivOption, ivStatus, tvConsultDoctorHospital, tvConsultDoctorLevel,
          tvConsultDoctorName, tvConsultReferralTime, tvConsultTime, tvConsultTitle,
          tvSolveIdeaContent, tvTitleDirectionAdvice);
    }
    // Worked case: if every lookup before it succeeds and tv_consult_title is absent, id still
    // holds R.id.tv_consult_title, and the message ends with its name in
    // package:id/tv_consult_title form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
