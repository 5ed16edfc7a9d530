/*
 * Gives typed access to the three required views of the home_adapter_item_recycer_text_img layout,
 * which sit under a LinearLayout root. Both inflate overloads build the tree and pass it to bind.
 * Bind resolves each view by id before the object exists, so a constructed binding never holds a
 * null field.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.HIndicator;

public final class HomeAdapterItemRecycerTextImgBinding implements ViewBinding {
  /**
   * getRoot returns this view. The public fields are views found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HIndicator hIndicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeAdapterItemRecycerTextImgBinding(@NonNull LinearLayout rootView,
      @NonNull HIndicator hIndicator,
      @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.hIndicator = hIndicator;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterItemRecycerTextImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterItemRecycerTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while a non-null parent still shapes the root's
    // layout params. Attaching happens below only on request. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.home_adapter_item_recycer_text_img, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeAdapterItemRecycerTextImgBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so after a break it names the first view that was
    // missing. The ids are tried in field order, starting with hIndicator.
    int id;
    missingId: {
      id = R.id.hIndicator;
      HIndicator hIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hIndicator == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The underscore id recycler_view backs the camel-case field recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a LinearLayout.
      return new HomeAdapterItemRecycerTextImgBinding((LinearLayout) rootView, hIndicator, imageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
