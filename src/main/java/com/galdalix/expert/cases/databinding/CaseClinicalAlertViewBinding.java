/*
 * Wraps the alert layout's root and its close image in one holder. inflate builds the layout
 * unattached, adds it to a parent if asked, and then passes it to bind, which finds the child and
 * builds the holder. The root must be a LinearLayout, and it also fills llShowMedBrainShow.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseClinicalAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseAlert;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout llShowMedBrainShow;

  private CaseClinicalAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseAlert, @NonNull LinearLayout llShowMedBrainShow) {
    this.rootView = rootView;
    this.ivCloseAlert = ivCloseAlert;
    this.llShowMedBrainShow = llShowMedBrainShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseClinicalAlertViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_close_alert;
      ImageView ivCloseAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAlert == null) {
        break missingId;
      }

      // The root fills this field because findChildViewById searches only below the root and could
      // never return the root itself.
      LinearLayout llShowMedBrainShow = (LinearLayout) rootView;

      return new CaseClinicalAlertViewBinding((LinearLayout) rootView, ivCloseAlert,
          llShowMedBrainShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseClinicalAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only supplies layout parameters.
    // This way root is the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.case_clinical_alert_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
