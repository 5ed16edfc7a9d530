/*
 * Binds the two RecyclerViews of home_adapter_item_top under a ConstraintLayout root. inflate
 * creates the layout and passes it to bind; bind resolves both children by id, checking
 * recyclerViewBottom first, and throws naming whichever is missing.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeAdapterItemTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final RecyclerView recyclerViewTop;

  private HomeAdapterItemTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewBottom, @NonNull RecyclerView recyclerViewTop) {
    this.rootView = rootView;
    this.recyclerViewBottom = recyclerViewBottom;
    this.recyclerViewTop = recyclerViewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_adapter_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterItemTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If recyclerViewBottom is missing, id still holds its id and recyclerViewTop is never looked
    // up.
    missingId: {
      id = R.id.recyclerViewBottom;
      RecyclerView recyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.recyclerViewTop;
      RecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new HomeAdapterItemTopBinding((ConstraintLayout) rootView, recyclerViewBottom,
          recyclerViewTop);
    }
    // Turns the held id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
