/*
 * Binds the record-apply dialog layout, rooted in a LinearLayout, to nine typed child views. The
 * inflate overloads inflate home_medbrain_record_apply_dialog and pass the tree to bind. bind
 * looks up each child by id in a fixed order and stops at the first one missing with a
 * NullPointerException naming it. Otherwise it builds the instance through the private
 * constructor. The layout holds two ConstraintLayouts whose ids differ only by letter case, and
 * each has its own field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class HomeMedbrainRecordApplyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.ViewArchives. It is a separate view from the lowercase viewArchives field,
   * because resource ids are case-sensitive.
   */
  @NonNull
  public final ConstraintLayout ViewArchives;

  @NonNull
  public final TextView buttonReply;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView tvApplyEditArchives;

  @NonNull
  public final TextView tvApplyViewArchives;

  @NonNull
  public final TextView tvEditArchives;

  @NonNull
  public final TextView tvViewArchives;

  /**
   * Bound to R.id.viewArchives. Keep it distinct from ViewArchives when editing either the layout
   * or this class.
   */
  @NonNull
  public final ConstraintLayout viewArchives;

  private HomeMedbrainRecordApplyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ViewArchives, @NonNull TextView buttonReply,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull TextView tvApplyEditArchives,
      @NonNull TextView tvApplyViewArchives, @NonNull TextView tvEditArchives,
      @NonNull TextView tvViewArchives, @NonNull ConstraintLayout viewArchives) {
    this.rootView = rootView;
    this.ViewArchives = ViewArchives;
    this.buttonReply = buttonReply;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.tvApplyEditArchives = tvApplyEditArchives;
    this.tvApplyViewArchives = tvApplyViewArchives;
    this.tvEditArchives = tvEditArchives;
    this.tvViewArchives = tvViewArchives;
    this.viewArchives = viewArchives;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainRecordApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainRecordApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView below does the attaching,
    // and it runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_medbrain_record_apply_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainRecordApplyDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so when a lookup returns null and breaks out of the block, the
    // code after it reports exactly that id.
    missingId: {
      id = R.id.ViewArchives;
      ConstraintLayout ViewArchives = ViewBindings.findChildViewById(rootView, id);
      if (ViewArchives == null) {
        break missingId;
      }

      // The field buttonReply is bound to the id button_reply, so a layout id rename must be
      // reflected here.
      id = R.id.button_reply;
      TextView buttonReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonReply == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.tvApplyEditArchives;
      TextView tvApplyEditArchives = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyEditArchives == null) {
        break missingId;
      }

      id = R.id.tvApplyViewArchives;
      TextView tvApplyViewArchives = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyViewArchives == null) {
        break missingId;
      }

      id = R.id.tvEditArchives;
      TextView tvEditArchives = ViewBindings.findChildViewById(rootView, id);
      if (tvEditArchives == null) {
        break missingId;
      }

      id = R.id.tvViewArchives;
      TextView tvViewArchives = ViewBindings.findChildViewById(rootView, id);
      if (tvViewArchives == null) {
        break missingId;
      }

      // This lookup runs last, so if both it and an earlier view are missing, the earlier id is
      // reported.
      id = R.id.viewArchives;
      ConstraintLayout viewArchives = ViewBindings.findChildViewById(rootView, id);
      if (viewArchives == null) {
        break missingId;
      }

      // The cast needs the dialog layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new HomeMedbrainRecordApplyDialogBinding((LinearLayout) rootView, ViewArchives,
          buttonReply, icon1, icon2, tvApplyEditArchives, tvApplyViewArchives, tvEditArchives,
          tvViewArchives, viewArchives);
    }
    // This is reached only through a break, when id holds the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
