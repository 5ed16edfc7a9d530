/*
 * Binds the pop_internet_hospital_spinner layout, whose root is a FrameLayout containing a
 * RecyclerView. inflate creates the tree and delegates to bind. bind uses the root as the fragment
 * field and requires one child, recyclerView. If that child is absent, bind throws an exception
 * that names its resource.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class PopInternetHospitalSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final RecyclerView recyclerView;

  private PopInternetHospitalSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragment, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInternetHospitalSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInternetHospitalSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_internet_hospital_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInternetHospitalSpinnerBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a root that is not a FrameLayout fails with
    // ClassCastException rather than the missing-view message.
    FrameLayout fragment = (FrameLayout) rootView;

    int id;
    // There is only one lookup, so a break here always means R.id.recyclerView was not found under
    // the root.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopInternetHospitalSpinnerBinding((FrameLayout) rootView, fragment, recyclerView);
    }
    // Resolves the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
