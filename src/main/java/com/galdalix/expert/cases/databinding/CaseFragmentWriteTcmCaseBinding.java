/*
 * Holds typed references to the views of the case_fragment_write_tcm_case layout, so a fragment
 * can reach them without doing its own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id and stops at the first one that
 * is absent, throwing with that id's resource name. Otherwise it passes every found view to the
 * private constructor. An instance therefore exists only with every public field set and non-null,
 * and rlMain is the same object as the root.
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

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.CaseTcmAllSymptomView;
import com.galdalix.expert.cases.view.widget.TcmSelectDiseaseView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;
import com.galdalix.expert.cases.view.widget.WriteCaseDoubtView;
import com.galdalix.expert.cases.view.widget.WriteCaseMoreLayout;

public final class CaseFragmentWriteTcmCaseBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to RelativeLayout, so the layout's
   * root must be one or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WriteCaseCheckLayout caseCheckView;

  @NonNull
  public final WriteCaseMoreLayout caseMoreView;

  @NonNull
  public final CasePatientInfoSubmitViewV3 casePatientInfoSubmitView;

  @NonNull
  public final CaseMedicationViewShowV3 cmvs;

  @NonNull
  public final CaseSwitchModelView csmv;

  @NonNull
  public final CaseTcmAllSymptomView ctasvSymptom;

  @NonNull
  public final WriteCaseDoubtView doubtView;

  @NonNull
  public final EditText etDoubtfulQuestion;

  @NonNull
  public final EditText etPresentHistoryTaking;

  @NonNull
  public final EditText etPresentHistoryTakingTime;

  @NonNull
  public final EditText etSymptoms;

  @NonNull
  public final ImageView ivAddMedicationRecord;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPresentHistoryTaking;

  @NonNull
  public final LinearLayout llSymptoms;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlAddMedicationRecord;

  /**
   * Not looked up by id: bind assigns the root view itself here, so rlMain, rootView and getRoot()
   * all refer to one object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TcmSelectDiseaseView tcmSelectDiseaseView;

  @NonNull
  public final TextView tvAddMedicationRecordText;

  @NonNull
  public final TextView tvCurrentIs;

  @NonNull
  public final TextView tvDoubtQuestions;

  @NonNull
  public final TextView tvMainSymptomHistory;

  @NonNull
  public final TextView tvPresentHistoryTakingTime;

  @NonNull
  public final TextView tvPresentHistoryTakingTimeText;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSwitchModel;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * checks nothing, relying on bind having already rejected every null.
   */
  private CaseFragmentWriteTcmCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull WriteCaseCheckLayout caseCheckView, @NonNull WriteCaseMoreLayout caseMoreView,
      @NonNull CasePatientInfoSubmitViewV3 casePatientInfoSubmitView,
      @NonNull CaseMedicationViewShowV3 cmvs, @NonNull CaseSwitchModelView csmv,
      @NonNull CaseTcmAllSymptomView ctasvSymptom, @NonNull WriteCaseDoubtView doubtView,
      @NonNull EditText etDoubtfulQuestion, @NonNull EditText etPresentHistoryTaking,
      @NonNull EditText etPresentHistoryTakingTime, @NonNull EditText etSymptoms,
      @NonNull ImageView ivAddMedicationRecord, @NonNull ImageView ivRightArrow,
      @NonNull View line, @NonNull LinearLayout llPresentHistoryTaking,
      @NonNull LinearLayout llSymptoms, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlAddMedicationRecord, @NonNull RelativeLayout rlMain,
      @NonNull TcmSelectDiseaseView tcmSelectDiseaseView,
      @NonNull TextView tvAddMedicationRecordText, @NonNull TextView tvCurrentIs,
      @NonNull TextView tvDoubtQuestions, @NonNull TextView tvMainSymptomHistory,
      @NonNull TextView tvPresentHistoryTakingTime,
      @NonNull TextView tvPresentHistoryTakingTimeText, @NonNull TextView tvSubmit,
      @NonNull TextView tvSwitchModel) {
    this.rootView = rootView;
    this.caseCheckView = caseCheckView;
    this.caseMoreView = caseMoreView;
    this.casePatientInfoSubmitView = casePatientInfoSubmitView;
    this.cmvs = cmvs;
    this.csmv = csmv;
    this.ctasvSymptom = ctasvSymptom;
    this.doubtView = doubtView;
    this.etDoubtfulQuestion = etDoubtfulQuestion;
    this.etPresentHistoryTaking = etPresentHistoryTaking;
    this.etPresentHistoryTakingTime = etPresentHistoryTakingTime;
    this.etSymptoms = etSymptoms;
    this.ivAddMedicationRecord = ivAddMedicationRecord;
    this.ivRightArrow = ivRightArrow;
    this.line = line;
    this.llPresentHistoryTaking = llPresentHistoryTaking;
    this.llSymptoms = llSymptoms;
    this.llTitle = llTitle;
    this.rlAddMedicationRecord = rlAddMedicationRecord;
    this.rlMain = rlMain;
    this.tcmSelectDiseaseView = tcmSelectDiseaseView;
    this.tvAddMedicationRecordText = tvAddMedicationRecordText;
    this.tvCurrentIs = tvCurrentIs;
    this.tvDoubtQuestions = tvDoubtQuestions;
    this.tvMainSymptomHistory = tvMainSymptomHistory;
    this.tvPresentHistoryTakingTime = tvPresentHistoryTakingTime;
    this.tvPresentHistoryTakingTimeText = tvPresentHistoryTakingTimeText;
    this.tvSubmit = tvSubmit;
    this.tvSwitchModel = tvSwitchModel;
  }

  /**
   * Narrowed from the ViewBinding return type to RelativeLayout, so callers need no cast, for
   * example when returning it from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until some
   * container adds the view. The result is not attached anywhere.
   */
  @NonNull
  public static CaseFragmentWriteTcmCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static CaseFragmentWriteTcmCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching. With true, LayoutInflater returns the parent rather
    // than the inflated root, and bind would then search the wrong view. Passing the parent still
    // lets the inflater build LayoutParams from the root's layout_* attributes.
    View root = inflater.inflate(R.layout.case_fragment_write_tcm_case, parent, false);
    // The root is added only after inflation has finished, as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout. Each lookup uses
   * ViewBindings.findChildViewById, which searches below rootView and never matches rootView
   * itself. A view found under a listed id but of a different class fails with ClassCastException
   * at its typed assignment, not with the missing-view error.
   */
  @NonNull
  public static CaseFragmentWriteTcmCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is reassigned
    // before every lookup, so at a break it always holds the id of the view just checked.
    missingId: {
      // Lookups run in a fixed order, and the first missing view ends the search. For example, if
      // case_check_view is found but case_more_view is not, id still holds R.id.case_more_view at
      // the break. Only that name is reported, even if later views are absent too.
      id = R.id.case_check_view;
      WriteCaseCheckLayout caseCheckView = ViewBindings.findChildViewById(rootView, id);
      if (caseCheckView == null) {
        break missingId;
      }

      id = R.id.case_more_view;
      WriteCaseMoreLayout caseMoreView = ViewBindings.findChildViewById(rootView, id);
      if (caseMoreView == null) {
        break missingId;
      }

      id = R.id.case_patient_info_submit_view;
      CasePatientInfoSubmitViewV3 casePatientInfoSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (casePatientInfoSubmitView == null) {
        break missingId;
      }

      id = R.id.cmvs;
      CaseMedicationViewShowV3 cmvs = ViewBindings.findChildViewById(rootView, id);
      if (cmvs == null) {
        break missingId;
      }

      id = R.id.csmv;
      CaseSwitchModelView csmv = ViewBindings.findChildViewById(rootView, id);
      if (csmv == null) {
        break missingId;
      }

      id = R.id.ctasv_symptom;
      CaseTcmAllSymptomView ctasvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (ctasvSymptom == null) {
        break missingId;
      }

      id = R.id.doubt_view;
      WriteCaseDoubtView doubtView = ViewBindings.findChildViewById(rootView, id);
      if (doubtView == null) {
        break missingId;
      }

      id = R.id.et_doubtful_question;
      EditText etDoubtfulQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etDoubtfulQuestion == null) {
        break missingId;
      }

      id = R.id.et_present_history_taking;
      EditText etPresentHistoryTaking = ViewBindings.findChildViewById(rootView, id);
      if (etPresentHistoryTaking == null) {
        break missingId;
      }

      id = R.id.et_present_history_taking_time;
      EditText etPresentHistoryTakingTime = ViewBindings.findChildViewById(rootView, id);
      if (etPresentHistoryTakingTime == null) {
        break missingId;
      }

      id = R.id.et_symptoms;
      EditText etSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (etSymptoms == null) {
        break missingId;
      }

      id = R.id.iv_add_medication_record;
      ImageView ivAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMedicationRecord == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // Typed as a plain View, so a widget of any class under this id passes the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_present_history_taking;
      LinearLayout llPresentHistoryTaking = ViewBindings.findChildViewById(rootView, id);
      if (llPresentHistoryTaking == null) {
        break missingId;
      }

      id = R.id.ll_symptoms;
      LinearLayout llSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (llSymptoms == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_add_medication_record;
      RelativeLayout rlAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMedicationRecord == null) {
        break missingId;
      }

      // The main layout is the root view itself.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tcmSelectDiseaseView;
      TcmSelectDiseaseView tcmSelectDiseaseView = ViewBindings.findChildViewById(rootView, id);
      if (tcmSelectDiseaseView == null) {
        break missingId;
      }

      id = R.id.tv_add_medication_record_text;
      TextView tvAddMedicationRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMedicationRecordText == null) {
        break missingId;
      }

      id = R.id.tv_current_is;
      TextView tvCurrentIs = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIs == null) {
        break missingId;
      }

      id = R.id.tv_doubt_questions;
      TextView tvDoubtQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtQuestions == null) {
        break missingId;
      }

      id = R.id.tv_main_symptom_history;
      TextView tvMainSymptomHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSymptomHistory == null) {
        break missingId;
      }

      id = R.id.tv_present_history_taking_time;
      TextView tvPresentHistoryTakingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentHistoryTakingTime == null) {
        break missingId;
      }

      id = R.id.tv_present_history_taking_time_text;
      TextView tvPresentHistoryTakingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentHistoryTakingTimeText == null) {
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

      // Reached only when every lookup has succeeded. rootView goes in both as the root and,
      // through rlMain, again as a public field.
      return new CaseFragmentWriteTcmCaseBinding((RelativeLayout) rootView, caseCheckView,
          caseMoreView, casePatientInfoSubmitView, cmvs, csmv, ctasvSymptom, doubtView,
          etDoubtfulQuestion, etPresentHistoryTaking, etPresentHistoryTakingTime, etSymptoms,
          ivAddMedicationRecord, ivRightArrow, line, llPresentHistoryTaking, llSymptoms, llTitle,
          rlAddMedicationRecord, rlMain, tcmSelectDiseaseView, tvAddMedicationRecordText,
          tvCurrentIs, tvDoubtQuestions, tvMainSymptomHistory, tvPresentHistoryTakingTime,
          tvPresentHistoryTakingTimeText, tvSubmit, tvSwitchModel);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding: either every view is bound or this exception propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
