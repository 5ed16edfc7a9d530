/*
 * Wraps the inflated server-price input layout, whose root is a LinearLayoutCompat, and gives
 * typed references to twelve views. Eleven are looked up by ID; serverPriceInputLayout is the root
 * itself. Creation follows the same path as other view bindings: inflate inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind checks the IDs in a
 * fixed order and throws on the first one that is absent.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterServerPriceEdittextLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is also stored as serverPriceInputLayout, so both fields refer to
   * one object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayoutCompat openServerPriceInput;

  @NonNull
  public final TextView serverContent;

  @NonNull
  public final LinearLayoutCompat serverInputLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without breaking the
   * binding.
   */
  @NonNull
  public final View serverLine;

  @NonNull
  public final CheckBox serverPriceInputCheckbox;

  /**
   * Not a child lookup: bind assigns the root view here, so this reference can never be missing.
   */
  @NonNull
  public final LinearLayoutCompat serverPriceInputLayout;

  @NonNull
  public final TextView serverTip;

  @NonNull
  public final TextView serverTip1;

  @NonNull
  public final TextView serverUnit;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final TextView tvServerName;

  /**
   * Private, so only bind constructs instances, after all eleven looked-up views are known to be
   * non-null.
   */
  private PeopleCenterServerPriceEdittextLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etInput, @NonNull LinearLayoutCompat openServerPriceInput,
      @NonNull TextView serverContent, @NonNull LinearLayoutCompat serverInputLayout,
      @NonNull View serverLine, @NonNull CheckBox serverPriceInputCheckbox,
      @NonNull LinearLayoutCompat serverPriceInputLayout, @NonNull TextView serverTip,
      @NonNull TextView serverTip1, @NonNull TextView serverUnit, @NonNull LinearLayout tipLl,
      @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.openServerPriceInput = openServerPriceInput;
    this.serverContent = serverContent;
    this.serverInputLayout = serverInputLayout;
    this.serverLine = serverLine;
    this.serverPriceInputCheckbox = serverPriceInputCheckbox;
    this.serverPriceInputLayout = serverPriceInputLayout;
    this.serverTip = serverTip;
    this.serverTip1 = serverTip1;
    this.serverUnit = serverUnit;
    this.tipLl = tipLl;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterServerPriceEdittextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterServerPriceEdittextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root. The parent is
    // passed only so the inflater can create suitable LayoutParams.
    View root = inflater.inflate(R.layout.people_center_server_price_edittext_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterServerPriceEdittextLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error message after the labeled block.
    int id;
    // Each missing child breaks out of this labeled block to the throw below. Falling through to
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.open_server_price_input;
      LinearLayoutCompat openServerPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (openServerPriceInput == null) {
        break missingId;
      }

      id = R.id.server_content;
      TextView serverContent = ViewBindings.findChildViewById(rootView, id);
      if (serverContent == null) {
        break missingId;
      }

      id = R.id.server_input_layout;
      LinearLayoutCompat serverInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverInputLayout == null) {
        break missingId;
      }

      id = R.id.server_line;
      View serverLine = ViewBindings.findChildViewById(rootView, id);
      if (serverLine == null) {
        break missingId;
      }

      id = R.id.server_price_input_checkbox;
      CheckBox serverPriceInputCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (serverPriceInputCheckbox == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup, so there is no null check and no ID is
      // recorded for this step.
      LinearLayoutCompat serverPriceInputLayout = (LinearLayoutCompat) rootView;

      id = R.id.server_tip;
      TextView serverTip = ViewBindings.findChildViewById(rootView, id);
      if (serverTip == null) {
        break missingId;
      }

      id = R.id.server_tip1;
      TextView serverTip1 = ViewBindings.findChildViewById(rootView, id);
      if (serverTip1 == null) {
        break missingId;
      }

      id = R.id.server_unit;
      TextView serverUnit = ViewBindings.findChildViewById(rootView, id);
      if (serverUnit == null) {
        break missingId;
      }

      id = R.id.tip_ll;
      // Declared as a plain LinearLayout, unlike the LinearLayoutCompat fields, so the layout must
      // use that class or a subclass for this ID.
      LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
      if (tipLl == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; the same cast already ran when
      // serverPriceInputLayout was assigned.
      return new PeopleCenterServerPriceEdittextLayoutBinding((LinearLayoutCompat) rootView, etInput,
          openServerPriceInput, serverContent, serverInputLayout, serverLine,
          serverPriceInputCheckbox, serverPriceInputLayout, serverTip, serverTip1, serverUnit,
          tipLl, tvServerName);
    }
    // Converts the failing numeric ID into its resource name so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
