/*
 * Gives typed access to the eleven required views of the people_center_activity_live_address_edit
 * layout: six TextViews, one ImageView and four RelativeLayouts, all below a LinearLayout root.
 * Both inflate overloads end in bind, which looks up every ID in a fixed order and builds the
 * binding only when all eleven are found. The first ID that is not found aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityLiveAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailContent;

  @NonNull
  public final ImageView ivLocationArrow;

  @NonNull
  public final TextView locationContent;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlStreet;

  @NonNull
  public final RelativeLayout rlVillage;

  @NonNull
  public final TextView streetContent;

  @NonNull
  public final TextView tvOpenLocationTips;

  @NonNull
  public final TextView tvToLocation;

  @NonNull
  public final TextView villageContent;

  private PeopleCenterActivityLiveAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailContent,
      @NonNull ImageView ivLocationArrow,
      @NonNull TextView locationContent,
      @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlStreet,
      @NonNull RelativeLayout rlVillage,
      @NonNull TextView streetContent,
      @NonNull TextView tvOpenLocationTips,
      @NonNull TextView tvToLocation,
      @NonNull TextView villageContent) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.ivLocationArrow = ivLocationArrow;
    this.locationContent = locationContent;
    this.rlDetail = rlDetail;
    this.rlLocation = rlLocation;
    this.rlStreet = rlStreet;
    this.rlVillage = rlVillage;
    this.streetContent = streetContent;
    this.tvOpenLocationTips = tvOpenLocationTips;
    this.tvToLocation = tvToLocation;
    this.villageContent = villageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityLiveAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached, so
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityLiveAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent. The manual addView below needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.people_center_activity_live_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterActivityLiveAddressEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order, and the first miss wins. If both rl_street and
    // village_content were absent, id would stop at R.id.rl_street, and only that name would be
    // reported.
    missingId: {
      id = R.id.detail_content;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself, so an ID placed on the root would not be found.
      TextView detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.iv_location_arrow;
      // The result is cast to ImageView at this assignment, so a different widget type under
      // iv_location_arrow fails with ClassCastException rather than reaching the null check.
      ImageView ivLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationArrow == null) {
        break missingId;
      }

      id = R.id.location_content;
      TextView locationContent = ViewBindings.findChildViewById(rootView, id);
      if (locationContent == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_street;
      RelativeLayout rlStreet = ViewBindings.findChildViewById(rootView, id);
      if (rlStreet == null) {
        break missingId;
      }

      id = R.id.rl_village;
      RelativeLayout rlVillage = ViewBindings.findChildViewById(rootView, id);
      if (rlVillage == null) {
        break missingId;
      }

      id = R.id.street_content;
      TextView streetContent = ViewBindings.findChildViewById(rootView, id);
      if (streetContent == null) {
        break missingId;
      }

      id = R.id.tv_open_location_tips;
      TextView tvOpenLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocationTips == null) {
        break missingId;
      }

      id = R.id.tv_to_location;
      TextView tvToLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToLocation == null) {
        break missingId;
      }

      id = R.id.village_content;
      TextView villageContent = ViewBindings.findChildViewById(rootView, id);
      if (villageContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. rootView must be a LinearLayout for this
      // cast to pass.
      return new PeopleCenterActivityLiveAddressEditBinding((LinearLayout) rootView, detailContent, ivLocationArrow, locationContent, rlDetail, rlLocation, rlStreet, rlVillage, streetContent, tvOpenLocationTips, tvToLocation, villageContent);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry, so
    // the message shows which XML ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
