/*
 * Binds adapter_ok_integral: a LinearLayout root with eight required children, namely two
 * ImageViews, two ConstraintLayouts and four TextViews, named as a first and a second set. inflate
 * creates the tree, adds it to a parent if asked, and always passes it through bind, so every path
 * runs the same checks. bind keeps the ID currently being looked up in one variable. If a child is
 * missing, it reports that ID by resource name; only when all eight are found does it build the
 * binding.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class AdapterOkIntegralBinding implements ViewBinding {
  /**
   * Root of the tree. Typed LinearLayout, so bind needs the layout's top element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntegralIcon;

  @NonNull
  public final ImageView ivIntegralIcon2;

  /**
   * Typed as ConstraintLayout, so bind throws ClassCastException if the view under ll_integral_1
   * is a different layout class. The same holds for llIntegral2.
   */
  @NonNull
  public final ConstraintLayout llIntegral1;

  @NonNull
  public final ConstraintLayout llIntegral2;

  @NonNull
  public final TextView tvIntegral1;

  @NonNull
  public final TextView tvIntegral2;

  @NonNull
  public final TextView tvIntegralText;

  @NonNull
  public final TextView tvIntegralText2;

  /**
   * Only bind calls this, after all eight lookups succeed, so none of the public fields is ever
   * null.
   */
  private AdapterOkIntegralBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntegralIcon,
      @NonNull ImageView ivIntegralIcon2, @NonNull ConstraintLayout llIntegral1,
      @NonNull ConstraintLayout llIntegral2, @NonNull TextView tvIntegral1,
      @NonNull TextView tvIntegral2, @NonNull TextView tvIntegralText,
      @NonNull TextView tvIntegralText2) {
    this.rootView = rootView;
    this.ivIntegralIcon = ivIntegralIcon;
    this.ivIntegralIcon2 = ivIntegralIcon2;
    this.llIntegral1 = llIntegral1;
    this.llIntegral2 = llIntegral2;
    this.tvIntegral1 = tvIntegral1;
    this.tvIntegral2 = tvIntegral2;
    this.tvIntegralText = tvIntegralText;
    this.tvIntegralText2 = tvIntegralText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOkIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached and its XML layout
    // params are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOkIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still not attaching lets the inflater build layout params for the
    // root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_ok_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOkIntegralBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed check jump straight to the error code with id still set.
    // Checks run from iv_integral_icon through tv_integral_text_2, so with several views absent
    // the earliest in this order is the one reported.
    missingId: {
      id = R.id.iv_integral_icon;
      // A view found under this ID that is not an ImageView throws ClassCastException here, before
      // the null check runs.
      ImageView ivIntegralIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralIcon == null) {
        break missingId;
      }

      id = R.id.iv_integral_icon_2;
      ImageView ivIntegralIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_integral_1;
      ConstraintLayout llIntegral1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIntegral1 == null) {
        break missingId;
      }

      id = R.id.ll_integral_2;
      ConstraintLayout llIntegral2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIntegral2 == null) {
        break missingId;
      }

      id = R.id.tv_integral_1;
      TextView tvIntegral1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral1 == null) {
        break missingId;
      }

      id = R.id.tv_integral_2;
      TextView tvIntegral2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral2 == null) {
        break missingId;
      }

      id = R.id.tv_integral_text;
      TextView tvIntegralText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralText == null) {
        break missingId;
      }

      id = R.id.tv_integral_text_2;
      TextView tvIntegralText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralText2 == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view. The cast of the root comes last, so a
      // wrong root type is reported after the child checks, not before them.
      return new AdapterOkIntegralBinding((LinearLayout) rootView, ivIntegralIcon, ivIntegralIcon2,
          llIntegral1, llIntegral2, tvIntegral1, tvIntegral2, tvIntegralText, tvIntegralText2);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
