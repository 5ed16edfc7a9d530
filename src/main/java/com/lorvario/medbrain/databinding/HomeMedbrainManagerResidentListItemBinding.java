/*
 * Holds typed references to the views of one resident list row whose root is a LinearLayout. Both
 * inflate overloads build the home_medbrain_manager_resident_list_item layout and hand the tree to
 * bind. bind looks up each required child by id and throws if one is absent, so every instance it
 * returns has all five child fields set. Callers use getRoot for the row and the public fields for
 * its children.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class HomeMedbrainManagerResidentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doctorPortrait;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlyToChat;

  @NonNull
  public final RelativeLayout toRecord;

  private HomeMedbrainManagerResidentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView doctorPortrait, @NonNull TextView info, @NonNull TextView name,
      @NonNull RelativeLayout rlyToChat, @NonNull RelativeLayout toRecord) {
    this.rootView = rootView;
    this.doctorPortrait = doctorPortrait;
    this.info = info;
    this.name = name;
    this.rlyToChat = rlyToChat;
    this.toRecord = toRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainManagerResidentListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainManagerResidentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without attaching it; addView attaches it only when asked. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_medbrain_manager_resident_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainManagerResidentListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the first view found missing.
    // Lookups run in field order, so only that first missing id is reported.
    missingId: {
      id = R.id.doctorPortrait;
      ImageView doctorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (doctorPortrait == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlyToChat;
      RelativeLayout rlyToChat = ViewBindings.findChildViewById(rootView, id);
      if (rlyToChat == null) {
        break missingId;
      }

      id = R.id.toRecord;
      RelativeLayout toRecord = ViewBindings.findChildViewById(rootView, id);
      if (toRecord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeMedbrainManagerResidentListItemBinding((LinearLayout) rootView, doctorPortrait,
          info, name, rlyToChat, toRecord);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
