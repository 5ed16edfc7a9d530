/*
 * Wraps the internet hospital guide dialog layout, rooted at a ConstraintLayout, in an object with
 * thirteen child references: two ImageViews, a LinearLayout, a ConstraintLayout Group and nine
 * TextViews. inflate builds the view tree and forwards it to bind. bind resolves the children by
 * id one after another and either builds the object with all of them or throws, naming the first
 * absent id. The object holds only references to views inside the root, so changes made through
 * its fields show up in that tree directly.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterDialogInternetHospitalGuideBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final TextView peopleCenterCertificationTv;

  /**
   * A ConstraintLayout Group is a helper rather than a container. Changing its visibility changes
   * the visibility of the views it references, so hiding it hides all of them at once.
   */
  @NonNull
  public final Group peopleCenterGroup;

  @NonNull
  public final ImageView peopleCenterImageview;

  @NonNull
  public final TextView peopleCenterQualificationTv;

  @NonNull
  public final TextView peopleCenterTextview2;

  @NonNull
  public final TextView peopleCenterTextview4;

  @NonNull
  public final TextView peopleCenterTextview5;

  @NonNull
  public final TextView peopleCenterTextview6;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PeopleCenterDialogInternetHospitalGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llyContent,
      @NonNull TextView peopleCenterCertificationTv, @NonNull Group peopleCenterGroup,
      @NonNull ImageView peopleCenterImageview, @NonNull TextView peopleCenterQualificationTv,
      @NonNull TextView peopleCenterTextview2, @NonNull TextView peopleCenterTextview4,
      @NonNull TextView peopleCenterTextview5, @NonNull TextView peopleCenterTextview6,
      @NonNull TextView tvCaseTitle, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llyContent = llyContent;
    this.peopleCenterCertificationTv = peopleCenterCertificationTv;
    this.peopleCenterGroup = peopleCenterGroup;
    this.peopleCenterImageview = peopleCenterImageview;
    this.peopleCenterQualificationTv = peopleCenterQualificationTv;
    this.peopleCenterTextview2 = peopleCenterTextview2;
    this.peopleCenterTextview4 = peopleCenterTextview4;
    this.peopleCenterTextview5 = peopleCenterTextview5;
    this.peopleCenterTextview6 = peopleCenterTextview6;
    this.tvCaseTitle = tvCaseTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterDialogInternetHospitalGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterDialogInternetHospitalGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.people_center_dialog_internet_hospital_guide, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true and a null parent, this line
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterDialogInternetHospitalGuideBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a failed lookup, it still holds the id that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several children are absent the error reports only
      // the first one, for example iv_close before tv_title.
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

      id = R.id.people_center_certification_tv;
      TextView peopleCenterCertificationTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterCertificationTv == null) {
        break missingId;
      }

      id = R.id.people_center_group;
      Group peopleCenterGroup = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterGroup == null) {
        break missingId;
      }

      id = R.id.people_center_imageview;
      ImageView peopleCenterImageview = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterImageview == null) {
        break missingId;
      }

      id = R.id.people_center_qualification_tv;
      TextView peopleCenterQualificationTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterQualificationTv == null) {
        break missingId;
      }

      id = R.id.people_center_textview2;
      TextView peopleCenterTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterTextview2 == null) {
        break missingId;
      }

      id = R.id.people_center_textview4;
      TextView peopleCenterTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterTextview4 == null) {
        break missingId;
      }

      id = R.id.people_center_textview5;
      TextView peopleCenterTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterTextview5 == null) {
        break missingId;
      }

      id = R.id.people_center_textview6;
      TextView peopleCenterTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterTextview6 == null) {
        break missingId;
      }

      id = R.id.tv_case_title;
      TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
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

      // Reached only when all thirteen lookups returned non-null. The ConstraintLayout cast is the
      // last check and fails with a ClassCastException if the root has another type.
      return new PeopleCenterDialogInternetHospitalGuideBinding((ConstraintLayout) rootView, ivClose,
          llyContent, peopleCenterCertificationTv, peopleCenterGroup, peopleCenterImageview,
          peopleCenterQualificationTv, peopleCenterTextview2, peopleCenterTextview4,
          peopleCenterTextview5, peopleCenterTextview6, tvCaseTitle, tvContent, tvTitle);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing tv_content gives a
    // message ending in :id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to catch it, and a layout
    // that lacks a child fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
