/*
 * Gives typed access to three child views of the case_case_view_other_check_report layout under a
 * ConstraintLayout root: two TextViews and one plain View. bind finds them by ID in order, then
 * returns the binding or throws with the first missing ID's name.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseCaseViewOtherCheckReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCheckDesc;

  @NonNull
  public final TextView tvCheckResult;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View tvLineCheckReport;

  private CaseCaseViewOtherCheckReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCheckDesc, @NonNull TextView tvCheckResult,
      @NonNull View tvLineCheckReport) {
    this.rootView = rootView;
    this.tvCheckDesc = tvCheckDesc;
    this.tvCheckResult = tvCheckResult;
    this.tvLineCheckReport = tvLineCheckReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseCaseViewOtherCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout params written on the root in XML are not applied; pass a
    // parent through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseCaseViewOtherCheckReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.case_case_view_other_check_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run tv_check_desc, tv_check_result, then tv_line_check_report. If tv_check_desc is
   * present and tv_check_result is missing, the exception names tv_check_result, and
   * tv_line_check_report is never checked.
   */
  @NonNull
  public static CaseCaseViewOtherCheckReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_check_desc;
      TextView tvCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDesc == null) {
        break missingId;
      }

      id = R.id.tv_check_result;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_line_check_report;
      View tvLineCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLineCheckReport == null) {
        break missingId;
      }

      return new CaseCaseViewOtherCheckReportBinding((ConstraintLayout) rootView, tvCheckDesc,
          tvCheckResult, tvLineCheckReport);
    }
    // Only reached through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
