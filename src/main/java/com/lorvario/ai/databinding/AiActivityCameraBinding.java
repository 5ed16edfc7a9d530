/*
 * Binds the ai_activity_camera layout, whose root must be a LinearLayout. inflate builds the view
 * tree, and bind wraps its root, which getRoot hands back.
 */
package com.lorvario.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvario.ai.R;

public final class AiActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AiActivityCameraBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the layout's own root comes back rather than the parent; it
    // is added to the parent afterwards when asked.
    View view = inflater.inflate(R.layout.ai_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AiActivityCameraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a LinearLayout fails here with a ClassCastException.
    return new AiActivityCameraBinding((LinearLayout) rootView);
  }
}
