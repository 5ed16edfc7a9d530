/*
 * Wraps the item_internet_hospital_service_empty layout, exposing its LinearLayout root and the
 * share_btn TextView. inflate builds the view tree and passes its root to bind. bind looks up the
 * child and throws if it is absent, so an instance is only created with a non-null child.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class ItemInternetHospitalServiceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareBtn;

  private ItemInternetHospitalServiceEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareBtn) {
    this.rootView = rootView;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetHospitalServiceEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetHospitalServiceEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater give the root layout
    // params from parent without adding it. If attachToParent is true, parent must not be null,
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.item_internet_hospital_service_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetHospitalServiceEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_btn;
      TextView shareBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      return new ItemInternetHospitalServiceEmptyBinding((LinearLayout) rootView, shareBtn);
    }
    // getResourceName turns the numeric id into its full package:id/share_btn name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
