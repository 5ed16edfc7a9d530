/*
 * Binds an internet hospital service item, rooted in a FrameLayout, to seven typed children such
 * as the item background, name, body, message count and appointment time. inflate builds
 * item_internet_hospital_service and passes it to bind. bind looks up each child by id in a fixed
 * order. It throws a NullPointerException naming the first one missing, so a returned instance has
 * every field set. The root is exposed both through getRoot and as fragment.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class ItemInternetHospitalServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * fragment is the FrameLayout root itself, not a child, so it equals getRoot.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout internetServerItemBg;

  @NonNull
  public final ImageView ivInternetHospitalMessageNext;

  @NonNull
  public final TextView tvInternetHospitalServiceItemBody;

  /**
   * Despite its tv prefix, this field is an ImageView, and bind looks it up as one.
   */
  @NonNull
  public final ImageView tvInternetHospitalServiceItemType;

  @NonNull
  public final TextView tvInternetHospitalServiceMessageNum;

  @NonNull
  public final TextView tvInternetHospitalServiceName;

  @NonNull
  public final TextView tvItemAppointmentTime;

  private ItemInternetHospitalServiceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragment, @NonNull LinearLayout internetServerItemBg,
      @NonNull ImageView ivInternetHospitalMessageNext,
      @NonNull TextView tvInternetHospitalServiceItemBody,
      @NonNull ImageView tvInternetHospitalServiceItemType,
      @NonNull TextView tvInternetHospitalServiceMessageNum,
      @NonNull TextView tvInternetHospitalServiceName, @NonNull TextView tvItemAppointmentTime) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.internetServerItemBg = internetServerItemBg;
    this.ivInternetHospitalMessageNext = ivInternetHospitalMessageNext;
    this.tvInternetHospitalServiceItemBody = tvInternetHospitalServiceItemBody;
    this.tvInternetHospitalServiceItemType = tvInternetHospitalServiceItemType;
    this.tvInternetHospitalServiceMessageNum = tvInternetHospitalServiceMessageNum;
    this.tvInternetHospitalServiceName = tvInternetHospitalServiceName;
    this.tvItemAppointmentTime = tvItemAppointmentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetHospitalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetHospitalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the parent supply layout params.
    // Attaching is left to the addView call, which runs only for attachToParent true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_internet_hospital_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetHospitalServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast because the lookups below search for children by id. A
      // non-FrameLayout root fails here with ClassCastException before any id is checked.
      FrameLayout fragment = (FrameLayout) rootView;

      // From here on, id is assigned before each lookup so that a break leaves it on the missing
      // view.
      id = R.id.internet_server_item_bg;
      LinearLayout internetServerItemBg = ViewBindings.findChildViewById(rootView, id);
      if (internetServerItemBg == null) {
        break missingId;
      }

      id = R.id.iv_internet_hospital_message_next;
      ImageView ivInternetHospitalMessageNext = ViewBindings.findChildViewById(rootView, id);
      if (ivInternetHospitalMessageNext == null) {
        break missingId;
      }

      id = R.id.tv_internet_hospital_service_item_body;
      TextView tvInternetHospitalServiceItemBody = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetHospitalServiceItemBody == null) {
        break missingId;
      }

      // The lookup infers ImageView from the variable's type, so a layout that used a TextView
      // here would fail when the result is assigned.
      id = R.id.tv_internet_hospital_service_item_type;
      ImageView tvInternetHospitalServiceItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetHospitalServiceItemType == null) {
        break missingId;
      }

      id = R.id.tv_internet_hospital_service_message_num;
      TextView tvInternetHospitalServiceMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetHospitalServiceMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_internet_hospital_service_name;
      TextView tvInternetHospitalServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetHospitalServiceName == null) {
        break missingId;
      }

      // tv_item_appointment_time is checked last, so it is reported only when every earlier child
      // is present.
      id = R.id.tv_item_appointment_time;
      TextView tvItemAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAppointmentTime == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point, so every field passed to the constructor is
      // non-null.
      return new ItemInternetHospitalServiceBinding((FrameLayout) rootView, fragment,
          internetServerItemBg, ivInternetHospitalMessageNext, tvInternetHospitalServiceItemBody,
          tvInternetHospitalServiceItemType, tvInternetHospitalServiceMessageNum,
          tvInternetHospitalServiceName, tvItemAppointmentTime);
    }
    // Reached only by a break. getResourceName turns the numeric id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
