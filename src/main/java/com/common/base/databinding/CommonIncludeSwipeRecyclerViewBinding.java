/*
 * Binds the common_include_swipe_recycler_view layout: a FrameLayout root with a
 * VpSwipeRefreshLayout, a RecyclerView, an empty LinearLayout, an image, a text and a fl_frgment
 * FrameLayout. bind resolves the six ids in turn and either returns a binding holding all of them
 * or throws an error naming the first one missing. RouterFragmentSimpleListBinding calls this bind
 * on its included copy of the layout, so id changes here also affect that binding.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;
import com.common.base.view.widget.VpSwipeRefreshLayout;

public final class CommonIncludeSwipeRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final FrameLayout flFrgment;

  private CommonIncludeSwipeRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout empty,
      @NonNull ImageView ivEmptyImg,
      @NonNull RecyclerView rv,
      @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull TextView tvEmpty,
      @NonNull FrameLayout flFrgment) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivEmptyImg = ivEmptyImg;
    this.rv = rv;
    this.swipeLayout = swipeLayout;
    this.tvEmpty = tvEmpty;
    this.flFrgment = flFrgment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeSwipeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeSwipeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.common_include_swipe_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CommonIncludeSwipeRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing. Only the first
    // absent id in the sequence empty, iv_empty_img, rv, swipe_layout, tv_empty, fl_frgment is
    // named; with rv and tv_empty both absent, the message names rv.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.fl_frgment;
      FrameLayout flFrgment = ViewBindings.findChildViewById(rootView, id);
      if (flFrgment == null) {
        break missingId;
      }

      // All six views are non-null at this point; the root must be a FrameLayout or the cast
      // throws a ClassCastException.
      return new CommonIncludeSwipeRecyclerViewBinding((FrameLayout) rootView, empty, ivEmptyImg, rv, swipeLayout, tvEmpty, flFrgment);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
