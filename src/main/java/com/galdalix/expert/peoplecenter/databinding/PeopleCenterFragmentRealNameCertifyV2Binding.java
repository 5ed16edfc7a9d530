/*
 * Binds the real-name certification form: name and card-number inputs, an image view, an agreement
 * checkbox, two protocol views and a submit text. Callers inflate through either inflate method or
 * call bind on an existing view. bind checks each required child in a fixed order and either
 * returns a binding holding all of them or throws with the first missing ID. The fragment reads
 * input and state through the final public fields.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentRealNameCertifyV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCardOcr;

  /**
   * protocol and protocol1 are typed only as View, so any view class under these IDs satisfies
   * bind. Callers must cast before using type-specific methods.
   */
  @NonNull
  public final View protocol;

  @NonNull
  public final View protocol1;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; bind is the only caller, so every field is non-null in any instance.
   */
  private PeopleCenterFragmentRealNameCertifyV2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCb,
      @NonNull EditText etCardNo,
      @NonNull EditText etName,
      @NonNull ImageView ivCardOcr,
      @NonNull View protocol,
      @NonNull View protocol1,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.etCardNo = etCardNo;
    this.etName = etName;
    this.ivCardOcr = ivCardOcr;
    this.protocol = protocol;
    this.protocol1 = protocol1;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentRealNameCertifyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentRealNameCertifyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the inflated root as the value passed
    // to bind. When attachToParent is true, parent must be non-null or addView throws.
    View view = inflater.inflate(R.layout.people_center_fragment_real_name_certify_v2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentRealNameCertifyV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. agree_cb is
      // checked first.
      id = R.id.agree_cb;
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.et_card_no;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_card_ocr;
      ImageView ivCardOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivCardOcr == null) {
        break missingId;
      }

      id = R.id.protocol;
      View protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.protocol1;
      View protocol1 = ViewBindings.findChildViewById(rootView, id);
      if (protocol1 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All seven children were found. The root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new PeopleCenterFragmentRealNameCertifyV2Binding((LinearLayout) rootView, agreeCb, etCardNo, etName, ivCardOcr, protocol, protocol1, tvSubmit);
    }
    // getResourceName yields "package:id/name". A missing tv_submit, for example, produces
    // "Missing required view with ID: ...:id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
