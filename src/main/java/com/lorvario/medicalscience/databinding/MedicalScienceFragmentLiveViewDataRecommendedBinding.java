/*
 * Binds a layout whose LinearLayout root holds an empty-state LinearLayout and a RecyclerView.
 * inflate builds the layout and passes its root to bind, which finds the two children by id in
 * turn. The first child that is absent ends the lookup and raises a NullPointerException carrying
 * that id's resource name.
 */
package com.lorvario.medicalscience.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medicalscience.R;

public final class MedicalScienceFragmentLiveViewDataRecommendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView recyclerView;

  private MedicalScienceFragmentLiveViewDataRecommendedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalScienceFragmentLiveViewDataRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalScienceFragmentLiveViewDataRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.medical_science_fragment_live_view_data_recommended, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MedicalScienceFragmentLiveViewDataRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, empty then recycler_view, so when both are absent the message names
    // empty.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the error message tied to the view that was
      // actually missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MedicalScienceFragmentLiveViewDataRecommendedBinding((LinearLayout) rootView, empty, recyclerView);
    }
    // getResourceName turns the int id into its resource name, so the message is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
