/*
 * Binds the home_medbrain_item_banner layout, whose root is a LinearLayout, to fifteen typed
 * references to its children. inflate builds the tree and passes it to bind. bind checks each id
 * in a fixed order and either constructs the binding or throws, naming the first id it could not
 * find. The resulting object only holds the references, which do not change after construction.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.medbrain.R;

public final class HomeMedbrainItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgCardOne;

  @NonNull
  public final View bgCardTwo;

  @NonNull
  public final ConstraintLayout clBannerItem;

  /**
   * The five Guideline fields are bound like any other view, even though guidelines are
   * positioning helpers inside a ConstraintLayout. Removing any one of them from the layout still
   * makes bind throw.
   */
  @NonNull
  public final Guideline clHelper;

  @NonNull
  public final Guideline clHelper1;

  @NonNull
  public final Guideline clHelper2;

  @NonNull
  public final Guideline clHelper3;

  @NonNull
  public final Guideline clHelper4;

  /**
   * Typed as ImageFilterView, so a plain ImageView under iv_background fails the typed assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivBackground;

  @NonNull
  public final TextView tvNumCardOne;

  @NonNull
  public final TextView tvNumCardTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCardOne;

  @NonNull
  public final TextView tvTitleCardTwo;

  @NonNull
  public final View viewRedDot;

  /**
   * Private, so bind is the only caller. Several arguments share the View, Guideline or TextView
   * type, so a reordered call still compiles and would silently swap fields.
   */
  private HomeMedbrainItemBannerBinding(@NonNull LinearLayout rootView, @NonNull View bgCardOne,
      @NonNull View bgCardTwo, @NonNull ConstraintLayout clBannerItem, @NonNull Guideline clHelper,
      @NonNull Guideline clHelper1, @NonNull Guideline clHelper2, @NonNull Guideline clHelper3,
      @NonNull Guideline clHelper4, @NonNull ImageFilterView ivBackground,
      @NonNull TextView tvNumCardOne, @NonNull TextView tvNumCardTwo, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCardOne, @NonNull TextView tvTitleCardTwo, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.bgCardOne = bgCardOne;
    this.bgCardTwo = bgCardTwo;
    this.clBannerItem = clBannerItem;
    this.clHelper = clHelper;
    this.clHelper1 = clHelper1;
    this.clHelper2 = clHelper2;
    this.clHelper3 = clHelper3;
    this.clHelper4 = clHelper4;
    this.ivBackground = ivBackground;
    this.tvNumCardOne = tvNumCardOne;
    this.tvNumCardTwo = tvNumCardTwo;
    this.tvTitle = tvTitle;
    this.tvTitleCardOne = tvTitleCardOne;
    this.tvTitleCardTwo = tvTitleCardTwo;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root is returned. When attachToParent is true the
    // parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.home_medbrain_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's LinearLayout root. The cast at the return throws
   * ClassCastException for any other root, but only after all fifteen ids have been found.
   */
  @NonNull
  public static HomeMedbrainItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // On the first null lookup, the break leaves the block with id still set. For example, a
    // layout without tv_title stops at that lookup and reports tv_title, leaving tv_title_card_one
    // and every later id unchecked.
    missingId: {
      id = R.id.bg_card_one;
      View bgCardOne = ViewBindings.findChildViewById(rootView, id);
      if (bgCardOne == null) {
        break missingId;
      }

      id = R.id.bg_card_two;
      View bgCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (bgCardTwo == null) {
        break missingId;
      }

      id = R.id.cl_banner_item;
      ConstraintLayout clBannerItem = ViewBindings.findChildViewById(rootView, id);
      if (clBannerItem == null) {
        break missingId;
      }

      id = R.id.cl_helper;
      Guideline clHelper = ViewBindings.findChildViewById(rootView, id);
      if (clHelper == null) {
        break missingId;
      }

      id = R.id.cl_helper1;
      Guideline clHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (clHelper1 == null) {
        break missingId;
      }

      id = R.id.cl_helper2;
      Guideline clHelper2 = ViewBindings.findChildViewById(rootView, id);
      if (clHelper2 == null) {
        break missingId;
      }

      id = R.id.cl_helper3;
      Guideline clHelper3 = ViewBindings.findChildViewById(rootView, id);
      if (clHelper3 == null) {
        break missingId;
      }

      id = R.id.cl_helper4;
      Guideline clHelper4 = ViewBindings.findChildViewById(rootView, id);
      if (clHelper4 == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageFilterView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_num_card_one;
      TextView tvNumCardOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCardOne == null) {
        break missingId;
      }

      id = R.id.tv_num_card_two;
      TextView tvNumCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCardTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_card_one;
      TextView tvTitleCardOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardOne == null) {
        break missingId;
      }

      id = R.id.tv_title_card_two;
      TextView tvTitleCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardTwo == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      return new HomeMedbrainItemBannerBinding((LinearLayout) rootView, bgCardOne, bgCardTwo,
          clBannerItem, clHelper, clHelper1, clHelper2, clHelper3, clHelper4, ivBackground,
          tvNumCardOne, tvNumCardTwo, tvTitle, tvTitleCardOne, tvTitleCardTwo, viewRedDot);
    }
    // The message carries the resource name rather than the integer id, and the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
