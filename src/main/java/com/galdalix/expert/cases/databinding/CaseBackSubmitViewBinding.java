/*
 * Binds the case_back_submit_view layout, rooted in a ConstraintLayout, to five typed child views,
 * one of them a FlowTagLayout from an external library. inflate builds the tree, and bind looks up
 * the five IDs in order. bind returns the binding when all of them exist, or throws with the
 * resource name of the first absent one.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hhl.library.FlowTagLayout;
import com.galdalix.expert.cases.R;

public final class CaseBackSubmitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRejectReason;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FlowTagLayout tflReason;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private CaseBackSubmitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRejectReason, @NonNull NestedScrollView nsv,
      @NonNull FlowTagLayout tflReason, @NonNull TextView tvSubmit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etRejectReason = etRejectReason;
    this.nsv = nsv;
    this.tflReason = tflReason;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseBackSubmitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseBackSubmitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params and never attaches here;
    // attachment, when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.case_back_submit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout, or the cast at the return fails after all
   * lookups succeed. Example: a tree holding et_reject_reason and nsv but no tfl_reason stops at
   * the third lookup and reports tfl_reason, without checking tv_submit or view_line.
   */
  @NonNull
  public static CaseBackSubmitViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_reject_reason;
      EditText etRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (etRejectReason == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tfl_reason;
      FlowTagLayout tflReason = ViewBindings.findChildViewById(rootView, id);
      if (tflReason == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CaseBackSubmitViewBinding((ConstraintLayout) rootView, etRejectReason, nsv,
          tflReason, tvSubmit, viewLine);
    }
    // Converts the failing numeric ID back to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
