/*
 * Binds the home_feed_news_view_content layout: a LinearLayout root holding a delete ImageView, an
 * inner LinearLayout, a news image, a title TextView and a source-name TextView. inflate creates
 * the tree and calls bind. bind resolves the five children in declaration order and builds the
 * binding only once all are found. It throws on the first one that is missing.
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

public final class HomeFeedNewsViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView newsImageView;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView tvSourceName;

  private HomeFeedNewsViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete,
      @NonNull LinearLayout linearLayout,
      @NonNull ImageView newsImageView,
      @NonNull TextView newsTitle,
      @NonNull TextView tvSourceName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.linearLayout = linearLayout;
    this.newsImageView = newsImageView;
    this.newsTitle = newsTitle;
    this.tvSourceName = tvSourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedNewsViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedNewsViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_feed_news_view_content, parent, false);
    if (attachToParent) {
      // A non-null parent is required here. The one-argument inflate never reaches this line,
      // because it passes false.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeFeedNewsViewContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five lookups. If, for example, news_image_view and
    // news_title were both absent, the loop would break on news_image_view, and only that name
    // would appear in the exception.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The layout has its own view with the id linearLayout. This is a child found by id,
      // distinct from the root returned by getRoot.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.news_image_view;
      ImageView newsImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsImageView == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      // The constructor arguments follow the order of the fields, and each one is known to be
      // non-null at this point.
      return new HomeFeedNewsViewContentBinding((LinearLayout) rootView, ivDelete, linearLayout, newsImageView, newsTitle, tvSourceName);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
