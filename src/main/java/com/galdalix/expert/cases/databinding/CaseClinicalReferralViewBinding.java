/*
 * Wraps the inflated referral layout, holding its root ConstraintLayout and thirty-one named
 * descendant views, among them text inputs, tag inputs, two lists inside shadow containers, a
 * scroll container and several labels. Either inflate overload reads the layout resource and
 * passes the resulting view to bind. bind checks every id in turn, in the same order the fields
 * are declared. It builds the holder only when all of them are present and otherwise stops at the
 * first absent one and throws. A caller therefore either gets a holder whose every field is usable
 * or gets an exception, never a partial result.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.hhl.library.FlowTagLayout;
import com.galdalix.expert.cases.R;

import mabbas007.tagsedittext.TagsEditText;

/**
 * Immutable holder: the private constructor assigns each final field once. No state is shared
 * between instances, and each bind call produces a new holder over the views it was given.
 */
public final class CaseClinicalReferralViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root view it is given to ConstraintLayout to fill
   * this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final TagsEditText etAddTagOtherDisease;

  @NonNull
  public final EditText etCaseAdvise;

  @NonNull
  public final EditText etDiagnosis;

  @NonNull
  public final TagsEditText etTagDisease;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group groupDoctorInfo;

  @NonNull
  public final Group groupOtherDisease;

  @NonNull
  public final ImageView ivExpertImage;

  @NonNull
  public final ImageView ivInvite;

  /**
   * The scroll container is bound like any other descendant, so it must carry this id somewhere
   * under the root or bind fails.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * Two separate RecyclerViews are bound, each needing its own adapter and layout manager from the
   * caller; this holder sets up neither.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final ShadowLayout slRv;

  @NonNull
  public final ShadowLayout slSecondRv;

  @NonNull
  public final FlowTagLayout tflReason;

  @NonNull
  public final TextView tvAcceptTitle;

  @NonNull
  public final TextView tvCaseAdvise;

  @NonNull
  public final TextView tvChooseExpert;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiseaseSeem;

  @NonNull
  public final TextView tvExpertName;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvOtherDisease;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvReferralIntroduce;

  @NonNull
  public final TextView tvReferralTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Plain View references: bind requests them as View, so any view type carrying these ids is
   * accepted without a narrower cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private CaseClinicalReferralViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInvite, @NonNull TagsEditText etAddTagOtherDisease,
      @NonNull EditText etCaseAdvise, @NonNull EditText etDiagnosis,
      @NonNull TagsEditText etTagDisease, @NonNull Group groupDoctorInfo,
      @NonNull Group groupOtherDisease, @NonNull ImageView ivExpertImage,
      @NonNull ImageView ivInvite, @NonNull NestedScrollView nsv, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvSecond, @NonNull ShadowLayout slRv,
      @NonNull ShadowLayout slSecondRv, @NonNull FlowTagLayout tflReason,
      @NonNull TextView tvAcceptTitle, @NonNull TextView tvCaseAdvise,
      @NonNull TextView tvChooseExpert, @NonNull TextView tvDiagnosis,
      @NonNull TextView tvDiseaseSeem, @NonNull TextView tvExpertName,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvMust, @NonNull TextView tvOtherDisease,
      @NonNull TextView tvPosition, @NonNull TextView tvReferralIntroduce,
      @NonNull TextView tvReferralTitle, @NonNull TextView tvSubmit, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clInvite = clInvite;
    this.etAddTagOtherDisease = etAddTagOtherDisease;
    this.etCaseAdvise = etCaseAdvise;
    this.etDiagnosis = etDiagnosis;
    this.etTagDisease = etTagDisease;
    this.groupDoctorInfo = groupDoctorInfo;
    this.groupOtherDisease = groupOtherDisease;
    this.ivExpertImage = ivExpertImage;
    this.ivInvite = ivInvite;
    this.nsv = nsv;
    this.rv = rv;
    this.rvSecond = rvSecond;
    this.slRv = slRv;
    this.slSecondRv = slSecondRv;
    this.tflReason = tflReason;
    this.tvAcceptTitle = tvAcceptTitle;
    this.tvCaseAdvise = tvCaseAdvise;
    this.tvChooseExpert = tvChooseExpert;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiseaseSeem = tvDiseaseSeem;
    this.tvExpertName = tvExpertName;
    this.tvInviteTitle = tvInviteTitle;
    this.tvMust = tvMust;
    this.tvOtherDisease = tvOtherDisease;
    this.tvPosition = tvPosition;
    this.tvReferralIntroduce = tvReferralIntroduce;
    this.tvReferralTitle = tvReferralTitle;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: nothing is attached, and the inflater has no parent to
   * supply layout parameters for the root.
   */
  @NonNull
  public static CaseClinicalReferralViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalReferralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false still gives the inflated root layout parameters
    // suited to that parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.case_clinical_referral_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws for a missing id, the view stays
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static CaseClinicalReferralViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks to the code after this block with id still holding the id that was
    // just tried, which the throw turns into a readable name.
    missingId: {
      // Lookups run in field-declaration order, so the reported id is always the first missing one
      // in that order, not necessarily the only one.
      id = R.id.cl_invite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.et_add_tag_other_disease;
      TagsEditText etAddTagOtherDisease = ViewBindings.findChildViewById(rootView, id);
      if (etAddTagOtherDisease == null) {
        break missingId;
      }

      id = R.id.et_case_advise;
      EditText etCaseAdvise = ViewBindings.findChildViewById(rootView, id);
      if (etCaseAdvise == null) {
        break missingId;
      }

      id = R.id.et_diagnosis;
      EditText etDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (etDiagnosis == null) {
        break missingId;
      }

      id = R.id.et_tag_disease;
      TagsEditText etTagDisease = ViewBindings.findChildViewById(rootView, id);
      if (etTagDisease == null) {
        break missingId;
      }

      id = R.id.group_doctor_info;
      Group groupDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDoctorInfo == null) {
        break missingId;
      }

      id = R.id.group_other_disease;
      Group groupOtherDisease = ViewBindings.findChildViewById(rootView, id);
      if (groupOtherDisease == null) {
        break missingId;
      }

      id = R.id.iv_expert_image;
      ImageView ivExpertImage = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertImage == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      // Ids are resolved only among descendants of the root passed to bind; a view with a matching
      // id elsewhere in the window is not found.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_second;
      RecyclerView rvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.sl_rv;
      ShadowLayout slRv = ViewBindings.findChildViewById(rootView, id);
      if (slRv == null) {
        break missingId;
      }

      id = R.id.sl_second_rv;
      ShadowLayout slSecondRv = ViewBindings.findChildViewById(rootView, id);
      if (slSecondRv == null) {
        break missingId;
      }

      id = R.id.tfl_reason;
      FlowTagLayout tflReason = ViewBindings.findChildViewById(rootView, id);
      if (tflReason == null) {
        break missingId;
      }

      id = R.id.tv_accept_title;
      TextView tvAcceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_advise;
      TextView tvCaseAdvise = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseAdvise == null) {
        break missingId;
      }

      id = R.id.tv_choose_expert;
      TextView tvChooseExpert = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseExpert == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis;
      TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_disease_seem;
      TextView tvDiseaseSeem = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseSeem == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      TextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      // Example: if tv_must is absent, the twenty-two lookups before it succeeded, the break
      // leaves id at tv_must, and the eight lookups after it are never tried.
      id = R.id.tv_must;
      TextView tvMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tv_other_disease;
      TextView tvOtherDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDisease == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_referral_introduce;
      TextView tvReferralIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_referral_title;
      TextView tvReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must actually be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new CaseClinicalReferralViewBinding((ConstraintLayout) rootView, clInvite,
          etAddTagOtherDisease, etCaseAdvise, etDiagnosis, etTagDisease, groupDoctorInfo,
          groupOtherDisease, ivExpertImage, ivInvite, nsv, rv, rvSecond, slRv, slSecondRv, tflReason,
          tvAcceptTitle, tvCaseAdvise, tvChooseExpert, tvDiagnosis, tvDiseaseSeem, tvExpertName,
          tvInviteTitle, tvMust, tvOtherDisease, tvPosition, tvReferralIntroduce, tvReferralTitle,
          tvSubmit, viewLine, viewLine1, viewLine2);
    }
    // getResourceName returns the fully qualified form, package, type and entry name, so the
    // message points to the exact missing id; it throws its own exception if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a descriptive message rather than returning null, so
    // callers of either inflate overload or bind never need a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
