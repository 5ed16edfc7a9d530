/*
 * Binds the home_item_med_brain_service layout, whose root is a ConstraintLayout, to typed final
 * fields. These cover an arrow image, a nested ConstraintLayout, a background ImageFilterView, two
 * TextViews and a RecyclerView. inflate builds the layout detached and passes its root to bind,
 * which looks up six children by ID in field order and reuses the root for relativeLayout. The
 * first ID not found ends bind with a NullPointerException naming it, so no instance exists with a
 * missing field.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeItemMedBrainServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Found by the constraintLayout ID, unlike relativeLayout, which bind takes from the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageFilterView ivBackground;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name this is a ConstraintLayout: bind fills it with the root view, the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView title;

  private HomeItemMedBrainServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageFilterView ivBackground, @NonNull TextView more,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.constraintLayout = constraintLayout;
    this.ivBackground = ivBackground;
    this.more = more;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMedBrainServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMedBrainServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root, while a given parent still lets it
    // create fitting layout params. The explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_med_brain_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMedBrainServiceBinding bind(@NonNull View rootView) {
    // Holds the most recent lookup's ID for the failure message below.
    int id;
    missingId: {
      // A null result breaks out at once. For example, with arrow and constraintLayout present but
      // iv_background absent, id is R.id.iv_background and no later lookup runs.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageFilterView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Root reused without a lookup; a root of another type throws ClassCastException. id is left
      // as is, since no break can follow before the next lookup sets it.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeItemMedBrainServiceBinding((ConstraintLayout) rootView, arrow,
          constraintLayout, ivBackground, more, recyclerView, relativeLayout, title);
    }
    // Only reached via break, naming the first of the six IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
