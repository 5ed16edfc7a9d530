/*
 * Binds the views of one home list item's layout. inflate builds the layout, and bind finds the
 * indicator and the recycler view by id and hands them to the private constructor as fields. The
 * root RelativeLayout is exposed both by getRoot and as relativeLayout. A missing required child
 * makes bind throw with that view's id name.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.HIndicator;

public final class HomeAdapterItemImgTextScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HIndicator hIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  private HomeAdapterItemImgTextScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull HIndicator hIndicator, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.hIndicator = hIndicator;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterItemImgTextScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterItemImgTextScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means bind always gets the item's own
    // root, not the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_adapter_item_img_text_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterItemImgTextScrollBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first view
    // not found, which the exception message reports.
    missingId: {
      id = R.id.hIndicator;
      HIndicator hIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root throws
      // ClassCastException.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new HomeAdapterItemImgTextScrollBinding((RelativeLayout) rootView, hIndicator, recyclerView,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
