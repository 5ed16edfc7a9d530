/*
 * Wraps the views of layout case_item_medicinal_head2 in typed fields: a period text field with
 * its unit label, and two effect containers with an effect label. Both inflate overloads end in
 * bind. bind looks up each required child by id under the root and builds a binding only when all
 * five are found. The root is cast to LinearLayout, so the layout's top element must be one.
 * Instances come only from bind, and each field is set once in the private constructor.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemMedicinalHead2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPeriod;

  @NonNull
  public final RelativeLayout rlEffect;

  @NonNull
  public final RelativeLayout rlEffectLayout;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final TextView tvPeriodUnit;

  private CaseItemMedicinalHead2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etPeriod, @NonNull RelativeLayout rlEffect,
      @NonNull RelativeLayout rlEffectLayout, @NonNull TextView tvEffect,
      @NonNull TextView tvPeriodUnit) {
    this.rootView = rootView;
    this.etPeriod = etPeriod;
    this.rlEffect = rlEffect;
    this.rlEffectLayout = rlEffectLayout;
    this.tvEffect = tvEffect;
    this.tvPeriodUnit = tvPeriodUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemMedicinalHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemMedicinalHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the view by hand. This way bind always gets the
    // layout's own root, never the parent. With attachToParent true and a null parent,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.case_item_medicinal_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order: et_period, rl_effect, rl_effect_layout, tv_effect,
   * tv_period_unit. The first null breaks out of the labeled block with id still holding that
   * child's id. For example, if only tv_effect is absent, id equals R.id.tv_effect and the
   * exception names that resource.
   */
  @NonNull
  public static CaseItemMedicinalHead2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_period;
      EditText etPeriod = ViewBindings.findChildViewById(rootView, id);
      if (etPeriod == null) {
        break missingId;
      }

      id = R.id.rl_effect;
      RelativeLayout rlEffect = ViewBindings.findChildViewById(rootView, id);
      if (rlEffect == null) {
        break missingId;
      }

      id = R.id.rl_effect_layout;
      RelativeLayout rlEffectLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEffectLayout == null) {
        break missingId;
      }

      id = R.id.tv_effect;
      TextView tvEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEffect == null) {
        break missingId;
      }

      id = R.id.tv_period_unit;
      TextView tvPeriodUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodUnit == null) {
        break missingId;
      }

      return new CaseItemMedicinalHead2Binding((LinearLayout) rootView, etPeriod, rlEffect,
          rlEffectLayout, tvEffect, tvPeriodUnit);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
