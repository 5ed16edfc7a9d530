/*
 * Binds the case_activity_input_search layout, holding its root LinearLayout plus a TagsEditText,
 * a LinearLayout and two TextViews. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent themselves, then call bind. bind looks up each of the four ids in
 * turn and constructs the binding only when all are found.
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

import mabbas007.tagsedittext.TagsEditText;

public final class CaseActivityInputSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagsEditText etInput;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescHint;

  private CaseActivityInputSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TagsEditText etInput, @NonNull LinearLayout llTop, @NonNull TextView tvDesc,
      @NonNull TextView tvDescHint) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llTop = llTop;
    this.tvDesc = tvDesc;
    this.tvDescHint = tvDescHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseActivityInputSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseActivityInputSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_activity_input_search, parent, false);
    // Requires a non-null parent when attachToParent is true. The layout is inflated detached
    // first, so root stays the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseActivityInputSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after an early break it names the view that was missing.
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      TextView tvDescHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDescHint == null) {
        break missingId;
      }

      // Only reached after et_input, ll_top, tv_desc and tv_desc_hint were all found. The root
      // cast needs a LinearLayout root.
      return new CaseActivityInputSearchBinding((LinearLayout) rootView, etInput, llTop, tvDesc,
          tvDescHint);
    }
    // The failure message carries the missing id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
