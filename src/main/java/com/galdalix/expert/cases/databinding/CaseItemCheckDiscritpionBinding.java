/*
 * Binds a description item layout with a LinearLayout root and two TextViews, tvInfoMental and
 * tvTitleEat. Either inflate overload passes the new view tree to bind, which requires both
 * children and otherwise throws naming the absent one.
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

public final class CaseItemCheckDiscritpionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoMental;

  @NonNull
  public final TextView tvTitleEat;

  private CaseItemCheckDiscritpionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInfoMental, @NonNull TextView tvTitleEat) {
    this.rootView = rootView;
    this.tvInfoMental = tvInfoMental;
    this.tvTitleEat = tvTitleEat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemCheckDiscritpionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemCheckDiscritpionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the item root, not the parent, is what bind
    // receives. A true attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.case_item_check_discritpion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemCheckDiscritpionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // tv_info_mental is checked before tv_title_eat, so if both are absent the message names
    // tv_info_mental.
    missingId: {
      id = R.id.tv_info_mental;
      TextView tvInfoMental = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMental == null) {
        break missingId;
      }

      id = R.id.tv_title_eat;
      TextView tvTitleEat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEat == null) {
        break missingId;
      }

      // The root must be declared as a LinearLayout; any other type throws ClassCastException.
      return new CaseItemCheckDiscritpionBinding((LinearLayout) rootView, tvInfoMental, tvTitleEat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
