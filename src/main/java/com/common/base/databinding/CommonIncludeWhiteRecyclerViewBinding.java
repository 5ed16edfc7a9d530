/*
 * Binds the common_include_white_recycler_view layout: a FrameLayout root holding an empty-state
 * LinearLayout, its TextView and a plain RecyclerView. bind resolves the three children in order
 * and either returns a binding with all of them set or throws, naming the first id that was
 * absent.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;

public final class CommonIncludeWhiteRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  private CommonIncludeWhiteRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout empty, @NonNull RecyclerView rv, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.empty = empty;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeWhiteRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeWhiteRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so a true attachToParent requires a non-null
    // parent.
    View view = inflater.inflate(R.layout.common_include_white_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonIncludeWhiteRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at any break it names exactly the view that came
    // back null.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new CommonIncludeWhiteRecyclerViewBinding((FrameLayout) rootView, empty, rv, tvEmpty);
    }
    // getResourceName expands the id into its package:type/entry form. The lookup order empty, rv,
    // tv_empty decides which one is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
