/*
 * Wraps the case_view_write_case_doubt layout so callers reach its root and two inner
 * LinearLayouts as typed fields. Both inflate overloads build the view tree and pass it to bind,
 * which looks up each child id and is the only place the class is constructed.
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

public final class CaseViewWriteCaseDoubtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddDoubt;

  @NonNull
  public final LinearLayout llDoubts;

  private CaseViewWriteCaseDoubtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddDoubt, @NonNull LinearLayout llDoubts) {
    this.rootView = rootView;
    this.btnAddDoubt = btnAddDoubt;
    this.llDoubts = llDoubts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewWriteCaseDoubtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseViewWriteCaseDoubtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it make layout params for that parent without
    // attaching; the root is added below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.case_view_write_case_doubt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseViewWriteCaseDoubtBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A break skips the return and falls to the throw, so the first absent id in lookup order is
    // reported; with btn_add_doubt found and ll_doubts absent, id holds R.id.ll_doubts.
    missingId: {
      id = R.id.btn_add_doubt;
      LinearLayout btnAddDoubt = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDoubt == null) {
        break missingId;
      }

      id = R.id.ll_doubts;
      LinearLayout llDoubts = ViewBindings.findChildViewById(rootView, id);
      if (llDoubts == null) {
        break missingId;
      }

      // The bound root itself must be a LinearLayout, or this cast throws ClassCastException
      // instead of the missing-view error.
      return new CaseViewWriteCaseDoubtBinding((LinearLayout) rootView, btnAddDoubt, llDoubts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
