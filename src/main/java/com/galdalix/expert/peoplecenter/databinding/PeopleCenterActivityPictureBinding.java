/*
 * Binds the people_center_activity_picture layout, whose LinearLayout root holds a plain View and
 * an ImageView, both required. inflate hands the new tree to bind. bind returns a binding only
 * after finding both children, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ratioIvAvatar;

  private PeopleCenterActivityPictureBinding(@NonNull LinearLayout rootView,
      @NonNull View bg,
      @NonNull ImageView ratioIvAvatar) {
    this.rootView = rootView;
    this.bg = bg;
    this.ratioIvAvatar = ratioIvAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned root is the layout itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View view = inflater.inflate(R.layout.people_center_activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      // The field is typed as View, so any widget under this ID is accepted. Only ratio_iv_avatar
      // must actually be an ImageView.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ratio_iv_avatar;
      ImageView ratioIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ratioIvAvatar == null) {
        break missingId;
      }

      // The binding is built only after both lookups succeed. rootView must be a LinearLayout for
      // this cast to pass.
      return new PeopleCenterActivityPictureBinding((LinearLayout) rootView, bg, ratioIvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
