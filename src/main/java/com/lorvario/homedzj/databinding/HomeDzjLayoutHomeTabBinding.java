/*
 * Binds the two TextViews of home_dzj_layout_home_tab under a LinearLayout root. bind looks up
 * tv_description and then tv_number, throwing on the first one that is absent. Both inflate
 * overloads inflate the layout detached and then call bind.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjLayoutHomeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first, so it is the one named when both text views are missing.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumber;

  private HomeDzjLayoutHomeTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjLayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjLayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.home_dzj_layout_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjLayoutHomeTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Order matters only for the error: a tree lacking both ids reports tv_description.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // If tv_description was found but this lookup fails, id is R.id.tv_number when the block is
      // left.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root, else a ClassCastException is thrown.
      return new HomeDzjLayoutHomeTabBinding((LinearLayout) rootView, tvDescription, tvNumber);
    }
    // Resolves id to a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
