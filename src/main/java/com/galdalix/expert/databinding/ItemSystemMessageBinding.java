/*
 * Holds typed references to the views of the item_system_message layout, so callers can reach them
 * without repeated lookups. Instances come only from bind, which both inflate overloads call after
 * inflating. bind finds each required child by ID and throws an exception naming the first one it
 * cannot find. The root RelativeLayout doubles as llMsgSeeDetail, so that field and getRoot return
 * one view.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.R;

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind casts the root itself into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout llMsgSeeDetail;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final View vSpace;

  private ItemSystemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llMsgSeeDetail, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle, @NonNull View vSpace) {
    this.rootView = rootView;
    this.llMsgSeeDetail = llMsgSeeDetail;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no parent to resolve against, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately
    // below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A break from any failed lookup skips the constructor and lands on the error path after the
    // block. Lookups run in field order, so only the first missing view is reported: a layout
    // lacking tv_msg_time fails there, and v_space is never checked.
    missingId: {
      // This cast throws ClassCastException if the view given is not a RelativeLayout, before any
      // lookup runs.
      RelativeLayout llMsgSeeDetail = (RelativeLayout) rootView;

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new ItemSystemMessageBinding((RelativeLayout) rootView, llMsgSeeDetail, tvMsgContent,
          tvMsgTime, tvMsgTitle, vSpace);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // id/tv_msg_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
