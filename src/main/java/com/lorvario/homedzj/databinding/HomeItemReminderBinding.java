/*
 * Binds the home_item_reminder layout, whose ConstraintLayout root holds a flag image, an arrow
 * image, a HomeMarqueeView and two text views. inflate builds the tree and passes its root to
 * bind. bind looks up five ids in order and constructs the binding only when all five are present;
 * otherwise it throws an exception naming the first absent id.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RatioImageView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.HomeMarqueeView;

public final class HomeItemReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivToAll;

  @NonNull
  public final HomeMarqueeView marqueeView;

  /**
   * Refers to the same object as rootView. The root is exposed publicly under this name as well as
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView toAll;

  @NonNull
  public final TextView toRecord;

  private HomeItemReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView ivFlag, @NonNull AppCompatImageView ivToAll,
      @NonNull HomeMarqueeView marqueeView, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView toAll, @NonNull TextView toRecord) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivToAll = ivToAll;
    this.marqueeView = marqueeView;
    this.relativeLayout = relativeLayout;
    this.toAll = toAll;
    this.toRecord = toRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.home_item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemReminderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivFlag;
      RatioImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivToAll;
      AppCompatImageView ivToAll = ViewBindings.findChildViewById(rootView, id);
      if (ivToAll == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      // The view under marqueeView must be a HomeMarqueeView or a subclass, or the assignment
      // throws ClassCastException.
      HomeMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // There is no lookup here. relativeLayout is the root itself, cast, so it can never be
      // absent and needs no id check; a root of another class throws ClassCastException.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.toAll;
      TextView toAll = ViewBindings.findChildViewById(rootView, id);
      if (toAll == null) {
        break missingId;
      }

      id = R.id.toRecord;
      TextView toRecord = ViewBindings.findChildViewById(rootView, id);
      if (toRecord == null) {
        break missingId;
      }

      // rootView fills two parameters, the private root and the public relativeLayout.
      return new HomeItemReminderBinding((ConstraintLayout) rootView, ivFlag, ivToAll, marqueeView,
          relativeLayout, toAll, toRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
