/*
 * Binds the common_tv_photo_tip layout: a LinearLayout root containing one required TextView. bind
 * either finds that TextView and returns the binding or throws, naming the missing id.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;

public final class CommonTvPhotoTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhotoTip;

  private CommonTvPhotoTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhotoTip) {
    this.rootView = rootView;
    this.tvPhotoTip = tvPhotoTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTvPhotoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTvPhotoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.common_tv_photo_tip, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonTvPhotoTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup covers the root's descendants. With one required view, the only way to reach
      // the error path is a missing tv_photo_tip.
      id = R.id.tv_photo_tip;
      TextView tvPhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTip == null) {
        break missingId;
      }

      return new CommonTvPhotoTipBinding((LinearLayout) rootView, tvPhotoTip);
    }
    // There is no separate null check on rootView here: a null root fails inside the lookup above
    // rather than with the rootView message used by single-view bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
