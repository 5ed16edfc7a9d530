/*
 * Binds the people_center_activity_real_name_certify_enter layout: two required RelativeLayouts
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up
 * rl_certify and then rl_certify_quick, and builds the binding only when both exist. A missing one
 * raises a NullPointerException with its resource name.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityRealNameCertifyEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCertify;

  @NonNull
  public final RelativeLayout rlCertifyQuick;

  private PeopleCenterActivityRealNameCertifyEnterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCertify,
      @NonNull RelativeLayout rlCertifyQuick) {
    this.rootView = rootView;
    this.rlCertify = rlCertify;
    this.rlCertifyQuick = rlCertifyQuick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityRealNameCertifyEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityRealNameCertifyEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps the returned view as the layout root while
    // still applying parent's layout params. parent must be non-null if attachToParent is true.
    View view = inflater.inflate(R.layout.people_center_activity_real_name_certify_enter, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityRealNameCertifyEnterBinding bind(@NonNull View rootView) {
    int id;
    // If rl_certify is absent, the block exits before rl_certify_quick is tried, so only the first
    // missing ID is ever reported.
    missingId: {
      id = R.id.rl_certify;
      RelativeLayout rlCertify = ViewBindings.findChildViewById(rootView, id);
      if (rlCertify == null) {
        break missingId;
      }

      id = R.id.rl_certify_quick;
      RelativeLayout rlCertifyQuick = ViewBindings.findChildViewById(rootView, id);
      if (rlCertifyQuick == null) {
        break missingId;
      }

      // The cast succeeds only if the root of the passed tree is a LinearLayout.
      return new PeopleCenterActivityRealNameCertifyEnterBinding((LinearLayout) rootView, rlCertify, rlCertifyQuick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
