/*
 * Holds typed references to the views of the clinical case writing layout, found once when the
 * layout is bound. The inflate methods create the layout and pass it to bind. bind looks up each
 * required view by id in a fixed order and builds the binding only when every view is found.
 * Otherwise it throws with the resource name of the first id it could not find.
 */
package com.lorvario.medbrain.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.view.widget.CaseClinicalModelView;
import com.galdalix.expert.cases.view.widget.CaseSelectImageView;
import com.galdalix.expert.cases.view.widget.WriteCaseEditLayout;
import com.galdalix.expert.cases.view.widget.caseEdit.DoubtQuestionAndAnswerView;
import com.lorvario.medbrain.R;

/**
 * Each field is final and non-null once construction succeeds, so callers can use the views
 * without null checks.
 */
public final class HomeMedbrainWriteCaseArtificialClinicalActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaseClinicalModelView ccmvDoubtQuestion;

  @NonNull
  public final DoubtQuestionAndAnswerView ccmvDoubtQuestionAnswer;

  @NonNull
  public final CaseClinicalModelView ccmvTreatmentRecord;

  @NonNull
  public final EditText etDiseaseReason;

  @NonNull
  public final ImageView ivConsultant;

  @NonNull
  public final LinearLayout llOcrDiseaseReason;

  @NonNull
  public final RelativeLayout rlHealthConsultantCase;

  @NonNull
  public final CaseSelectImageView selectImageViewDescriptionTal;

  @NonNull
  public final CaseSelectImageView selectImageViewTreatmentRecord;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHealthConsultantName;

  @NonNull
  public final TextView tvHintExpert;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final WriteCaseEditLayout writeCaseEditLayout;

  /**
   * Private so that instances come only from bind, which has already checked every view.
   */
  private HomeMedbrainWriteCaseArtificialClinicalActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CaseClinicalModelView ccmvDoubtQuestion,
      @NonNull DoubtQuestionAndAnswerView ccmvDoubtQuestionAnswer,
      @NonNull CaseClinicalModelView ccmvTreatmentRecord,
      @NonNull EditText etDiseaseReason,
      @NonNull ImageView ivConsultant,
      @NonNull LinearLayout llOcrDiseaseReason,
      @NonNull RelativeLayout rlHealthConsultantCase,
      @NonNull CaseSelectImageView selectImageViewDescriptionTal,
      @NonNull CaseSelectImageView selectImageViewTreatmentRecord,
      @NonNull NestedScrollView svMain,
      @NonNull TextView tvDescription,
      @NonNull TextView tvHealthConsultantName,
      @NonNull TextView tvHintExpert,
      @NonNull TextView tvLevel,
      @NonNull TextView tvSubmit,
      @NonNull WriteCaseEditLayout writeCaseEditLayout) {
    this.rootView = rootView;
    this.ccmvDoubtQuestion = ccmvDoubtQuestion;
    this.ccmvDoubtQuestionAnswer = ccmvDoubtQuestionAnswer;
    this.ccmvTreatmentRecord = ccmvTreatmentRecord;
    this.etDiseaseReason = etDiseaseReason;
    this.ivConsultant = ivConsultant;
    this.llOcrDiseaseReason = llOcrDiseaseReason;
    this.rlHealthConsultantCase = rlHealthConsultantCase;
    this.selectImageViewDescriptionTal = selectImageViewDescriptionTal;
    this.selectImageViewTreatmentRecord = selectImageViewTreatmentRecord;
    this.svMain = svMain;
    this.tvDescription = tvDescription;
    this.tvHealthConsultantName = tvHealthConsultantName;
    this.tvHintExpert = tvHintExpert;
    this.tvLevel = tvLevel;
    this.tvSubmit = tvSubmit;
    this.writeCaseEditLayout = writeCaseEditLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from XML are not resolved against any
   * container.
   */
  @NonNull
  public static HomeMedbrainWriteCaseArtificialClinicalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainWriteCaseArtificialClinicalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent only for layout params and is added by hand below; with
    // attachToParent true the parent must not be null.
    View view = inflater.inflate(R.layout.home_medbrain_write_case_artificial_clinical_activity, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeMedbrainWriteCaseArtificialClinicalActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor call.
    missingId: {
      id = R.id.ccmv_doubt_question;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException on assignment rather than with the missing-view error.
      CaseClinicalModelView ccmvDoubtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ccmvDoubtQuestion == null) {
        break missingId;
      }

      // Lookups run in field order; when several views are missing, only the first one in this
      // order is reported.
      id = R.id.ccmv_doubt_question_answer;
      DoubtQuestionAndAnswerView ccmvDoubtQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ccmvDoubtQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.ccmv_treatment_record;
      CaseClinicalModelView ccmvTreatmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (ccmvTreatmentRecord == null) {
        break missingId;
      }

      id = R.id.et_disease_reason;
      EditText etDiseaseReason = ViewBindings.findChildViewById(rootView, id);
      if (etDiseaseReason == null) {
        break missingId;
      }

      id = R.id.iv_consultant;
      ImageView ivConsultant = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultant == null) {
        break missingId;
      }

      id = R.id.ll_ocr_disease_reason;
      LinearLayout llOcrDiseaseReason = ViewBindings.findChildViewById(rootView, id);
      if (llOcrDiseaseReason == null) {
        break missingId;
      }

      id = R.id.rl_health_consultant_case;
      RelativeLayout rlHealthConsultantCase = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthConsultantCase == null) {
        break missingId;
      }

      id = R.id.select_image_view_description_tal;
      CaseSelectImageView selectImageViewDescriptionTal = ViewBindings.findChildViewById(rootView, id);
      if (selectImageViewDescriptionTal == null) {
        break missingId;
      }

      id = R.id.select_image_view_treatment_record;
      CaseSelectImageView selectImageViewTreatmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (selectImageViewTreatmentRecord == null) {
        break missingId;
      }

      // svMain is found by id inside the root rather than being the root, so the scroll view must
      // be a child of the LinearLayout.
      id = R.id.sv_main;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_health_consultant_name;
      TextView tvHealthConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthConsultantName == null) {
        break missingId;
      }

      id = R.id.tv_hint_expert;
      TextView tvHintExpert = ViewBindings.findChildViewById(rootView, id);
      if (tvHintExpert == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.write_case_edit_layout;
      WriteCaseEditLayout writeCaseEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeCaseEditLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new HomeMedbrainWriteCaseArtificialClinicalActivityBinding((LinearLayout) rootView, ccmvDoubtQuestion, ccmvDoubtQuestionAnswer, ccmvTreatmentRecord, etDiseaseReason, ivConsultant, llOcrDiseaseReason, rlHealthConsultantCase, selectImageViewDescriptionTal, selectImageViewTreatmentRecord, svMain, tvDescription, tvHealthConsultantName, tvHintExpert, tvLevel, tvSubmit, writeCaseEditLayout);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time rather than when a field
    // is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
