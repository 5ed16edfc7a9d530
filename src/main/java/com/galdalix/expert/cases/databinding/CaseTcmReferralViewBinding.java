/*
 * Gives typed, non-null references to the 24 child views of the case_tcm_referral_view layout, so
 * callers avoid repeated id lookups and casts. The inflate overloads parse the layout and then
 * hand the root to bind. bind looks up each id in a fixed order and stops at the first one it
 * cannot find, reporting that id by its resource name. Only when every lookup succeeds does it
 * call the private constructor, which stores each reference once in a final field. getRoot returns
 * the same root view that was passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hhl.library.FlowTagLayout;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.TcmSelectDiseaseView;

public final class CaseTcmReferralViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view given to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final EditText etCaseAdvise;

  @NonNull
  public final EditText etDiagnosis;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references in
   * the layout; setting those views one by one can be overridden by the group.
   */
  @NonNull
  public final Group groupDoctorInfo;

  @NonNull
  public final ImageView ivExpertImage;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TcmSelectDiseaseView tcmSelectDiseaseView;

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
  public final TextView tvPosition;

  @NonNull
  public final TextView tvReferralIntroduce;

  @NonNull
  public final TextView tvReferralTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this call only
   * after all 24 lookups returned non-null views.
   */
  private CaseTcmReferralViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInvite, @NonNull EditText etCaseAdvise,
      @NonNull EditText etDiagnosis, @NonNull Group groupDoctorInfo,
      @NonNull ImageView ivExpertImage, @NonNull ImageView ivInvite, @NonNull NestedScrollView nsv,
      @NonNull TcmSelectDiseaseView tcmSelectDiseaseView, @NonNull FlowTagLayout tflReason,
      @NonNull TextView tvAcceptTitle, @NonNull TextView tvCaseAdvise,
      @NonNull TextView tvChooseExpert, @NonNull TextView tvDiagnosis,
      @NonNull TextView tvDiseaseSeem, @NonNull TextView tvExpertName,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvMust, @NonNull TextView tvPosition,
      @NonNull TextView tvReferralIntroduce, @NonNull TextView tvReferralTitle,
      @NonNull TextView tvSubmit, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clInvite = clInvite;
    this.etCaseAdvise = etCaseAdvise;
    this.etDiagnosis = etDiagnosis;
    this.groupDoctorInfo = groupDoctorInfo;
    this.ivExpertImage = ivExpertImage;
    this.ivInvite = ivInvite;
    this.nsv = nsv;
    this.tcmSelectDiseaseView = tcmSelectDiseaseView;
    this.tflReason = tflReason;
    this.tvAcceptTitle = tvAcceptTitle;
    this.tvCaseAdvise = tvCaseAdvise;
    this.tvChooseExpert = tvChooseExpert;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiseaseSeem = tvDiseaseSeem;
    this.tvExpertName = tvExpertName;
    this.tvInviteTitle = tvInviteTitle;
    this.tvMust = tvMust;
    this.tvPosition = tvPosition;
    this.tvReferralIntroduce = tvReferralIntroduce;
    this.tvReferralTitle = tvReferralTitle;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * For an instance made by inflate(inflater), this root has no parent, and the caller must add it
   * to a view hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTcmReferralViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container; the caller attaches
    // it later.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; when attachToParent is true, the parent
   * must be non-null because it is used for addView.
   */
  @NonNull
  public static CaseTcmReferralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards still gives the root the parent's layout
    // params, but keeps the layout root as the inflated view; with true, LayoutInflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.case_tcm_referral_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind, so an inflated layout that lacks an id fails here,
    // just as a bind call on an existing view would.
    return bind(root);
  }

  /**
   * Preconditions are that rootView is a ConstraintLayout and that every listed id exists under
   * it. A missing id or a view of the wrong type makes this throw instead of returning a partial
   * binding.
   */
  @NonNull
  public static CaseTcmReferralViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below; the block ends only
    // through the return at its end.
    missingId: {
      id = R.id.cl_invite;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when the
      // id is absent; the assignment's type is not checked until runtime.
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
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

      id = R.id.group_doctor_info;
      Group groupDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDoctorInfo == null) {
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

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tcmSelectDiseaseView;
      TcmSelectDiseaseView tcmSelectDiseaseView = ViewBindings.findChildViewById(rootView, id);
      if (tcmSelectDiseaseView == null) {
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

      id = R.id.tv_must;
      TextView tvMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMust == null) {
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

      // This line runs only when no lookup broke out. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new CaseTcmReferralViewBinding((ConstraintLayout) rootView, clInvite, etCaseAdvise,
          etDiagnosis, groupDoctorInfo, ivExpertImage, ivInvite, nsv, tcmSelectDiseaseView,
          tflReason, tvAcceptTitle, tvCaseAdvise, tvChooseExpert, tvDiagnosis, tvDiseaseSeem,
          tvExpertName, tvInviteTitle, tvMust, tvPosition, tvReferralIntroduce, tvReferralTitle,
          tvSubmit, viewLine, viewLine1, viewLine2);
    }
    // getResourceName turns the int id into its readable resource name. For example, if the
    // et_diagnosis lookup is the first to fail, id still holds R.id.et_diagnosis at the break, so
    // the message names et_diagnosis even though cl_invite and et_case_advise were found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so a layout that lacks several ids reveals them one
    // per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
