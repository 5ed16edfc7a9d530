/*
 * Typed handle on the video preview layout, whose LinearLayout root is the only view it
 * references. inflate builds the view without attaching it and adds it to the parent only when
 * asked; bind wraps an existing root.
 */
package com.lorvario.medicalscience.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvario.medicalscience.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityVideoPreviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params, while attaching is left to the
    // step below.
    View view = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // This is checked at run time as well, because Java callers can pass null despite the
    // annotation. A root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVideoPreviewBinding((LinearLayout) rootView);
  }
}
