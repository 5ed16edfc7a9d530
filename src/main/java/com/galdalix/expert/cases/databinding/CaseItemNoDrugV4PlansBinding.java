/*
 * Binds layout case_item_no_drug_v4_plans: a title and a detail label under a LinearLayout root.
 * It follows the v3 layout's binding but without a tag label. Both inflate overloads end in bind,
 * which requires both labels before the private constructor runs.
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

public final class CaseItemNoDrugV4PlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoDrugDetail;

  @NonNull
  public final TextView tvNoDrugTitle;

  private CaseItemNoDrugV4PlansBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoDrugDetail, @NonNull TextView tvNoDrugTitle) {
    this.rootView = rootView;
    this.tvNoDrugDetail = tvNoDrugDetail;
    this.tvNoDrugTitle = tvNoDrugTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemNoDrugV4PlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemNoDrugV4PlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating, so bind gets the inflated root. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.case_item_no_drug_v4_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_no_drug_detail is checked before tv_no_drug_title. A miss on the first skips the second, so
   * the message reports only the detail label.
   */
  @NonNull
  public static CaseItemNoDrugV4PlansBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_no_drug_detail;
      TextView tvNoDrugDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDrugDetail == null) {
        break missingId;
      }

      id = R.id.tv_no_drug_title;
      TextView tvNoDrugTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDrugTitle == null) {
        break missingId;
      }

      return new CaseItemNoDrugV4PlansBinding((LinearLayout) rootView, tvNoDrugDetail,
          tvNoDrugTitle);
    }
    // Converts the id kept from the failing lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
