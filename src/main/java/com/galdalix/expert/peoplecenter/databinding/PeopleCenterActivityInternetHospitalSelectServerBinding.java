/*
 * Binds the select-server screen's layout to typed fields. Both inflate methods expand the layout
 * resource and pass its root view to bind. bind looks up five required child views by ID and
 * stores them, with the LinearLayout root, in an instance whose fields never change. Callers can
 * either inflate the layout here or bind a view that is already inflated; in both cases a missing
 * child stops construction with an exception that names the ID.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.ServerShowView;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.WithTilteEditText;

public final class PeopleCenterActivityInternetHospitalSelectServerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as LinearLayout because bind casts the
   * incoming root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ServerShowView healthIndustry;

  @NonNull
  public final WithTilteEditText personnelType;

  @NonNull
  public final ServerShowView secondaryTreatment;

  @NonNull
  public final NestedScrollView serverLl;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private PeopleCenterActivityInternetHospitalSelectServerBinding(@NonNull LinearLayout rootView,
      @NonNull ServerShowView healthIndustry, @NonNull WithTilteEditText personnelType,
      @NonNull ServerShowView secondaryTreatment, @NonNull NestedScrollView serverLl,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.healthIndustry = healthIndustry;
    this.personnelType = personnelType;
    this.secondaryTreatment = secondaryTreatment;
    this.serverLl = serverLl;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalSelectServerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root takes no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalSelectServerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater read layout params from
    // parent without adding the view. The call therefore returns the layout's own root rather than
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.people_center_activity_internet_hospital_select_server, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalSelectServerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so breaking out of this labeled block
    // leaves id holding the first view not found; views after it are never checked.
    missingId: {
      id = R.id.health_industry;
      ServerShowView healthIndustry = ViewBindings.findChildViewById(rootView, id);
      if (healthIndustry == null) {
        break missingId;
      }

      id = R.id.personnel_type;
      WithTilteEditText personnelType = ViewBindings.findChildViewById(rootView, id);
      if (personnelType == null) {
        break missingId;
      }

      id = R.id.secondary_treatment;
      ServerShowView secondaryTreatment = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTreatment == null) {
        break missingId;
      }

      id = R.id.server_ll;
      NestedScrollView serverLl = ViewBindings.findChildViewById(rootView, id);
      if (serverLl == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; binding a view of any other class
      // throws ClassCastException here.
      return new PeopleCenterActivityInternetHospitalSelectServerBinding((LinearLayout) rootView,
          healthIndustry, personnelType, secondaryTreatment, serverLl, tvConfirm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, e.g. ending in
    // id/personnel_type when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
