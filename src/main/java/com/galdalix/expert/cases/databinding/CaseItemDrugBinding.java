/*
 * Binds the case_item_drug layout, whose LinearLayout root doubles as the llDrug field and
 * contains one required text view. The inflate overloads create the tree and pass it to bind,
 * which checks only that text view.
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

public final class CaseItemDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes the root itself, not a child.
   */
  @NonNull
  public final LinearLayout llDrug;

  @NonNull
  public final TextView tvDrug;

  private CaseItemDrugBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDrug,
      @NonNull TextView tvDrug) {
    this.rootView = rootView;
    this.llDrug = llDrug;
    this.tvDrug = tvDrug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.case_item_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemDrugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for this field, so it cannot fail inside the block except through a
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout llDrug = (LinearLayout) rootView;

      id = R.id.tv_drug;
      TextView tvDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvDrug == null) {
        break missingId;
      }

      return new CaseItemDrugBinding((LinearLayout) rootView, llDrug, tvDrug);
    }
    // Only tv_drug can reach this line, since it is the one id the block searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
