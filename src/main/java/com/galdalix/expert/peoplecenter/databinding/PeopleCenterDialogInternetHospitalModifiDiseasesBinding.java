/*
 * Wraps the modifi diseases dialog layout, rooted at a ConstraintLayout, in an object exposing a
 * CaseInitialDiseaseView, a RecyclerView, an ImageView, a LinearLayout and three TextViews.
 * Callers either inflate through one of the two overloads or bind an existing root, and every path
 * goes through bind. bind fetches the seven children by id in order and throws on the first absent
 * one. A returned object therefore has every field set, and each field refers to a view inside its
 * root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.view.widget.CaseInitialDiseaseView;
import com.galdalix.expert.peoplecenter.R;

/**
 * Binds the modifi diseases dialog. CaseInitialDiseaseView comes from the com.galdalix.expert.cases
 * package, so this binding needs that class at compile time.
 */
public final class PeopleCenterDialogInternetHospitalModifiDiseasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaseInitialDiseaseView cidv;

  /**
   * Bound exactly as found in the layout; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView initinalRv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PeopleCenterDialogInternetHospitalModifiDiseasesBinding(
      @NonNull ConstraintLayout rootView, @NonNull CaseInitialDiseaseView cidv,
      @NonNull RecyclerView initinalRv, @NonNull ImageView ivClose,
      @NonNull LinearLayout llyContent, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cidv = cidv;
    this.initinalRv = initinalRv;
    this.ivClose = ivClose;
    this.llyContent = llyContent;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterDialogInternetHospitalModifiDiseasesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterDialogInternetHospitalModifiDiseasesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, not parent,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.people_center_dialog_internet_hospital_modifi_diseases, parent, false);
    // Requires a non-null parent on this branch, since calling addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterDialogInternetHospitalModifiDiseasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cidv;
      // findChildViewById is generic, so assigning its result checks the type. A view with id cidv
      // that is not a CaseInitialDiseaseView throws a ClassCastException here rather than yielding
      // null.
      CaseInitialDiseaseView cidv = ViewBindings.findChildViewById(rootView, id);
      if (cidv == null) {
        break missingId;
      }

      id = R.id.initinal_rv;
      RecyclerView initinalRv = ViewBindings.findChildViewById(rootView, id);
      if (initinalRv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children were found; the cast fails with a ClassCastException if the root is
      // some other ViewGroup.
      return new PeopleCenterDialogInternetHospitalModifiDiseasesBinding((ConstraintLayout) rootView,
          cidv, initinalRv, ivClose, llyContent, tvConfirm, tvContent, tvTitle);
    }
    // id names the first failed lookup; for example, a missing initinal_rv leads to a message
    // ending in :id/initinal_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
