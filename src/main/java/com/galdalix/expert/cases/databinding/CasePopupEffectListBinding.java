/*
 * Binds the four status text views of the case_popup_effect_list layout (effective, unknown,
 * useless and uncompleted) under a LinearLayout root. inflate resolves the root against an
 * optional parent and then calls bind. bind checks the four ids in order and stops at the first
 * one that is not found, so each public field is non-null once a binding exists.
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

public final class CasePopupEffectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompleteEffective;

  @NonNull
  public final TextView tvCompleteUnknown;

  @NonNull
  public final TextView tvCompleteUseless;

  @NonNull
  public final TextView tvUncompleted;

  private CasePopupEffectListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompleteEffective, @NonNull TextView tvCompleteUnknown,
      @NonNull TextView tvCompleteUseless, @NonNull TextView tvUncompleted) {
    this.rootView = rootView;
    this.tvCompleteEffective = tvCompleteEffective;
    this.tvCompleteUnknown = tvCompleteUnknown;
    this.tvCompleteUseless = tvCompleteUseless;
    this.tvUncompleted = tvUncompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasePopupEffectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasePopupEffectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_popup_effect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasePopupEffectListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the block with id still holding that view's id. For example, if
    // tv_complete_useless is absent, the two earlier lookups succeed, id is set to
    // tv_complete_useless, and the error below names it.
    missingId: {
      id = R.id.tv_complete_effective;
      TextView tvCompleteEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteEffective == null) {
        break missingId;
      }

      id = R.id.tv_complete_unknown;
      TextView tvCompleteUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteUnknown == null) {
        break missingId;
      }

      id = R.id.tv_complete_useless;
      TextView tvCompleteUseless = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteUseless == null) {
        break missingId;
      }

      id = R.id.tv_uncompleted;
      TextView tvUncompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvUncompleted == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout, even when
      // all four children were found.
      return new CasePopupEffectListBinding((LinearLayout) rootView, tvCompleteEffective,
          tvCompleteUnknown, tvCompleteUseless, tvUncompleted);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
