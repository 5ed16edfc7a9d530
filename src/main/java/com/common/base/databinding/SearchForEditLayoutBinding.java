/*
 * Binds the search_for_edit_layout layout by holding direct references to its ConstraintLayout
 * root, a MaxHeightRecyclerView and the ShadowLayout that wraps it. The inflate overloads inflate
 * the layout and pass the result to bind. bind resolves the two children by id and throws
 * NullPointerException with the id's name if either one is absent.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;
import com.common.base.view.widget.MaxHeightRecyclerView;
import com.dd.ShadowLayout;

public final class SearchForEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final ShadowLayout slRv;

  private SearchForEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightRecyclerView rv, @NonNull ShadowLayout slRv) {
    this.rootView = rootView;
    this.rv = rv;
    this.slRv = slRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchForEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchForEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the parent only supplies layout parameters;
    // attachment is handled below.
    View root = inflater.inflate(R.layout.search_for_edit_layout, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchForEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rv is looked up before sl_rv, so if both are missing the error names rv.
    missingId: {
      id = R.id.rv;
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl_rv;
      ShadowLayout slRv = ViewBindings.findChildViewById(rootView, id);
      if (slRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SearchForEditLayoutBinding((ConstraintLayout) rootView, rv, slRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
