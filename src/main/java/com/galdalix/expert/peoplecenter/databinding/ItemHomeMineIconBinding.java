/*
 * Gives typed access to the five LinearLayout children of the item_home_mine_icon layout. inflate
 * creates the tree and hands its root to bind; bind looks up each child by ID and either returns
 * the complete binding or throws naming the first missing ID.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

/**
 * Instances come only from bind; the private constructor just stores views that bind has already
 * found.
 */
public final class ItemHomeMineIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCertification;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llMedicalLikeCollect;

  @NonNull
  public final LinearLayout llMsl;

  @NonNull
  public final LinearLayout llOrder;

  private ItemHomeMineIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCertification, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llMedicalLikeCollect, @NonNull LinearLayout llMsl,
      @NonNull LinearLayout llOrder) {
    this.rootView = rootView;
    this.llCertification = llCertification;
    this.llFollow = llFollow;
    this.llMedicalLikeCollect = llMedicalLikeCollect;
    this.llMsl = llMsl;
    this.llOrder = llOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMineIconBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and not attached; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMineIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. An explicit
    // addView follows, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_mine_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMineIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is kept outside the block so that after a break it names the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. If ll_follow and ll_order
      // are both absent, only ll_follow is reported.
      id = R.id.ll_certification;
      LinearLayout llCertification = ViewBindings.findChildViewById(rootView, id);
      if (llCertification == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_medical_like_collect;
      LinearLayout llMedicalLikeCollect = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalLikeCollect == null) {
        break missingId;
      }

      id = R.id.ll_msl;
      LinearLayout llMsl = ViewBindings.findChildViewById(rootView, id);
      if (llMsl == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemHomeMineIconBinding((LinearLayout) rootView, llCertification, llFollow,
          llMedicalLikeCollect, llMsl, llOrder);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
