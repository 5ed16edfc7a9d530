/*
 * Binds a LinearLayout-rooted symptom row with three text views for a description, a name and a
 * type. bind looks them up in that order and throws a NullPointerException carrying the resource
 * name of the first one missing; the inflate overloads inflate the row layout and then call bind,
 * so every returned binding holds all three views.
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

public final class CaseItemSymptomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSymptomDescribe;

  @NonNull
  public final TextView tvSymptomName;

  @NonNull
  public final TextView tvSymptomType;

  private CaseItemSymptomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSymptomDescribe, @NonNull TextView tvSymptomName,
      @NonNull TextView tvSymptomType) {
    this.rootView = rootView;
    this.tvSymptomDescribe = tvSymptomDescribe;
    this.tvSymptomName = tvSymptomName;
    this.tvSymptomType = tvSymptomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any view whose descendants carry the three ids; the lookups happen once here, so
   * later field access needs no searching.
   */
  @NonNull
  public static CaseItemSymptomBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_symptom_describe;
      TextView tvSymptomDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomDescribe == null) {
        break missingId;
      }

      id = R.id.tv_symptom_name;
      TextView tvSymptomName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomName == null) {
        break missingId;
      }

      id = R.id.tv_symptom_type;
      TextView tvSymptomType = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomType == null) {
        break missingId;
      }

      return new CaseItemSymptomBinding((LinearLayout) rootView, tvSymptomDescribe, tvSymptomName,
          tvSymptomType);
    }
    // id still holds the failed lookup, e.g. tv_symptom_name when the description was found but
    // the name was not, and is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseItemSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when attaching, the root is already in the parent
    // even if bind then throws.
    return bind(root);
  }
}
