/*
 * Binds the research_float_view layout, whose root is a ShadowLayout holding a background frame,
 * an icon and a title. inflate builds the layout and hands it to bind, which must find all three
 * children before it creates the binding. A missing child ends the call with a
 * NullPointerException naming it.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.galdalix.expert.R;

public final class ResearchFloatViewBinding implements ViewBinding {
  /**
   * The root must be a ShadowLayout, because bind casts to that class after finding the children;
   * getRoot returns it as that type.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ResearchFloatViewBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout flBackground, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResearchFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResearchFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's ShadowLayout root; the
    // parent, when present, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.research_float_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResearchFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flBackground, ivIcon, tvTitle; the id of the first one not found stays in id
    // when the block is left.
    missingId: {
      id = R.id.flBackground;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views.
      return new ResearchFloatViewBinding((ShadowLayout) rootView, flBackground, ivIcon, tvTitle);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
