/*
 * Binds the child views of the im_item_search_chat layout to typed final fields, together with its
 * ConstraintLayout root. inflate builds the layout from a LayoutInflater and hands the root to
 * bind. bind looks up fourteen required views by ID in a fixed order, and each field maps
 * one-to-one onto a view ID. If any lookup comes back empty, no binding is built. Instead the
 * method throws, naming the first ID that was not found.
 */
package com.galdalix.expert.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.im.R;

public final class ImItemSearchChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is ConstraintLayout because bind casts the supplied root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatar1 to avatar4 come from the IDs avatar_1 to avatar_4 and are looked up in that order.
   */
  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView avatar4;

  @NonNull
  public final FrameLayout flAvatars;

  @NonNull
  public final ImageView ivSingleAvatar;

  @NonNull
  public final LinearLayout llAvatarsContainer;

  @NonNull
  public final LinearLayout llNameAndInclude;

  @NonNull
  public final LinearLayout llTopAvatars;

  @NonNull
  public final TextView tvInclude;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vAvatarVerticalDivide;

  @NonNull
  public final View vTopAvatarDivide;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ImItemSearchChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar1,
      @NonNull ImageView avatar2, @NonNull ImageView avatar3, @NonNull ImageView avatar4,
      @NonNull FrameLayout flAvatars, @NonNull ImageView ivSingleAvatar,
      @NonNull LinearLayout llAvatarsContainer, @NonNull LinearLayout llNameAndInclude,
      @NonNull LinearLayout llTopAvatars, @NonNull TextView tvInclude, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull View vAvatarVerticalDivide, @NonNull View vTopAvatarDivide) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.flAvatars = flAvatars;
    this.ivSingleAvatar = ivSingleAvatar;
    this.llAvatarsContainer = llAvatarsContainer;
    this.llNameAndInclude = llNameAndInclude;
    this.llTopAvatars = llTopAvatars;
    this.tvInclude = tvInclude;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.vAvatarVerticalDivide = vAvatarVerticalDivide;
    this.vTopAvatarDivide = vTopAvatarDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand only when asked. Passing the
    // parent still lets the inflater use its layout params.
    View root = inflater.inflate(R.layout.im_item_search_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSearchChatBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that failed.
    int id;
    // Any null lookup breaks out of this labeled block, past the return, straight to the exception
    // below.
    missingId: {
      id = R.id.avatar_1;
      // findChildViewById searches the descendants of rootView for the ID.
      ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar_3;
      ImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar_4;
      ImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.fl_avatars;
      FrameLayout flAvatars = ViewBindings.findChildViewById(rootView, id);
      if (flAvatars == null) {
        break missingId;
      }

      id = R.id.iv_single_avatar;
      ImageView ivSingleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatars_container;
      LinearLayout llAvatarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarsContainer == null) {
        break missingId;
      }

      id = R.id.ll_name_and_include;
      LinearLayout llNameAndInclude = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndInclude == null) {
        break missingId;
      }

      id = R.id.ll_top_avatars;
      LinearLayout llTopAvatars = ViewBindings.findChildViewById(rootView, id);
      if (llTopAvatars == null) {
        break missingId;
      }

      id = R.id.tv_include;
      TextView tvInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvInclude == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_avatar_vertical_divide;
      View vAvatarVerticalDivide = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarVerticalDivide == null) {
        break missingId;
      }

      id = R.id.v_top_avatar_divide;
      View vTopAvatarDivide = ViewBindings.findChildViewById(rootView, id);
      if (vTopAvatarDivide == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type fails with a
      // ClassCastException.
      return new ImItemSearchChatBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3,
          avatar4, flAvatars, ivSingleAvatar, llAvatarsContainer, llNameAndInclude, llTopAvatars,
          tvInclude, tvLabel, tvName, vAvatarVerticalDivide, vTopAvatarDivide);
    }
    // For example, if tv_label is missing, id still equals R.id.tv_label at the break. The message
    // then reads "Missing required view with ID: " followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
