/*
 * Binds the case_view_add_other_check_report layout: a RelativeLayout root with two EditText
 * inputs, two text views and a divider view. inflate produces the tree and passes its root to
 * bind. bind fetches each child by id in declared order and either returns a binding holding all
 * five or throws a NullPointerException naming the first id it could not find. The binding keeps
 * only these references.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseViewAddOtherCheckReportBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCheckDesc;

  @NonNull
  public final EditText etCheckResult;

  @NonNull
  public final TextView tvCheckResultTip;

  @NonNull
  public final TextView tvDeleteCheck;

  @NonNull
  public final View vLine1;

  private CaseViewAddOtherCheckReportBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCheckDesc, @NonNull EditText etCheckResult,
      @NonNull TextView tvCheckResultTip, @NonNull TextView tvDeleteCheck, @NonNull View vLine1) {
    this.rootView = rootView;
    this.etCheckDesc = etCheckDesc;
    this.etCheckResult = etCheckResult;
    this.tvCheckResultTip = tvCheckResultTip;
    this.tvDeleteCheck = tvDeleteCheck;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewAddOtherCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseViewAddOtherCheckReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_view_add_other_check_report, parent, false);
    // Adds the view by hand after inflation; parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseViewAddOtherCheckReportBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.et_check_desc;
      EditText etCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (etCheckDesc == null) {
        break missingId;
      }

      id = R.id.et_check_result;
      EditText etCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (etCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_check_result_tip;
      TextView tvCheckResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResultTip == null) {
        break missingId;
      }

      id = R.id.tv_delete_check;
      TextView tvDeleteCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCheck == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      // vLine1 is typed View, so any widget carrying R.id.v_line_1 satisfies the lookup.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      return new CaseViewAddOtherCheckReportBinding((RelativeLayout) rootView, etCheckDesc,
          etCheckResult, tvCheckResultTip, tvDeleteCheck, vLine1);
    }
    // If etCheckDesc and etCheckResult are found but tv_check_result_tip is not, id equals
    // R.id.tv_check_result_tip and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
