/*
 * Binds the views of the home_information_fragment layout, whose root is a
 * ConsecutiveScrollerLayout, to typed final fields. inflate creates the layout detached and passes
 * its root to bind. bind looks up each required child by ID in field order, reuses the root as
 * scrollerLayout, and constructs the instance only if every lookup succeeded. A missing view ends
 * bind with a NullPointerException that names its resource ID, so callers never receive a partly
 * filled binding.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.MaxRecyclerView;
import com.lorvario.homedzj.R;
import com.galbetra.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;

public final class HomeInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final LinearLayout newestOrHotLayout;

  @NonNull
  public final MaxRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final Space space0;

  @NonNull
  public final Space space1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textHot;

  @NonNull
  public final TextView textNewest;

  private HomeInformationFragmentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull LinearLayout newestOrHotLayout, @NonNull MaxRecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewBottom, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull Space space0, @NonNull Space space1, @NonNull TabLayout tabLayout,
      @NonNull TextView textHot, @NonNull TextView textNewest) {
    this.rootView = rootView;
    this.newestOrHotLayout = newestOrHotLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewBottom = recyclerViewBottom;
    this.scrollerLayout = scrollerLayout;
    this.space0 = space0;
    this.space1 = space1;
    this.tabLayout = tabLayout;
    this.textHot = textHot;
    this.textNewest = textNewest;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root instead of parent, while a
    // given parent still lets it build fitting layout params. Attaching is then done explicitly,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInformationFragmentBinding bind(@NonNull View rootView) {
    // Last ID tried; a break leaves it unchanged, so the failure path can report it.
    int id;
    missingId: {
      id = R.id.newestOrHotLayout;
      // Each null result breaks out at once. With newestOrHotLayout present but recyclerView
      // absent, the message names R.id.recyclerView and the remaining lookups are skipped.
      LinearLayout newestOrHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (newestOrHotLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewBottom;
      RecyclerView recyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      // No lookup for this field: the root is cast and reused, throwing ClassCastException if it
      // is not a ConsecutiveScrollerLayout. id is not updated here, since no break follows before
      // the next assignment.
      ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) rootView;

      id = R.id.space0;
      Space space0 = ViewBindings.findChildViewById(rootView, id);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textHot;
      TextView textHot = ViewBindings.findChildViewById(rootView, id);
      if (textHot == null) {
        break missingId;
      }

      id = R.id.textNewest;
      TextView textNewest = ViewBindings.findChildViewById(rootView, id);
      if (textNewest == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast here is the same object
      // already held in scrollerLayout.
      return new HomeInformationFragmentBinding((ConsecutiveScrollerLayout) rootView,
          newestOrHotLayout, recyclerView, recyclerViewBottom, scrollerLayout, space0, space1,
          tabLayout, textHot, textNewest);
    }
    // Only reached by break; id still holds the failed lookup's ID, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
