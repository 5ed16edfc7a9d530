/*
 * Binds layout case_item_no_drug, whose root is a single TextView. That view is exposed both as
 * the root and as tvNonDrugName. No child lookup is needed, so bind only checks for null and
 * casts.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.cases.R;

public final class CaseItemNoDrugBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNonDrugName;

  private CaseItemNoDrugBinding(@NonNull TextView rootView, @NonNull TextView tvNonDrugName) {
    this.rootView = rootView;
    this.tvNonDrugName = tvNonDrugName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemNoDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemNoDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_no_drug, parent, false);
    // Attaches by hand after inflating, so bind receives the TextView itself. A null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemNoDrugBinding bind(@NonNull View rootView) {
    // An explicit check, because this bind has no lookup that would report a problem by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; the cast throws ClassCastException if the root is not a
    // TextView.
    TextView tvNonDrugName = (TextView) rootView;

    return new CaseItemNoDrugBinding((TextView) rootView, tvNonDrugName);
  }
}
