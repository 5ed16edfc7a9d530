/*
 * Binds the floating send-content layout, whose root is a ShadowLayout, to a FrameLayout, an
 * ImageView and a TextView. inflate builds the view detached and calls bind. bind finds each child
 * by id and returns the binding once all three exist. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.dd.ShadowLayout;

public final class HomeDzjViewHomeSendContentFloatBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ShadowLayout type, so callers can use that class's methods
   * without casting.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivCaseInquireFold;

  @NonNull
  public final TextView tvCaseInquire;

  private HomeDzjViewHomeSendContentFloatBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout flBackground, @NonNull ImageView ivCaseInquireFold,
      @NonNull TextView tvCaseInquire) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.ivCaseInquireFold = ivCaseInquireFold;
    this.tvCaseInquire = tvCaseInquire;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewHomeSendContentFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewHomeSendContentFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching is done explicitly below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_view_home_send_content_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewHomeSendContentFloatBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order and each sets id first. If both fl_background and
    // tv_case_inquire are missing, only fl_background is reported.
    missingId: {
      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.iv_case_inquire_fold;
      ImageView ivCaseInquireFold = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseInquireFold == null) {
        break missingId;
      }

      id = R.id.tv_case_inquire;
      TextView tvCaseInquire = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseInquire == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout after the lookups; a layout with another root type fails
      // with ClassCastException.
      return new HomeDzjViewHomeSendContentFloatBinding((ShadowLayout) rootView, flBackground,
          ivCaseInquireFold, tvCaseInquire);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
