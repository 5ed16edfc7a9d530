/*
 * Holds typed references to the banner group item's views. The inflate methods build the layout,
 * add it to a parent only when asked, and hand the root to bind. bind looks up the banner and
 * extension children by id and passes them to the private constructor. The lookup stops at the
 * first child not found and throws with that id's resource name, so a binding is built only when
 * every required view exists.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.BannerView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.homeView.ContentExtensionsView;

public final class HomeDzjItemRecommendBannerGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ContentExtensionsView homeExtensionView;

  /**
   * Points at the same RelativeLayout object as rootView, since bind assigns both from the one
   * cast root.
   */
  @NonNull
  public final RelativeLayout rlParent;

  private HomeDzjItemRecommendBannerGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView bannerView, @NonNull ContentExtensionsView homeExtensionView,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.homeExtensionView = homeExtensionView;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemRecommendBannerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemRecommendBannerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout parameters without attaching the view.
    // The view is then added by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_dzj_item_recommend_banner_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemRecommendBannerGroupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.home_extensionView;
      ContentExtensionsView homeExtensionView = ViewBindings.findChildViewById(rootView, id);
      if (homeExtensionView == null) {
        break missingId;
      }

      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new HomeDzjItemRecommendBannerGroupBinding((RelativeLayout) rootView, bannerView,
          homeExtensionView, rlParent);
    }
    // Reached only through a break, so id holds the last id tried. For example, if the banner was
    // found but the extension view was not, id is R.id.home_extensionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
