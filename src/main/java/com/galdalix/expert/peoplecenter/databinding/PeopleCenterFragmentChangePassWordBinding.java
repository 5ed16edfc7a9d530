/*
 * Binds the change-password layout: a LinearLayout root with two Buttons and three EditTexts
 * exposed as public final fields. inflate loads the layout and calls bind. bind searches the five
 * ids in a fixed order and only then calls the private constructor, so a returned binding has
 * every field set. A missing id ends in a NullPointerException that names it.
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

public final class PeopleCenterFragmentChangePassWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewPwd;

  /**
   * etNewPwd2 is a separate EditText from etNewPwd with its own id; this binding does not relate
   * their contents.
   */
  @NonNull
  public final EditText etNewPwd2;

  private PeopleCenterFragmentChangePassWordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComplete,
      @NonNull Button btnGetCode,
      @NonNull EditText etCode,
      @NonNull EditText etNewPwd,
      @NonNull EditText etNewPwd2) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etNewPwd = etNewPwd;
    this.etNewPwd2 = etNewPwd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentChangePassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens on the next line only when attachToParent is
    // true, and a null parent there throws.
    View view = inflater.inflate(R.layout.people_center_fragment_change_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentChangePassWordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With btn_complete and btn_get_code found but et_code
    // missing, et_new_pwd and et_new_pwd2 are never searched and the message names et_code.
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

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd2;
      EditText etNewPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd2 == null) {
        break missingId;
      }

      // The three EditTexts share a type, so swapping any of them in this argument list would
      // still compile. Keep this order matched to the constructor's parameters.
      return new PeopleCenterFragmentChangePassWordBinding((LinearLayout) rootView, btnComplete, btnGetCode, etCode, etNewPwd, etNewPwd2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
