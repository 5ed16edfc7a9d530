/*
 * Binds the case_edit_text_and_recycleview layout, a LinearLayout root holding an EditText, a
 * RecyclerView and a TextView. inflate creates the view tree and hands it to bind. bind resolves
 * the three children by ID in a fixed order and constructs the binding only when all are found.
 * Nothing here configures the RecyclerView, so its adapter and layout manager come from the
 * caller.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseEditTextAndRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddTag;

  @NonNull
  public final RecyclerView rvSymptomSearch;

  @NonNull
  public final TextView tvDone;

  private CaseEditTextAndRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddTag, @NonNull RecyclerView rvSymptomSearch,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.etAddTag = etAddTag;
    this.rvSymptomSearch = rvSymptomSearch;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseEditTextAndRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseEditTextAndRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent, while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.case_edit_text_and_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseEditTextAndRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_add_tag;
      // findChildViewById is generic, so a view with this ID that is not an EditText raises
      // ClassCastException at this assignment rather than returning null.
      EditText etAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etAddTag == null) {
        break missingId;
      }

      id = R.id.rv_symptom_search;
      RecyclerView rvSymptomSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSymptomSearch == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new CaseEditTextAndRecycleviewBinding((LinearLayout) rootView, etAddTag,
          rvSymptomSearch, tvDone);
    }
    // Reached only through a break. id then holds the first of et_add_tag, rv_symptom_search and
    // tv_done, in that order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
