/*
 * Holds typed references to the six views beneath the home_dzj_item_bottom_home layout's
 * LinearLayout root: a LinearLayoutCompat, two ImageViews and three TextViews. inflate builds the
 * tree and delegates to bind. bind can also wrap a tree inflated elsewhere, which is how
 * HomeDzjItemManyNewsViewHomeBinding reuses it for its bottom_layout section. All fields are
 * final, so a binding never changes which views it refers to.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemBottomHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat csDeleteBottom;

  @NonNull
  public final ImageView ivBottomSign;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView watchCount;

  private HomeDzjItemBottomHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat csDeleteBottom,
      @NonNull ImageView ivBottomSign,
      @NonNull ImageView ivDelete,
      @NonNull TextView tvLookCount,
      @NonNull TextView tvSourceName,
      @NonNull TextView watchCount) {
    this.rootView = rootView;
    this.csDeleteBottom = csDeleteBottom;
    this.ivBottomSign = ivBottomSign;
    this.ivDelete = ivDelete;
    this.tvLookCount = tvLookCount;
    this.tvSourceName = tvSourceName;
    this.watchCount = watchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemBottomHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the XML root are not turned into layout params, so
    // the container the caller later adds the root to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemBottomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_dzj_item_bottom_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeDzjItemBottomHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing child. For example, if iv_delete
    // is absent, the block exits with id set to R.id.iv_delete and the two views already found are
    // discarded.
    missingId: {
      id = R.id.cs_delete_bottom;
      LinearLayoutCompat csDeleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (csDeleteBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom_sign;
      ImageView ivBottomSign = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSign == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_look_count;
      TextView tvLookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLookCount == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.watch_count;
      TextView watchCount = ViewBindings.findChildViewById(rootView, id);
      if (watchCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, which is a
      // separate failure from the missing-id path below.
      return new HomeDzjItemBottomHomeBinding((LinearLayout) rootView, csDeleteBottom, ivBottomSign, ivDelete, tvLookCount, tvSourceName, watchCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
