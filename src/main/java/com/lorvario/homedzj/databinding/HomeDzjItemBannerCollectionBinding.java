/*
 * Binds the home_dzj_item_banner_collection layout to typed fields: a LinearLayout root with an
 * arrow image, a ConstraintLayout, a more text, a title text and a RecyclerView. The inflate
 * overloads create the layout and pass its root to bind. bind finds each child by id and returns a
 * binding, or throws naming the first missing id. Unlike the other fields, linearLayout is not
 * looked up but is the root view itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class HomeDzjItemBannerCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the same object as rootView, so getRoot() and linearLayout refer to one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private HomeDzjItemBannerCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView more,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.more = more;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjItemBannerCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjItemBannerCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dzj_item_banner_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjItemBannerCollectionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    missingId: {
      // arrow is checked first, then constraintLayout; if both are missing, the message names
      // arrow.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here; the root is cast directly, so id keeps
      // R.id.constraintLayout until the next assignment. A root that is not a LinearLayout throws
      // ClassCastException at this line.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linearLayout.
      return new HomeDzjItemBannerCollectionBinding((LinearLayout) rootView, arrow, constraintLayout,
          linearLayout, more, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
