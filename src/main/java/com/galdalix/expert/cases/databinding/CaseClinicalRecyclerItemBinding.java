/*
 * Binds the case_clinical_recycler_item layout, whose LinearLayout root must contain a TextView
 * under the id tvAddButton. inflate creates the tree and passes it to bind, which returns a
 * binding with the root and that view, or throws naming the missing id.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseClinicalRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding exposes; any other views in the layout are reached through
   * getRoot.
   */
  @NonNull
  public final TextView tvAddButton;

  private CaseClinicalRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddButton) {
    this.rootView = rootView;
    this.tvAddButton = tvAddButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseClinicalRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the item root itself comes back and is attached below only
    // on request.
    View root = inflater.inflate(R.layout.case_clinical_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseClinicalRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAddButton;
      // A null result means the layout has no view with this id, and the break leads to the error
      // path.
      TextView tvAddButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CaseClinicalRecyclerItemBinding((LinearLayout) rootView, tvAddButton);
    }
    // Resolves the stored id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
