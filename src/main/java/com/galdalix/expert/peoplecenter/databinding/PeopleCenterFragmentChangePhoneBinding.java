/*
 * Binds the change-phone layout, a LinearLayout root holding two Buttons and three EditTexts as
 * public final fields. Both inflate overloads end in bind, which confirms each child id before
 * calling the private constructor. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under btn_complete, the same id name the change-password binding uses. Each bind
   * searches only its own root view, so the two screens do not pick up each other's button.
   */
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  private PeopleCenterFragmentChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComplete,
      @NonNull Button btnGetCode,
      @NonNull EditText etCode,
      @NonNull EditText etPhone,
      @NonNull EditText etPwd) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.people_center_fragment_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so the break leaves it on the id that failed. With
    // et_phone missing, the thrown message names et_phone and et_pwd is never looked up.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of any other type makes bind throw
      // ClassCastException instead of the NullPointerException below.
      return new PeopleCenterFragmentChangePhoneBinding((LinearLayout) rootView, btnComplete, btnGetCode, etCode, etPhone, etPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
