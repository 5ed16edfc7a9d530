/*
 * Binds the case_fragment_add_medicinal_v2 layout, a LinearLayout root with one required nested
 * LinearLayout, llMedicationPlan. Both inflate overloads end in bind, which looks up that child
 * and throws a NullPointerException naming its ID when it is absent.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseFragmentAddMedicinalV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by ID, so it is a different view from rootView, and content placed into
   * it sits one level inside the root.
   */
  @NonNull
  public final LinearLayout llMedicationPlan;

  private CaseFragmentAddMedicinalV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMedicationPlan) {
    this.rootView = rootView;
    this.llMedicationPlan = llMedicationPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseFragmentAddMedicinalV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseFragmentAddMedicinalV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_fragment_add_medicinal_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseFragmentAddMedicinalV2Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit path: either the constructor runs, or
    // id is ll_medication_plan when the error is built.
    missingId: {
      id = R.id.ll_medication_plan;
      LinearLayout llMedicationPlan = ViewBindings.findChildViewById(rootView, id);
      if (llMedicationPlan == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported before
      // a wrong root type.
      return new CaseFragmentAddMedicinalV2Binding((LinearLayout) rootView, llMedicationPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
