/*
 * Binds the hospital search screen layout: a LinearLayout root with twelve required children, one
 * of them an included swipe-list layout. inflate loads the layout and hands the root to bind. bind
 * resolves each child in field order and throws NullPointerException naming the first one it
 * cannot find. The included layout is wrapped in its own binding, so its inner views are reached
 * through swipeRecyclerView rather than through fields of this class.
 */
package com.galdalix.expert.healthRecord.databinding;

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

import com.common.base.databinding.CommonIncludeSwipeRecyclerViewBinding;
import com.galdalix.expert.healthRecord.R;

public final class HealthRecordSearchHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHospital;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlMedicalAdd;

  @NonNull
  public final EditText searchContent;

  /**
   * A binding for the included layout, not a view. Its root is the view with id
   * swipe_recycler_view.
   */
  @NonNull
  public final CommonIncludeSwipeRecyclerViewBinding swipeRecyclerView;

  @NonNull
  public final ImageView tempSearchIcon;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCompleteCancel;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvMedicalAdd;

  private HealthRecordSearchHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHospital, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlMedicalAdd,
      @NonNull EditText searchContent,
      @NonNull CommonIncludeSwipeRecyclerViewBinding swipeRecyclerView,
      @NonNull ImageView tempSearchIcon, @NonNull View topView, @NonNull TextView tvCompleteCancel,
      @NonNull TextView tvHospital, @NonNull TextView tvMedicalAdd) {
    this.rootView = rootView;
    this.imgHospital = imgHospital;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rlHead = rlHead;
    this.rlMedicalAdd = rlMedicalAdd;
    this.searchContent = searchContent;
    this.swipeRecyclerView = swipeRecyclerView;
    this.tempSearchIcon = tempSearchIcon;
    this.topView = topView;
    this.tvCompleteCancel = tvCompleteCancel;
    this.tvHospital = tvHospital;
    this.tvMedicalAdd = tvMedicalAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthRecordSearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthRecordSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params without attaching it, so the inflater returns the
    // screen root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.health_record_search_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthRecordSearchHospitalBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a null result breaks out with id naming that
    // view. If rl_head and tv_hospital are both absent, rl_head comes earlier and is the one
    // reported.
    missingId: {
      id = R.id.img_hospital;
      ImageView imgHospital = ViewBindings.findChildViewById(rootView, id);
      if (imgHospital == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_medical_add;
      RelativeLayout rlMedicalAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlMedicalAdd == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.swipe_recycler_view;
      // Found as a plain View because only the included root is needed here. It is then wrapped in
      // CommonIncludeSwipeRecyclerViewBinding through that class's bind. Any exception from that
      // nested bind propagates directly instead of through the message built at the end of this
      // method.
      View swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerView == null) {
        break missingId;
      }
      CommonIncludeSwipeRecyclerViewBinding binding_swipeRecyclerView = CommonIncludeSwipeRecyclerViewBinding.bind(swipeRecyclerView);

      id = R.id.temp_search_icon;
      ImageView tempSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempSearchIcon == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_complete_cancel;
      TextView tvCompleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_medical_add;
      TextView tvMedicalAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalAdd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed, so a wrong root
      // type throws ClassCastException rather than the absent-view error.
      return new HealthRecordSearchHospitalBinding((LinearLayout) rootView, imgHospital, ivBack,
          ivClear, rlHead, rlMedicalAdd, searchContent, binding_swipeRecyclerView, tempSearchIcon,
          topView, tvCompleteCancel, tvHospital, tvMedicalAdd);
    }
    // getResourceName converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
