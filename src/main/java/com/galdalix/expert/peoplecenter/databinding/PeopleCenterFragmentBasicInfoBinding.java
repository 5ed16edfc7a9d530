/*
 * Binds the basic info layout: a LinearLayout root with two ImageViews, two RelativeLayouts, a
 * TextView and a plain View, all exposed as public final fields. inflate loads the layout and
 * hands the root to bind. bind looks up the six children in field order and builds the object only
 * when all are present; otherwise it throws a NullPointerException that names the first absent id.
 */
package com.galdalix.expert.peoplecenter.databinding;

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

import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterFragmentBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowNickname;

  @NonNull
  public final ImageView ivBasicPortrait;

  @NonNull
  public final RelativeLayout rlBasicNickname;

  @NonNull
  public final RelativeLayout rlBasicPortrait;

  @NonNull
  public final TextView tvBasicNickname;

  /**
   * Typed only as View, so callers get no subclass methods unless they cast.
   */
  @NonNull
  public final View viewTop;

  private PeopleCenterFragmentBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowNickname,
      @NonNull ImageView ivBasicPortrait,
      @NonNull RelativeLayout rlBasicNickname,
      @NonNull RelativeLayout rlBasicPortrait,
      @NonNull TextView tvBasicNickname,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivArrowNickname = ivArrowNickname;
    this.ivBasicPortrait = ivBasicPortrait;
    this.rlBasicNickname = rlBasicNickname;
    this.rlBasicPortrait = rlBasicPortrait;
    this.tvBasicNickname = tvBasicNickname;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterFragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root's layout params are not derived from any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterFragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.people_center_fragment_basic_info, parent, false);
    // The inflater was told not to attach, so this is the only place the view joins parent. With
    // attachToParent true, a null parent fails here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterFragmentBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
    // reported even if several are absent. For example, losing both rl_basic_nickname and view_top
    // reports rl_basic_nickname.
    missingId: {
      id = R.id.iv_arrow_nickname;
      ImageView ivArrowNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNickname == null) {
        break missingId;
      }

      id = R.id.iv_basic_portrait;
      ImageView ivBasicPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicPortrait == null) {
        break missingId;
      }

      id = R.id.rl_basic_nickname;
      RelativeLayout rlBasicNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicNickname == null) {
        break missingId;
      }

      id = R.id.rl_basic_portrait;
      RelativeLayout rlBasicPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicPortrait == null) {
        break missingId;
      }

      id = R.id.tv_basic_nickname;
      TextView tvBasicNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicNickname == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new PeopleCenterFragmentBasicInfoBinding((LinearLayout) rootView, ivArrowNickname, ivBasicPortrait, rlBasicNickname, rlBasicPortrait, tvBasicNickname, viewTop);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
