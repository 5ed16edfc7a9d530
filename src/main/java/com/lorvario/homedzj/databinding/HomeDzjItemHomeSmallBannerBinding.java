/*
 * Binds the small banner item layout, a LinearLayout root with an image view and a text view, to
 * typed fields. bind finds both children by id, and both inflate overloads delegate to it. A
 * missing child ends in a NullPointerException that names its id.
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

import com.lorvario.homedzj.R;

public final class HomeDzjItemHomeSmallBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBannerPic;

  @NonNull
  public final TextView tv;

  private HomeDzjItemHomeSmallBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBannerPic, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivBannerPic = ivBannerPic;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root to parent only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_item_home_small_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHomeSmallBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_banner_pic is looked up before tv, so when both are absent the error names
      // iv_banner_pic.
      id = R.id.iv_banner_pic;
      ImageView ivBannerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPic == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A wrong root type therefore shows
      // up as ClassCastException rather than the missing-view error.
      return new HomeDzjItemHomeSmallBannerBinding((LinearLayout) rootView, ivBannerPic, tv);
    }
    // Reached only by a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
