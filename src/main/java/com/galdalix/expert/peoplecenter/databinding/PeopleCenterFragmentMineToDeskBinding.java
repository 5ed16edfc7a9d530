/*
 * Binds the people_center_fragment_mine_to_desk layout. inflate builds the tree and hands its root
 * to bind, which looks up iv_to_login, tv_title and tv_to_desk in that order. The found views and
 * the root go to the private constructor. Any missing view ends bind with an exception naming the
 * first absent id, so a returned binding has every field non-null.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentMineToDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToLogin;

  /**
   * Same object as the root, not a child: bind casts rootView into it.
   */
  @NonNull
  public final LinearLayout scrollerLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDesk;

  private PeopleCenterFragmentMineToDeskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToLogin, @NonNull LinearLayout scrollerLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvToDesk) {
    this.rootView = rootView;
    this.ivToLogin = ivToLogin;
    this.scrollerLayout = scrollerLayout;
    this.tvTitle = tvTitle;
    this.tvToDesk = tvToDesk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentMineToDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentMineToDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which is what bind
    // expects; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.people_center_fragment_mine_to_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterFragmentMineToDeskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block to the throw below; a full pass returns from
    // inside it. If both tv_title and tv_to_desk were missing, only tv_title would be reported,
    // because the search stops at the first null.
    missingId: {
      id = R.id.iv_to_login;
      ImageView ivToLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivToLogin == null) {
        break missingId;
      }

      LinearLayout scrollerLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_desk;
      TextView tvToDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvToDesk == null) {
        break missingId;
      }

      return new PeopleCenterFragmentMineToDeskBinding((LinearLayout) rootView, ivToLogin,
          scrollerLayout, tvTitle, tvToDesk);
    }
    // id still holds the lookup that failed, and getResourceName gives its "package:id/name" form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
