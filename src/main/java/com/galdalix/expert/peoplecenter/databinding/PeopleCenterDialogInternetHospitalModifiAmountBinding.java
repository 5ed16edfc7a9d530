/*
 * Wraps the modifi amount dialog layout, rooted at a ConstraintLayout, in an object exposing one
 * EditText, two LinearLayouts and five TextViews. The inflate methods build the view tree and
 * delegate to bind. bind looks up the eight children by id in turn and throws on the first missing
 * one instead of returning a partial object.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterDialogInternetHospitalModifiAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable view in this layout. Its text lives in the widget itself, since the binding
   * keeps no copy of it.
   */
  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final LinearLayout serverInputLayout;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView serverTip;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private PeopleCenterDialogInternetHospitalModifiAmountBinding(
      @NonNull ConstraintLayout rootView, @NonNull EditText inputEt,
      @NonNull LinearLayout llyContent, @NonNull LinearLayout serverInputLayout,
      @NonNull TextView serverName, @NonNull TextView serverTip, @NonNull TextView tip,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.llyContent = llyContent;
    this.serverInputLayout = serverInputLayout;
    this.serverName = serverName;
    this.serverTip = serverTip;
    this.tip = tip;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterDialogInternetHospitalModifiAmountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is not added to any view group until the
    // caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterDialogInternetHospitalModifiAmountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root itself instead of parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.people_center_dialog_internet_hospital_modifi_amount, parent, false);
    // parent is dereferenced only on this branch, so a null parent works as long as attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterDialogInternetHospitalModifiAmountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which becomes the missing one if the block below is
    // left early.
    int id;
    // Each failed lookup breaks out of this block, skipping the return so that only the throw
    // after it can follow.
    missingId: {
      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.server_input_layout;
      LinearLayout serverInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverInputLayout == null) {
        break missingId;
      }

      id = R.id.server_name;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.server_tip;
      TextView serverTip = ViewBindings.findChildViewById(rootView, id);
      if (serverTip == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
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

      // Only reached once all eight lookups have succeeded; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new PeopleCenterDialogInternetHospitalModifiAmountBinding((ConstraintLayout) rootView,
          inputEt, llyContent, serverInputLayout, serverName, serverTip, tip, tvConfirm, tvContent);
    }
    // If tv_confirm were absent, id would equal R.id.tv_confirm and the message would end with a
    // name of the form package:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
