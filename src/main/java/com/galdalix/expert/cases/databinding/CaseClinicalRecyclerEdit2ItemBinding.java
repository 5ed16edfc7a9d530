/*
 * Binds the case_clinical_recycler_edit_2_item layout, whose LinearLayout root must contain a
 * CaseClinicalEditView2 under the id caseClinicalEditView. inflate creates the tree and passes it
 * to bind, which returns a binding holding the root and that view, or throws naming the missing
 * id.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseClinicalEditView2;

public final class CaseClinicalRecyclerEdit2ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CaseClinicalEditView2, so the view under this id must be of that class or the cast
   * in bind fails.
   */
  @NonNull
  public final CaseClinicalEditView2 caseClinicalEditView;

  private CaseClinicalRecyclerEdit2ItemBinding(@NonNull LinearLayout rootView,
      @NonNull CaseClinicalEditView2 caseClinicalEditView) {
    this.rootView = rootView;
    this.caseClinicalEditView = caseClinicalEditView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseClinicalRecyclerEdit2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalRecyclerEdit2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the returned view is the item root;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.case_clinical_recycler_edit_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseClinicalRecyclerEdit2ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caseClinicalEditView;
      // The same id name is looked up by the other edit-item binding with a different field type,
      // so which class is expected depends on the binding used.
      CaseClinicalEditView2 caseClinicalEditView = ViewBindings.findChildViewById(rootView, id);
      if (caseClinicalEditView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CaseClinicalRecyclerEdit2ItemBinding((LinearLayout) rootView,
          caseClinicalEditView);
    }
    // Turns the stored id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
