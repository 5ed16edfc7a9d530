/*
 * Wraps the views of the case_append_view_submit layout, whose root is a LinearLayout, in one
 * object with a typed field for each of eighteen child views. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up every required child by ID in a fixed order,
 * then either returns a fully populated binding or throws, naming the first ID it could not find.
 * The only state is the view references stored once in the constructor.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;

public final class CaseAppendViewSubmitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddContent;

  @NonNull
  public final ConstraintLayout clDoctorInfo;

  @NonNull
  public final EditText etAddDiagnosis;

  @NonNull
  public final EditText etReportExplain;

  @NonNull
  public final ImageView ivDoctorHeader;

  @NonNull
  public final ImageView ivSelectImageOcr;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llSelectImageOcr;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvAddRequest;

  @NonNull
  public final SelectImageView selectImageView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlertReport;

  @NonNull
  public final TextView tvExpertTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor does no checking of its own and only stores the references.
   */
  private CaseAppendViewSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddContent, @NonNull ConstraintLayout clDoctorInfo,
      @NonNull EditText etAddDiagnosis, @NonNull EditText etReportExplain,
      @NonNull ImageView ivDoctorHeader, @NonNull ImageView ivSelectImageOcr,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llSelectImageOcr,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvAddRequest,
      @NonNull SelectImageView selectImageView, @NonNull TextView tvAddress,
      @NonNull TextView tvAlertReport, @NonNull TextView tvExpertTitle, @NonNull TextView tvName,
      @NonNull TextView tvUserType, @NonNull View vBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAddContent = btnAddContent;
    this.clDoctorInfo = clDoctorInfo;
    this.etAddDiagnosis = etAddDiagnosis;
    this.etReportExplain = etReportExplain;
    this.ivDoctorHeader = ivDoctorHeader;
    this.ivSelectImageOcr = ivSelectImageOcr;
    this.llContact = llContact;
    this.llSelectImageOcr = llSelectImageOcr;
    this.nsv = nsv;
    this.rvAddRequest = rvAddRequest;
    this.selectImageView = selectImageView;
    this.tvAddress = tvAddress;
    this.tvAlertReport = tvAlertReport;
    this.tvExpertTitle = tvExpertTitle;
    this.tvName = tvName;
    this.tvUserType = tvUserType;
    this.vBottom = vBottom;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to LinearLayout because bind casts the
   * root to that type before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent; LayoutInflater then does not turn the root's layout_ attributes
   * into layout params, so whoever adds this view later must supply them.
   */
  @NonNull
  public static CaseAppendViewSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseAppendViewSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that container, but
    // attachToRoot is always false. With attachToRoot true, the inflater would return the parent
    // instead of the layout's root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.case_append_view_submit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child ID in field order and stops at the first one absent, leaving that
   * ID in id for the error message. rootView must be a LinearLayout, or the cast at the return
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static CaseAppendViewSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the exception; reaching the return means all eighteen views were found.
    missingId: {
      id = R.id.btn_add_content;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when nothing has the ID.
      Button btnAddContent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContent == null) {
        break missingId;
      }

      id = R.id.cl_doctor_info;
      ConstraintLayout clDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDoctorInfo == null) {
        break missingId;
      }

      id = R.id.et_add_diagnosis;
      EditText etAddDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (etAddDiagnosis == null) {
        break missingId;
      }

      id = R.id.et_report_explain;
      EditText etReportExplain = ViewBindings.findChildViewById(rootView, id);
      if (etReportExplain == null) {
        break missingId;
      }

      id = R.id.iv_doctor_header;
      ImageView ivDoctorHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorHeader == null) {
        break missingId;
      }

      id = R.id.iv_select_image_ocr;
      ImageView ivSelectImageOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImageOcr == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_select_image_ocr;
      LinearLayout llSelectImageOcr = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImageOcr == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_add_request;
      RecyclerView rvAddRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvAddRequest == null) {
        break missingId;
      }

      id = R.id.select_image_view;
      SelectImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_alert_report;
      TextView tvAlertReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertReport == null) {
        break missingId;
      }

      id = R.id.tv_expert_title;
      TextView tvExpertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CaseAppendViewSubmitBinding((LinearLayout) rootView, btnAddContent, clDoctorInfo,
          etAddDiagnosis, etReportExplain, ivDoctorHeader, ivSelectImageOcr, llContact,
          llSelectImageOcr, nsv, rvAddRequest, selectImageView, tvAddress, tvAlertReport,
          tvExpertTitle, tvName, tvUserType, vBottom, viewLine);
    }
    // Example: if every lookup before tv_address succeeds but tv_address is absent, id still holds
    // R.id.tv_address here, and getResourceName turns it into its full package:id/tv_address form
    // for the message. Only the first missing ID is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
