/*
 * Binds a layout with a LinearLayout root and four required children: a LinearLayout, a
 * RelativeLayout and two TextViews. inflate creates the tree and hands it to bind. bind looks the
 * children up in a fixed order and stops at the first one that is absent, naming its resource in a
 * NullPointerException. Otherwise it returns a new binding holding all four.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class HomeMedbrainManagerResidentEmptyItemBinding implements ViewBinding {
  /**
   * Private and set only by the constructor; callers reach it through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RelativeLayout residentEmpty;

  @NonNull
  public final TextView searchEmpty;

  @NonNull
  public final TextView toAddResident;

  private HomeMedbrainManagerResidentEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty, @NonNull RelativeLayout residentEmpty,
      @NonNull TextView searchEmpty, @NonNull TextView toAddResident) {
    this.rootView = rootView;
    this.empty = empty;
    this.residentEmpty = residentEmpty;
    this.searchEmpty = searchEmpty;
    this.toAddResident = toAddResident;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainManagerResidentEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived LayoutParams and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainManagerResidentEmptyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the root; attachment happens only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_medbrain_manager_resident_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainManagerResidentEmptyItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids are checked as empty, residentEmpty, searchEmpty, toAddResident; if searchEmpty and
      // toAddResident are both missing, the error names searchEmpty and toAddResident is never
      // searched.
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.residentEmpty;
      RelativeLayout residentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (residentEmpty == null) {
        break missingId;
      }

      id = R.id.searchEmpty;
      TextView searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.toAddResident;
      TextView toAddResident = ViewBindings.findChildViewById(rootView, id);
      if (toAddResident == null) {
        break missingId;
      }

      // The cast of the root runs only once all four children are found, so a root of another
      // class throws ClassCastException here instead of the missing-view error.
      return new HomeMedbrainManagerResidentEmptyItemBinding((LinearLayout) rootView, empty,
          residentEmpty, searchEmpty, toAddResident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
