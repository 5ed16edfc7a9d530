/*
 * Binds the case_item_maybe_disease layout, rooted in a ConstraintLayout, to one ImageView and six
 * TextViews. bind walks the ids in a fixed order from iv_icon to tv_symptom_body_preference and
 * leaves at the first one not found, reporting its resource name in a NullPointerException. Only a
 * complete set reaches the constructor. inflate supplies a freshly built tree to bind and can add
 * its root to a parent first.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseItemMaybeDiseaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an ImageView or subclass; a view of another class under iv_icon makes bind fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvFromWho;

  @NonNull
  public final TextView tvJudgeBase;

  @NonNull
  public final TextView tvMaybeDisease;

  @NonNull
  public final TextView tvSymptomBody;

  @NonNull
  public final TextView tvSymptomBodyPreference;

  /**
   * Private; each argument is a view bind already found, so none of the public fields is ever
   * null.
   */
  private CaseItemMaybeDiseaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDiseaseName, @NonNull TextView tvFromWho,
      @NonNull TextView tvJudgeBase, @NonNull TextView tvMaybeDisease,
      @NonNull TextView tvSymptomBody, @NonNull TextView tvSymptomBodyPreference) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDiseaseName = tvDiseaseName;
    this.tvFromWho = tvFromWho;
    this.tvJudgeBase = tvJudgeBase;
    this.tvMaybeDisease = tvMaybeDisease;
    this.tvSymptomBody = tvSymptomBody;
    this.tvSymptomBodyPreference = tvSymptomBodyPreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemMaybeDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemMaybeDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done by the explicit addView
    // below with the same parent used for layout params.
    View root = inflater.inflate(R.layout.case_item_maybe_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemMaybeDiseaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for reporting: with tv_judge_base and tv_maybe_disease both missing, the first
    // lookups succeed, the check for tv_judge_base breaks out with id set to it, and
    // tv_maybe_disease is never tried.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_from_who;
      TextView tvFromWho = ViewBindings.findChildViewById(rootView, id);
      if (tvFromWho == null) {
        break missingId;
      }

      id = R.id.tv_judge_base;
      TextView tvJudgeBase = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeBase == null) {
        break missingId;
      }

      id = R.id.tv_maybe_disease;
      TextView tvMaybeDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeDisease == null) {
        break missingId;
      }

      id = R.id.tv_symptom_body;
      TextView tvSymptomBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomBody == null) {
        break missingId;
      }

      id = R.id.tv_symptom_body_preference;
      TextView tvSymptomBodyPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomBodyPreference == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // be noticed.
      return new CaseItemMaybeDiseaseBinding((ConstraintLayout) rootView, ivIcon, tvDiseaseName,
          tvFromWho, tvJudgeBase, tvMaybeDisease, tvSymptomBody, tvSymptomBodyPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
