/*
 * Binds the work search screen layout: a LinearLayout root with seven required children, one of
 * them an included swipe-list layout. inflate loads the layout and hands its root to bind. bind
 * resolves the children in field order and throws NullPointerException naming the first one it
 * cannot find. The included layout's views are reached through the nested swipeRecyclerView
 * binding.
 */
package com.galdalix.expert.healthRecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.CommonIncludeSwipeRecyclerViewBinding;
import com.galdalix.expert.healthRecord.R;

public final class HealthRecordSearchWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final EditText searchContent;

  /**
   * A binding wrapping the included layout whose root has id swipe_recycler_view, rather than a
   * view itself.
   */
  @NonNull
  public final CommonIncludeSwipeRecyclerViewBinding swipeRecyclerView;

  @NonNull
  public final ImageView tempSearchIcon;

  @NonNull
  public final TextView tvCompleteCancel;

  private HealthRecordSearchWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull RelativeLayout rlHead,
      @NonNull EditText searchContent,
      @NonNull CommonIncludeSwipeRecyclerViewBinding swipeRecyclerView,
      @NonNull ImageView tempSearchIcon, @NonNull TextView tvCompleteCancel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rlHead = rlHead;
    this.searchContent = searchContent;
    this.swipeRecyclerView = swipeRecyclerView;
    this.tempSearchIcon = tempSearchIcon;
    this.tvCompleteCancel = tvCompleteCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthRecordSearchWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthRecordSearchWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned root as this screen's root.
    // Attachment happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.health_record_search_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthRecordSearchWorkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the failed view. If search_content is
    // absent, iv_back, iv_clear and rl_head pass, id becomes search_content, and the exception
    // names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.swipe_recycler_view;
      // The include root is looked up as a plain View and then wrapped by
      // CommonIncludeSwipeRecyclerViewBinding.bind. An exception thrown inside that call is not
      // turned into this method's absent-view message.
      View swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerView == null) {
        break missingId;
      }
      CommonIncludeSwipeRecyclerViewBinding binding_swipeRecyclerView = CommonIncludeSwipeRecyclerViewBinding.bind(swipeRecyclerView);

      id = R.id.temp_search_icon;
      ImageView tempSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempSearchIcon == null) {
        break missingId;
      }

      id = R.id.tv_complete_cancel;
      TextView tvCompleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCancel == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has passed, so a root of another type
      // throws ClassCastException here.
      return new HealthRecordSearchWorkBinding((LinearLayout) rootView, ivBack, ivClear, rlHead,
          searchContent, binding_swipeRecyclerView, tempSearchIcon, tvCompleteCancel);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
