/*
 * Binds layout case_item_medicinal_head to typed fields: a period edit field, a unit label, two
 * effect containers and an effect label. Every path goes through bind, which finds all five
 * children by id before calling the private constructor. Any child that is not found stops
 * construction with an exception instead of leaving a null field. The root must be a LinearLayout,
 * because bind casts it to that type. Fields are final, so a binding always refers to one inflated
 * view tree.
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

public final class CaseItemMedicinalHeadBinding implements ViewBinding {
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

  private CaseItemMedicinalHeadBinding(@NonNull LinearLayout rootView,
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
  public static CaseItemMedicinalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemMedicinalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param resolution only; adding it is done separately so that
    // bind receives the inflated root itself. A null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.case_item_medicinal_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only below rootView. A missing child causes a break before the
   * constructor runs, with id left on the failing lookup. If et_period is absent, the later four
   * lookups never happen and the message names et_period.
   */
  @NonNull
  public static CaseItemMedicinalHeadBinding bind(@NonNull View rootView) {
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

      return new CaseItemMedicinalHeadBinding((LinearLayout) rootView, etPeriod, rlEffect,
          rlEffectLayout, tvEffect, tvPeriodUnit);
    }
    // The int id is turned into a readable resource name so the NullPointerException text says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
