/*
 * Wraps the inflated server-config layout, whose root is a LinearLayout, and gives typed
 * references to its eleven child views. Callers either go through one of the two inflate overloads
 * or pass an already inflated view to bind. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent themselves, and then hand the root to bind. bind looks up
 * each child by ID in a fixed order and builds the holder only when every child is found.
 * Otherwise it throws, naming the first ID it could not find.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterServerConfigLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chargingSet;

  @NonNull
  public final TextView nextConfig;

  @NonNull
  public final TextView serverAmount;

  @NonNull
  public final TextView serverDescription;

  @NonNull
  public final ImageView serverIcon;

  @NonNull
  public final TextView serverState;

  @NonNull
  public final ImageView serverSwitch;

  @NonNull
  public final LinearLayout serverSwitchLayout;

  @NonNull
  public final TextView serverTitle;

  @NonNull
  public final LinearLayout workforceSet;

  @NonNull
  public final TextView workforceState;

  /**
   * Private, so instances come only from bind, after every child reference has been checked to be
   * non-null.
   */
  private PeopleCenterServerConfigLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chargingSet, @NonNull TextView nextConfig,
      @NonNull TextView serverAmount, @NonNull TextView serverDescription,
      @NonNull ImageView serverIcon, @NonNull TextView serverState, @NonNull ImageView serverSwitch,
      @NonNull LinearLayout serverSwitchLayout, @NonNull TextView serverTitle,
      @NonNull LinearLayout workforceSet, @NonNull TextView workforceState) {
    this.rootView = rootView;
    this.chargingSet = chargingSet;
    this.nextConfig = nextConfig;
    this.serverAmount = serverAmount;
    this.serverDescription = serverDescription;
    this.serverIcon = serverIcon;
    this.serverState = serverState;
    this.serverSwitch = serverSwitch;
    this.serverSwitchLayout = serverSwitchLayout;
    this.serverTitle = serverTitle;
    this.workforceSet = workforceSet;
    this.workforceState = workforceState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterServerConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no LayoutParams from a parent until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterServerConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Passing parent still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.people_center_server_config_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterServerConfigLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the block can report exactly
    // which one failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The return inside is
    // reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.charging_set;
      LinearLayout chargingSet = ViewBindings.findChildViewById(rootView, id);
      if (chargingSet == null) {
        break missingId;
      }

      id = R.id.next_config;
      TextView nextConfig = ViewBindings.findChildViewById(rootView, id);
      if (nextConfig == null) {
        break missingId;
      }

      id = R.id.server_amount;
      TextView serverAmount = ViewBindings.findChildViewById(rootView, id);
      if (serverAmount == null) {
        break missingId;
      }

      id = R.id.server_description;
      TextView serverDescription = ViewBindings.findChildViewById(rootView, id);
      if (serverDescription == null) {
        break missingId;
      }

      id = R.id.server_icon;
      ImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      id = R.id.server_state;
      TextView serverState = ViewBindings.findChildViewById(rootView, id);
      if (serverState == null) {
        break missingId;
      }

      id = R.id.server_switch;
      ImageView serverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (serverSwitch == null) {
        break missingId;
      }

      id = R.id.server_switch_layout;
      LinearLayout serverSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverSwitchLayout == null) {
        break missingId;
      }

      id = R.id.server_title;
      TextView serverTitle = ViewBindings.findChildViewById(rootView, id);
      if (serverTitle == null) {
        break missingId;
      }

      id = R.id.workforce_set;
      LinearLayout workforceSet = ViewBindings.findChildViewById(rootView, id);
      if (workforceSet == null) {
        break missingId;
      }

      id = R.id.workforce_state;
      TextView workforceState = ViewBindings.findChildViewById(rootView, id);
      if (workforceState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new PeopleCenterServerConfigLayoutBinding((LinearLayout) rootView, chargingSet,
          nextConfig, serverAmount, serverDescription, serverIcon, serverState, serverSwitch,
          serverSwitchLayout, serverTitle, workforceSet, workforceState);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
