/*
 * Binds the fragment_server_record_list layout to typed fields. inflate creates the view tree and
 * hands its root to bind. bind looks up each required child by id and passes them, with the root,
 * to the private constructor. Callers use inflate for a fresh tree or bind for a tree that already
 * exists; either way the holder exposes the root through getRoot and the children as final public
 * fields. A holder exists only when every looked-up child was found, otherwise bind throws first.
 */
package com.lorvario.medbrain.databinding;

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

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.medbrain.R;

/**
 * Instances only hold references to views living in the inflated tree, so anything changed through
 * a field shows in that tree on screen.
 */
public final class FragmentServerRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llInternetHospitalNoQa;

  @NonNull
  public final RelativeLayout relHealthConsult;

  @NonNull
  public final RecyclerView rvInternetHospitalQa;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHealthConsult;

  @NonNull
  public final TextView tvShareButton;

  private FragmentServerRecordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout llInternetHospitalNoQa, @NonNull RelativeLayout relHealthConsult,
      @NonNull RecyclerView rvInternetHospitalQa, @NonNull VpSwipeRefreshLayout swipeLayout,
      @NonNull TextView tvContent, @NonNull TextView tvHealthConsult,
      @NonNull TextView tvShareButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.llInternetHospitalNoQa = llInternetHospitalNoQa;
    this.relHealthConsult = relHealthConsult;
    this.rvInternetHospitalQa = rvInternetHospitalQa;
    this.swipeLayout = swipeLayout;
    this.tvContent = tvContent;
    this.tvHealthConsult = tvHealthConsult;
    this.tvShareButton = tvShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not applied and nothing
    // is attached; the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; the parent only supplies layout
    // params, and the explicit addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_server_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerRecordListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null leaves the block, so only the first missing
    // view in that order is reported even when several are absent.
    missingId: {
      id = R.id.icon;
      // findChildViewById's result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException rather than giving null.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llInternetHospitalNoQa;
      LinearLayout llInternetHospitalNoQa = ViewBindings.findChildViewById(rootView, id);
      if (llInternetHospitalNoQa == null) {
        break missingId;
      }

      id = R.id.relHealthConsult;
      RelativeLayout relHealthConsult = ViewBindings.findChildViewById(rootView, id);
      if (relHealthConsult == null) {
        break missingId;
      }

      id = R.id.rvInternetHospitalQa;
      RecyclerView rvInternetHospitalQa = ViewBindings.findChildViewById(rootView, id);
      if (rvInternetHospitalQa == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Layout ids written in snake_case fill camelCase fields, so tv_health_consult fills
      // tvHealthConsult.
      id = R.id.tv_health_consult;
      TextView tvHealthConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthConsult == null) {
        break missingId;
      }

      id = R.id.tv_share_button;
      TextView tvShareButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShareButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentServerRecordListBinding((LinearLayout) rootView, icon,
          llInternetHospitalNoQa, relHealthConsult, rvInternetHospitalQa, swipeLayout, tvContent,
          tvHealthConsult, tvShareButton);
    }
    // Example: if every child but tv_share_button is found, id still holds R.id.tv_share_button,
    // and the message ends with its resource name in the form package:id/tv_share_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
