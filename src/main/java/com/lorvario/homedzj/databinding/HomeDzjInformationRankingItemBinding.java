/*
 * Binds the two required TextViews, textHot and textNewest, of the
 * home_dzj_information_ranking_item layout under a LinearLayout root. Inflate hands the new tree
 * to bind, and bind throws for the first missing id.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjInformationRankingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and holds both text views as descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHot;

  @NonNull
  public final TextView textNewest;

  private HomeDzjInformationRankingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textHot,
      @NonNull TextView textNewest) {
    this.rootView = rootView;
    this.textHot = textHot;
    this.textNewest = textNewest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjInformationRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjInformationRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_information_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjInformationRankingItemBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed. textHot is checked first, so if both
    // views are missing, only textHot is reported.
    int id;
    missingId: {
      id = R.id.textHot;
      TextView textHot = ViewBindings.findChildViewById(rootView, id);
      if (textHot == null) {
        break missingId;
      }

      id = R.id.textNewest;
      TextView textNewest = ViewBindings.findChildViewById(rootView, id);
      if (textNewest == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new HomeDzjInformationRankingItemBinding((LinearLayout) rootView, textHot, textNewest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
