/*
 * Binds the case_clinical_recycler_edit_item layout, whose LinearLayout root must contain a
 * CaseClinicalEditView under the id caseClinicalEditView. inflate builds the tree and passes it to
 * bind, which either returns a binding over the root and that view or throws naming the missing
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
import com.galdalix.expert.cases.view.widget.CaseClinicalEditView;

public final class CaseClinicalRecyclerEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CaseClinicalEditView, so the view found under this id must be of that class, or
   * the assignment cast in bind fails.
   */
  @NonNull
  public final CaseClinicalEditView caseClinicalEditView;

  private CaseClinicalRecyclerEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull CaseClinicalEditView caseClinicalEditView) {
    this.rootView = rootView;
    this.caseClinicalEditView = caseClinicalEditView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseClinicalRecyclerEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalRecyclerEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the item root itself is returned; parent only shapes its
    // layout params, and addView below attaches it if asked.
    View root = inflater.inflate(R.layout.case_clinical_recycler_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseClinicalRecyclerEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caseClinicalEditView;
      // The generic result is cast to CaseClinicalEditView on assignment; a null result takes the
      // break to the error path.
      CaseClinicalEditView caseClinicalEditView = ViewBindings.findChildViewById(rootView, id);
      if (caseClinicalEditView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new CaseClinicalRecyclerEditItemBinding((LinearLayout) rootView, caseClinicalEditView);
    }
    // Resolves the id kept from the failed lookup into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
