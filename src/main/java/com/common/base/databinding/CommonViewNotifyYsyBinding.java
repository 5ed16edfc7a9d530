/*
 * Binds the common_view_notify_ysy layout: a RelativeLayout root with an ImageView and two
 * TextViews, all required. bind checks them in order icon, tip text, values text. It builds the
 * binding only when all three exist; otherwise it throws an NPE whose message carries the full
 * resource name of the first id not found.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;

public final class CommonViewNotifyYsyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notifyIconIv;

  @NonNull
  public final TextView notifyUpdateTipTv;

  @NonNull
  public final TextView notifyUpdateValuesTv;

  private CommonViewNotifyYsyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notifyIconIv, @NonNull TextView notifyUpdateTipTv,
      @NonNull TextView notifyUpdateValuesTv) {
    this.rootView = rootView;
    this.notifyIconIv = notifyIconIv;
    this.notifyUpdateTipTv = notifyUpdateTipTv;
    this.notifyUpdateValuesTv = notifyUpdateValuesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewNotifyYsyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewNotifyYsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.common_view_notify_ysy, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonViewNotifyYsyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always names the view currently being looked up, so a break at any step leaves the
      // right id for the error message.
      id = R.id.notify_icon_iv;
      ImageView notifyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (notifyIconIv == null) {
        break missingId;
      }

      id = R.id.notify_update_tip_tv;
      TextView notifyUpdateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyUpdateTipTv == null) {
        break missingId;
      }

      id = R.id.notify_update_values_tv;
      TextView notifyUpdateValuesTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyUpdateValuesTv == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; the root cast also requires a
      // RelativeLayout at the top of the layout.
      return new CommonViewNotifyYsyBinding((RelativeLayout) rootView, notifyIconIv,
          notifyUpdateTipTv, notifyUpdateValuesTv);
    }
    // For example, if only the values text is missing, id is notify_update_values_tv and its
    // package-qualified name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
