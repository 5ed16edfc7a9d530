/*
 * Binds the views of the case_record_append_patient_special_show layout: two inner LinearLayouts,
 * a PhotoShowView, three text views for append time, check info and other disease info, and two
 * plain divider views. The RelativeLayout root is exposed twice, once through getRoot() and once
 * as llItemPatientUploadShow. bind resolves eight children by id in order and throws a
 * NullPointerException naming the first one it cannot find. inflate builds the tree and delegates
 * to bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;

public final class CaseRecordAppendPatientSpecialShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageLl;

  @NonNull
  public final LinearLayout infoLl;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout llItemPatientUploadShow;

  @NonNull
  public final PhotoShowView psImage;

  @NonNull
  public final TextView tvAppendTime;

  @NonNull
  public final TextView tvCheckInfo;

  @NonNull
  public final TextView tvOtherDiseaseInfo;

  @NonNull
  public final View vTitleImageContentUnderLine;

  @NonNull
  public final View vTitleImageContentUnderLine2;

  private CaseRecordAppendPatientSpecialShowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageLl, @NonNull LinearLayout infoLl,
      @NonNull RelativeLayout llItemPatientUploadShow, @NonNull PhotoShowView psImage,
      @NonNull TextView tvAppendTime, @NonNull TextView tvCheckInfo,
      @NonNull TextView tvOtherDiseaseInfo, @NonNull View vTitleImageContentUnderLine,
      @NonNull View vTitleImageContentUnderLine2) {
    this.rootView = rootView;
    this.imageLl = imageLl;
    this.infoLl = infoLl;
    this.llItemPatientUploadShow = llItemPatientUploadShow;
    this.psImage = psImage;
    this.tvAppendTime = tvAppendTime;
    this.tvCheckInfo = tvCheckInfo;
    this.tvOtherDiseaseInfo = tvOtherDiseaseInfo;
    this.vTitleImageContentUnderLine = vTitleImageContentUnderLine;
    this.vTitleImageContentUnderLine2 = vTitleImageContentUnderLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseRecordAppendPatientSpecialShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseRecordAppendPatientSpecialShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout params from the parent's
    // type while keeping the returned view as the inflated root, which bind needs. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.case_record_append_patient_special_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseRecordAppendPatientSpecialShowBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // A failed lookup breaks out with id naming that view, so the message reports only the first
      // gap in this order: image_ll, info_ll, ps_image, then the three texts and the two lines.
      id = R.id.image_ll;
      LinearLayout imageLl = ViewBindings.findChildViewById(rootView, id);
      if (imageLl == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root is reused. id keeps info_ll's
      // value until ps_image is assigned. A root that is not a RelativeLayout fails with
      // ClassCastException here, before any later child is checked.
      RelativeLayout llItemPatientUploadShow = (RelativeLayout) rootView;

      id = R.id.ps_image;
      PhotoShowView psImage = ViewBindings.findChildViewById(rootView, id);
      if (psImage == null) {
        break missingId;
      }

      id = R.id.tv_append_time;
      TextView tvAppendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppendTime == null) {
        break missingId;
      }

      id = R.id.tv_check_info;
      TextView tvCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInfo == null) {
        break missingId;
      }

      id = R.id.tv_other_disease_info;
      TextView tvOtherDiseaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDiseaseInfo == null) {
        break missingId;
      }

      id = R.id.v_title_image_content_under_line;
      View vTitleImageContentUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleImageContentUnderLine == null) {
        break missingId;
      }

      id = R.id.v_title_image_content_under_line_2;
      View vTitleImageContentUnderLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vTitleImageContentUnderLine2 == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every field handed to the constructor is non-null.
      return new CaseRecordAppendPatientSpecialShowBinding((RelativeLayout) rootView, imageLl,
          infoLl, llItemPatientUploadShow, psImage, tvAppendTime, tvCheckInfo, tvOtherDiseaseInfo,
          vTitleImageContentUnderLine, vTitleImageContentUnderLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
