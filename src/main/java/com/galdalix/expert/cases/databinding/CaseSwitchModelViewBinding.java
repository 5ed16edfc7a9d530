/*
 * Binds the case_switch_model_view layout, a ScrollView root holding the RelativeLayout
 * clSwitchModel, the LinearLayout llTemplates and the TextView tvBackModel. inflate produces the
 * tree and calls bind. bind finds the three children by id in that order and throws a
 * NullPointerException naming the first one missing. Once built, the binding only hands out these
 * fixed references.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseSwitchModelViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout clSwitchModel;

  @NonNull
  public final LinearLayout llTemplates;

  @NonNull
  public final TextView tvBackModel;

  private CaseSwitchModelViewBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout clSwitchModel, @NonNull LinearLayout llTemplates,
      @NonNull TextView tvBackModel) {
    this.rootView = rootView;
    this.clSwitchModel = clSwitchModel;
    this.llTemplates = llTemplates;
    this.tvBackModel = tvBackModel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseSwitchModelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseSwitchModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; addView then places the root last among
    // the parent's children.
    View root = inflater.inflate(R.layout.case_switch_model_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseSwitchModelViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error. If both ll_templates and tv_back_model are absent, the
      // block exits at ll_templates and only that id is reported.
      id = R.id.cl_switch_model;
      RelativeLayout clSwitchModel = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchModel == null) {
        break missingId;
      }

      id = R.id.ll_templates;
      LinearLayout llTemplates = ViewBindings.findChildViewById(rootView, id);
      if (llTemplates == null) {
        break missingId;
      }

      id = R.id.tv_back_model;
      TextView tvBackModel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackModel == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the root of the layout is another type.
      return new CaseSwitchModelViewBinding((ScrollView) rootView, clSwitchModel, llTemplates,
          tvBackModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
