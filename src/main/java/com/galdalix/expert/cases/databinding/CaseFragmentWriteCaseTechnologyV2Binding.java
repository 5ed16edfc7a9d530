/*
 * Binds the layout case_fragment_write_case_technology_v2 to typed, final references for its
 * views. The two inflate methods build the view tree, optionally attach it to a parent, and then
 * hand the root to bind. bind looks up every required view by id in a fixed order and builds the
 * binding only if all of them are found. Otherwise it throws, naming the first id that was
 * missing. The root must be a RelativeLayout; it is returned by getRoot and is also exposed as
 * rlMain.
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

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitView;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.TagEditText;
import com.galdalix.expert.widget.casetag.CaseTagView;

/**
 * Instances come only from bind, through the private constructor, so every public field refers to
 * a view that was found in the inflated tree.
 */
public final class CaseFragmentWriteCaseTechnologyV2Binding implements ViewBinding {
  @NonNull
  public final CasePatientInfoSubmitView casePatientInfoSubmitView;

  @NonNull
  public final CaseTagView caseTagSymptom;

  @NonNull
  public final CaseSwitchModelView csmv;

  @NonNull
  public final TagEditText etDoubtfulQuestion;

  @NonNull
  public final TagEditText etReport;

  @NonNull
  public final TagEditText etSympto;

  @NonNull
  public final ImageView ivFieldRightArrow;

  @NonNull
  public final ImageView ivSubjectRightArrow;

  @NonNull
  public final LinearLayout llConditionDescription;

  @NonNull
  public final LinearLayout llDisease;

  @NonNull
  public final LinearLayout llReportDescription;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RelativeLayout rlField;

  /**
   * Unlike the other fields, this one is not looked up by id: it holds the same object as the root
   * view.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlSelectSymptom;

  @NonNull
  public final RelativeLayout rlSubject;

  @NonNull
  public final SelectImageView siv;

  @NonNull
  public final SelectImageView sivQuestion;

  @NonNull
  public final TextView tvCheckReportTitle;

  @NonNull
  public final TextView tvCurrentIs;

  @NonNull
  public final TextView tvDiseaseDescription;

  @NonNull
  public final TextView tvDoubtfulText;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvFieldText;

  @NonNull
  public final TextView tvSelectSymptomText;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubjectText;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSwitchModel;

  @NonNull
  public final TextView tvUploadTip;

  private CaseFragmentWriteCaseTechnologyV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CasePatientInfoSubmitView casePatientInfoSubmitView,
      @NonNull CaseTagView caseTagSymptom, @NonNull CaseSwitchModelView csmv,
      @NonNull TagEditText etDoubtfulQuestion, @NonNull TagEditText etReport,
      @NonNull TagEditText etSympto, @NonNull ImageView ivFieldRightArrow,
      @NonNull ImageView ivSubjectRightArrow, @NonNull LinearLayout llConditionDescription,
      @NonNull LinearLayout llDisease, @NonNull LinearLayout llReportDescription,
      @NonNull LinearLayout llTest, @NonNull RelativeLayout rlField,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlSelectSymptom,
      @NonNull RelativeLayout rlSubject, @NonNull SelectImageView siv,
      @NonNull SelectImageView sivQuestion, @NonNull TextView tvCheckReportTitle,
      @NonNull TextView tvCurrentIs, @NonNull TextView tvDiseaseDescription,
      @NonNull TextView tvDoubtfulText, @NonNull TextView tvField, @NonNull TextView tvFieldText,
      @NonNull TextView tvSelectSymptomText, @NonNull TextView tvSubject,
      @NonNull TextView tvSubjectText, @NonNull TextView tvSubmit, @NonNull TextView tvSwitchModel,
      @NonNull TextView tvUploadTip) {
    this.rootView = rootView;
    this.casePatientInfoSubmitView = casePatientInfoSubmitView;
    this.caseTagSymptom = caseTagSymptom;
    this.csmv = csmv;
    this.etDoubtfulQuestion = etDoubtfulQuestion;
    this.etReport = etReport;
    this.etSympto = etSympto;
    this.ivFieldRightArrow = ivFieldRightArrow;
    this.ivSubjectRightArrow = ivSubjectRightArrow;
    this.llConditionDescription = llConditionDescription;
    this.llDisease = llDisease;
    this.llReportDescription = llReportDescription;
    this.llTest = llTest;
    this.rlField = rlField;
    this.rlMain = rlMain;
    this.rlSelectSymptom = rlSelectSymptom;
    this.rlSubject = rlSubject;
    this.siv = siv;
    this.sivQuestion = sivQuestion;
    this.tvCheckReportTitle = tvCheckReportTitle;
    this.tvCurrentIs = tvCurrentIs;
    this.tvDiseaseDescription = tvDiseaseDescription;
    this.tvDoubtfulText = tvDoubtfulText;
    this.tvField = tvField;
    this.tvFieldText = tvFieldText;
    this.tvSelectSymptomText = tvSelectSymptomText;
    this.tvSubject = tvSubject;
    this.tvSubjectText = tvSubjectText;
    this.tvSubmit = tvSubmit;
    this.tvSwitchModel = tvSwitchModel;
    this.tvUploadTip = tvUploadTip;
  }

  /**
   * Returns the root RelativeLayout that was passed to bind, which is the same instance as rlMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the methods but assigned first in the constructor. It is final and never null
   * once the binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Inflates with no parent and no attachment. With no container, the inflater cannot build layout
   * parameters for the root from a parent.
   */
  @NonNull
  public static CaseFragmentWriteCaseTechnologyV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseFragmentWriteCaseTechnologyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when a parent is given. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind needs the layout root. The
    // parent is still passed so that the root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.case_fragment_write_case_technology_v2, parent, false);
    // Attaches by hand, so a caller that asks for attachment must also supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, a RelativeLayout with every required
   * id somewhere below it. Views are checked one by one in a fixed order, and the first missing
   * one ends the search.
   */
  @NonNull
  public static CaseFragmentWriteCaseTechnologyV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id", so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code that follows it. The
    // only way to leave the block without breaking is the return statement at its end.
    missingId: {
      id = R.id.case_patient_info_submit_view;
      // findChildViewById searches the views below the root, not the root itself. A null result
      // means no view with this id exists in the tree.
      CasePatientInfoSubmitView casePatientInfoSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (casePatientInfoSubmitView == null) {
        break missingId;
      }

      id = R.id.case_tag_symptom;
      CaseTagView caseTagSymptom = ViewBindings.findChildViewById(rootView, id);
      if (caseTagSymptom == null) {
        break missingId;
      }

      id = R.id.csmv;
      CaseSwitchModelView csmv = ViewBindings.findChildViewById(rootView, id);
      if (csmv == null) {
        break missingId;
      }

      id = R.id.et_doubtful_question;
      TagEditText etDoubtfulQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etDoubtfulQuestion == null) {
        break missingId;
      }

      id = R.id.et_report;
      TagEditText etReport = ViewBindings.findChildViewById(rootView, id);
      if (etReport == null) {
        break missingId;
      }

      id = R.id.et_sympto;
      TagEditText etSympto = ViewBindings.findChildViewById(rootView, id);
      if (etSympto == null) {
        break missingId;
      }

      id = R.id.iv_field_right_arrow;
      ImageView ivFieldRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_right_arrow;
      ImageView ivSubjectRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_condition_description;
      LinearLayout llConditionDescription = ViewBindings.findChildViewById(rootView, id);
      if (llConditionDescription == null) {
        break missingId;
      }

      id = R.id.ll_disease;
      LinearLayout llDisease = ViewBindings.findChildViewById(rootView, id);
      if (llDisease == null) {
        break missingId;
      }

      id = R.id.ll_report_description;
      LinearLayout llReportDescription = ViewBindings.findChildViewById(rootView, id);
      if (llReportDescription == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.rl_field;
      RelativeLayout rlField = ViewBindings.findChildViewById(rootView, id);
      if (rlField == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, so no null check is needed. If the layout's
      // root is not a RelativeLayout, this cast throws ClassCastException before any later lookup
      // runs.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      // The lookups resume after the root cast. Their order decides which id is reported when more
      // than one view is missing.
      id = R.id.rl_select_symptom;
      RelativeLayout rlSelectSymptom = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSymptom == null) {
        break missingId;
      }

      id = R.id.rl_subject;
      RelativeLayout rlSubject = ViewBindings.findChildViewById(rootView, id);
      if (rlSubject == null) {
        break missingId;
      }

      id = R.id.siv;
      SelectImageView siv = ViewBindings.findChildViewById(rootView, id);
      if (siv == null) {
        break missingId;
      }

      id = R.id.siv_question;
      SelectImageView sivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (sivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_check_report_title;
      TextView tvCheckReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_is;
      TextView tvCurrentIs = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIs == null) {
        break missingId;
      }

      id = R.id.tv_disease_description;
      TextView tvDiseaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseDescription == null) {
        break missingId;
      }

      id = R.id.tv_doubtful_text;
      TextView tvDoubtfulText = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtfulText == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_field_text;
      TextView tvFieldText = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldText == null) {
        break missingId;
      }

      id = R.id.tv_select_symptom_text;
      TextView tvSelectSymptomText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSymptomText == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject_text;
      TextView tvSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_switch_model;
      TextView tvSwitchModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchModel == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. The same object is also passed as
      // rlMain, so both references always match.
      return new CaseFragmentWriteCaseTechnologyV2Binding((RelativeLayout) rootView,
          casePatientInfoSubmitView, caseTagSymptom, csmv, etDoubtfulQuestion, etReport, etSympto,
          ivFieldRightArrow, ivSubjectRightArrow, llConditionDescription, llDisease,
          llReportDescription, llTest, rlField, rlMain, rlSelectSymptom, rlSubject, siv, sivQuestion,
          tvCheckReportTitle, tvCurrentIs, tvDiseaseDescription, tvDoubtfulText, tvField,
          tvFieldText, tvSelectSymptomText, tvSubject, tvSubjectText, tvSubmit, tvSwitchModel,
          tvUploadTip);
    }
    // Reached only through a break, so id still holds the last id that was looked up, which is the
    // one that failed. For example, if et_report is absent, the earlier lookups succeed, id is
    // R.id.et_report, and its full resource name in the form package:id/et_report is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. Lookups after the failing one are not run, so other
    // missing views go unreported until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
