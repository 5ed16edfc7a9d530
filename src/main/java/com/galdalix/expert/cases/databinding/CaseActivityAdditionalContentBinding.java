/*
 * Gives typed access to the submit button and the text field of the
 * case_activity_additional_content layout, whose root is a LinearLayout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first one not found. The binding is built only when
 * both views are present.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseActivityAdditionalContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  private CaseActivityAdditionalContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivityAdditionalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityAdditionalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so the returned View is the
    // layout's own root rather than the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.case_activity_additional_content, parent, false);
    // A true flag requires a non-null parent, since addView is called on it; the one-argument
    // inflate passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityAdditionalContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new CaseActivityAdditionalContentBinding((LinearLayout) rootView, btnSubmit,
          etContent);
    }
    // Turns the int id into its full resource name, of the form package:id/et_content, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
