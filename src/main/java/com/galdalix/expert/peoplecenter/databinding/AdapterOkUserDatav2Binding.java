/*
 * Binds the adapter_ok_user_datav2 layout: an HIndicator and a RecyclerView found under the root,
 * plus the RelativeLayout root itself. bind checks the two children in order and throws naming the
 * first missing one; otherwise it returns a holder built from them.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.view.customerviews.HIndicator;
import com.galdalix.expert.peoplecenter.R;

public final class AdapterOkUserDatav2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HIndicator hIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the private rootView, exposed under a public name; no separate lookup is made
   * for it.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private AdapterOkUserDatav2Binding(@NonNull RelativeLayout rootView,
      @NonNull HIndicator hIndicator, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.hIndicator = hIndicator;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOkUserDatav2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOkUserDatav2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ok_user_datav2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOkUserDatav2Binding bind(@NonNull View rootView) {
    int id;
    // If hIndicator is absent the break leaves id at the hIndicator identifier, so the message
    // reports it and recyclerView is never searched.
    missingId: {
      id = R.id.hIndicator;
      HIndicator hIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so it needs no missing-view check, but a
      // root of another type throws ClassCastException here.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new AdapterOkUserDatav2Binding((RelativeLayout) rootView, hIndicator, recyclerView,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
