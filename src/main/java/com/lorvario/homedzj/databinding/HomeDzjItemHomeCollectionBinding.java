/*
 * Binds the home_dzj_item_home_collection layout: an ImageView, a RatioRelativeLayout and two
 * children typed only as View, all under a LinearLayout root. bind resolves the four in order and
 * builds the binding, and inflate is a shortcut that creates the tree first.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RatioRelativeLayout;
import com.lorvario.homedzj.R;

public final class HomeDzjItemHomeCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Typed as plain View, so the binding guarantees no particular widget class. Code that needs one
   * must cast, and that cast works only if the layout declares that class.
   */
  @NonNull
  public final View moreBtn;

  @NonNull
  public final RatioRelativeLayout ratioRelativeLayout;

  /**
   * Also a plain View, resolved last in bind through R.id.relative_layout.
   */
  @NonNull
  public final View relativeLayout;

  private HomeDzjItemHomeCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img,
      @NonNull View moreBtn,
      @NonNull RatioRelativeLayout ratioRelativeLayout,
      @NonNull View relativeLayout) {
    this.rootView = rootView;
    this.img = img;
    this.moreBtn = moreBtn;
    this.ratioRelativeLayout = ratioRelativeLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHomeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_item_home_collection, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemHomeCollectionBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout without more_btn passes the img lookup, breaks at the second step and
    // throws with the resource name of more_btn, and ratioRelativeLayout and relativeLayout are
    // never searched for.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more_btn;
      View moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.ratioRelativeLayout;
      RatioRelativeLayout ratioRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratioRelativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      View relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. getRoot returns it with that type, which is why the cast
      // happens here.
      return new HomeDzjItemHomeCollectionBinding((LinearLayout) rootView, img, moreBtn, ratioRelativeLayout, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
