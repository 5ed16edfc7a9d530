/*
 * Binds the top banner item layout: a HomeBannerView and a divider-like View, both found by id
 * under a LinearLayout root. The inflate overloads create the layout and call bind. bind throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeView.HomeBannerView;

public final class HomeDzjItemHomeTopBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeBannerView homeContentView;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View homeVLine;

  private HomeDzjItemHomeTopBannerBinding(@NonNull LinearLayout rootView,
      @NonNull HomeBannerView homeContentView, @NonNull View homeVLine) {
    this.rootView = rootView;
    this.homeContentView = homeContentView;
    this.homeVLine = homeVLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the optional addView does it once and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_dzj_item_home_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHomeTopBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // home_content_view is checked first, so if both children are missing, its name is the one
      // reported.
      id = R.id.home_content_view;
      HomeBannerView homeContentView = ViewBindings.findChildViewById(rootView, id);
      if (homeContentView == null) {
        break missingId;
      }

      id = R.id.home_v_line;
      View homeVLine = ViewBindings.findChildViewById(rootView, id);
      if (homeVLine == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a non-LinearLayout root throws
      // ClassCastException at this point.
      return new HomeDzjItemHomeTopBannerBinding((LinearLayout) rootView, homeContentView,
          homeVLine);
    }
    // id still holds the failed lookup's id when control arrives here through break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
