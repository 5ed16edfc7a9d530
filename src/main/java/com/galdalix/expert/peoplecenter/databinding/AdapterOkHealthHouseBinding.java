/*
 * Binds the adapter_ok_health_house layout: a LinearLayout root holding a TextView named allBtn
 * and a RecyclerView. inflate builds the tree and passes its root to bind, which finds both
 * children by ID. bind either returns a binding with both fields set or throws, naming the first
 * ID that was not found. Callers reach the list and the TextView through the public fields.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class AdapterOkHealthHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private AdapterOkHealthHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView allBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOkHealthHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOkHealthHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment happens below, and only when attachToParent is true
    // and parent is non-null.
    View root = inflater.inflate(R.layout.adapter_ok_health_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOkHealthHouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // all_btn is checked before recycler_view, so if both are absent the error names all_btn.
      id = R.id.all_btn;
      TextView allBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing-ID error.
      return new AdapterOkHealthHouseBinding((LinearLayout) rootView, allBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
