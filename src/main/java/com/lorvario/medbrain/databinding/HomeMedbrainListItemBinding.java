/*
 * Binds a list-item layout whose LinearLayout root must contain nineteen child views: eight
 * TextViews, five ImageViews, three LinearLayouts, a RecyclerView, a RoundAngleRatioImageView and
 * a plain View. Either inflate overload creates the tree and passes it to bind. bind resolves
 * every child by id in the order declared before it builds the binding, so a caller gets either
 * all nineteen references or an exception naming the first absent id. Nothing is cached: each bind
 * call searches the tree again and returns a new instance.
 */
package com.lorvario.medbrain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.medbrain.R;

public final class HomeMedbrainListItemBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot returns the root without a cast; bind has
   * already checked that type when it built the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView department;

  @NonNull
  public final ImageView doctorPortrait;

  @NonNull
  public final TextView hospital;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView like;

  @NonNull
  public final LinearLayout llyCollect;

  @NonNull
  public final LinearLayout llyLike;

  @NonNull
  public final LinearLayout llyShare;

  /**
   * Declared with the RoundAngleRatioImageView type, so bind will only accept a view of that
   * class, or a subclass, under this id.
   */
  @NonNull
  public final RoundAngleRatioImageView masking;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup; callers get no
   * narrower type and must cast themselves.
   */
  @NonNull
  public final View view;

  private HomeMedbrainListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView collect,
      @NonNull TextView department, @NonNull ImageView doctorPortrait, @NonNull TextView hospital,
      @NonNull RecyclerView imgRecyclerView, @NonNull ImageView imgSelected,
      @NonNull ImageView like, @NonNull LinearLayout llyCollect, @NonNull LinearLayout llyLike,
      @NonNull LinearLayout llyShare, @NonNull RoundAngleRatioImageView masking,
      @NonNull TextView name, @NonNull ImageView share, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView tvCollect, @NonNull TextView tvLike,
      @NonNull TextView tvShare, @NonNull View view) {
    this.rootView = rootView;
    this.collect = collect;
    this.department = department;
    this.doctorPortrait = doctorPortrait;
    this.hospital = hospital;
    this.imgRecyclerView = imgRecyclerView;
    this.imgSelected = imgSelected;
    this.like = like;
    this.llyCollect = llyCollect;
    this.llyLike = llyLike;
    this.llyShare = llyShare;
    this.masking = masking;
    this.name = name;
    this.share = share;
    this.subtitle = subtitle;
    this.title = title;
    this.tvCollect = tvCollect;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMedbrainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the item's root gets no LayoutParams from a RecyclerView or other
    // container, which can change how its size attributes are resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below does, so with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.home_medbrain_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMedbrainListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search, so when both title and view
      // are absent the error names title and the later ids are never searched.
      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.doctorPortrait;
      ImageView doctorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (doctorPortrait == null) {
        break missingId;
      }

      id = R.id.hospital;
      TextView hospital = ViewBindings.findChildViewById(rootView, id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.imgRecyclerView;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.llyCollect;
      LinearLayout llyCollect = ViewBindings.findChildViewById(rootView, id);
      if (llyCollect == null) {
        break missingId;
      }

      id = R.id.llyLike;
      LinearLayout llyLike = ViewBindings.findChildViewById(rootView, id);
      if (llyLike == null) {
        break missingId;
      }

      id = R.id.llyShare;
      LinearLayout llyShare = ViewBindings.findChildViewById(rootView, id);
      if (llyShare == null) {
        break missingId;
      }

      id = R.id.masking;
      // findChildViewById is generic, so this assignment checks the found view's class; a view of
      // another class under this id throws ClassCastException, not the missing-view error.
      RoundAngleRatioImageView masking = ViewBindings.findChildViewById(rootView, id);
      if (masking == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all nineteen children were found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new HomeMedbrainListItemBinding((LinearLayout) rootView, collect, department,
          doctorPortrait, hospital, imgRecyclerView, imgSelected, like, llyCollect, llyLike,
          llyShare, masking, name, share, subtitle, title, tvCollect, tvLike, tvShare, view);
    }
    // With tvShare missing, the message reads "Missing required view with ID: " followed by the
    // package:id/tvShare resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
