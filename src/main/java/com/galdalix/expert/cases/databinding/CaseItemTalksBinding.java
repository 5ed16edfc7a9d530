/*
 * Binds the fifteen child views of the case_item_talks layout to typed fields. inflate creates the
 * view tree and passes its root to bind, which resolves every id in a fixed order and constructs
 * the binding only when all fifteen are found; otherwise it throws, naming the first missing id.
 * Because construction happens only at that point, each public field is non-null and belongs to
 * the same tree as getRoot. The layout's root must be a LinearLayout, as bind casts it to one.
 */
package com.galdalix.expert.cases.databinding;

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

import com.galdalix.expert.cases.R;

public final class CaseItemTalksBinding implements ViewBinding {
  /**
   * Stored as the concrete LinearLayout so getRoot can return that type without a cast at each
   * call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flShow;

  @NonNull
  public final LinearLayout llRightShow;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView talkLeftContent;

  @NonNull
  public final ImageView talkLeftImg;

  @NonNull
  public final ImageView talkLeftImg2;

  @NonNull
  public final TextView talkLeftName;

  @NonNull
  public final TextView talkLeftNameType;

  @NonNull
  public final TextView talkLeftNameType2;

  @NonNull
  public final TextView talkLeftTime;

  @NonNull
  public final TextView talkRightContent;

  @NonNull
  public final ImageView talkRightImg;

  @NonNull
  public final ImageView talkRightImg2;

  @NonNull
  public final TextView talkRightTime;

  /**
   * Private and reached only from bind, after all fifteen lookups returned non-null; adding a
   * field means adding a lookup, a parameter and an assignment together.
   */
  private CaseItemTalksBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flShow,
      @NonNull LinearLayout llRightShow, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlRight, @NonNull TextView talkLeftContent,
      @NonNull ImageView talkLeftImg, @NonNull ImageView talkLeftImg2,
      @NonNull TextView talkLeftName, @NonNull TextView talkLeftNameType,
      @NonNull TextView talkLeftNameType2, @NonNull TextView talkLeftTime,
      @NonNull TextView talkRightContent, @NonNull ImageView talkRightImg,
      @NonNull ImageView talkRightImg2, @NonNull TextView talkRightTime) {
    this.rootView = rootView;
    this.flShow = flShow;
    this.llRightShow = llRightShow;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.talkLeftContent = talkLeftContent;
    this.talkLeftImg = talkLeftImg;
    this.talkLeftImg2 = talkLeftImg2;
    this.talkLeftName = talkLeftName;
    this.talkLeftNameType = talkLeftNameType;
    this.talkLeftNameType2 = talkLeftNameType2;
    this.talkLeftTime = talkLeftTime;
    this.talkRightContent = talkRightContent;
    this.talkRightImg = talkRightImg;
    this.talkRightImg2 = talkRightImg2;
    this.talkRightTime = talkRightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemTalksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params are applied and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseItemTalksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to build layout params; attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.case_item_talks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemTalksBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in this order, so if talk_left_img2 and talk_right_time were both absent the
      // exception would name talk_left_img2, the earlier of the two, and talk_right_time would
      // never be looked up.
      id = R.id.fl_show;
      LinearLayout flShow = ViewBindings.findChildViewById(rootView, id);
      if (flShow == null) {
        break missingId;
      }

      id = R.id.ll_right_show;
      LinearLayout llRightShow = ViewBindings.findChildViewById(rootView, id);
      if (llRightShow == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.talk_left_content;
      TextView talkLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (talkLeftContent == null) {
        break missingId;
      }

      id = R.id.talk_left_img;
      ImageView talkLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (talkLeftImg == null) {
        break missingId;
      }

      // talk_left_img2 is required just as talk_left_img is; a layout that drops either one makes
      // bind throw rather than leave a field null.
      id = R.id.talk_left_img2;
      ImageView talkLeftImg2 = ViewBindings.findChildViewById(rootView, id);
      if (talkLeftImg2 == null) {
        break missingId;
      }

      id = R.id.talk_left_name;
      TextView talkLeftName = ViewBindings.findChildViewById(rootView, id);
      if (talkLeftName == null) {
        break missingId;
      }

      id = R.id.talk_left_name_type;
      TextView talkLeftNameType = ViewBindings.findChildViewById(rootView, id);
      if (talkLeftNameType == null) {
        break missingId;
      }

      id = R.id.talk_left_name_type2;
      TextView talkLeftNameType2 = ViewBindings.findChildViewById(rootView, id);
      if (talkLeftNameType2 == null) {
        break missingId;
      }

      id = R.id.talk_left_time;
      TextView talkLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (talkLeftTime == null) {
        break missingId;
      }

      id = R.id.talk_right_content;
      TextView talkRightContent = ViewBindings.findChildViewById(rootView, id);
      if (talkRightContent == null) {
        break missingId;
      }

      id = R.id.talk_right_img;
      ImageView talkRightImg = ViewBindings.findChildViewById(rootView, id);
      if (talkRightImg == null) {
        break missingId;
      }

      id = R.id.talk_right_img2;
      ImageView talkRightImg2 = ViewBindings.findChildViewById(rootView, id);
      if (talkRightImg2 == null) {
        break missingId;
      }

      id = R.id.talk_right_time;
      TextView talkRightTime = ViewBindings.findChildViewById(rootView, id);
      if (talkRightTime == null) {
        break missingId;
      }

      // Arguments are matched by position, so swapping two views of the same type here, such as
      // talkLeftImg and talkLeftImg2, would still compile but bind each field to the other's view;
      // the cast also throws ClassCastException for a non-LinearLayout root.
      return new CaseItemTalksBinding((LinearLayout) rootView, flShow, llRightShow, rlLeft, rlRight,
          talkLeftContent, talkLeftImg, talkLeftImg2, talkLeftName, talkLeftNameType,
          talkLeftNameType2, talkLeftTime, talkRightContent, talkRightImg, talkRightImg2,
          talkRightTime);
    }
    // Only reached through a break, so id holds the first missing id; getResourceName gives its
    // full resource name for the message, and the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
