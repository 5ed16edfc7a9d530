/*
 * Holds references to the views of the fragment_family_physician_child_layout layout, whose root
 * is a NestedScrollView. inflate builds the tree from that resource and passes its root to bind,
 * and bind can also be called on an existing tree. bind looks up each required child by ID and
 * throws at the first one that is absent; otherwise it hands all of them to the private
 * constructor. The root serves as both the private rootView and the public nestedScrollView field.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.R;

public final class FragmentFamilyPhysicianChildLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hintFirst;

  @NonNull
  public final RelativeLayout homeDoctorAsset;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private FragmentFamilyPhysicianChildLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView empty, @NonNull TextView hint, @NonNull TextView hintFirst,
      @NonNull RelativeLayout homeDoctorAsset, @NonNull ImageView img,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView number,
      @NonNull RecyclerView recyclerView, @NonNull TextView tag, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.empty = empty;
    this.hint = hint;
    this.hintFirst = hintFirst;
    this.homeDoctorAsset = homeDoctorAsset;
    this.img = img;
    this.nestedScrollView = nestedScrollView;
    this.number = number;
    this.recyclerView = recyclerView;
    this.tag = tag;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyPhysicianChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyPhysicianChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's own root, and parent only supplies
    // layout parameters. Attaching happens next by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_family_physician_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyPhysicianChildLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hintFirst;
      TextView hintFirst = ViewBindings.findChildViewById(rootView, id);
      if (hintFirst == null) {
        break missingId;
      }

      id = R.id.homeDoctorAsset;
      RelativeLayout homeDoctorAsset = ViewBindings.findChildViewById(rootView, id);
      if (homeDoctorAsset == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById only searches below
      // rootView. A root of another type throws ClassCastException here, after the first five
      // lookups have already succeeded.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the binding's root and nestedScrollView refer to
      // the same view.
      return new FragmentFamilyPhysicianChildLayoutBinding((NestedScrollView) rootView, empty, hint,
          hintFirst, homeDoctorAsset, img, nestedScrollView, number, recyclerView, tag, time, title);
    }
    // id still holds the ID of the failed lookup. For example, when the number view is absent,
    // getResourceName resolves its ID to a name of the form package:id/number for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
