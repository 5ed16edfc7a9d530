/*
 * Binds six required views of the home_dzj_item_banner_live_streaming layout under a LinearLayout
 * root: icon, title, "more" text, arrow, an inner LinearLayout and a horizontal list. Inflate
 * creates the tree, attaches it on request, and calls bind. Bind resolves each id in declaration
 * order and throws NullPointerException naming the first one it cannot find.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvario.homedzj.view.customerviews.MoreHorizontalRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemBannerLiveStreamingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a separate view from the linearLayout field, even though both are
   * LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  /**
   * Found by id among the descendants, so it is a LinearLayout inside the root rather than the
   * root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView more;

  /**
   * Declared as the app's MoreHorizontalRecyclerView, so the view with id recycler_view in the XML
   * must be that class.
   */
  @NonNull
  public final MoreHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private HomeDzjItemBannerLiveStreamingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow,
      @NonNull ImageView icon,
      @NonNull LinearLayout linearLayout,
      @NonNull TextView more,
      @NonNull MoreHorizontalRecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.more = more;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemBannerLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemBannerLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the addView call below. A null parent with attachToParent true
    // throws NullPointerException there.
    View view = inflater.inflate(R.layout.home_dzj_item_banner_live_streaming, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemBannerLiveStreamingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Example: with arrow and icon found but linearLayout
    // absent, the error names linearLayout, and more, recycler_view and title are never searched.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This lookup does not return the root, even if the root's own id were linearLayout. A match
      // must come from inside the tree.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MoreHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new HomeDzjItemBannerLiveStreamingBinding((LinearLayout) rootView, arrow, icon, linearLayout, more, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception whose message joins the fixed prefix with the package:type/entry name of
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
