/*
 * Binds the home_dzj_item_notices layout: a LinearLayout root holding two ImageViews, a
 * RelativeLayout and a HomeNoticeRotationView, each kept in a final field. Instances come only
 * from the static factories: inflate builds the tree and then calls bind, and bind resolves each
 * child by id or throws. No field is reassigned after construction, so one binding stays tied to
 * one view tree.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeView.HomeNoticeRotationView;

public final class HomeDzjItemNoticesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final HomeNoticeRotationView vRotationNotice;

  private HomeDzjItemNoticesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivNotice,
      @NonNull RelativeLayout rlNotice,
      @NonNull HomeNoticeRotationView vRotationNotice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNotice = ivNotice;
    this.rlNotice = rlNotice;
    this.vRotationNotice = vRotationNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout parameters are built for it, but attaching is
    // deferred to the check below. Without that check the view would not be added even when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.home_dzj_item_notices, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemNoticesBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order. If both iv_close and iv_notice were missing, only
    // iv_close would be reported, because the first null breaks out immediately.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches inside the root's children and never matches the root itself.
      // If the view it finds has a different class from the variable, the assignment fails with a
      // ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.v_rotation_notice;
      HomeNoticeRotationView vRotationNotice = ViewBindings.findChildViewById(rootView, id);
      if (vRotationNotice == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if bind is handed a view whose root is not a
      // LinearLayout.
      return new HomeDzjItemNoticesBinding((LinearLayout) rootView, ivClose, ivNotice, rlNotice, vRotationNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
