/*
 * Gives typed access to the layout case_view_other_check_report: a LinearLayout root with two
 * TextView children. Both inflate methods end in bind, which finds tv_check_desc and then
 * tv_check_result by id and throws a NullPointerException naming the first id that is absent.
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

public final class CaseViewOtherCheckReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckDesc;

  @NonNull
  public final TextView tvCheckResult;

  private CaseViewOtherCheckReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCheckDesc, @NonNull TextView tvCheckResult) {
    this.rootView = rootView;
    this.tvCheckDesc = tvCheckDesc;
    this.tvCheckResult = tvCheckResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewOtherCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the new root. This method then calls addView
   * itself when attachToParent is true, which fails on a null parent.
   */
  @NonNull
  public static CaseViewOtherCheckReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_view_other_check_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_check_desc is missing, id still holds R.id.tv_check_desc when the block is left, so that
   * name is reported even if tv_check_result is missing as well.
   */
  @NonNull
  public static CaseViewOtherCheckReportBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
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

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new CaseViewOtherCheckReportBinding((LinearLayout) rootView, tvCheckDesc,
          tvCheckResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
