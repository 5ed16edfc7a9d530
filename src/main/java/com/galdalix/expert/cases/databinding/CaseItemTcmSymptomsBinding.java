/*
 * Binds the case_item_tcm_symptoms layout to three typed views plus its ObservableScrollView root.
 * inflate loads the layout and calls bind, which checks ll_container, root_container and tv_title
 * in that order. The holder is built only if all three are found; otherwise bind throws a
 * NullPointerException naming the first missing ID.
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

import com.common.base.view.widget.ObservableScrollView;
import com.galdalix.expert.cases.R;

public final class CaseItemTcmSymptomsBinding implements ViewBinding {
  @NonNull
  private final ObservableScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is its only caller, which guarantees all three fields are non-null.
   */
  private CaseItemTcmSymptomsBinding(@NonNull ObservableScrollView rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout rootContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rootContainer = rootContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTcmSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTcmSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.case_item_tcm_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTcmSymptomsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Example: if root_container is absent, llContainer is found, the second lookup breaks with id
    // set to R.id.root_container, and that resource name goes into the message. tv_title is never
    // looked up.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.root_container;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be an ObservableScrollView, and this cast checks that only after all
      // three lookups have passed.
      return new CaseItemTcmSymptomsBinding((ObservableScrollView) rootView, llContainer,
          rootContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
