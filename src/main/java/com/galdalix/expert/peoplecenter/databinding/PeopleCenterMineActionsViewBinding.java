/*
 * Binds the people_center_mine_actions_view layout: a LinearLayout root with four LinearLayout
 * children reached by id. inflate builds the tree and passes its root to bind. bind looks up
 * ll_activity_center, ll_msl, ll_my_points and ll_order in that order and passes them, with the
 * root, to the private constructor. The first missing id stops bind with an exception, so a
 * returned binding has all four fields set.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterMineActionsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActivityCenter;

  @NonNull
  public final LinearLayout llMsl;

  @NonNull
  public final LinearLayout llMyPoints;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private PeopleCenterMineActionsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivityCenter, @NonNull LinearLayout llMsl,
      @NonNull LinearLayout llMyPoints, @NonNull LinearLayout llOrder) {
    this.rootView = rootView;
    this.llActivityCenter = llActivityCenter;
    this.llMsl = llMsl;
    this.llMyPoints = llMyPoints;
    this.llOrder = llOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterMineActionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without container LayoutParams and
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterMineActionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.people_center_mine_actions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterMineActionsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Null lookups break out to the throw below; success returns from inside. For example, with
    // ll_my_points absent, ll_activity_center and ll_msl are found, the block exits with id set to
    // R.id.ll_my_points, and ll_order is never searched.
    missingId: {
      id = R.id.ll_activity_center;
      LinearLayout llActivityCenter = ViewBindings.findChildViewById(rootView, id);
      if (llActivityCenter == null) {
        break missingId;
      }

      id = R.id.ll_msl;
      LinearLayout llMsl = ViewBindings.findChildViewById(rootView, id);
      if (llMsl == null) {
        break missingId;
      }

      id = R.id.ll_my_points;
      LinearLayout llMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (llMyPoints == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once all four children were found.
      return new PeopleCenterMineActionsViewBinding((LinearLayout) rootView, llActivityCenter, llMsl,
          llMyPoints, llOrder);
    }
    // getResourceName maps the int id to its "package:id/name" form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
