/*
 * Holds typed references to the children of the item_home_academic_headlines layout: two
 * image-and-title groups, two RelativeLayout containers, two more ImageViews and a plain view
 * under a LinearLayout root. The inflate overloads only create the view tree; bind does all the
 * lookups, so a view the app already inflated can also be wrapped by calling bind directly. Every
 * field is final and set once in the private constructor, so the only way to get an instance is
 * through bind, and each instance matches exactly one view tree.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.homedzj.R;

public final class ItemHomeAcademicHeadlinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView healthHeadlineImg;

  @NonNull
  public final ImageView healthHeadlineImg1;

  @NonNull
  public final TextView healthHeadlineTitle;

  @NonNull
  public final TextView healthHeadlineTitle1;

  @NonNull
  public final ImageView isVideoIcon;

  @NonNull
  public final ImageView ivOccupying;

  /**
   * Declared as a plain View, so bind accepts any view type carrying relative_layout.
   */
  @NonNull
  public final View relativeLayout;

  /**
   * The lookup for this field assigns to a RelativeLayout, so a different view type with this id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rlyHealthHeadlineContent;

  @NonNull
  public final RelativeLayout rlyHealthHeadlineContent1;

  private ItemHomeAcademicHeadlinesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView healthHeadlineImg,
      @NonNull ImageView healthHeadlineImg1,
      @NonNull TextView healthHeadlineTitle,
      @NonNull TextView healthHeadlineTitle1,
      @NonNull ImageView isVideoIcon,
      @NonNull ImageView ivOccupying,
      @NonNull View relativeLayout,
      @NonNull RelativeLayout rlyHealthHeadlineContent,
      @NonNull RelativeLayout rlyHealthHeadlineContent1) {
    this.rootView = rootView;
    this.healthHeadlineImg = healthHeadlineImg;
    this.healthHeadlineImg1 = healthHeadlineImg1;
    this.healthHeadlineTitle = healthHeadlineTitle;
    this.healthHeadlineTitle1 = healthHeadlineTitle1;
    this.isVideoIcon = isVideoIcon;
    this.ivOccupying = ivOccupying;
    this.relativeLayout = relativeLayout;
    this.rlyHealthHeadlineContent = rlyHealthHeadlineContent;
    this.rlyHealthHeadlineContent1 = rlyHealthHeadlineContent1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAcademicHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAcademicHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false whatever attachToParent is, so parent only supplies layout
    // params; with attachToParent true a null parent throws at addView.
    View view = inflater.inflate(R.layout.item_home_academic_headlines, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemHomeAcademicHeadlinesBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, and the first missing id breaks out here while id still
    // holds it. For example, if health_headline_img1 is absent, the later seven are never looked
    // up and the message names health_headline_img1.
    missingId: {
      id = R.id.health_headline_img;
      ImageView healthHeadlineImg = ViewBindings.findChildViewById(rootView, id);
      if (healthHeadlineImg == null) {
        break missingId;
      }

      id = R.id.health_headline_img1;
      ImageView healthHeadlineImg1 = ViewBindings.findChildViewById(rootView, id);
      if (healthHeadlineImg1 == null) {
        break missingId;
      }

      id = R.id.health_headline_title;
      TextView healthHeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthHeadlineTitle == null) {
        break missingId;
      }

      id = R.id.health_headline_title1;
      TextView healthHeadlineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (healthHeadlineTitle1 == null) {
        break missingId;
      }

      id = R.id.is_video_icon;
      ImageView isVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (isVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_occupying;
      ImageView ivOccupying = ViewBindings.findChildViewById(rootView, id);
      if (ivOccupying == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      View relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rly_health_headline_content;
      RelativeLayout rlyHealthHeadlineContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyHealthHeadlineContent == null) {
        break missingId;
      }

      id = R.id.rly_health_headline_content1;
      RelativeLayout rlyHealthHeadlineContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyHealthHeadlineContent1 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ItemHomeAcademicHeadlinesBinding((LinearLayout) rootView, healthHeadlineImg, healthHeadlineImg1, healthHeadlineTitle, healthHeadlineTitle1, isVideoIcon, ivOccupying, relativeLayout, rlyHealthHeadlineContent, rlyHealthHeadlineContent1);
    }
    // getResourceName returns the fully qualified package:type/name form of the missing id. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
