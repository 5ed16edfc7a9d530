/*
 * Gives typed access to the views of the case_activity_search_drugs_name layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * and either builds the binding or throws, naming the first child it could not find.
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

import mabbas007.tagsedittext.TagsEditText;

/**
 * A view binding for the layout case_activity_search_drugs_name.
 */
public final class CaseActivitySearchDrugsNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagsEditText etInput;

  @NonNull
  public final LinearLayout llTop;

  private CaseActivitySearchDrugsNameBinding(@NonNull LinearLayout rootView,
      @NonNull TagsEditText etInput, @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivitySearchDrugsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivitySearchDrugsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout's own root comes back instead of the parent. The
    // parent still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.case_activity_search_drugs_name, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivitySearchDrugsNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_input;
      TagsEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new CaseActivitySearchDrugsNameBinding((LinearLayout) rootView, etInput, llTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
