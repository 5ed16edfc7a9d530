/*
 * Wraps the item_med_brain_top layout, whose ConstraintLayout root holds three RatioImageViews, a
 * cards LinearLayout, an inner ConstraintLayout, two ImageViews and two TextViews. inflate builds
 * the tree and passes its root to bind. bind resolves nine children in a fixed order and throws on
 * the first one missing. The content field is the root itself, while constraintLayout is a
 * separate view found by id.
 */
package com.lorvario.medbrain.databinding;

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

import com.common.base.view.widget.RatioImageView;
import com.lorvario.medbrain.R;

public final class ItemMedBrainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RatioImageView comes from com.common.base.view.widget. The layout must declare that class, or
   * a subclass, for card1 to card3, or the casts in bind fail.
   */
  @NonNull
  public final RatioImageView card1;

  @NonNull
  public final RatioImageView card2;

  @NonNull
  public final RatioImageView card3;

  @NonNull
  public final LinearLayout cards;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView enterInto;

  @NonNull
  public final ImageView ivMedBrainTitle;

  @NonNull
  public final ImageView teamNameIcon;

  @NonNull
  public final TextView tvHint;

  private ItemMedBrainTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView card1, @NonNull RatioImageView card2, @NonNull RatioImageView card3,
      @NonNull LinearLayout cards, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout content, @NonNull TextView enterInto,
      @NonNull ImageView ivMedBrainTitle, @NonNull ImageView teamNameIcon,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.cards = cards;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.enterInto = enterInto;
    this.ivMedBrainTitle = ivMedBrainTitle;
    this.teamNameIcon = teamNameIcon;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedBrainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedBrainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. Attaching is done by
    // addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_med_brain_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedBrainTopBinding bind(@NonNull View rootView) {
    // id is set before each lookup and reported after a break. If card1 and card2 resolve but
    // card3 does not, id is R.id.card3 and the message ends in id/card3.
    int id;
    missingId: {
      id = R.id.card1;
      RatioImageView card1 = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      RatioImageView card2 = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      RatioImageView card3 = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.cards;
      LinearLayout cards = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      // This is a descendant with the id constraintLayout, distinct from the root even though both
      // are ConstraintLayouts.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // content needs no lookup and cannot break the block. It is the root cast, so it equals
      // getRoot(). A root that is not a ConstraintLayout throws ClassCastException here, after the
      // first five children have been found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.enterInto;
      TextView enterInto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterInto == null) {
        break missingId;
      }

      id = R.id.iv_med_brain_title;
      ImageView ivMedBrainTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedBrainTitle == null) {
        break missingId;
      }

      id = R.id.teamNameIcon;
      ImageView teamNameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (teamNameIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as content.
      return new ItemMedBrainTopBinding((ConstraintLayout) rootView, card1, card2, card3, cards,
          constraintLayout, content, enterInto, ivMedBrainTitle, teamNameIcon, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
