/*
 * Maps the child-bearings layout's LinearLayout root to typed references for its eleven required
 * children, among them four EditTexts, an ExpandableLayout, a TagFlowLayout and a
 * CaseClinicalChildBearingsView. Both inflate overloads end in bind, so every path shares the same
 * lookups and the same failure. bind either returns a holder with every field set or throws before
 * any holder exists, so a caller never gets a partly filled one.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.expandable_layout.ExpandableLayout;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseClinicalChildBearingsView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CaseClinicalChildBearingsViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view passed to bind, so a ViewGroup that is not
   * a LinearLayout fails with ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView childBearingsTitleAdd;

  @NonNull
  public final CaseClinicalChildBearingsView childBearingsView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlChildBearings;

  @NonNull
  public final TagFlowLayout tagEdit;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private CaseClinicalChildBearingsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView childBearingsTitleAdd,
      @NonNull CaseClinicalChildBearingsView childBearingsView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText et1, @NonNull EditText et2,
      @NonNull EditText et3, @NonNull EditText et4, @NonNull ExpandableLayout expandableLayout,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlChildBearings,
      @NonNull TagFlowLayout tagEdit) {
    this.rootView = rootView;
    this.childBearingsTitleAdd = childBearingsTitleAdd;
    this.childBearingsView = childBearingsView;
    this.constraintLayout = constraintLayout;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.expandableLayout = expandableLayout;
    this.llBottom = llBottom;
    this.rlChildBearings = rlChildBearings;
    this.tagEdit = tagEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks each ID up under rootView with ViewBindings.findChildViewById, which searches the root's
   * descendants. The lookups run in field order and stop at the first null, so the order decides
   * only which ID the error names.
   */
  @NonNull
  public static CaseClinicalChildBearingsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.childBearingsTitleAdd;
      ImageView childBearingsTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (childBearingsTitleAdd == null) {
        break missingId;
      }

      id = R.id.childBearingsView;
      CaseClinicalChildBearingsView childBearingsView = ViewBindings.findChildViewById(rootView, id);
      if (childBearingsView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlChildBearings;
      RelativeLayout rlChildBearings = ViewBindings.findChildViewById(rootView, id);
      if (rlChildBearings == null) {
        break missingId;
      }

      // Example: if the layout lacks only tagEdit, the ten earlier lookups pass and id stays
      // R.id.tagEdit at the break. The exception message then ends with that ID's resource name.
      id = R.id.tagEdit;
      TagFlowLayout tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
        break missingId;
      }

      return new CaseClinicalChildBearingsViewBinding((LinearLayout) rootView, childBearingsTitleAdd,
          childBearingsView, constraintLayout, et1, et2, et3, et4, expandableLayout, llBottom,
          rlChildBearings, tagEdit);
    }
    // Turns the numeric ID into its full resource name, so the message names the view rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CaseClinicalChildBearingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout gets no container's layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalChildBearingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.case_clinical_child_bearings_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
