/*
 * Binds the home_dzj_view_medbrain_input layout, a LinearLayout root with an EditText, a
 * LinearLayout and two TextViews, to typed fields. inflate creates the tree and forwards it to
 * bind, which resolves the four children in order. The holder is built only when all four are
 * found; otherwise bind throws, naming the first missing id.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class HomeDzjViewMedbrainInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llyUnits;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvUncheckItem;

  private HomeDzjViewMedbrainInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull LinearLayout llyUnits, @NonNull TextView tvSuffix,
      @NonNull TextView tvUncheckItem) {
    this.rootView = rootView;
    this.edit = edit;
    this.llyUnits = llyUnits;
    this.tvSuffix = tvSuffix;
    this.tvUncheckItem = tvUncheckItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewMedbrainInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewMedbrainInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_view_medbrain_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewMedbrainInputBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    // Order is edit, lly_units, tv_suffix, tv_uncheck_item; a missing edit is reported even when
    // the others are also absent.
    missingId: {
      id = R.id.edit;
      // The result is cast to EditText on assignment, so a different view class under this id
      // throws ClassCastException.
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.lly_units;
      LinearLayout llyUnits = ViewBindings.findChildViewById(rootView, id);
      if (llyUnits == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_uncheck_item;
      TextView tvUncheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvUncheckItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeDzjViewMedbrainInputBinding((LinearLayout) rootView, edit, llyUnits, tvSuffix,
          tvUncheckItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
