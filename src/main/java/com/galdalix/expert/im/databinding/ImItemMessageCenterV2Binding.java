/*
 * Holds the views of one im_item_message_center_v2 row, an avatar, name, last message, time and
 * unread count, plus the RelativeLayout root. Both inflate overloads route to bind. bind looks up
 * five children in order, takes the root itself as rlConversation, and throws an exception naming
 * the first ID it cannot find. A view of the wrong type under any ID makes bind throw
 * ClassCastException.
 */
package com.galdalix.expert.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetra.emoticon.EmojiTextView;
import com.galdalix.expert.im.R;

public final class ImItemMessageCenterV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Not a child: this is the root RelativeLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlConversation;

  /**
   * Typed as EmojiTextView; the generic lookup result is cast to this type when bind assigns it.
   */
  @NonNull
  public final EmojiTextView tvLastMessage;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvUnreadMessageCount;

  @NonNull
  public final TextView tvUserName;

  private ImItemMessageCenterV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull RelativeLayout rlConversation,
      @NonNull EmojiTextView tvLastMessage, @NonNull TextView tvLastTime,
      @NonNull TextView tvUnreadMessageCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.rlConversation = rlConversation;
    this.tvLastMessage = tvLastMessage;
    this.tvLastTime = tvLastTime;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemMessageCenterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMessageCenterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since inflation itself never
    // attaches the view.
    View root = inflater.inflate(R.layout.im_item_message_center_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMessageCenterV2Binding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The avatar is checked before the root cast, so a missing iv_user_avatar is reported even
      // when the root has the wrong type.
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      RelativeLayout rlConversation = (RelativeLayout) rootView;

      // The ID keeps its capital M, and resource names are case-sensitive, so the layout must
      // declare exactly tv_last_Message.
      id = R.id.tv_last_Message;
      EmojiTextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_unread_message_count;
      TextView tvUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and rlConversation are passed as the same object.
      return new ImItemMessageCenterV2Binding((RelativeLayout) rootView, ivUserAvatar,
          rlConversation, tvLastMessage, tvLastTime, tvUnreadMessageCount, tvUserName);
    }
    // Example: a row layout without tv_unread_message_count passes the first three lookups and
    // breaks with that ID still in id. The message then names id/tv_unread_message_count, and
    // tv_user_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
