/*
 * Binds the recommendation group item, a LinearLayout root holding a top row, two text views, a
 * bottom line and an image, to typed fields. The no-parent inflate delegates to the three-argument
 * one, which inflates unattached, adds the root to parent only on request and passes it to bind.
 * bind casts the root, then finds five children by id in order. It throws a NullPointerException
 * naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemRecommendGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since both come from the one cast in bind.
   */
  @NonNull
  public final LinearLayout llRecommendGroup;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvHomeGroup;

  /**
   * Looked up as a plain View, so any view type under v_line_bottom satisfies bind.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final ImageView vSelect;

  private HomeDzjItemRecommendGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommendGroup, @NonNull LinearLayout llTop, @NonNull TextView tvAll,
      @NonNull TextView tvHomeGroup, @NonNull View vLineBottom, @NonNull ImageView vSelect) {
    this.rootView = rootView;
    this.llRecommendGroup = llRecommendGroup;
    this.llTop = llTop;
    this.tvAll = tvAll;
    this.tvHomeGroup = tvHomeGroup;
    this.vLineBottom = vLineBottom;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemRecommendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemRecommendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws. false leaves the
    // root for the caller to add.
    View root = inflater.inflate(R.layout.home_dzj_item_recommend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemRecommendGroupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all children exist.
      LinearLayout llRecommendGroup = (LinearLayout) rootView;

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_home_group;
      TextView tvHomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGroup == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_select;
      ImageView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      return new HomeDzjItemRecommendGroupBinding((LinearLayout) rootView, llRecommendGroup, llTop,
          tvAll, tvHomeGroup, vLineBottom, vSelect);
    }
    // Reached only by break. For instance, if tv_all is absent, id is R.id.tv_all and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
