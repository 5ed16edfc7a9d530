/*
 * Gives typed access to the five required child views of the item_notification layout, whose root
 * is a LinearLayout. The inflate overloads build the layout, attaching it to a parent only when
 * asked, and hand the root to bind. bind looks up each child by id and passes them all to the
 * private constructor, so every public field is set once and never null. If any child is absent,
 * bind fails with an exception naming that view's resource id instead of returning a partial
 * binding.
 */
package com.galdalix.expert.databinding;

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

import com.galdalix.expert.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconSystemMessage;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final ImageView tempArrow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnreadMessageCount;

  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconSystemMessage, @NonNull RelativeLayout rlNotification,
      @NonNull ImageView tempArrow, @NonNull TextView tvName,
      @NonNull TextView tvUnreadMessageCount) {
    this.rootView = rootView;
    this.ivIconSystemMessage = ivIconSystemMessage;
    this.rlNotification = rlNotification;
    this.tempArrow = tempArrow;
    this.tvName = tvName;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root rather than the
    // parent, while the parent still supplies layout params; when attachToParent is true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // on the first child that was not found; later lookups are skipped.
    missingId: {
      id = R.id.iv_icon_system_message;
      ImageView ivIconSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSystemMessage == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.temp_arrow;
      ImageView tempArrow = ViewBindings.findChildViewById(rootView, id);
      if (tempArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unread_message_count;
      TextView tvUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a LinearLayout fails with a
      // ClassCastException even when all five children exist.
      return new ItemNotificationBinding((LinearLayout) rootView, ivIconSystemMessage,
          rlNotification, tempArrow, tvName, tvUnreadMessageCount);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
