/*
 * Binds the common_view_tag layout: a LinearLayout root holding an EditText for entering a tag and
 * a TagFlowLayout. bind looks both up by id in that order. It returns a binding only when both are
 * present; otherwise it throws with the name of the first id missing.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CommonViewTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddTag;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  private CommonViewTagBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddTag,
      @NonNull TagFlowLayout tagFlowLayout) {
    this.rootView = rootView;
    this.etAddTag = etAddTag;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.common_view_tag, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonViewTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The EditText is checked first, so if both views are absent the error names et_add_tag, not
      // tag_flow_layout.
      id = R.id.et_add_tag;
      EditText etAddTag = ViewBindings.findChildViewById(rootView, id);
      if (etAddTag == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      // Both children are non-null here. The root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new CommonViewTagBinding((LinearLayout) rootView, etAddTag, tagFlowLayout);
    }
    // The labelled block is left either by return or by break, so this line runs only when a
    // lookup failed and id holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
