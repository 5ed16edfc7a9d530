/*
 * Wraps an inflated layout_research_bg_view layout and exposes its button and text view as typed
 * fields. Both inflate overloads inflate the layout and hand the root to bind. bind resolves
 * bt_know and then tv_content, builds the binding only when both exist, and otherwise throws an
 * exception naming the missing ID.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.R;

public final class LayoutResearchBgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btKnow;

  @NonNull
  public final TextView tvContent;

  private LayoutResearchBgViewBinding(@NonNull LinearLayout rootView, @NonNull Button btKnow,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btKnow = btKnow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResearchBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResearchBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_research_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResearchBgViewBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    // bt_know is checked first, so if both views are absent only bt_know appears in the error.
    missingId: {
      id = R.id.bt_know;
      Button btKnow = ViewBindings.findChildViewById(rootView, id);
      if (btKnow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even though both lookups passed.
      return new LayoutResearchBgViewBinding((LinearLayout) rootView, btKnow, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
