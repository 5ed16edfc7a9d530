/*
 * Exposes the join-internet-hospital layout as a LinearLayout root and eight required child views,
 * including the RecyclerView named serverRv. inflate creates the view tree from the layout
 * resource, and bind walks it, fetching each child by ID in a fixed order. A single missing child
 * aborts binding with an exception that names its resource. A successful bind yields a holder
 * whose fields are never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityJoinInternetHospitalBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a LinearLayout because bind casts the view it receives to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView basicPortraitTip;

  @NonNull
  public final ImageView ivArrowPortrait;

  @NonNull
  public final ImageView ivBasicPortrait;

  @NonNull
  public final LinearLayout llBottomClick;

  @NonNull
  public final RelativeLayout rlBasicPortrait;

  @NonNull
  public final RecyclerView serverRv;

  @NonNull
  public final TextView tvBasicPortraitText;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private so that instances exist only after bind has confirmed all eight children are non-null.
   */
  private PeopleCenterActivityJoinInternetHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView basicPortraitTip, @NonNull ImageView ivArrowPortrait,
      @NonNull ImageView ivBasicPortrait, @NonNull LinearLayout llBottomClick,
      @NonNull RelativeLayout rlBasicPortrait, @NonNull RecyclerView serverRv,
      @NonNull TextView tvBasicPortraitText, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.basicPortraitTip = basicPortraitTip;
    this.ivArrowPortrait = ivArrowPortrait;
    this.ivBasicPortrait = ivBasicPortrait;
    this.llBottomClick = llBottomClick;
    this.rlBasicPortrait = rlBasicPortrait;
    this.serverRv = serverRv;
    this.tvBasicPortraitText = tvBasicPortraitText;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityJoinInternetHospitalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attaching,
    // leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityJoinInternetHospitalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root even when a parent is given,
    // and the parent still shapes its layout params; bind depends on receiving that root.
    View root = inflater.inflate(R.layout.people_center_activity_join_internet_hospital, parent, false);
    // Adding to the parent is a separate step that runs only on request; it dereferences parent,
    // so parent cannot be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterActivityJoinInternetHospitalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects all eight null checks into one exit. A break lands on the error
    // code below with id naming the view that was not found.
    missingId: {
      // Checks run from basic_portrait_tip to tv_confirm; with several children missing, only the
      // earliest one in this order appears in the exception.
      id = R.id.basic_portrait_tip;
      ImageView basicPortraitTip = ViewBindings.findChildViewById(rootView, id);
      if (basicPortraitTip == null) {
        break missingId;
      }

      id = R.id.iv_arrow_portrait;
      ImageView ivArrowPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPortrait == null) {
        break missingId;
      }

      id = R.id.iv_basic_portrait;
      ImageView ivBasicPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicPortrait == null) {
        break missingId;
      }

      id = R.id.ll_bottom_click;
      LinearLayout llBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (llBottomClick == null) {
        break missingId;
      }

      id = R.id.rl_basic_portrait;
      RelativeLayout rlBasicPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicPortrait == null) {
        break missingId;
      }

      // This ID is camelCase, unlike its neighbours, and the field keeps the same spelling,
      // serverRv.
      id = R.id.serverRv;
      RecyclerView serverRv = ViewBindings.findChildViewById(rootView, id);
      if (serverRv == null) {
        break missingId;
      }

      id = R.id.tv_basic_portrait_text;
      TextView tvBasicPortraitText = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicPortraitText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Builds the holder only after every lookup passed. The LinearLayout cast throws
      // ClassCastException if bind was handed a root of another class.
      return new PeopleCenterActivityJoinInternetHospitalBinding((LinearLayout) rootView,
          basicPortraitTip, ivArrowPortrait, ivBasicPortrait, llBottomClick, rlBasicPortrait,
          serverRv, tvBasicPortraitText, tvConfirm);
    }
    // Turns the recorded ID into its package:type/entry name for the message, e.g. one ending in
    // id/ll_bottom_click when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
