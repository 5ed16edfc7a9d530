/*
 * Binds an image, a RatioRelativeLayout and a tip TextView from the
 * home_dzj_academician_team_cell_item layout, under a LinearLayout root. Inflate builds the view
 * and hands it to bind. Bind looks up the three ids in order and throws NullPointerException
 * naming the first one that is absent.
 */
package com.lorvario.homedzj.databinding;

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

import com.common.base.view.widget.RatioRelativeLayout;
import com.lorvario.homedzj.R;

public final class HomeDzjAcademicianTeamCellItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The three public fields are descendants of it, never the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * A view with this id whose class is not RatioRelativeLayout fails with ClassCastException
   * during the assignment in bind.
   */
  @NonNull
  public final RatioRelativeLayout ratioRelativeLayout;

  @NonNull
  public final TextView tip;

  private HomeDzjAcademicianTeamCellItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView,
      @NonNull RatioRelativeLayout ratioRelativeLayout,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ratioRelativeLayout = ratioRelativeLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjAcademicianTeamCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params. Whoever adds the
    // view later decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjAcademicianTeamCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_academician_team_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjAcademicianTeamCellItemBinding bind(@NonNull View rootView) {
    // Example: if only tip is missing, the first two lookups succeed, id is left as R.id.tip, and
    // the thrown message ends with tip's resource name.
    int id;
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

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new HomeDzjAcademicianTeamCellItemBinding((LinearLayout) rootView, imageView, ratioRelativeLayout, tip);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
