/*
 * Binds a header layout whose ConstraintLayout root must contain eighteen children: an EditText,
 * an ImageFilterView, two ImageViews, six LinearLayouts, three RelativeLayouts, four TextViews and
 * a plain View. Both inflate overloads create the tree and pass it to bind. bind resolves each
 * child by id in the order declared and builds the binding only when all eighteen are present.
 * Otherwise it throws a NullPointerException that names the first missing id. Each bind call
 * searches the tree again and returns a new binding object.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class HomeMedbrainManagerResidentListHeadItemBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearching;

  /**
   * Typed as the ConstraintLayout library's ImageFilterView, so bind accepts only a view of that
   * class, or a subclass, under this id.
   */
  @NonNull
  public final ImageFilterView img;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivSearchingIcon;

  @NonNull
  public final LinearLayout lly;

  @NonNull
  public final LinearLayout lly1;

  @NonNull
  public final LinearLayout llyHypertensionManagement;

  @NonNull
  public final LinearLayout llyManagerResident;

  @NonNull
  public final LinearLayout llyScientificKnowledge;

  @NonNull
  public final LinearLayout llyScientificKnowledge1;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final RelativeLayout rlySearching;

  @NonNull
  public final RelativeLayout rlyToSearch;

  @NonNull
  public final TextView toAnswer;

  @NonNull
  public final TextView toDetails;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed only as View, so any view class with this id passes the lookup, and callers must cast to
   * use anything narrower.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is its only caller, and it reaches this call only after every lookup returned
   * non-null, so no field here is ever null.
   */
  private HomeMedbrainManagerResidentListHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearching, @NonNull ImageFilterView img, @NonNull ImageView ivSearchIcon,
      @NonNull ImageView ivSearchingIcon, @NonNull LinearLayout lly, @NonNull LinearLayout lly1,
      @NonNull LinearLayout llyHypertensionManagement,
      @NonNull LinearLayout llyManagerResident, @NonNull LinearLayout llyScientificKnowledge,
      @NonNull LinearLayout llyScientificKnowledge1, @NonNull TextView number,
      @NonNull RelativeLayout rlySearch, @NonNull RelativeLayout rlySearching,
      @NonNull RelativeLayout rlyToSearch, @NonNull TextView toAnswer, @NonNull TextView toDetails,
      @NonNull TextView tvCancel, @NonNull View view) {
    this.rootView = rootView;
    this.edSearching = edSearching;
    this.img = img;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSearchingIcon = ivSearchingIcon;
    this.lly = lly;
    this.lly1 = lly1;
    this.llyHypertensionManagement = llyHypertensionManagement;
    this.llyManagerResident = llyManagerResident;
    this.llyScientificKnowledge = llyScientificKnowledge;
    this.llyScientificKnowledge1 = llyScientificKnowledge1;
    this.number = number;
    this.rlySearch = rlySearch;
    this.rlySearching = rlySearching;
    this.rlyToSearch = rlyToSearch;
    this.toAnswer = toAnswer;
    this.toDetails = toDetails;
    this.tvCancel = tvCancel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainManagerResidentListHeadItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainManagerResidentListHeadItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the addView below attaches it instead, and
    // with attachToParent true a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.home_medbrain_manager_resident_list_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainManagerResidentListHeadItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow this order and the first null ends the search; with both rlySearch and
      // tvCancel missing, the error names rlySearch and the later ids are never searched.
      id = R.id.edSearching;
      EditText edSearching = ViewBindings.findChildViewById(rootView, id);
      if (edSearching == null) {
        break missingId;
      }

      id = R.id.img;
      // findChildViewById is generic, so this assignment checks the found view's class; another
      // class under this id throws ClassCastException, not the missing-view error.
      ImageFilterView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchingIcon;
      ImageView ivSearchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchingIcon == null) {
        break missingId;
      }

      id = R.id.lly;
      LinearLayout lly = ViewBindings.findChildViewById(rootView, id);
      if (lly == null) {
        break missingId;
      }

      id = R.id.lly1;
      LinearLayout lly1 = ViewBindings.findChildViewById(rootView, id);
      if (lly1 == null) {
        break missingId;
      }

      id = R.id.llyHypertensionManagement;
      LinearLayout llyHypertensionManagement = ViewBindings.findChildViewById(rootView, id);
      if (llyHypertensionManagement == null) {
        break missingId;
      }

      id = R.id.llyManagerResident;
      LinearLayout llyManagerResident = ViewBindings.findChildViewById(rootView, id);
      if (llyManagerResident == null) {
        break missingId;
      }

      id = R.id.llyScientificKnowledge;
      LinearLayout llyScientificKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llyScientificKnowledge == null) {
        break missingId;
      }

      id = R.id.llyScientificKnowledge1;
      LinearLayout llyScientificKnowledge1 = ViewBindings.findChildViewById(rootView, id);
      if (llyScientificKnowledge1 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rlySearch;
      RelativeLayout rlySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlySearch == null) {
        break missingId;
      }

      id = R.id.rlySearching;
      RelativeLayout rlySearching = ViewBindings.findChildViewById(rootView, id);
      if (rlySearching == null) {
        break missingId;
      }

      id = R.id.rlyToSearch;
      RelativeLayout rlyToSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlyToSearch == null) {
        break missingId;
      }

      id = R.id.toAnswer;
      TextView toAnswer = ViewBindings.findChildViewById(rootView, id);
      if (toAnswer == null) {
        break missingId;
      }

      id = R.id.toDetails;
      TextView toDetails = ViewBindings.findChildViewById(rootView, id);
      if (toDetails == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view;
      // This last lookup runs only when the seventeen earlier ones all succeeded, so reaching it
      // means every other child is present.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast comes only after all eighteen children were found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new HomeMedbrainManagerResidentListHeadItemBinding((ConstraintLayout) rootView,
          edSearching, img, ivSearchIcon, ivSearchingIcon, lly, lly1, llyHypertensionManagement,
          llyManagerResident, llyScientificKnowledge, llyScientificKnowledge1, number, rlySearch,
          rlySearching, rlyToSearch, toAnswer, toDetails, tvCancel, view);
    }
    // The id still holds the value from the failing step; a missing tvCancel gives a message that
    // ends in the package:id/tvCancel resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
