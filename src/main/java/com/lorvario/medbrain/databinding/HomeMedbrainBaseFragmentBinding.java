/*
 * Binds the base fragment layout, whose LinearLayout root contains an EditText, two ImageViews, a
 * RelativeLayout, a VpSwipeRefreshLayout, a TabLayout, a CustomViewPager, a TextView and a plain
 * View. The static inflate overloads delegate to bind, which resolves all nine children in a fixed
 * order and either returns a binding with every field set or throws. Fields are public and final,
 * so callers read the views directly instead of calling findViewById.
 */
package com.lorvario.medbrain.databinding;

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

import com.common.base.view.widget.CustomViewPager;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.medbrain.R;
import com.google.android.material.tabs.TabLayout;

public final class HomeMedbrainBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final EditText reEtResearch;

  @NonNull
  public final RelativeLayout reRlyResearch;

  @NonNull
  public final VpSwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView toInquire;

  /**
   * Declared as plain View, so bind accepts whatever widget carries R.id.view without narrowing
   * its class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CustomViewPager viewPager;

  private HomeMedbrainBaseFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull EditText reEtResearch, @NonNull RelativeLayout reRlyResearch,
      @NonNull VpSwipeRefreshLayout swipeLayout, @NonNull TabLayout tabLayout, @NonNull TextView tip,
      @NonNull ImageView toInquire, @NonNull View view, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.reEtResearch = reEtResearch;
    this.reRlyResearch = reRlyResearch;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.tip = tip;
    this.toInquire = toInquire;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent; attachment, when asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_medbrain_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainBaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if iv_clear and
      // re_et_research are found but re_rly_research is not, id is left at R.id.re_rly_research
      // and the remaining six IDs are never searched.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.re_et_research;
      EditText reEtResearch = ViewBindings.findChildViewById(rootView, id);
      if (reEtResearch == null) {
        break missingId;
      }

      id = R.id.re_rly_research;
      RelativeLayout reRlyResearch = ViewBindings.findChildViewById(rootView, id);
      if (reRlyResearch == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      VpSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.toInquire;
      ImageView toInquire = ViewBindings.findChildViewById(rootView, id);
      if (toInquire == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // here, only after all nine children were found.
      return new HomeMedbrainBaseFragmentBinding((LinearLayout) rootView, ivClear, reEtResearch,
          reRlyResearch, swipeLayout, tabLayout, tip, toInquire, view, viewPager);
    }
    // getResourceName turns the saved int ID into its full resource name for the message, and the
    // failure is raised as a NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
