/*
 * Exposes the im_conversation layout as a FrameLayout root plus the rong_content FrameLayout found
 * inside it. inflate builds the tree, then bind locates rong_content. bind either constructs the
 * binding or reports the missing ID through an exception.
 */
package com.galdalix.expert.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.im.R;

public final class ImConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found below the root by the rong_content ID in bind, not the root itself.
   */
  @NonNull
  public final FrameLayout rongContent;

  private ImConversationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rongContent) {
    this.rootView = rootView;
    this.rongContent = rongContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R here is the im module's resource class, so the layout and its IDs resolve from that
    // package.
    View root = inflater.inflate(R.layout.im_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImConversationBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rong_content;
      FrameLayout rongContent = ViewBindings.findChildViewById(rootView, id);
      if (rongContent == null) {
        break missingId;
      }

      // Reached only when rong_content was found, and the root must be a FrameLayout for this cast
      // to succeed.
      return new ImConversationBinding((FrameLayout) rootView, rongContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
