/*
 * Binds the item_ok_user_data layout: a LinearLayout root with two plain Views, line and
 * red_abnormal, and two TextViews, title and value. inflate builds the tree and passes the root to
 * bind. bind searches for the four children in that order and creates the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class ItemOkUserDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View redAbnormal;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemOkUserDataBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View redAbnormal, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.line = line;
    this.redAbnormal = redAbnormal;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOkUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOkUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params, and the attach step follows.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ok_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOkUserDataBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first ID not found. For example, a missing red_abnormal makes the
    // message name R.id.red_abnormal, and title and value are never searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.red_abnormal;
      View redAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (redAbnormal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast throws ClassCastException for
      // a root that is not a LinearLayout.
      return new ItemOkUserDataBinding((LinearLayout) rootView, line, redAbnormal, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
