/*
 * Binds the views of the home_fragment_re_research_list layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind fetches each required child by ID, casts the root to
 * CanInterceptTouchCoordinatorLayout, and builds the instance through the private constructor. It
 * fails fast with a NullPointerException naming the first ID it cannot find, so a returned
 * instance has every field set. The object holds no other state.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.common.base.view.widget.CommonEmptyView;
import com.lorvario.homedzj.R;

public final class HomeFragmentReResearchListBinding implements ViewBinding {
  @NonNull
  private final CanInterceptTouchCoordinatorLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final CanInterceptTouchCoordinatorLayout interceptRootView;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final LinearLayout reEmptyView;

  @NonNull
  public final ImageView reIvMightInterested;

  @NonNull
  public final RecyclerView reList;

  @NonNull
  public final RelativeLayout scrollerLayout;

  @NonNull
  public final TextView tvEmptyText;

  private HomeFragmentReResearchListBinding(@NonNull CanInterceptTouchCoordinatorLayout rootView,
      @NonNull CommonEmptyView emptyView,
      @NonNull CanInterceptTouchCoordinatorLayout interceptRootView,
      @NonNull ImageView ivEmptyImg, @NonNull LinearLayout reEmptyView,
      @NonNull ImageView reIvMightInterested, @NonNull RecyclerView reList,
      @NonNull RelativeLayout scrollerLayout, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.interceptRootView = interceptRootView;
    this.ivEmptyImg = ivEmptyImg;
    this.reEmptyView = reEmptyView;
    this.reIvMightInterested = reIvMightInterested;
    this.reList = reList;
    this.scrollerLayout = scrollerLayout;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public CanInterceptTouchCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentReResearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentReResearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs. When
    // attaching is requested, the root is added by hand below, so parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.home_fragment_re_research_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout lacking any required ID fails right here.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentReResearchListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error below names exactly the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      // Lookups run in field order and stop at the first miss. For example, if emptyView is found
      // but iv_empty_img is not, id is left at R.id.iv_empty_img and no later lookup runs.
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws ClassCastException if bind is given a
      // view of another type; this is separate from the missing-view error.
      CanInterceptTouchCoordinatorLayout interceptRootView = (CanInterceptTouchCoordinatorLayout) rootView;

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.reEmptyView;
      LinearLayout reEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (reEmptyView == null) {
        break missingId;
      }

      id = R.id.re_iv_might_interested;
      ImageView reIvMightInterested = ViewBindings.findChildViewById(rootView, id);
      if (reIvMightInterested == null) {
        break missingId;
      }

      id = R.id.reList;
      RecyclerView reList = ViewBindings.findChildViewById(rootView, id);
      if (reList == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      RelativeLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new HomeFragmentReResearchListBinding((CanInterceptTouchCoordinatorLayout) rootView,
          emptyView, interceptRootView, ivEmptyImg, reEmptyView, reIvMightInterested, reList,
          scrollerLayout, tvEmptyText);
    }
    // Reached only through break; turns the remembered int ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
