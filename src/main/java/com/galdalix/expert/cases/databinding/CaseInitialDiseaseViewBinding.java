/*
 * Binds the case_initial_disease_view layout, with a LinearLayout at the root, to a holder of six
 * child views, one of them a TagsEditText from a third-party tags library. The inflate overloads
 * create the tree and then call bind. bind finds each child by ID in a fixed order and returns the
 * holder only if all are present, otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

import mabbas007.tagsedittext.TagsEditText;

/**
 * Only bind can create an instance, so all six child fields are non-null for the life of the
 * object.
 */
public final class CaseInitialDiseaseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The IDs, including the spelling of et_initinal_disease_name and v_line_initinal, must match
   * the layout exactly, or bind throws at that lookup.
   */
  @NonNull
  public final LinearLayout caseCheckViewLayout;

  @NonNull
  public final TagsEditText etInitinalDiseaseName;

  @NonNull
  public final TextView ivTip;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText tvHint;

  @NonNull
  public final View vLineInitinal;

  private CaseInitialDiseaseViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caseCheckViewLayout, @NonNull TagsEditText etInitinalDiseaseName,
      @NonNull TextView ivTip, @NonNull TextView name, @NonNull EditText tvHint,
      @NonNull View vLineInitinal) {
    this.rootView = rootView;
    this.caseCheckViewLayout = caseCheckViewLayout;
    this.etInitinalDiseaseName = etInitinalDiseaseName;
    this.ivTip = ivTip;
    this.name = name;
    this.tvHint = tvHint;
    this.vLineInitinal = vLineInitinal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseInitialDiseaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseInitialDiseaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the root is added to parent at most once, by the addView
    // below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.case_initial_disease_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the LinearLayout root of this layout. The children are searched beneath rootView, and
   * the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static CaseInitialDiseaseViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup returned null, and id still holds that lookup's ID
    // for the message.
    missingId: {
      id = R.id.case_check_view_layout;
      LinearLayout caseCheckViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseCheckViewLayout == null) {
        break missingId;
      }

      id = R.id.et_initinal_disease_name;
      TagsEditText etInitinalDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (etInitinalDiseaseName == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      TextView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      EditText tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_line_initinal;
      View vLineInitinal = ViewBindings.findChildViewById(rootView, id);
      if (vLineInitinal == null) {
        break missingId;
      }

      // Constructed only after every one of the six lookups succeeded.
      return new CaseInitialDiseaseViewBinding((LinearLayout) rootView, caseCheckViewLayout,
          etInitinalDiseaseName, ivTip, name, tvHint, vLineInitinal);
    }
    // Reports only the first missing ID, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
