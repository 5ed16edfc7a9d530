/*
 * Gives typed access to the message-info settings layout. inflate builds and optionally attaches
 * the view tree, then bind looks up two required children by id. It returns a binding holding
 * both, with the root cast to LinearLayout.
 */
package com.galdalix.expert.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.im.R;

public final class ImActivitySettingMessageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View familyDoctorAuthorize;

  @NonNull
  public final TextView signChannel;

  private ImActivitySettingMessageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View familyDoctorAuthorize,
      @NonNull TextView signChannel) {
    this.rootView = rootView;
    this.familyDoctorAuthorize = familyDoctorAuthorize;
    this.signChannel = signChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySettingMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySettingMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; with attachToParent
    // true it is added to the parent by hand, which must then not be null.
    View view = inflater.inflate(R.layout.im_activity_setting_message_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ImActivitySettingMessageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in order, so when both are absent the error names
      // family_doctor_authorize; id keeps the last attempted id for that message.
      id = R.id.family_doctor_authorize;
      View familyDoctorAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (familyDoctorAuthorize == null) {
        break missingId;
      }

      id = R.id.sign_channel;
      // signChannel must be a TextView, while familyDoctorAuthorize is typed as a plain View and
      // accepts any view.
      TextView signChannel = ViewBindings.findChildViewById(rootView, id);
      if (signChannel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails here with a
      // ClassCastException.
      return new ImActivitySettingMessageInfoBinding((LinearLayout) rootView, familyDoctorAuthorize, signChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
