/*
 * Binds the case_item_abnormal_mid_alert layout, with a ConstraintLayout at the root, to a holder
 * of one ImageView and one TextView found by ID. The inflate overloads create the tree and call
 * bind, which either returns the holder or throws, naming the missing ID.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * The constructor is private, so instances come only from bind, with both children checked
 * non-null.
 */
public final class CaseItemAbnormalMidAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final TextView tvAbnormal;

  private CaseItemAbnormalMidAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAbnormal, @NonNull TextView tvAbnormal) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemAbnormalMidAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemAbnormalMidAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root only when asked. That branch needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.case_item_abnormal_mid_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for iv_abnormal and then tv_abnormal beneath rootView. If iv_abnormal is absent,
   * tv_abnormal is never checked and the error names iv_abnormal.
   */
  @NonNull
  public static CaseItemAbnormalMidAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      TextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new CaseItemAbnormalMidAlertBinding((ConstraintLayout) rootView, ivAbnormal,
          tvAbnormal);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
