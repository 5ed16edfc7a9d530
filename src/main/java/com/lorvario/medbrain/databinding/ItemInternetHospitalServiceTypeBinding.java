/*
 * Wraps the item_internet_hospital_service_type layout: a FrameLayout root with an icon ImageView,
 * a tv_content TextView, a rlyOnlineSubsequentVisit RelativeLayout, and the TextViews
 * tvOnlineSubsequentVisit and tvOnlineSubsequentVisitButton. inflate creates the tree and passes
 * the root to bind. bind finds the five children in order and throws on the first one missing. The
 * fragment field is the root itself, so fragment and getRoot() refer to the same FrameLayout.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class ItemInternetHospitalServiceTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rlyOnlineSubsequentVisit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOnlineSubsequentVisit;

  @NonNull
  public final TextView tvOnlineSubsequentVisitButton;

  private ItemInternetHospitalServiceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ImageView icon,
      @NonNull RelativeLayout rlyOnlineSubsequentVisit, @NonNull TextView tvContent,
      @NonNull TextView tvOnlineSubsequentVisit, @NonNull TextView tvOnlineSubsequentVisitButton) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.icon = icon;
    this.rlyOnlineSubsequentVisit = rlyOnlineSubsequentVisit;
    this.tvContent = tvContent;
    this.tvOnlineSubsequentVisit = tvOnlineSubsequentVisit;
    this.tvOnlineSubsequentVisitButton = tvOnlineSubsequentVisitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetHospitalServiceTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetHospitalServiceTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_internet_hospital_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetHospitalServiceTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on a break. With icon and
    // rlyOnlineSubsequentVisit found but tv_content absent, id equals R.id.tv_content at the
    // break, and the message ends in id/tv_content.
    int id;
    missingId: {
      // Casting the root first means a root that is not a FrameLayout fails with
      // ClassCastException before any child is checked. fragment is the same object that the later
      // cast passes as rootView.
      FrameLayout fragment = (FrameLayout) rootView;

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rlyOnlineSubsequentVisit;
      // The cast holds only if the layout declares a RelativeLayout for this id. Otherwise it
      // throws ClassCastException rather than the missing-view message.
      RelativeLayout rlyOnlineSubsequentVisit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlyOnlineSubsequentVisit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_online_subsequent_visit;
      TextView tvOnlineSubsequentVisit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSubsequentVisit == null) {
        break missingId;
      }

      id = R.id.tv_online_subsequent_visit_button;
      TextView tvOnlineSubsequentVisitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSubsequentVisitButton == null) {
        break missingId;
      }

      return new ItemInternetHospitalServiceTypeBinding((FrameLayout) rootView, fragment, icon,
          rlyOnlineSubsequentVisit, tvContent, tvOnlineSubsequentVisit,
          tvOnlineSubsequentVisitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
