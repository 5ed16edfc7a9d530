/*
 * Binds the 17 child views of the case_technology_referral_view layout. Its fields match those of
 * the TCM referral binding, minus the diagnosis fields, the disease-selection view, the reason tag
 * layout, the accept and disease titles, and the third divider. inflate parses the layout and
 * passes the root to bind. bind looks up each id in order and throws on the first one that is
 * absent. Otherwise it constructs the instance, whose final fields are written once and never
 * change.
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

import com.galdalix.expert.cases.R;

public final class CaseTechnologyReferralViewBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; holds the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final EditText etCaseAdvise;

  /**
   * A ConstraintLayout Group, so showing or hiding it affects every view it references at once.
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
  public final TextView tvCaseAdvise;

  @NonNull
  public final TextView tvChooseExpert;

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

  /**
   * Private; bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private CaseTechnologyReferralViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInvite, @NonNull EditText etCaseAdvise,
      @NonNull Group groupDoctorInfo, @NonNull ImageView ivExpertImage, @NonNull ImageView ivInvite,
      @NonNull NestedScrollView nsv, @NonNull TextView tvCaseAdvise,
      @NonNull TextView tvChooseExpert, @NonNull TextView tvExpertName,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvMust, @NonNull TextView tvPosition,
      @NonNull TextView tvReferralIntroduce, @NonNull TextView tvReferralTitle,
      @NonNull TextView tvSubmit, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.clInvite = clInvite;
    this.etCaseAdvise = etCaseAdvise;
    this.groupDoctorInfo = groupDoctorInfo;
    this.ivExpertImage = ivExpertImage;
    this.ivInvite = ivInvite;
    this.nsv = nsv;
    this.tvCaseAdvise = tvCaseAdvise;
    this.tvChooseExpert = tvChooseExpert;
    this.tvExpertName = tvExpertName;
    this.tvInviteTitle = tvInviteTitle;
    this.tvMust = tvMust;
    this.tvPosition = tvPosition;
    this.tvReferralIntroduce = tvReferralIntroduce;
    this.tvReferralTitle = tvReferralTitle;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTechnologyReferralViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the caller must place the returned root in a hierarchy
    // and give it layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params; it must be non-null when attachToParent is true because
   * addView is called on it.
   */
  @NonNull
  public static CaseTechnologyReferralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here with false and then calling addView keeps the parent's layout params but
    // returns the layout's own root, not the parent that LayoutInflater would return with true.
    View root = inflater.inflate(R.layout.case_technology_referral_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout containing all 17 ids; any missing id ends in an
   * exception rather than a binding with null fields.
   */
  @NonNull
  public static CaseTechnologyReferralViewBinding bind(@NonNull View rootView) {
    // Each lookup assigns this before searching, so when control breaks out of the block, it
    // identifies the failing view.
    int id;
    // Every failed lookup jumps past the return at the end of this block straight to the
    // exception.
    missingId: {
      id = R.id.cl_invite;
      // findChildViewById returns null when no view under rootView has the id, and the declared
      // type is checked only at runtime.
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.et_case_advise;
      EditText etCaseAdvise = ViewBindings.findChildViewById(rootView, id);
      if (etCaseAdvise == null) {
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

      // Runs only when all 17 lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new CaseTechnologyReferralViewBinding((ConstraintLayout) rootView, clInvite,
          etCaseAdvise, groupDoctorInfo, ivExpertImage, ivInvite, nsv, tvCaseAdvise, tvChooseExpert,
          tvExpertName, tvInviteTitle, tvMust, tvPosition, tvReferralIntroduce, tvReferralTitle,
          tvSubmit, viewLine, viewLine1);
    }
    // For example, if tv_must is the first absent id, id holds R.id.tv_must here, and the message
    // names it even though the ten lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, so further missing ids surface one at a time on later
    // runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
