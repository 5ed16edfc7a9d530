/*
 * Binds case_item_treatment_plan_adapter. The inflate overloads build the layout, and bind looks
 * up four required children in a fixed order. It hands them, with the LinearLayout root, to the
 * private constructor. Any missing child ends bind with a NullPointerException naming its resource
 * id instead of returning a binding.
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

public final class CaseItemTreatmentPlanAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvApply;

  /**
   * Typed as LinearLayout, not TextView; bind assigns the tv_content lookup to this type, so a
   * view of another type under that id raises a ClassCastException there.
   */
  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final TextView tvDoctor;

  private CaseItemTreatmentPlanAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvApply, @NonNull LinearLayout tvContent,
      @NonNull TextView tvDoctor) {
    this.rootView = rootView;
    this.tvAnswerCount = tvAnswerCount;
    this.tvApply = tvApply;
    this.tvContent = tvContent;
    this.tvDoctor = tvDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTreatmentPlanAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTreatmentPlanAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.case_item_treatment_plan_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTreatmentPlanAdapterBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // Order is answer count, apply, content, doctor; with tv_apply and tv_doctor both missing,
      // the message names tv_apply.
      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      LinearLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new CaseItemTreatmentPlanAdapterBinding((LinearLayout) rootView, tvAnswerCount, tvApply,
          tvContent, tvDoctor);
    }
    // id is left at the failed lookup, so the message names exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
