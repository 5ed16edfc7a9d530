/*
 * Binds the user info item, a LinearLayout with three text views, to typed fields. inflate
 * inflates the layout unattached, adds it to parent when attachToParent is true, and calls bind.
 * bind casts the root and looks up the three text views by id, throwing with the first missing
 * id's resource name.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemRecommendUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private HomeDzjItemRecommendUserInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfo, @NonNull TextView tvHospital, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemRecommendUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemRecommendUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_item_recommend_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemRecommendUserInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run tv_hospital, tv_name, tv_type in that order. With tv_name and tv_type both
    // absent, the error names tv_name, the first failure.
    missingId: {
      LinearLayout llInfo = (LinearLayout) rootView;

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new HomeDzjItemRecommendUserInfoLayoutBinding((LinearLayout) rootView, llInfo,
          tvHospital, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching by type must catch that, not
    // a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
