/*
 * Binds the fragment_med_brain_v3 layout to seven typed views under a LinearLayout root. These
 * include a ConsecutiveScrollerLayout, a VpSwipeRefreshLayout, a RecyclerView, a MaxRecyclerView,
 * a CommonEmptyView, a LinearLayout and a plain View. inflate creates the view tree from the
 * layout resource and passes it to bind. bind resolves each ID in order and either returns a
 * binding with every field set or throws, naming the first ID not found. The binding holds only
 * references and adds no behaviour to the views.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CommonEmptyView;
import com.common.base.view.widget.MaxRecyclerView;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.medbrain.R;
import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;

public final class FragmentMedBrainV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyView practiceDynamicEmptyView;

  /**
   * Typed as a LinearLayout and found by ID like any other child view beneath the root.
   */
  @NonNull
  public final LinearLayout practiceDynamicFragment;

  @NonNull
  public final RecyclerView practiceDynamicRecyclerView;

  @NonNull
  public final MaxRecyclerView rv;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTop;

  private FragmentMedBrainV3Binding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyView practiceDynamicEmptyView,
      @NonNull LinearLayout practiceDynamicFragment,
      @NonNull RecyclerView practiceDynamicRecyclerView, @NonNull MaxRecyclerView rv,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.practiceDynamicEmptyView = practiceDynamicEmptyView;
    this.practiceDynamicFragment = practiceDynamicFragment;
    this.practiceDynamicRecyclerView = practiceDynamicRecyclerView;
    this.rv = rv;
    this.scrollerLayout = scrollerLayout;
    this.swipeLayout = swipeLayout;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedBrainV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedBrainV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root rather than the
    // parent. bind depends on that root to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_med_brain_v3, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedBrainV3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Each lookup must succeed before the next is tried. If only view_top is missing, the first
    // six succeed and the seventh exits with id left at view_top.
    missingId: {
      id = R.id.practiceDynamicEmptyView;
      CommonEmptyView practiceDynamicEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (practiceDynamicEmptyView == null) {
        break missingId;
      }

      id = R.id.practiceDynamicFragment;
      LinearLayout practiceDynamicFragment = ViewBindings.findChildViewById(rootView, id);
      if (practiceDynamicFragment == null) {
        break missingId;
      }

      id = R.id.practiceDynamicRecyclerView;
      RecyclerView practiceDynamicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (practiceDynamicRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv;
      MaxRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      // swipeLayout is also read by the internet hospital binding. Each lookup searches only
      // beneath the rootView passed in, so the same ID in another inflated layout is not found
      // here.
      id = R.id.swipeLayout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new FragmentMedBrainV3Binding((LinearLayout) rootView, practiceDynamicEmptyView,
          practiceDynamicFragment, practiceDynamicRecyclerView, rv, scrollerLayout, swipeLayout,
          viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
