/*
 * Wraps a popup item layout whose LinearLayout root is exposed both as rootView and as text1, plus
 * one TextView child. inflate builds internet_hospital_pop_item and passes it to bind. bind looks
 * up the single child by id and throws if it is absent.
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

public final class InternetHospitalPopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout text1;

  @NonNull
  public final TextView tvText;

  private InternetHospitalPopItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout text1, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.text1 = text1;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetHospitalPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetHospitalPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.internet_hospital_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetHospitalPopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text1 is the root itself, taken by a cast instead of a child lookup. text1 and getRoot
      // therefore return the same object.
      LinearLayout text1 = (LinearLayout) rootView;

      // tv_text is the only lookup, so it is the only id that can appear in the exception message.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new InternetHospitalPopItemBinding((LinearLayout) rootView, text1, tvText);
    }
    // Only reached when tv_text is missing from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
