/*
 * Binds the im_item_msg_announce layout, a RelativeLayout root holding a LinearLayout found by
 * ll_announcement_group. inflate produces the tree and defers to bind. bind requires that one
 * child and throws with its resource name when it is absent.
 */
package com.galdalix.expert.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.im.R;

public final class ImItemMsgAnnounceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found below the root by its ID; it is never the root view itself.
   */
  @NonNull
  public final LinearLayout llAnnouncementGroup;

  private ImItemMsgAnnounceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAnnouncementGroup) {
    this.rootView = rootView;
    this.llAnnouncementGroup = llAnnouncementGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemMsgAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot to a view hierarchy for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemMsgAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_msg_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemMsgAnnounceBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_announcement_group;
      LinearLayout llAnnouncementGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncementGroup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A root of another type passes the lookup and then fails
      // this cast.
      return new ImItemMsgAnnounceBinding((RelativeLayout) rootView, llAnnouncementGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
