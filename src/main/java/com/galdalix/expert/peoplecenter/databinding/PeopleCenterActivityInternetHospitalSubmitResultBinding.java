/*
 * Gives typed access to the submit-result screen, whose root is a ConstraintLayout holding seven
 * required child views. The inflate overloads load the layout resource and forward its root to
 * bind. bind resolves each child by ID under that root, stopping at the first one that is missing.
 * The returned instance keeps fixed references to the root and all seven children, so callers read
 * views from its fields instead of searching by ID themselves.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterActivityInternetHospitalSubmitResultBinding implements ViewBinding {
  /**
   * ConstraintLayout here, unlike the sibling screens: the layout's top element must be of that
   * class for the cast in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmContent;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final ImageView peopleCenterImageview2;

  @NonNull
  public final TextView peopleCenterTextview3;

  @NonNull
  public final TextView someId;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private PeopleCenterActivityInternetHospitalSubmitResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmContent, @NonNull LinearLayout llyContent,
      @NonNull ImageView peopleCenterImageview2, @NonNull TextView peopleCenterTextview3,
      @NonNull TextView someId, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.confirmContent = confirmContent;
    this.llyContent = llyContent;
    this.peopleCenterImageview2 = peopleCenterImageview2;
    this.peopleCenterTextview3 = peopleCenterTextview3;
    this.someId = someId;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get
   * constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalSubmitResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalSubmitResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is forced to false. That keeps the
    // returned view the layout root, which bind needs, not the parent.
    View root = inflater.inflate(R.layout.people_center_activity_internet_hospital_submit_result, parent, false);
    // Attaching happens only after inflation, and it needs a non-null parent because addView is
    // invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterActivityInternetHospitalSubmitResultBinding bind(
      @NonNull View rootView) {
    int id;
    // Every lookup sets id first and leaves the block on a null result. The code after the block
    // therefore always knows which required view was absent, and the constructor runs only when
    // none were.
    missingId: {
      // This ID is camelCase while the others use underscores; the field name is derived from it
      // unchanged, so it stays confirmContent.
      id = R.id.confirmContent;
      TextView confirmContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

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

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast needs the inflated or supplied view to be a ConstraintLayout; another root class
      // throws ClassCastException at this point.
      return new PeopleCenterActivityInternetHospitalSubmitResultBinding((ConstraintLayout) rootView,
          confirmContent, llyContent, peopleCenterImageview2, peopleCenterTextview3, someId,
          tvConfirm, tvContent);
    }
    // Resolves the failing ID to its package:type/entry string. For example, when the layout lacks
    // some_id, the message ends with id/some_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
