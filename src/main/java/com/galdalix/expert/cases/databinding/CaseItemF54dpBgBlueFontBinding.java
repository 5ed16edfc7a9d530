/*
 * Binds the case_item_f5_4dp_bg_blue_font layout, whose root is one TextView. tvContent and the
 * root refer to the same view, so setting text through either changes the same widget; the inflate
 * overloads create the view and pass it to bind.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galdalix.expert.cases.R;

public final class CaseItemF54dpBgBlueFontBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private CaseItemF54dpBgBlueFontBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemF54dpBgBlueFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemF54dpBgBlueFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it by the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.case_item_f5_4dp_bg_blue_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemF54dpBgBlueFontBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root itself, cast directly; a non-TextView root throws
    // ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new CaseItemF54dpBgBlueFontBinding((TextView) rootView, tvContent);
  }
}
