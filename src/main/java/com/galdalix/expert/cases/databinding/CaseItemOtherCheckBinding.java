/*
 * Binds the case_item_other_check layout under a LinearLayout root, exposing tv_content, tv_title
 * and a plain View under tv_line_medication. inflate creates the tree and hands it to bind. bind
 * looks the three ids up in order and either builds the binding or throws, naming the first id it
 * lacks.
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

/**
 * 来源：case_item_other_check.xml
 */
public final class CaseItemOtherCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Declared as View rather than TextView, so bind accepts any view class under
   * tv_line_medication; callers get only View methods on it.
   */
  @NonNull
  public final View tvLineMedication;

  @NonNull
  public final TextView tvTitle;

  private CaseItemOtherCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull View tvLineMedication, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLineMedication = tvLineMedication;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemOtherCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemOtherCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, not by the inflater, and before bind runs.
    View root = inflater.inflate(R.layout.case_item_other_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemOtherCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // No cast applies to this lookup, since the local is a plain View; the TextView lookups
      // around it throw ClassCastException if their id holds another class.
      id = R.id.tv_line_medication;
      View tvLineMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMedication == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CaseItemOtherCheckBinding((LinearLayout) rootView, tvContent, tvLineMedication,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
