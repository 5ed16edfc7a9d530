/*
 * Binds layout case_item_no_drug_v3_plans: a title, a detail label and a tag label under a
 * LinearLayout root. Both inflate overloads end in bind. bind finds the three labels by id and
 * throws if any is missing, so every field holds a view. Fields are final and set once in the
 * private constructor.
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

public final class CaseItemNoDrugV3PlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoDrugDetail;

  @NonNull
  public final TextView tvNoDrugTitle;

  @NonNull
  public final TextView tvTag;

  private CaseItemNoDrugV3PlansBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoDrugDetail, @NonNull TextView tvNoDrugTitle, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvNoDrugDetail = tvNoDrugDetail;
    this.tvNoDrugTitle = tvNoDrugTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemNoDrugV3PlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemNoDrugV3PlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added when asked, so bind sees the layout root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.case_item_no_drug_v3_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tv_no_drug_detail, tv_no_drug_title and tv_tag in that order, stopping at the first
   * miss. For example, if only tv_tag is absent, the first two are found and the message names
   * tv_tag.
   */
  @NonNull
  public static CaseItemNoDrugV3PlansBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new CaseItemNoDrugV3PlansBinding((LinearLayout) rootView, tvNoDrugDetail, tvNoDrugTitle,
          tvTag);
    }
    // Runs only after a break, to put the failing view's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
