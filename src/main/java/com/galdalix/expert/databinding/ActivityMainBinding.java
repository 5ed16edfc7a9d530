package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.DraggableImageView;
import com.google.android.material.tabs.TabLayout;
import com.galdalix.expert.R;

/**
 * Exposes six views of the activity_main layout as typed fields on top of its RelativeLayout root:
 * the DraggableImageView iv_ad_image, ivColse, iv_tab_image, the rly_tab container, the TabLayout
 * and the CustomViewPager. inflate creates the layout unattached and delegates to bind. bind
 * resolves the views in declaration order and stops at the first missing one with a
 * NullPointerException that names its resource. A binding is only ever built with all six views
 * present.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DraggableImageView ivAdImage;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final ImageView ivTabImage;

  @NonNull
  public final RelativeLayout rlyTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull DraggableImageView ivAdImage, @NonNull ImageView ivColse,
      @NonNull ImageView ivTabImage, @NonNull RelativeLayout rlyTab,
      @NonNull TabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.ivColse = ivColse;
    this.ivTabImage = ivTabImage;
    this.rlyTab = rlyTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added explicitly,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores the id first; if the lookup returns null, the break leaves id naming that
      // view.
      id = R.id.iv_ad_image;
      DraggableImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.iv_tab_image;
      ImageView ivTabImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTabImage == null) {
        break missingId;
      }

      // E.g. if rly_tab is absent, the three views found before it are discarded and the message
      // names the resource of R.id.rly_tab.
      id = R.id.rly_tab;
      RelativeLayout rlyTab = ViewBindings.findChildViewById(rootView, id);
      if (rlyTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must be a RelativeLayout for the cast.
      return new ActivityMainBinding((RelativeLayout) rootView, ivAdImage, ivColse, ivTabImage,
          rlyTab, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
