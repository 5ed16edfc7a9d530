/*
 * Gives typed access to the message-centre layout. inflate builds the view tree, optionally adds
 * it to a parent, and hands it to bind, which looks up the swipe refresh layout by id. The
 * finished binding holds the root, cast to LinearLayout, together with that child. A missing child
 * ends in a NullPointerException naming the missing resource.
 */
package com.galdalix.expert.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galdalix.expert.im.R;

public final class ImActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  private ImActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull VpSwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs, rather than the
    // parent; attaching is then done by hand, so parent must not be null when attachToParent is
    // true.
    View view = inflater.inflate(R.layout.im_activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ImActivityMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the missing view's id
    // for the error message.
    missingId: {
      id = R.id.swipe_layout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new ImActivityMessageCenterBinding((LinearLayout) rootView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
