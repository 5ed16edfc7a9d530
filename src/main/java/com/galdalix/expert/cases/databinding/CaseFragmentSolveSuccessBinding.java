/*
 * Wraps the inflated solve-success layout and holds typed references to its header, two image
 * views and four text views, so callers can skip repeated lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and hands its root to bind, or by calling
 * bind on a root inflated elsewhere. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null view.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * Fields are final and set once, so the binding reflects the view tree as it was when bind ran.
 */
public final class CaseFragmentSolveSuccessBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSolveSuccess;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPara;

  @NonNull
  public final TextView tvSeeCase;

  @NonNull
  public final TextView tvSolveSuccess;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument.
   */
  private CaseFragmentSolveSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerRl, @NonNull ImageView ivMessage,
      @NonNull ImageView ivSolveSuccess, @NonNull TextView tvMessage, @NonNull TextView tvPara,
      @NonNull TextView tvSeeCase, @NonNull TextView tvSolveSuccess) {
    this.rootView = rootView;
    this.headerRl = headerRl;
    this.ivMessage = ivMessage;
    this.ivSolveSuccess = ivSolveSuccess;
    this.tvMessage = tvMessage;
    this.tvPara = tvPara;
    this.tvSeeCase = tvSeeCase;
    this.tvSolveSuccess = tvSolveSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseFragmentSolveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseFragmentSolveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.case_fragment_solve_success, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseFragmentSolveSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id being searched for,
    // e.g. if iv_message is absent, id equals R.id.iv_message when the throw is reached.
    missingId: {
      id = R.id.header_rl;
      RelativeLayout headerRl = ViewBindings.findChildViewById(rootView, id);
      if (headerRl == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_solve_success;
      ImageView ivSolveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSolveSuccess == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_para;
      TextView tvPara = ViewBindings.findChildViewById(rootView, id);
      if (tvPara == null) {
        break missingId;
      }

      id = R.id.tv_see_case;
      TextView tvSeeCase = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCase == null) {
        break missingId;
      }

      id = R.id.tv_solve_success;
      TextView tvSolveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveSuccess == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CaseFragmentSolveSuccessBinding((ConstraintLayout) rootView, headerRl, ivMessage,
          ivSolveSuccess, tvMessage, tvPara, tvSeeCase, tvSolveSuccess);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
