/*
 * Binds the item_re_research layout: a ConstraintLayout root holding a rounded image, a join icon,
 * a LinearLayout, a ProgressBar and four text views. Callers get an instance from inflate, which
 * inflates against an optional parent and passes the root to bind, or from bind on a tree they
 * already have. bind checks eight ids in a fixed order and returns the binding only if every one
 * resolves. Otherwise it turns the first absent id into its resource name for the exception
 * message.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.homedzj.R;

public final class ItemReResearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView img;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final ProgressBar reProgressbar;

  @NonNull
  public final TextView reTvSubmitSample;

  @NonNull
  public final TextView toProductPortrait;

  @NonNull
  public final TextView tvJoinsValue;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance has passed bind's null checks; the constructor only stores
   * references.
   */
  private ItemReResearchBinding(@NonNull ConstraintLayout rootView, @NonNull RoundAngleImageView img,
      @NonNull ImageView ivJoin, @NonNull LinearLayout llAll, @NonNull ProgressBar reProgressbar,
      @NonNull TextView reTvSubmitSample, @NonNull TextView toProductPortrait,
      @NonNull TextView tvJoinsValue, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.ivJoin = ivJoin;
    this.llAll = llAll;
    this.reProgressbar = reProgressbar;
    this.reTvSubmitSample = reTvSubmitSample;
    this.toProductPortrait = toProductPortrait;
    this.tvJoinsValue = tvJoinsValue;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens afterwards, so bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.item_re_research, parent, false);
    // A true flag with a null parent dereferences null at addView, so attachment requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReResearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img;
      // A found view whose class is not RoundAngleImageView or a subclass throws
      // ClassCastException at this assignment, not the missing-view exception.
      RoundAngleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_join;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.re_progressbar;
      // The declared type is ProgressBar, so the view under re_progressbar must be a ProgressBar
      // or a subclass.
      ProgressBar reProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (reProgressbar == null) {
        break missingId;
      }

      id = R.id.re_tv_submit_sample;
      TextView reTvSubmitSample = ViewBindings.findChildViewById(rootView, id);
      if (reTvSubmitSample == null) {
        break missingId;
      }

      id = R.id.to_product_portrait;
      TextView toProductPortrait = ViewBindings.findChildViewById(rootView, id);
      if (toProductPortrait == null) {
        break missingId;
      }

      id = R.id.tv_joins_value;
      TextView tvJoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinsValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only once all eight lookups have succeeded. The final cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemReResearchBinding((ConstraintLayout) rootView, img, ivJoin, llAll,
          reProgressbar, reTvSubmitSample, toProductPortrait, tvJoinsValue, tvName);
    }
    // id still holds the last value assigned before the break. For example, if tv_joins_value is
    // absent, the name resolved ends in ":id/tv_joins_value", and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
