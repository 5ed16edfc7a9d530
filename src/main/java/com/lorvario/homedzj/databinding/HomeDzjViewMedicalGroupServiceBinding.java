/*
 * Wraps the inflated medical group service item layout, whose root is a RelativeLayout, and
 * exposes its bottom spacer and content view as typed fields. The inflate overloads inflate the
 * layout and route the root through bind. bind checks each required child in turn and either
 * builds the binding or throws with the resource name of the first child it could not find.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.home.HomeContentView;

public final class HomeDzjViewMedicalGroupServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomSpace;

  @NonNull
  public final HomeContentView llContent;

  @NonNull
  public final RelativeLayout rlHomeItem;

  /**
   * Only bind calls this, so every argument has already been found and checked.
   */
  private HomeDzjViewMedicalGroupServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomSpace, @NonNull HomeContentView llContent,
      @NonNull RelativeLayout rlHomeItem) {
    this.rootView = rootView;
    this.llBottomSpace = llBottomSpace;
    this.llContent = llContent;
    this.rlHomeItem = rlHomeItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewMedicalGroupServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewMedicalGroupServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the view is added afterwards only on request. That means
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_dzj_view_medical_group_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewMedicalGroupServiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // ll_bottom_space is checked before ll_content. When both are missing, the reported name is
      // ll_bottom_space.
      id = R.id.ll_bottom_space;
      LinearLayout llBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSpace == null) {
        break missingId;
      }

      id = R.id.ll_content;
      HomeContentView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // rlHomeItem is the root view itself rather than a looked-up child. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlHomeItem = (RelativeLayout) rootView;

      return new HomeDzjViewMedicalGroupServiceBinding((RelativeLayout) rootView, llBottomSpace,
          llContent, rlHomeItem);
    }
    // id still holds the value set just before the failed lookup. getResourceName converts it to a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
