/*
 * Binds the item_ok_health_house layout: a LinearLayout root with three TextViews and one
 * RoundAngleRatioImageView. inflate builds the tree and defers to bind. bind resolves the four
 * children in order, creates the binding only when every one exists, and otherwise throws a
 * NullPointerException naming the first absent ID.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.galdalix.expert.peoplecenter.R;

public final class ItemOkHealthHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView details;

  /**
   * The lookup result is cast to RoundAngleRatioImageView on assignment. The image_bg element in
   * this layout must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundAngleRatioImageView imageBg;

  @NonNull
  public final TextView integrate;

  @NonNull
  public final TextView tvUnit;

  private ItemOkHealthHouseBinding(@NonNull LinearLayout rootView, @NonNull TextView details,
      @NonNull RoundAngleRatioImageView imageBg, @NonNull TextView integrate,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.details = details;
    this.imageBg = imageBg;
    this.integrate = integrate;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOkHealthHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOkHealthHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the returned binding is the same whether or not
    // it is attached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ok_health_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOkHealthHouseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried. For example, if
    // integrate is absent, the message names R.id.integrate and tv_unit is never looked up.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RoundAngleRatioImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.integrate;
      TextView integrate = ViewBindings.findChildViewById(rootView, id);
      if (integrate == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All four children are non-null here. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemOkHealthHouseBinding((LinearLayout) rootView, details, imageBg, integrate, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
