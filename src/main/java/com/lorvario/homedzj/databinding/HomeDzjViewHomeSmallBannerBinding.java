/*
 * Binds a layout with a LinearLayoutCompat root that holds a LinearLayout and a RecyclerView.
 * inflate produces the view detached and hands it to bind. bind resolves both children by id and
 * throws naming the first one not found.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjViewHomeSmallBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout lly;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeDzjViewHomeSmallBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout lly, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lly = lly;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the caller must place getRoot into a container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null because addView is invoked on it.
    View root = inflater.inflate(R.layout.home_dzj_view_home_small_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewHomeSmallBannerBinding bind(@NonNull View rootView) {
    int id;
    // If lly is missing, the search for recyclerView never runs and the error names lly.
    missingId: {
      id = R.id.lly;
      LinearLayout lly = ViewBindings.findChildViewById(rootView, id);
      if (lly == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // be.
      return new HomeDzjViewHomeSmallBannerBinding((LinearLayoutCompat) rootView, lly, recyclerView);
    }
    // Reached only by a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
