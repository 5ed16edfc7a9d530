/*
 * Binds the case_fragment_select_tag layout, whose RelativeLayout root holds one required
 * CaseTagViewV2 from the shared widget package. inflate and bind follow the same path as the
 * module's other bindings. The root is created, the single child is found by ID, and a missing
 * child ends in a NullPointerException naming case_tag_view.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.widget.casetag.CaseTagViewV2;

public final class CaseFragmentSelectTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CaseTagViewV2, so the view under case_tag_view must be that class or a subclass, or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final CaseTagViewV2 caseTagView;

  private CaseFragmentSelectTagBinding(@NonNull RelativeLayout rootView,
      @NonNull CaseTagViewV2 caseTagView) {
    this.rootView = rootView;
    this.caseTagView = caseTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseFragmentSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseFragmentSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attachment is left to the addView call,
    // so bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.case_fragment_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseFragmentSelectTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.case_tag_view;
      CaseTagViewV2 caseTagView = ViewBindings.findChildViewById(rootView, id);
      if (caseTagView == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the passed view is of another
      // type.
      return new CaseFragmentSelectTagBinding((RelativeLayout) rootView, caseTagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
