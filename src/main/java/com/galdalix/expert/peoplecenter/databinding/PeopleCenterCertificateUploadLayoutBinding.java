/*
 * Binds the people_center_certificate_upload_layout layout to ten required views under a
 * LinearLayout root: three plain Views, four ImageViews, a SelectImageView and two TextViews.
 * inflate builds the tree and hands it to bind. bind checks the IDs one by one in alphabetical
 * order and constructs the binding only after all ten are found. The first absent ID stops binding
 * with a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.peoplecenter.R;

public final class PeopleCenterCertificateUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * demoLl1, demoLl2 and needTip are typed as View, so any widget class under those IDs is
   * accepted by bind.
   */
  @NonNull
  public final View demoLl1;

  @NonNull
  public final View demoLl2;

  @NonNull
  public final ImageView ivDemo1;

  @NonNull
  public final ImageView ivDemo2;

  @NonNull
  public final ImageView ivDemo3;

  @NonNull
  public final ImageView ivDemo4;

  @NonNull
  public final View needTip;

  @NonNull
  public final SelectImageView selectImageView;

  @NonNull
  public final TextView tvExplainProfessor;

  @NonNull
  public final TextView tvProfessor;

  private PeopleCenterCertificateUploadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View demoLl1,
      @NonNull View demoLl2,
      @NonNull ImageView ivDemo1,
      @NonNull ImageView ivDemo2,
      @NonNull ImageView ivDemo3,
      @NonNull ImageView ivDemo4,
      @NonNull View needTip,
      @NonNull SelectImageView selectImageView,
      @NonNull TextView tvExplainProfessor,
      @NonNull TextView tvProfessor) {
    this.rootView = rootView;
    this.demoLl1 = demoLl1;
    this.demoLl2 = demoLl2;
    this.ivDemo1 = ivDemo1;
    this.ivDemo2 = ivDemo2;
    this.ivDemo3 = ivDemo3;
    this.ivDemo4 = ivDemo4;
    this.needTip = needTip;
    this.selectImageView = selectImageView;
    this.tvExplainProfessor = tvExplainProfessor;
    this.tvProfessor = tvProfessor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterCertificateUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterCertificateUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what bind receives. The manual
    // addView needs parent to be non-null whenever attachToParent is true.
    View view = inflater.inflate(R.layout.people_center_certificate_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PeopleCenterCertificateUploadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, and a null result breaks straight to the throw below. If
    // iv_demo3 and tv_professor were both missing, the first four lookups succeed, id stops at
    // R.id.iv_demo3, and tv_professor is never tried.
    missingId: {
      id = R.id.demo_ll1;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so these IDs
      // must sit below the root, not on it.
      View demoLl1 = ViewBindings.findChildViewById(rootView, id);
      if (demoLl1 == null) {
        break missingId;
      }

      id = R.id.demo_ll2;
      View demoLl2 = ViewBindings.findChildViewById(rootView, id);
      if (demoLl2 == null) {
        break missingId;
      }

      id = R.id.iv_demo1;
      ImageView ivDemo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo1 == null) {
        break missingId;
      }

      id = R.id.iv_demo2;
      ImageView ivDemo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo2 == null) {
        break missingId;
      }

      id = R.id.iv_demo3;
      ImageView ivDemo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo3 == null) {
        break missingId;
      }

      id = R.id.iv_demo4;
      ImageView ivDemo4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo4 == null) {
        break missingId;
      }

      id = R.id.need_tip;
      View needTip = ViewBindings.findChildViewById(rootView, id);
      if (needTip == null) {
        break missingId;
      }

      id = R.id.select_image_view;
      SelectImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.tv_explain_professor;
      TextView tvExplainProfessor = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainProfessor == null) {
        break missingId;
      }

      id = R.id.tv_professor;
      TextView tvProfessor = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessor == null) {
        break missingId;
      }

      // Reached only when all ten views exist. The cast additionally requires rootView to be a
      // LinearLayout.
      return new PeopleCenterCertificateUploadLayoutBinding((LinearLayout) rootView, demoLl1, demoLl2, ivDemo1, ivDemo2, ivDemo3, ivDemo4, needTip, selectImageView, tvExplainProfessor, tvProfessor);
    }
    // getResourceName maps the failed integer ID back to its package:id/entry name, so the
    // exception names the XML ID to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
