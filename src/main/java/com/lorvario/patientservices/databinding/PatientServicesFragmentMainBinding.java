/*
 * Binds the patient services main screen layout, whose root is a
 * CanInterceptTouchCoordinatorLayout holding three icons, a tab bar, a ViewPager2 and a top view.
 * inflate builds the view tree and hands it to bind, which looks up each required child in a fixed
 * order and keeps them in final fields. The root is also exposed as coordinatorLayout, so that
 * field and getRoot return the same object. If any child is missing, bind stops at the first
 * absent one and throws a NullPointerException naming it.
 */
package com.lorvario.patientservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.view.widget.CanInterceptTouchCoordinatorLayout;
import com.lorvario.patientservices.R;
import com.google.android.material.tabs.TabLayout;

public final class PatientServicesFragmentMainBinding implements ViewBinding {
  @NonNull
  private final CanInterceptTouchCoordinatorLayout rootView;

  @NonNull
  public final CanInterceptTouchCoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivChangeRole;

  @NonNull
  public final ImageView ivQcode;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTop;

  private PatientServicesFragmentMainBinding(
      @NonNull CanInterceptTouchCoordinatorLayout rootView,
      @NonNull CanInterceptTouchCoordinatorLayout coordinatorLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivChangeRole, @NonNull ImageView ivQcode, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull View viewTop) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.ivAdd = ivAdd;
    this.ivChangeRole = ivChangeRole;
    this.ivQcode = ivQcode;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CanInterceptTouchCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientServicesFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientServicesFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; attachment, when requested, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_services_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientServicesFragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The coordinator is the root itself, so it needs no lookup and cannot be reported missing;
      // the cast fails with a ClassCastException if the layout's root is some other type.
      CanInterceptTouchCoordinatorLayout coordinatorLayout = (CanInterceptTouchCoordinatorLayout) rootView;
      // Each lookup first stores its id in the shared variable, so on failure the exception can
      // name the view that was not found.
      id = R.id.iv_add;
      // Lookups search the root's descendants and return null when nothing matches, which sends
      // control to the labelled block's exit.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_change_role;
      ImageView ivChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeRole == null) {
        break missingId;
      }

      id = R.id.iv_qcode;
      ImageView ivQcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQcode == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // For example, if this lookup fails, id holds R.id.viewPager, the views already found are
      // discarded, and the error names viewPager; view_top is then never checked.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeed, so every field of the binding is
      // non-null.
      return new PatientServicesFragmentMainBinding((CanInterceptTouchCoordinatorLayout) rootView,
          coordinatorLayout, ivAdd, ivChangeRole, ivQcode, tabLayout, viewPager, viewTop);
    }
    // The resource name is resolved only on the failure path, so a successful bind never pays for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
