/*
 * Binds the fragment_internet_hospital layout to sixteen typed view fields under a LinearLayout
 * root. inflate turns the layout resource into a view tree and hands it to bind. bind resolves
 * every required ID in a fixed order and either returns a fully populated instance or throws,
 * naming the first absent view. The fields include a button, several RelativeLayout rows with
 * their TextView labels and buttons, a RecyclerView, an empty-state LinearLayout and a
 * VpSwipeRefreshLayout. The binding only holds references: it sets no listeners or data on the
 * views.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.medbrain.R;

public final class FragmentInternetHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btJoinInternetHospital;

  /**
   * Typed as RelativeLayout here, while the join-layout binding reads the same ID as a
   * LinearLayout, so each binding's types match only its own layout.
   */
  @NonNull
  public final RelativeLayout joinInternetHospital;

  @NonNull
  public final LinearLayout llInternetHospitalNoQa;

  @NonNull
  public final TextView medicalRecordConsult;

  @NonNull
  public final RelativeLayout relHealthConsult;

  @NonNull
  public final RelativeLayout rlyMedicalRecordConsult;

  @NonNull
  public final RelativeLayout rlyOnlineSubsequentVisit;

  @NonNull
  public final RecyclerView rvInternetHospitalQa;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDoctorCertification;

  @NonNull
  public final TextView tvDoctorRealName;

  @NonNull
  public final TextView tvHealthConsult;

  @NonNull
  public final TextView tvHealthConsultButton;

  @NonNull
  public final TextView tvMedicalRecordConsultButton;

  @NonNull
  public final TextView tvOnlineSubsequentVisit;

  @NonNull
  public final TextView tvOnlineSubsequentVisitButton;

  /**
   * Private; each argument comes from a successful lookup in bind, so no public field is null once
   * construction returns.
   */
  private FragmentInternetHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btJoinInternetHospital, @NonNull RelativeLayout joinInternetHospital,
      @NonNull LinearLayout llInternetHospitalNoQa, @NonNull TextView medicalRecordConsult,
      @NonNull RelativeLayout relHealthConsult, @NonNull RelativeLayout rlyMedicalRecordConsult,
      @NonNull RelativeLayout rlyOnlineSubsequentVisit, @NonNull RecyclerView rvInternetHospitalQa,
      @NonNull VpSwipeRefreshLayout swipeLayout, @NonNull TextView tvDoctorCertification,
      @NonNull TextView tvDoctorRealName, @NonNull TextView tvHealthConsult,
      @NonNull TextView tvHealthConsultButton, @NonNull TextView tvMedicalRecordConsultButton,
      @NonNull TextView tvOnlineSubsequentVisit, @NonNull TextView tvOnlineSubsequentVisitButton) {
    this.rootView = rootView;
    this.btJoinInternetHospital = btJoinInternetHospital;
    this.joinInternetHospital = joinInternetHospital;
    this.llInternetHospitalNoQa = llInternetHospitalNoQa;
    this.medicalRecordConsult = medicalRecordConsult;
    this.relHealthConsult = relHealthConsult;
    this.rlyMedicalRecordConsult = rlyMedicalRecordConsult;
    this.rlyOnlineSubsequentVisit = rlyOnlineSubsequentVisit;
    this.rvInternetHospitalQa = rvInternetHospitalQa;
    this.swipeLayout = swipeLayout;
    this.tvDoctorCertification = tvDoctorCertification;
    this.tvDoctorRealName = tvDoctorRealName;
    this.tvHealthConsult = tvHealthConsult;
    this.tvHealthConsultButton = tvHealthConsultButton;
    this.tvMedicalRecordConsultButton = tvMedicalRecordConsultButton;
    this.tvOnlineSubsequentVisit = tvOnlineSubsequentVisit;
    this.tvOnlineSubsequentVisitButton = tvOnlineSubsequentVisitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternetHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternetHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attaching, LayoutInflater returns the parent
    // instead of the layout's root, and bind would then search the wrong view. Attaching is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_internet_hospital, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternetHospitalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups run in field order. For example, if tv_health_consult is absent, the eleven lookups
    // before it succeed and the twelfth breaks out with id set to tv_health_consult. The remaining
    // four IDs are never tried.
    missingId: {
      id = R.id.bt_join_internet_hospital;
      Button btJoinInternetHospital = ViewBindings.findChildViewById(rootView, id);
      if (btJoinInternetHospital == null) {
        break missingId;
      }

      id = R.id.joinInternetHospital;
      RelativeLayout joinInternetHospital = ViewBindings.findChildViewById(rootView, id);
      if (joinInternetHospital == null) {
        break missingId;
      }

      id = R.id.llInternetHospitalNoQa;
      LinearLayout llInternetHospitalNoQa = ViewBindings.findChildViewById(rootView, id);
      if (llInternetHospitalNoQa == null) {
        break missingId;
      }

      id = R.id.medical_record_consult;
      TextView medicalRecordConsult = ViewBindings.findChildViewById(rootView, id);
      if (medicalRecordConsult == null) {
        break missingId;
      }

      id = R.id.relHealthConsult;
      RelativeLayout relHealthConsult = ViewBindings.findChildViewById(rootView, id);
      if (relHealthConsult == null) {
        break missingId;
      }

      id = R.id.rlyMedicalRecordConsult;
      RelativeLayout rlyMedicalRecordConsult = ViewBindings.findChildViewById(rootView, id);
      if (rlyMedicalRecordConsult == null) {
        break missingId;
      }

      id = R.id.rlyOnlineSubsequentVisit;
      RelativeLayout rlyOnlineSubsequentVisit = ViewBindings.findChildViewById(rootView, id);
      if (rlyOnlineSubsequentVisit == null) {
        break missingId;
      }

      id = R.id.rvInternetHospitalQa;
      RecyclerView rvInternetHospitalQa = ViewBindings.findChildViewById(rootView, id);
      if (rvInternetHospitalQa == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_doctor_certification;
      TextView tvDoctorCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCertification == null) {
        break missingId;
      }

      id = R.id.tv_doctor_real_name;
      TextView tvDoctorRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorRealName == null) {
        break missingId;
      }

      id = R.id.tv_health_consult;
      TextView tvHealthConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthConsult == null) {
        break missingId;
      }

      id = R.id.tv_health_consult_button;
      TextView tvHealthConsultButton = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthConsultButton == null) {
        break missingId;
      }

      id = R.id.tv_medical_record_consult_button;
      TextView tvMedicalRecordConsultButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRecordConsultButton == null) {
        break missingId;
      }

      id = R.id.tv_online_subsequent_visit;
      TextView tvOnlineSubsequentVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSubsequentVisit == null) {
        break missingId;
      }

      id = R.id.tv_online_subsequent_visit_button;
      TextView tvOnlineSubsequentVisitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSubsequentVisitButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root cast throws
      // ClassCastException if the layout's top-level view is not a LinearLayout.
      return new FragmentInternetHospitalBinding((LinearLayout) rootView, btJoinInternetHospital,
          joinInternetHospital, llInternetHospitalNoQa, medicalRecordConsult, relHealthConsult,
          rlyMedicalRecordConsult, rlyOnlineSubsequentVisit, rvInternetHospitalQa, swipeLayout,
          tvDoctorCertification, tvDoctorRealName, tvHealthConsult, tvHealthConsultButton,
          tvMedicalRecordConsultButton, tvOnlineSubsequentVisit, tvOnlineSubsequentVisitButton);
    }
    // The message carries the resource name in package:type/entry form, so a failure points at the
    // exact ID that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
