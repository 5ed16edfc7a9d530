/*
 * Binds the case_item_medical_disease layout, a LinearLayout root holding two TagFlowLayout views
 * and a TextView, to typed fields. inflate delegates to bind, which looks up the three ids in
 * order and throws with the resource name of the first missing one.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseItemMedicalDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tfSymptomDescribe;

  @NonNull
  public final TagFlowLayout tfSymptomName;

  @NonNull
  public final TextView tvTitle;

  private CaseItemMedicalDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tfSymptomDescribe, @NonNull TagFlowLayout tfSymptomName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tfSymptomDescribe = tfSymptomDescribe;
    this.tfSymptomName = tfSymptomName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemMedicalDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the root to parent itself; parent must be non-null
   * when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static CaseItemMedicalDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_medical_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemMedicalDiseaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Assigning id first leaves it holding the failed id when a break exits the block.
      id = R.id.tf_symptom_describe;
      TagFlowLayout tfSymptomDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tfSymptomDescribe == null) {
        break missingId;
      }

      id = R.id.tf_symptom_name;
      TagFlowLayout tfSymptomName = ViewBindings.findChildViewById(rootView, id);
      if (tfSymptomName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a wrong root type
      // shows up as ClassCastException, not the missing-view message.
      return new CaseItemMedicalDiseaseBinding((LinearLayout) rootView, tfSymptomDescribe,
          tfSymptomName, tvTitle);
    }
    // Reached only by a break; the resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
