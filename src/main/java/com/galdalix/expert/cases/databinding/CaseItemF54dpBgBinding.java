/*
 * Binds the case_item_f5_4dp_bg layout, whose root is a single TextView. Because there are no
 * children, tvContent and the root are the same object, and bind only checks and casts the view it
 * is given.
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

public final class CaseItemF54dpBgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private CaseItemF54dpBgBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemF54dpBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemF54dpBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_item_f5_4dp_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemF54dpBgBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with a NullPointerException whose message is "rootView", before
    // any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the root is the content view, and a root that is not a TextView makes
    // this cast throw ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new CaseItemF54dpBgBinding((TextView) rootView, tvContent);
  }
}
