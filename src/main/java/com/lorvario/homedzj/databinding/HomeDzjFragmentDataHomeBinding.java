/*
 * Holds typed references to the views of the home_dzj_fragment_data_home layout: a LinearLayout
 * root with an add-tag image, a title-tag container and two recycler views. Either inflate
 * overload creates the layout and passes its root to bind. bind can also be called on a root
 * inflated elsewhere; it looks up each child by id and builds the instance through the private
 * constructor. Instances hold no state beyond these final references.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.home.RecyclerInterceptInsideView;

public final class HomeDzjFragmentDataHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAddTag;

  @NonNull
  public final RelativeLayout llyTitleTag;

  @NonNull
  public final RecyclerInterceptInsideView rv;

  @NonNull
  public final RecyclerView titleRv;

  private HomeDzjFragmentDataHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAddTag, @NonNull RelativeLayout llyTitleTag,
      @NonNull RecyclerInterceptInsideView rv, @NonNull RecyclerView titleRv) {
    this.rootView = rootView;
    this.imageAddTag = imageAddTag;
    this.llyTitleTag = llyTitleTag;
    this.rv = rv;
    this.titleRv = titleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDzjFragmentDataHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDzjFragmentDataHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for it, but never attaches here.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_dzj_fragment_data_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDzjFragmentDataHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id set.
    int id;
    missingId: {
      // Ids are checked in a fixed order, so when several are absent only the first is reported;
      // image_add_tag comes before lly_title_tag.
      id = R.id.image_add_tag;
      ImageView imageAddTag = ViewBindings.findChildViewById(rootView, id);
      if (imageAddTag == null) {
        break missingId;
      }

      id = R.id.lly_title_tag;
      RelativeLayout llyTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (llyTitleTag == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerInterceptInsideView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_rv;
      RecyclerView titleRv = ViewBindings.findChildViewById(rootView, id);
      if (titleRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // after every child was found.
      return new HomeDzjFragmentDataHomeBinding((LinearLayout) rootView, imageAddTag, llyTitleTag,
          rv, titleRv);
    }
    // getResourceName gives the package:type/entry form, so a missing rv yields a message ending
    // in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
