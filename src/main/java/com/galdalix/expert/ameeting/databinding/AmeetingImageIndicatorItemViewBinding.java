/*
 * Binds a small item layout whose LinearLayout root holds one ImageView with id iv. inflate
 * creates the layout and passes its root to bind, which checks that the child exists before
 * building the binding and otherwise throws a NullPointerException with the id's resource name.
 */
package com.galdalix.expert.ameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.ameeting.R;

public final class AmeetingImageIndicatorItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view bound; it is never null once bind returns.
   */
  @NonNull
  public final ImageView iv;

  private AmeetingImageIndicatorItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmeetingImageIndicatorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmeetingImageIndicatorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.ameeting_image_indicator_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmeetingImageIndicatorItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup; a missing iv skips the return and falls to the error code below.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new AmeetingImageIndicatorItemViewBinding((LinearLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
