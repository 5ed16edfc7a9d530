/*
 * Binds a LinearLayout row made of a CompanyView and a divider line. inflate creates it from the
 * layout resource. bind looks up home_content_view and then home_v_line. It returns a binding only
 * when both are present, and otherwise throws with the resource name of the first one missing.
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
import com.lorvario.homedzj.view.customerviews.homeView.CompanyView;

public final class HomeDzjItemHolderCompanyHomeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompanyView homeContentView;

  @NonNull
  public final View homeVLine;

  private HomeDzjItemHolderCompanyHomeTopBinding(@NonNull LinearLayout rootView,
      @NonNull CompanyView homeContentView, @NonNull View homeVLine) {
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
  public static HomeDzjItemHolderCompanyHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHolderCompanyHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching happens separately below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.home_dzj_item_holder_company_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHolderCompanyHomeTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names home_content_view.
      CompanyView homeContentView = ViewBindings.findChildViewById(rootView, R.id.home_content_view);
      if (homeContentView == null) {
        id = R.id.home_content_view;
        break missingId;
      }
      View homeVLine = ViewBindings.findChildViewById(rootView, R.id.home_v_line);
      if (homeVLine == null) {
        id = R.id.home_v_line;
        break missingId;
      }
      // The root cast means a layout whose root is not a LinearLayout fails here, even after both
      // lookups succeed.
      return new HomeDzjItemHolderCompanyHomeTopBinding((LinearLayout) rootView, homeContentView,
          homeVLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
