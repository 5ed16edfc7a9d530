/*
 * Binds the case_layout_select_psersonal_history layout, whose root must be a LinearLayout,
 * exposing an EditText and a TagFlowLayout found by id. inflate creates the view tree and hands it
 * to bind, and bind can also be called on a view inflated elsewhere.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseLayoutSelectPsersonalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddTag;

  @NonNull
  public final TagFlowLayout tagFlSelectTag;

  private CaseLayoutSelectPsersonalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddTag, @NonNull TagFlowLayout tagFlSelectTag) {
    this.rootView = rootView;
    this.etAddTag = etAddTag;
    this.tagFlSelectTag = tagFlSelectTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseLayoutSelectPsersonalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseLayoutSelectPsersonalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_layout_select_psersonal_history, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseLayoutSelectPsersonalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first failure breaks out, so if both children are
    // missing only et_add_tag is reported.
    missingId: {
      id = R.id.et_add_tag;
      EditText etAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etAddTag == null) {
        break missingId;
      }

      id = R.id.tag_fl_select_tag;
      TagFlowLayout tagFlSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tagFlSelectTag == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-id error.
      return new CaseLayoutSelectPsersonalHistoryBinding((LinearLayout) rootView, etAddTag,
          tagFlSelectTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
