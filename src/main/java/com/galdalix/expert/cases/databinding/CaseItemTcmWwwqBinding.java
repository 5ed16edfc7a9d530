/*
 * Binds the case_item_tcm_wwwq layout, whose root is a LinearLayout, to four child views: two
 * TagFlowLayouts, one plain View and one TextView. inflate loads the layout and delegates to bind,
 * which looks the views up in declaration order. bind throws a NullPointerException naming the
 * first ID it cannot find, so an instance always holds every view.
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

public final class CaseItemTcmWwwqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tfSymptomDescribe;

  @NonNull
  public final TagFlowLayout tfSymptomName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvLineMedication;

  @NonNull
  public final TextView tvSymptomType;

  private CaseItemTcmWwwqBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tfSymptomDescribe, @NonNull TagFlowLayout tfSymptomName,
      @NonNull View tvLineMedication, @NonNull TextView tvSymptomType) {
    this.rootView = rootView;
    this.tfSymptomDescribe = tfSymptomDescribe;
    this.tfSymptomName = tfSymptomName;
    this.tvLineMedication = tvLineMedication;
    this.tvSymptomType = tvSymptomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTcmWwwqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTcmWwwqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached separately, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.case_item_tcm_wwwq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTcmWwwqBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Example: if tv_line_medication is missing, both TagFlowLayouts are found, id is set to
    // R.id.tv_line_medication when the break happens, and tv_symptom_type is never checked.
    missingId: {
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

      id = R.id.tv_line_medication;
      // Because this lookup asks for a View, any view with the ID satisfies it. The TagFlowLayout
      // and TextView lookups around it throw a ClassCastException if the found view has another
      // type.
      View tvLineMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMedication == null) {
        break missingId;
      }

      id = R.id.tv_symptom_type;
      TextView tvSymptomType = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails this cast only after all four
      // lookups have succeeded.
      return new CaseItemTcmWwwqBinding((LinearLayout) rootView, tfSymptomDescribe, tfSymptomName,
          tvLineMedication, tvSymptomType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
