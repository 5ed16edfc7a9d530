/*
 * Gives typed access to the views of the people_center_item_doctor_certify_show layout. Callers
 * either inflate the layout or hand an existing root to bind. bind checks each of the fifteen
 * required children, in a fixed order, before building one holder object. The holder's public
 * final fields point straight at the inflated views, and getRoot returns the LinearLayout at the
 * top of that tree.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterItemDoctorCertifyShowBinding implements ViewBinding {
  /**
   * This is the top of the bound tree, and it is reached only through getRoot. It is always the
   * same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView again;

  /**
   * Declared as a plain View, so the binding asks nothing of this view's class. imageLayout is
   * handled the same way.
   */
  @NonNull
  public final View certifiedLayout;

  @NonNull
  public final RecyclerView demoRv;

  @NonNull
  public final ImageView demoSample;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final View imageLayout;

  @NonNull
  public final LinearLayout llCertifyStatus;

  @NonNull
  public final RecyclerView serverRv;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView tvCertifyReset;

  @NonNull
  public final TextView tvCertifyStatusDes;

  @NonNull
  public final TextView tvCertifyStatusTitle;

  @NonNull
  public final TextView tvDepartmentJobTitle;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHospital;

  /**
   * The constructor is reachable only from bind, and only after all fifteen lookups have returned
   * non-null views.
   */
  private PeopleCenterItemDoctorCertifyShowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView again,
      @NonNull View certifiedLayout,
      @NonNull RecyclerView demoRv,
      @NonNull ImageView demoSample,
      @NonNull ImageView imageArrow,
      @NonNull View imageLayout,
      @NonNull LinearLayout llCertifyStatus,
      @NonNull RecyclerView serverRv,
      @NonNull ImageView statusImg,
      @NonNull TextView tvCertifyReset,
      @NonNull TextView tvCertifyStatusDes,
      @NonNull TextView tvCertifyStatusTitle,
      @NonNull TextView tvDepartmentJobTitle,
      @NonNull TextView tvDoctorName,
      @NonNull TextView tvHospital) {
    this.rootView = rootView;
    this.again = again;
    this.certifiedLayout = certifiedLayout;
    this.demoRv = demoRv;
    this.demoSample = demoSample;
    this.imageArrow = imageArrow;
    this.imageLayout = imageLayout;
    this.llCertifyStatus = llCertifyStatus;
    this.serverRv = serverRv;
    this.statusImg = statusImg;
    this.tvCertifyReset = tvCertifyReset;
    this.tvCertifyStatusDes = tvCertifyStatusDes;
    this.tvCertifyStatusTitle = tvCertifyStatusTitle;
    this.tvDepartmentJobTitle = tvDepartmentJobTitle;
    this.tvDoctorName = tvDoctorName;
    this.tvHospital = tvHospital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterItemDoctorCertifyShowBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no container at all. The root is therefore left unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterItemDoctorCertifyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so inflate returns the layout's root rather than the
    // parent. Attaching is instead done by addView just below.
    View view = inflater.inflate(R.layout.people_center_item_doctor_certify_show, parent, false);
    // This branch needs a non-null parent. A null parent combined with true ends in
    // NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterItemDoctorCertifyShowBinding bind(@NonNull View rootView) {
    // After a failed lookup, this variable is what lets the error message name the view that was
    // missing.
    int id;
    // A null result at any step breaks straight to the error code below. Views later in the
    // sequence are then never looked up.
    missingId: {
      id = R.id.again;
      // The result is cast to the declared type on assignment. A TextView id that points at a
      // different view class throws ClassCastException here.
      TextView again = ViewBindings.findChildViewById(rootView, id);
      if (again == null) {
        break missingId;
      }

      id = R.id.certified_layout;
      View certifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (certifiedLayout == null) {
        break missingId;
      }

      id = R.id.demo_rv;
      RecyclerView demoRv = ViewBindings.findChildViewById(rootView, id);
      if (demoRv == null) {
        break missingId;
      }

      id = R.id.demo_sample;
      ImageView demoSample = ViewBindings.findChildViewById(rootView, id);
      if (demoSample == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_layout;
      View imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.ll_certify_status;
      LinearLayout llCertifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCertifyStatus == null) {
        break missingId;
      }

      id = R.id.serverRv;
      RecyclerView serverRv = ViewBindings.findChildViewById(rootView, id);
      if (serverRv == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.tv_certify_reset;
      TextView tvCertifyReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifyReset == null) {
        break missingId;
      }

      id = R.id.tv_certify_status_des;
      TextView tvCertifyStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifyStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_certify_status_title;
      TextView tvCertifyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifyStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_department_job_title;
      TextView tvDepartmentJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      // This cast requires the root passed to bind to be a LinearLayout, or the call throws
      // ClassCastException.
      return new PeopleCenterItemDoctorCertifyShowBinding((LinearLayout) rootView, again, certifiedLayout, demoRv, demoSample, imageArrow, imageLayout, llCertifyStatus, serverRv, statusImg, tvCertifyReset, tvCertifyStatusDes, tvCertifyStatusTitle, tvDepartmentJobTitle, tvDoctorName, tvHospital);
    }
    // The id is turned into its package:type/entry resource name, for example one ending in
    // id/again when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
