/*
 * Binds the two text views of the case_main_disease_medbrain_select layout to a RelativeLayout
 * root. Both inflate overloads funnel into bind, which builds the binding only when both ids are
 * found beneath that root.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * Its getRoot returns a RelativeLayout, so the layout's root must be that class or a subclass.
 */
public final class CaseMainDiseaseMedbrainSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBrainRecommend;

  @NonNull
  public final TextView tvDiseaseBrain;

  private CaseMainDiseaseMedbrainSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBrainRecommend, @NonNull TextView tvDiseaseBrain) {
    this.rootView = rootView;
    this.tvBrainRecommend = tvBrainRecommend;
    this.tvDiseaseBrain = tvDiseaseBrain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseMainDiseaseMedbrainSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called.
   */
  @NonNull
  public static CaseMainDiseaseMedbrainSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_main_disease_medbrain_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseMainDiseaseMedbrainSelectBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // If tv_brain_recommend is missing, the block exits at once with id holding it, and
    // tv_disease_brain is never looked up.
    missingId: {
      id = R.id.tv_brain_recommend;
      TextView tvBrainRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvBrainRecommend == null) {
        break missingId;
      }

      id = R.id.tv_disease_brain;
      TextView tvDiseaseBrain = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseBrain == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even though both
      // children were found.
      return new CaseMainDiseaseMedbrainSelectBinding((RelativeLayout) rootView, tvBrainRecommend,
          tvDiseaseBrain);
    }
    // Names the missing id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
