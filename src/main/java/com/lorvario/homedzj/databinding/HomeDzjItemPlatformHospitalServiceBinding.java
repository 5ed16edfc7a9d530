/*
 * Binds the home_dzj_item_platform_hospital_service layout, whose root is a RelativeLayout holding
 * two TextViews and a ContentExtensionsForImageView. The root is exposed twice: privately as
 * rootView for getRoot, and publicly as relativeLayout. Both are the same object. inflate creates
 * the tree and hands it to bind, which resolves the three children by id and throws as soon as one
 * is missing.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeView.ContentExtensionsForImageView;

public final class HomeDzjItemPlatformHospitalServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView more;

  @NonNull
  public final ContentExtensionsForImageView homeExtensionView;

  private HomeDzjItemPlatformHospitalServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout,
      @NonNull TextView title,
      @NonNull TextView more,
      @NonNull ContentExtensionsForImageView homeExtensionView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.more = more;
    this.homeExtensionView = homeExtensionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemPlatformHospitalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemPlatformHospitalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_item_platform_hospital_service, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException, because addView is
    // called on parent without a check.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemPlatformHospitalServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root cannot be found by id. It is
      // taken straight from rootView instead, and this cast throws a ClassCastException before any
      // lookup if the root is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // id is assigned before every lookup so that, after a break, the code below still knows
      // which view was missing.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.homeExtensionView;
      ContentExtensionsForImageView homeExtensionView = ViewBindings.findChildViewById(rootView, id);
      if (homeExtensionView == null) {
        break missingId;
      }

      // rootView and relativeLayout are passed as the same instance, so changing either field's
      // view changes the other.
      return new HomeDzjItemPlatformHospitalServiceBinding((RelativeLayout) rootView, relativeLayout, title, more, homeExtensionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
