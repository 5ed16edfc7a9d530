/*
 * Binds the ai_activity_gpt_main_v2 layout, whose only required child is the FrameLayout named
 * gpt. inflate builds the tree and hands the root to bind. bind returns the binding or throws if
 * the child is missing.
 */
package com.lorvario.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.ai.R;

public final class AiActivityGptMainV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout gpt;

  private AiActivityGptMainV2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout gpt) {
    this.rootView = rootView;
    this.gpt = gpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActivityGptMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActivityGptMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, and that
    // call needs a non-null parent.
    View view = inflater.inflate(R.layout.ai_activity_gpt_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AiActivityGptMainV2Binding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break keeps id set to the missing ID for the message built after
    // the block.
    missingId: {
      id = R.id.gpt;
      FrameLayout gpt = ViewBindings.findChildViewById(rootView, id);
      if (gpt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AiActivityGptMainV2Binding((LinearLayout) rootView, gpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
