/*
 * Wraps the item_internet_hospital_service_tab layout, whose FrameLayout root contains three
 * LinearLayouts, a Spinner and five TextViews for doctor and status details. inflate creates the
 * tree, using parent only for layout params, adds the root to parent when asked, and hands it to
 * bind. bind resolves the nine children one by one. It either returns an instance with every field
 * set or throws, so no field of a built instance is null.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class ItemInternetHospitalServiceTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDoctorServerSettting;

  @NonNull
  public final LinearLayout llFilterTab;

  @NonNull
  public final LinearLayout rlInternetHospitalQa;

  @NonNull
  public final Spinner spStatusType;

  @NonNull
  public final TextView tvDoctorCertification;

  @NonNull
  public final TextView tvDoctorLevel;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRealName;

  @NonNull
  public final TextView tvStatusType;

  /**
   * Private, so bind, after its null checks, is the only path that builds an instance.
   */
  private ItemInternetHospitalServiceTabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDoctorServerSettting, @NonNull LinearLayout llFilterTab,
      @NonNull LinearLayout rlInternetHospitalQa, @NonNull Spinner spStatusType,
      @NonNull TextView tvDoctorCertification, @NonNull TextView tvDoctorLevel,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorRealName,
      @NonNull TextView tvStatusType) {
    this.rootView = rootView;
    this.llDoctorServerSettting = llDoctorServerSettting;
    this.llFilterTab = llFilterTab;
    this.rlInternetHospitalQa = rlInternetHospitalQa;
    this.spStatusType = spStatusType;
    this.tvDoctorCertification = tvDoctorCertification;
    this.tvDoctorLevel = tvDoctorLevel;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRealName = tvDoctorRealName;
    this.tvStatusType = tvStatusType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetHospitalServiceTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetHospitalServiceTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params. Attaching is
    // done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_internet_hospital_service_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetHospitalServiceTabBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When a lookup breaks out of the block, id still holds
    // that lookup's id, which the error message reports.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. If both ll_filter_tab
      // and tv_status_type are absent, only ll_filter_tab is reported.
      id = R.id.ll_doctor_server_settting;
      LinearLayout llDoctorServerSettting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDoctorServerSettting == null) {
        break missingId;
      }

      id = R.id.ll_filter_tab;
      LinearLayout llFilterTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFilterTab == null) {
        break missingId;
      }

      id = R.id.rlInternetHospitalQa;
      LinearLayout rlInternetHospitalQa = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlInternetHospitalQa == null) {
        break missingId;
      }

      id = R.id.sp_status_type;
      // Each cast assumes the layout declares that widget type. A view with a matching id but a
      // different type throws ClassCastException instead of the missing-view error.
      Spinner spStatusType = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spStatusType == null) {
        break missingId;
      }

      id = R.id.tv_doctor_certification;
      TextView tvDoctorCertification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCertification == null) {
        break missingId;
      }

      id = R.id.tv_doctor_level;
      TextView tvDoctorLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorLevel == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_real_name;
      TextView tvDoctorRealName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorRealName == null) {
        break missingId;
      }

      id = R.id.tv_status_type;
      TextView tvStatusType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine children are found, so a wrong root
      // type surfaces only once every child is present.
      return new ItemInternetHospitalServiceTabBinding((FrameLayout) rootView,
          llDoctorServerSettting, llFilterTab, rlInternetHospitalQa, spStatusType,
          tvDoctorCertification, tvDoctorLevel, tvDoctorName, tvDoctorRealName, tvStatusType);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/tv_doctor_level. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
