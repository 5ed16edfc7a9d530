/*
 * Binds the item_ok_self layout, with the same shape as ItemOkMyToolsBinding: a LinearLayout root,
 * an ImageView under image_bg and a TextView under name. inflate builds the tree and calls bind.
 * bind produces the binding only once both children are found, and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class ItemOkSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView name;

  private ItemOkSelfBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBg,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOkSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOkSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done below when asked for, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_ok_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOkSelfBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being tried. If name is absent but image_bg is present, the break leaves id
    // at R.id.name and the message names it.
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is some other
      // type.
      return new ItemOkSelfBinding((LinearLayout) rootView, imageBg, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
