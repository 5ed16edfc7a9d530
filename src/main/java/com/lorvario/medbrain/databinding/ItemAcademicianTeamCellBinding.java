/*
 * Binds an academician team cell rooted in a RelativeLayout to an image, a RatioRelativeLayout
 * container and a plain View named tip. inflate builds item_academician_team_cell and passes it to
 * bind. bind looks up the children by id in order and throws on the first one missing. The root is
 * also exposed as relativeLayout.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RatioRelativeLayout;
import com.lorvario.medbrain.R;

public final class ItemAcademicianTeamCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RatioRelativeLayout ratioRelativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * tip is held as a plain View, so callers can change only View-level state such as visibility
   * without casting.
   */
  @NonNull
  public final View tip;

  private ItemAcademicianTeamCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RatioRelativeLayout ratioRelativeLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull View tip) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ratioRelativeLayout = ratioRelativeLayout;
    this.relativeLayout = relativeLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcademicianTeamCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcademicianTeamCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the root when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_academician_team_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcademicianTeamCellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id on the view that was missing.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ratioRelativeLayout;
      RatioRelativeLayout ratioRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratioRelativeLayout == null) {
        break missingId;
      }

      // relativeLayout is the root itself, taken by cast between two lookups. It cannot fail on a
      // missing id and does not change id, but a non-RelativeLayout root throws ClassCastException
      // here.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // relativeLayout and rootView are the same object, so getRoot and the relativeLayout field
      // return one view.
      return new ItemAcademicianTeamCellBinding((RelativeLayout) rootView, imageView,
          ratioRelativeLayout, relativeLayout, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
