/*
 * Binds the case_tcm_all_symptom_view layout, a LinearLayout root holding four CaseTcmAddTagView
 * widgets with ids ctatv_1 to ctatv_4. inflate creates the tree and passes its root to bind, and
 * bind resolves the four widgets in order, returning a binding only when all of them exist. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views it was built from for its whole life.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseTcmAddTagView;

public final class CaseTcmAllSymptomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The number in each field name matches the id it is filled from: ctatv1 comes from ctatv_1, and
   * so on up to ctatv4 from ctatv_4.
   */
  @NonNull
  public final CaseTcmAddTagView ctatv1;

  @NonNull
  public final CaseTcmAddTagView ctatv2;

  @NonNull
  public final CaseTcmAddTagView ctatv3;

  @NonNull
  public final CaseTcmAddTagView ctatv4;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup returned a
   * non-null view.
   */
  private CaseTcmAllSymptomViewBinding(@NonNull LinearLayout rootView,
      @NonNull CaseTcmAddTagView ctatv1, @NonNull CaseTcmAddTagView ctatv2,
      @NonNull CaseTcmAddTagView ctatv3, @NonNull CaseTcmAddTagView ctatv4) {
    this.rootView = rootView;
    this.ctatv1 = ctatv1;
    this.ctatv2 = ctatv2;
    this.ctatv3 = ctatv3;
    this.ctatv4 = ctatv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseTcmAllSymptomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseTcmAllSymptomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next step
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.case_tcm_all_symptom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseTcmAllSymptomViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the id that failed; for
    // example, with ctatv_1 and ctatv_2 found but ctatv_3 absent, the break happens with id set to
    // ctatv_3 and the message ends in id/ctatv_3.
    int id;
    missingId: {
      id = R.id.ctatv_1;
      // The assignment casts the found view to CaseTcmAddTagView, so a view of another type under
      // this id throws ClassCastException rather than being reported as missing.
      CaseTcmAddTagView ctatv1 = ViewBindings.findChildViewById(rootView, id);
      if (ctatv1 == null) {
        break missingId;
      }

      id = R.id.ctatv_2;
      CaseTcmAddTagView ctatv2 = ViewBindings.findChildViewById(rootView, id);
      if (ctatv2 == null) {
        break missingId;
      }

      id = R.id.ctatv_3;
      CaseTcmAddTagView ctatv3 = ViewBindings.findChildViewById(rootView, id);
      if (ctatv3 == null) {
        break missingId;
      }

      id = R.id.ctatv_4;
      CaseTcmAddTagView ctatv4 = ViewBindings.findChildViewById(rootView, id);
      if (ctatv4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new CaseTcmAllSymptomViewBinding((LinearLayout) rootView, ctatv1, ctatv2, ctatv3,
          ctatv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
