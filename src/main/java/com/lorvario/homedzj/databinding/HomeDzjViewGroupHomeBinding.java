/*
 * Binds the home_dzj_view_group_home layout: a LinearLayout root holding one inner LinearLayout,
 * llGroupParent. bind must be given that layout's root. It looks up ll_group_parent among the
 * root's children and throws if it is absent, or if the root is not a LinearLayout.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjViewGroupHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroupParent;

  private HomeDzjViewGroupHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupParent) {
    this.rootView = rootView;
    this.llGroupParent = llGroupParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewGroupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is never attached by the inflater itself. That is left to the
    // attachToParent check, which requires a non-null parent.
    View view = inflater.inflate(R.layout.home_dzj_view_group_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjViewGroupHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_group_parent;
      // If a view with this id exists but is not a LinearLayout, the assignment fails with a
      // ClassCastException rather than the missing-view exception.
      LinearLayout llGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (llGroupParent == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a missing child is reported before
      // a wrong root type would be.
      return new HomeDzjViewGroupHomeBinding((LinearLayout) rootView, llGroupParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
