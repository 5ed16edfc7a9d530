/*
 * Binds the homepage bottom view layout to its image views, text views and approve container. Its
 * ConstraintLayout root is also exposed as csBottomLayout. bind casts the root first, then
 * resolves seven children by id in a fixed order. The first absent child stops the process, and
 * its resource name goes into a NullPointerException. Both inflate overloads create the layout and
 * delegate to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemHomepageBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout csBottomLayout;

  @NonNull
  public final ImageView ivApprove;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final TextView tvApproveCount;

  /**
   * Declared as an ImageView, so the view carrying this id is used as an image, not as text.
   */
  @NonNull
  public final ImageView tvBottomStatusHome2;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayCount;

  private HomeDzjItemHomepageBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBottomLayout, @NonNull ImageView ivApprove,
      @NonNull ImageView ivTop, @NonNull LinearLayout llApprove, @NonNull TextView tvApproveCount,
      @NonNull ImageView tvBottomStatusHome2, @NonNull TextView tvDuration,
      @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.csBottomLayout = csBottomLayout;
    this.ivApprove = ivApprove;
    this.ivTop = ivTop;
    this.llApprove = llApprove;
    this.tvApproveCount = tvApproveCount;
    this.tvBottomStatusHome2 = tvBottomStatusHome2;
    this.tvDuration = tvDuration;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemHomepageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemHomepageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches at most once through addView; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_dzj_item_homepage_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemHomepageBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException before any child is checked. No break can happen before the next step
      // gives id its first value.
      ConstraintLayout csBottomLayout = (ConstraintLayout) rootView;

      // Lookups stop at the first failure in this order. For example, if both ll_approve and
      // tv_duration are missing, the message names ll_approve, because tv_duration is never
      // reached.
      id = R.id.iv_approve;
      ImageView ivApprove = ViewBindings.findChildViewById(rootView, id);
      if (ivApprove == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_approve;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.tv_approve_count;
      TextView tvApproveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveCount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_status_home2;
      ImageView tvBottomStatusHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStatusHome2 == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as csBottomLayout.
      return new HomeDzjItemHomepageBottomViewBinding((ConstraintLayout) rootView, csBottomLayout,
          ivApprove, ivTop, llApprove, tvApproveCount, tvBottomStatusHome2, tvDuration, tvPlayCount);
    }
    // Converts the id of the failed lookup into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
