/*
 * Binds people_center_activity_internet_hospital_apply_result: a ConstraintLayout root with an
 * image view, two text views and a RecyclerView. inflate builds the tree and calls bind. bind
 * finds each child by id in a fixed order and stops at the first one missing. When all are
 * present, the private constructor stores them as public final fields next to the root.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityInternetHospitalApplyResultBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts its argument to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView peopleCenterImageview2;

  @NonNull
  public final TextView peopleCenterTextview3;

  /**
   * Typed as RecyclerView, so the view with id serverRv must be a RecyclerView or a subclass of
   * it. Its field name matches that id unchanged.
   */
  @NonNull
  public final RecyclerView serverRv;

  /**
   * Bound from the view with id some_id and typed as TextView, so that view must be a TextView.
   */
  @NonNull
  public final TextView someId;

  private PeopleCenterActivityInternetHospitalApplyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView peopleCenterImageview2, @NonNull TextView peopleCenterTextview3,
      @NonNull RecyclerView serverRv, @NonNull TextView someId) {
    this.rootView = rootView;
    this.peopleCenterImageview2 = peopleCenterImageview2;
    this.peopleCenterTextview3 = peopleCenterTextview3;
    this.serverRv = serverRv;
    this.someId = someId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalApplyResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalApplyResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.people_center_activity_internet_hospital_apply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalApplyResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The first null in this sequence ends the search. If people_center_imageview2 and some_id
      // were both absent, only people_center_imageview2 would be reported.
      id = R.id.people_center_imageview2;
      ImageView peopleCenterImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterImageview2 == null) {
        break missingId;
      }

      id = R.id.people_center_textview3;
      TextView peopleCenterTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (peopleCenterTextview3 == null) {
        break missingId;
      }

      id = R.id.serverRv;
      RecyclerView serverRv = ViewBindings.findChildViewById(rootView, id);
      if (serverRv == null) {
        break missingId;
      }

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      // Every lookup above found its view, so the new binding holds no null field.
      return new PeopleCenterActivityInternetHospitalApplyResultBinding((ConstraintLayout) rootView,
          peopleCenterImageview2, peopleCenterTextview3, serverRv, someId);
    }
    // id keeps the value set before the failed lookup, so the message names that view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
