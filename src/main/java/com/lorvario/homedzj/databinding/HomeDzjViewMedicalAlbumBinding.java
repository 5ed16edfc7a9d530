/*
 * Wraps the inflated medical album item layout, whose root is a LinearLayout, so callers reach its
 * video-and-live content view and bottom spacer through typed fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required child and builds
 * the binding only when all of them are found; otherwise it throws and names the first id that was
 * missing.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.home.HomeContentVideoAndLiveView;

public final class HomeDzjViewMedicalAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeContentVideoAndLiveView homeVideoLiveContent;

  @NonNull
  public final LinearLayout llBottomSpace;

  @NonNull
  public final LinearLayout llHomeItem;

  /**
   * Private, so instances come only from bind, after every looked-up child has been checked as
   * non-null.
   */
  private HomeDzjViewMedicalAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull HomeContentVideoAndLiveView homeVideoLiveContent,
      @NonNull LinearLayout llBottomSpace, @NonNull LinearLayout llHomeItem) {
    this.rootView = rootView;
    this.homeVideoLiveContent = homeVideoLiveContent;
    this.llBottomSpace = llBottomSpace;
    this.llHomeItem = llHomeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewMedicalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewMedicalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand. So if
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_dzj_view_medical_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewMedicalAlbumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order. If both children are absent, the error names
      // home_video_live_content, not ll_bottom_space.
      id = R.id.home_video_live_content;
      HomeContentVideoAndLiveView homeVideoLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoLiveContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom_space;
      LinearLayout llBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSpace == null) {
        break missingId;
      }

      // llHomeItem is not looked up: it is the root itself, so it and getRoot() return the same
      // object. If the root is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      LinearLayout llHomeItem = (LinearLayout) rootView;

      return new HomeDzjViewMedicalAlbumBinding((LinearLayout) rootView, homeVideoLiveContent,
          llBottomSpace, llHomeItem);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
