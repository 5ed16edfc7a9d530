/*
 * Binds the notice layout to typed fields. Its ConstraintLayout root is also exposed as
 * itemNotice, alongside two image views and title and description text views. inflate builds the
 * view detached and passes it to bind. bind checks the four children by id and either returns the
 * binding or throws for the first one not found.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjViewGovernmentNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the root that getRoot returns; bind sets it by casting the root, not
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout itemNotice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private HomeDzjViewGovernmentNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemNotice, @NonNull ImageView ivClose, @NonNull ImageView ivTop,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemNotice = itemNotice;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewGovernmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewGovernmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null, since
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.home_dzj_view_government_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewGovernmentNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout itemNotice = (ConstraintLayout) rootView;

      // id is assigned before each search so that, after a break, the code below knows which view
      // was missing.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeDzjViewGovernmentNoticeBinding((ConstraintLayout) rootView, itemNotice, ivClose,
          ivTop, tvDesc, tvTitle);
    }
    // The resource name of the failed id goes into the exception text, e.g. a missing tv_desc
    // yields a message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
