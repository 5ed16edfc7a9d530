/*
 * Wraps a layout whose root is a single ImageView and exposes that same view both as the root and
 * as tvAction. inflate builds it from the layout resource. bind only checks for null and casts,
 * since there are no children to look up.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvario.homedzj.R;

public final class HomeDzjItemHealthYuanShiBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView tvAction;

  private HomeDzjItemHealthYuanShiBinding(@NonNull ImageView rootView, @NonNull ImageView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHealthYuanShiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHealthYuanShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The addView below attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_dzj_item_health_yuan_shi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHealthYuanShiBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs here that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the root is not an ImageView.
    ImageView tvAction = (ImageView) rootView;

    return new HomeDzjItemHealthYuanShiBinding((ImageView) rootView, tvAction);
  }
}
