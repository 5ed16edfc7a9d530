/*
 * Holds typed references to the views of the alter_show_message layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each of the nine required
 * child views by ID and builds the holder only when all of them are present. A missing view ends
 * the lookup at once and raises a NullPointerException that names the absent resource, so a layout
 * that drops an ID fails at bind time rather than on later use.
 */
package com.galdalix.expert.cases.databinding;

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

import com.galdalix.expert.cases.R;

public final class AlterShowMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comfirm;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout leftBtn;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final RelativeLayout rlConfirmPopup;

  @NonNull
  public final TextView textLeft;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AlterShowMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView comfirm,
      @NonNull ImageView image, @NonNull ImageView imageClose, @NonNull ImageView imageView1,
      @NonNull LinearLayout leftBtn, @NonNull LinearLayout llShow,
      @NonNull TextView messageContent, @NonNull RelativeLayout rlConfirmPopup,
      @NonNull TextView textLeft) {
    this.rootView = rootView;
    this.comfirm = comfirm;
    this.image = image;
    this.imageClose = imageClose;
    this.imageView1 = imageView1;
    this.leftBtn = leftBtn;
    this.llShow = llShow;
    this.messageContent = messageContent;
    this.rlConfirmPopup = rlConfirmPopup;
    this.textLeft = textLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlterShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlterShowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. Here parent only supplies
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.alter_show_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlterShowMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so after a break the code below the block knows
    // which view was missing. Lookups run in this fixed order and stop at the first null.
    missingId: {
      id = R.id.comfirm;
      TextView comfirm = ViewBindings.findChildViewById(rootView, id);
      if (comfirm == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      LinearLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.rl_confirm_popup;
      RelativeLayout rlConfirmPopup = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmPopup == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AlterShowMessageBinding((RelativeLayout) rootView, comfirm, image, imageClose,
          imageView1, leftBtn, llShow, messageContent, rlConfirmPopup, textLeft);
    }
    // getResourceName turns the failing ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
