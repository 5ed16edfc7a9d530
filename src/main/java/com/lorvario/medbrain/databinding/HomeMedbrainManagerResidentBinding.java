/*
 * Binds a layout whose LinearLayout root contains one required RecyclerView. The root is stored
 * twice: as the private root and as the public interceptTouchLayout. inflate creates the tree and
 * passes it to bind, which casts the root first and then looks up the RecyclerView by id.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class HomeMedbrainManagerResidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so anything set through this field also changes what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout interceptTouchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeMedbrainManagerResidentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout interceptTouchLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.interceptTouchLayout = interceptTouchLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainManagerResidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainManagerResidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_medbrain_manager_resident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainManagerResidentBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as interceptTouchLayout.
    LinearLayout interceptTouchLayout = (LinearLayout) rootView;

    // Because the root cast above has already run, a root that is not a LinearLayout throws
    // ClassCastException before the RecyclerView lookup; a missing RecyclerView then leads to the
    // NullPointerException below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HomeMedbrainManagerResidentBinding((LinearLayout) rootView, interceptTouchLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
