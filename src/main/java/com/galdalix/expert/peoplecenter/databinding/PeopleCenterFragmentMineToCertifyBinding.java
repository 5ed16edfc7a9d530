/*
 * Binds the people_center_fragment_mine_to_certify layout. inflate builds the view tree and passes
 * its root to bind. bind finds iv_to_login and tv_to_certify under that root and wraps them, with
 * the root, in a binding of final fields. bind throws naming the first missing id, so a returned
 * binding always has all three views set.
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

public final class PeopleCenterFragmentMineToCertifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToLogin;

  /**
   * Holds the root LinearLayout itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout scrollerLayout;

  @NonNull
  public final TextView tvToCertify;

  private PeopleCenterFragmentMineToCertifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToLogin, @NonNull LinearLayout scrollerLayout,
      @NonNull TextView tvToCertify) {
    this.rootView = rootView;
    this.ivToLogin = ivToLogin;
    this.scrollerLayout = scrollerLayout;
    this.tvToCertify = tvToCertify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentMineToCertifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentMineToCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; when attachToParent is true the
    // root is then added to parent, which must be non-null for that.
    View root = inflater.inflate(R.layout.people_center_fragment_mine_to_certify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterFragmentMineToCertifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_to_login;
      ImageView ivToLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivToLogin == null) {
        break missingId;
      }

      // Cast rather than looked up, since it is the root; this throws ClassCastException if the
      // root is not a LinearLayout, after iv_to_login was already found.
      LinearLayout scrollerLayout = (LinearLayout) rootView;

      id = R.id.tv_to_certify;
      TextView tvToCertify = ViewBindings.findChildViewById(rootView, id);
      if (tvToCertify == null) {
        break missingId;
      }

      return new PeopleCenterFragmentMineToCertifyBinding((LinearLayout) rootView, ivToLogin,
          scrollerLayout, tvToCertify);
    }
    // Reached only by a break, with id still holding the failed lookup, for example
    // R.id.tv_to_certify when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
