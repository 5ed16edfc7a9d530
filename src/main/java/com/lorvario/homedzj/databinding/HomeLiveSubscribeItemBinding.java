/*
 * Holds the one TextView of the home_live_subscribe_item layout under its LinearLayout root.
 * Inflating leaves attaching to an explicit addView and then calls bind, which finds the text view
 * by id or throws.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeLiveSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectTime;

  private HomeLiveSubscribeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view; the addView below attaches it when
    // asked, and it throws if parent is null.
    View view = inflater.inflate(R.layout.home_live_subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeLiveSubscribeItemBinding bind(@NonNull View rootView) {
    int id;
    // If tv_select_time is absent, the break leaves id set to it, and the message names that
    // resource.
    missingId: {
      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new HomeLiveSubscribeItemBinding((LinearLayout) rootView, tvSelectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
