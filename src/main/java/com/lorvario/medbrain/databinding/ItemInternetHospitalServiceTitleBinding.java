/*
 * Wraps the item_internet_hospital_service_title layout: a LinearLayout root with a create_chat
 * ImageView, a patient_manage TextView, a right_layout LinearLayout and a title TextView. inflate
 * builds the tree, attaches it to parent only on request, and delegates to bind. bind checks the
 * four children in that order and throws on the first one missing.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class ItemInternetHospitalServiceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createChat;

  @NonNull
  public final TextView patientManage;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView title;

  private ItemInternetHospitalServiceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createChat, @NonNull TextView patientManage,
      @NonNull LinearLayout rightLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.createChat = createChat;
    this.patientManage = patientManage;
    this.rightLayout = rightLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetHospitalServiceTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetHospitalServiceTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // attaching it. The addView below then requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_internet_hospital_service_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetHospitalServiceTitleBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception names the missing view. With create_chat
    // present but patient_manage absent, the message ends in id/patient_manage.
    int id;
    missingId: {
      id = R.id.create_chat;
      ImageView createChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (createChat == null) {
        break missingId;
      }

      id = R.id.patient_manage;
      TextView patientManage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (patientManage == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after all four children have been found.
      return new ItemInternetHospitalServiceTitleBinding((LinearLayout) rootView, createChat,
          patientManage, rightLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
