/*
 * Binds home_dzj_view_company to typed fields. Two children are looked up, and the RelativeLayout
 * root itself serves as rlHomeItem. bind checks ll_bottom_space and then ll_content, throwing on
 * the first that is absent. The root is cast only after both are found, so a missing child is
 * reported before a wrong root type would be.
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

public final class HomeDzjViewCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from id ll_bottom_space.
   */
  @NonNull
  public final LinearLayout llBottomSpace;

  /**
   * Typed as HomeContentView even though it is bound from id ll_content.
   */
  @NonNull
  public final HomeContentView llContent;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlHomeItem;

  private HomeDzjViewCompanyBinding(@NonNull RelativeLayout rootView,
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
  public static HomeDzjViewCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_view_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checked first: a tree lacking both ids reports ll_bottom_space.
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

      // The root is cast here rather than looked up, so a non-RelativeLayout root throws a
      // ClassCastException at this point, after both child checks have passed.
      RelativeLayout rlHomeItem = (RelativeLayout) rootView;

      return new HomeDzjViewCompanyBinding((RelativeLayout) rootView, llBottomSpace, llContent,
          rlHomeItem);
    }
    // id holds the failed lookup's id, e.g. R.id.ll_content when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
