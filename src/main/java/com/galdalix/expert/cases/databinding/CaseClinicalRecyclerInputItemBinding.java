/*
 * Gives typed access to the five child views of the case_clinical_recycler_input_item layout: a
 * text field, two images, a title label and the title's RelativeLayout. inflate creates the tree
 * and always hands it to bind. bind looks up each id in field order and either constructs the
 * binding or throws for the first id it cannot find. The result holds fixed references into that
 * one tree, with the LinearLayout root read through getRoot.
 */
package com.galdalix.expert.cases.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

public final class CaseClinicalRecyclerInputItemBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so the only way to get an instance is bind, after all five lookups have returned
   * non-null views.
   */
  private CaseClinicalRecyclerInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imageArrow, @NonNull ImageView imageDelete,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageArrow = imageArrow;
    this.imageDelete = imageDelete;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseClinicalRecyclerInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseClinicalRecyclerInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item root, which bind needs; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.case_clinical_recycler_input_item, parent, false);
    // parent is dereferenced only in this branch, so a null parent is reached only when attaching
    // is off.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseClinicalRecyclerInputItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it names the view that was not found.
    int id;
    // Breaking out skips the return and reaches the exception; finishing all five checks returns
    // the binding.
    missingId: {
      // Order matters for reporting: with both editText and title absent, only editText is named.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new CaseClinicalRecyclerInputItemBinding((LinearLayout) rootView, editText, imageArrow,
          imageDelete, title, titleLayout);
    }
    // Builds a readable name from the stored id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
