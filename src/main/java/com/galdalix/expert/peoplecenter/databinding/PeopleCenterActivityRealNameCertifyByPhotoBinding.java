/*
 * Binds the people_center_activity_real_name_certify_by_photo layout to fifteen required views
 * under a LinearLayout root: a CheckBox, two EditTexts, two LinearLayouts, two plain Views, three
 * RelativeLayouts, three ImageViews and two TextViews. inflate builds the tree and delegates to
 * bind, which checks the IDs one at a time in alphabetical order. bind constructs the binding only
 * if every check passes. The first absent ID ends binding with a NullPointerException, so callers
 * never receive a binding with null fields.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityRealNameCertifyByPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  /**
   * A LinearLayout bound from the ID empty. Its type is set by the cast at assignment in bind.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPersonCard;

  @NonNull
  public final LinearLayout llCardMessage;

  /**
   * protocol and protocol1 are held only as View, so the layout may use any widget type for them
   * without breaking bind.
   */
  @NonNull
  public final View protocol;

  @NonNull
  public final View protocol1;

  @NonNull
  public final RelativeLayout rlIdCard;

  @NonNull
  public final RelativeLayout rlIdCardBack;

  @NonNull
  public final RelativeLayout rlSelfPhoto;

  @NonNull
  public final ImageView roundIvIdCard;

  @NonNull
  public final ImageView roundIvIdCardBack;

  @NonNull
  public final ImageView roundIvSelfPhoto;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvSubmit;

  private PeopleCenterActivityRealNameCertifyByPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCb,
      @NonNull LinearLayout empty,
      @NonNull EditText etName,
      @NonNull EditText etPersonCard,
      @NonNull LinearLayout llCardMessage,
      @NonNull View protocol,
      @NonNull View protocol1,
      @NonNull RelativeLayout rlIdCard,
      @NonNull RelativeLayout rlIdCardBack,
      @NonNull RelativeLayout rlSelfPhoto,
      @NonNull ImageView roundIvIdCard,
      @NonNull ImageView roundIvIdCardBack,
      @NonNull ImageView roundIvSelfPhoto,
      @NonNull TextView tvExample,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.empty = empty;
    this.etName = etName;
    this.etPersonCard = etPersonCard;
    this.llCardMessage = llCardMessage;
    this.protocol = protocol;
    this.protocol1 = protocol1;
    this.rlIdCard = rlIdCard;
    this.rlIdCardBack = rlIdCardBack;
    this.rlSelfPhoto = rlSelfPhoto;
    this.roundIvIdCard = roundIvIdCard;
    this.roundIvIdCardBack = roundIvIdCardBack;
    this.roundIvSelfPhoto = roundIvSelfPhoto;
    this.tvExample = tvExample;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityRealNameCertifyByPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root is neither given a
    // parent's layout params nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityRealNameCertifyByPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is what gets bound. A true attachToParent adds
    // it by hand below and therefore needs a non-null parent.
    View view = inflater.inflate(R.layout.people_center_activity_real_name_certify_by_photo, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityRealNameCertifyByPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, then breaks here on null. With fifteen checks in
    // alphabetical order, a layout lacking both et_name and tv_submit reports et_name, since it is
    // tried third and tv_submit last.
    missingId: {
      id = R.id.agree_cb;
      // findChildViewById looks only beneath rootView. Each typed assignment casts the found view,
      // so a widget of the wrong class throws ClassCastException instead of being reported as
      // missing.
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_person_card;
      EditText etPersonCard = ViewBindings.findChildViewById(rootView, id);
      if (etPersonCard == null) {
        break missingId;
      }

      id = R.id.ll_card_message;
      LinearLayout llCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (llCardMessage == null) {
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

      id = R.id.rl_id_card;
      RelativeLayout rlIdCard = ViewBindings.findChildViewById(rootView, id);
      if (rlIdCard == null) {
        break missingId;
      }

      id = R.id.rl_id_card_back;
      RelativeLayout rlIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (rlIdCardBack == null) {
        break missingId;
      }

      id = R.id.rl_self_photo;
      RelativeLayout rlSelfPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfPhoto == null) {
        break missingId;
      }

      id = R.id.round_iv_id_card;
      ImageView roundIvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (roundIvIdCard == null) {
        break missingId;
      }

      id = R.id.round_iv_id_card_back;
      ImageView roundIvIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (roundIvIdCardBack == null) {
        break missingId;
      }

      id = R.id.round_iv_self_photo;
      ImageView roundIvSelfPhoto = ViewBindings.findChildViewById(rootView, id);
      if (roundIvSelfPhoto == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all fifteen views are found. The cast further requires the root of the
      // tree to be a LinearLayout.
      return new PeopleCenterActivityRealNameCertifyByPhotoBinding((LinearLayout) rootView, agreeCb, empty, etName, etPersonCard, llCardMessage, protocol, protocol1, rlIdCard, rlIdCardBack, rlSelfPhoto, roundIvIdCard, roundIvIdCardBack, roundIvSelfPhoto, tvExample, tvSubmit);
    }
    // getResourceName converts the saved integer ID to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
