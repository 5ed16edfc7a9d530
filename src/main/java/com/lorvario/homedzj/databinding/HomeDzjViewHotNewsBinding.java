/*
 * Binds the hot-news layout: a RelativeLayout root, also exposed as rlHomeItem, holding a
 * LinearLayout and a HomeContentView. inflate creates the view detached and passes it to bind.
 * bind finds the two children by id and throws naming the first missing one. Otherwise it returns
 * a binding whose root and rlHomeItem are the same object.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.home.HomeContentView;

public final class HomeDzjViewHotNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomSpace;

  @NonNull
  public final HomeContentView llContent;

  @NonNull
  public final RelativeLayout rlHomeItem;

  private HomeDzjViewHotNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomSpace, @NonNull HomeContentView llContent,
      @NonNull RelativeLayout rlHomeItem) {
    this.rootView = rootView;
    this.llBottomSpace = llBottomSpace;
    this.llContent = llContent;
    this.rlHomeItem = rlHomeItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjViewHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjViewHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. A true attachToParent requires a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.home_dzj_view_hot_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjViewHotNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id first. A missing ll_bottom_space is reported even when ll_content is
    // also absent, since the search for ll_content never runs.
    missingId: {
      id = R.id.ll_bottom_space;
      LinearLayout llBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSpace == null) {
        break missingId;
      }

      id = R.id.ll_content;
      HomeContentView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Unlike the lookups above, this is a cast of the root itself. It runs only after both
      // children are found, so a missing child is reported before a wrong root type.
      RelativeLayout rlHomeItem = (RelativeLayout) rootView;

      return new HomeDzjViewHotNewsBinding((RelativeLayout) rootView, llBottomSpace, llContent,
          rlHomeItem);
    }
    // Reached only through a break, turning the last assigned id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
