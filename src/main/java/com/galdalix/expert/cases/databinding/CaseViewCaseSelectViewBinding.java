/*
 * Gives typed access to the layout case_view_case_select_view: a LinearLayout root holding an
 * EditText, an ImageView, a LinearLayout, a RelativeLayout, a SelectImageView, a TextView and one
 * plain View. Callers inflate through either inflate method or pass an existing tree to bind, and
 * bind resolves all seven children before the private constructor stores them in final fields. A
 * missing id ends bind with a NullPointerException that carries the resource name of the first
 * missing child.
 */
package com.galdalix.expert.cases.databinding;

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

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;

public final class CaseViewCaseSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReportExplain;

  @NonNull
  public final ImageView ivSelectImageOcr;

  @NonNull
  public final LinearLayout llSelectImageOcr;

  @NonNull
  public final RelativeLayout rlReportExplain;

  @NonNull
  public final SelectImageView selectImageView;

  @NonNull
  public final TextView tvAlertReport;

  /**
   * Typed only as View, so any view class under v_between_hint_edit satisfies bind.
   */
  @NonNull
  public final View vBetweenHintEdit;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private CaseViewCaseSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReportExplain, @NonNull ImageView ivSelectImageOcr,
      @NonNull LinearLayout llSelectImageOcr, @NonNull RelativeLayout rlReportExplain,
      @NonNull SelectImageView selectImageView, @NonNull TextView tvAlertReport,
      @NonNull View vBetweenHintEdit) {
    this.rootView = rootView;
    this.etReportExplain = etReportExplain;
    this.ivSelectImageOcr = ivSelectImageOcr;
    this.llSelectImageOcr = llSelectImageOcr;
    this.rlReportExplain = rlReportExplain;
    this.selectImageView = selectImageView;
    this.tvAlertReport = tvAlertReport;
    this.vBetweenHintEdit = vBetweenHintEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseViewCaseSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attachToRoot is false so the result is
   * the new root. A separate addView attaches it when asked, and that call needs a non-null
   * parent.
   */
  @NonNull
  public static CaseViewCaseSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.case_view_case_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order below decides which id the error reports. For example, if select_image_view and
   * tv_alert_report are both absent, the first four lookups succeed, id becomes
   * R.id.select_image_view, and that name is the one reported. Each typed local also needs a view
   * of a matching class: a view of another class under one of these ids fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public static CaseViewCaseSelectViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
      id = R.id.et_report_explain;
      EditText etReportExplain = ViewBindings.findChildViewById(rootView, id);
      if (etReportExplain == null) {
        break missingId;
      }

      id = R.id.iv_select_image_ocr;
      ImageView ivSelectImageOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImageOcr == null) {
        break missingId;
      }

      id = R.id.ll_select_image_ocr;
      LinearLayout llSelectImageOcr = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImageOcr == null) {
        break missingId;
      }

      id = R.id.rl_report_explain;
      RelativeLayout rlReportExplain = ViewBindings.findChildViewById(rootView, id);
      if (rlReportExplain == null) {
        break missingId;
      }

      id = R.id.select_image_view;
      SelectImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.tv_alert_report;
      TextView tvAlertReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertReport == null) {
        break missingId;
      }

      id = R.id.v_between_hint_edit;
      View vBetweenHintEdit = ViewBindings.findChildViewById(rootView, id);
      if (vBetweenHintEdit == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root itself must be a
      // LinearLayout or the cast throws.
      return new CaseViewCaseSelectViewBinding((LinearLayout) rootView, etReportExplain,
          ivSelectImageOcr, llSelectImageOcr, rlReportExplain, selectImageView, tvAlertReport,
          vBetweenHintEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
