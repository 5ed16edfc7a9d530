/*
 * Gives typed access to the views of the home_dzj_item_med_brain_team_view_home layout: a
 * LinearLayout root holding a RelativeLayout and a BannerRecyclerView. Either inflate builds the
 * tree and passes it to bind, or bind is called directly on a tree that is already inflated. bind
 * throws if either child cannot be found.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.BannerRecyclerView;
import com.lorvario.homedzj.R;

public final class HomeDzjItemMedBrainTeamViewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlManyView;

  @NonNull
  public final BannerRecyclerView rvMedBrainTeam;

  private HomeDzjItemMedBrainTeamViewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlManyView,
      @NonNull BannerRecyclerView rvMedBrainTeam) {
    this.rootView = rootView;
    this.rlManyView = rlManyView;
    this.rvMedBrainTeam = rvMedBrainTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemMedBrainTeamViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemMedBrainTeamViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_item_med_brain_team_view_home, parent, false);
    // A non-null parent is needed when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemMedBrainTeamViewHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view it was
    // looking for. The message below therefore names the first child that is absent, in the order
    // the lookups run.
    missingId: {
      id = R.id.rl_many_view;
      RelativeLayout rlManyView = ViewBindings.findChildViewById(rootView, id);
      if (rlManyView == null) {
        break missingId;
      }

      id = R.id.rv_med_brain_team;
      BannerRecyclerView rvMedBrainTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvMedBrainTeam == null) {
        break missingId;
      }

      return new HomeDzjItemMedBrainTeamViewHomeBinding((LinearLayout) rootView, rlManyView, rvMedBrainTeam);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
