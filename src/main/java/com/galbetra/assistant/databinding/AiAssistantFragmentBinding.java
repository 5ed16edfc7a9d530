/*
 * Binds the views of the ai_assistant_fragment layout, whose root must be a LinearLayout, into
 * final fields so callers reach them without lookups. inflate builds the layout and hands it to
 * bind, which finds each required child by id in a fixed order and throws on the first one
 * missing, naming its resource. An instance holds only these view references.
 */
package com.galbetra.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galbetra.assistant.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AiAssistantFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CanInterceptTouchCoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewAppBarBg;

  private AiAssistantFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull CanInterceptTouchCoordinatorLayout coordinatorLayout,
      @NonNull ImageView ivMore,
      @NonNull RecyclerView rv,
      @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull TextView title,
      @NonNull ImageView viewAppBarBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.ivMore = ivMore;
    this.rv = rv;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.viewAppBarBg = viewAppBarBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAssistantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build params from, so they are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAssistantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent builds the root's layout params from its attributes, but the view
    // is never attached here; attaching waits for the check below.
    View view = inflater.inflate(R.layout.ai_assistant_fragment, parent, false);
    if (attachToParent) {
      // attachToParent needs a parent; with a null one this call fails.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AiAssistantFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this block with id still set to the missing view, so
    // the code after it knows which one to report; reaching the return means every view was found.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the views below rootView, not rootView itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CanInterceptTouchCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAppBarBg;
      ImageView viewAppBarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, as with a view
      // from another layout.
      return new AiAssistantFragmentBinding((LinearLayout) rootView, appBar, coordinatorLayout, ivMore, rv, swipeLayout, title, viewAppBarBg);
    }
    // getResourceName gives the full name in the form package:id/name, so the message shows which
    // view id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
