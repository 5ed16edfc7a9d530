/*
 * Holds typed references to the views of the home_knowledge_item_live layout, a LinearLayout root
 * holding a LiveView, two TextViews and a content view. Inflating never attaches through the
 * inflater, attaches through addView only when asked, and always ends in bind. bind resolves the
 * four children in a fixed order and stops at the first one that is missing.
 * HomeLiveStreamingAdapter inflates this binding once per view holder and fills it on each bind.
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
import com.lorvario.homedzj.view.customerviews.homeViewV2.LiveView;

public final class HomeKnowledgeItemLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final LiveView liveView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLiveTime;

  private HomeKnowledgeItemLiveBinding(@NonNull LinearLayout rootView,
      @NonNull View contentView,
      @NonNull LiveView liveView,
      @NonNull TextView title,
      @NonNull TextView tvLiveTime) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.liveView = liveView;
    this.title = title;
    this.tvLiveTime = tvLiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeKnowledgeItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeKnowledgeItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only for layout params; a true attachToParent with a null parent
    // throws at addView.
    View view = inflater.inflate(R.layout.home_knowledge_item_live, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeKnowledgeItemLiveBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as content_view, liveView, title, then tv_live_time. A failure breaks out
    // with id set to the failing one, so the exception names only the first missing view, even if
    // later ones are missing too.
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.liveView;
      LiveView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeKnowledgeItemLiveBinding((LinearLayout) rootView, contentView, liveView, title, tvLiveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
