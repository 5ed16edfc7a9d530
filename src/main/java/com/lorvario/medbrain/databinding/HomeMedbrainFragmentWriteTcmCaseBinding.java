/*
 * Binds the home_medbrain_fragment_write_tcm_case layout to typed, non-null references to its
 * views, all held in one object. The inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id in a fixed order, then either builds the binding or
 * throws, naming the first id it could not find. After construction nothing is looked up again, so
 * the fields keep the views that were present when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.EditTextWithScrollView;
import com.lorvario.medbrain.R;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV4Clinical;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.TcmSelectDiseaseView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;
import com.galdalix.expert.cases.view.widget.WriteCaseMoreLayout;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. Every field is final
 * and is set once by the private constructor, so a binding never switches to a different view
 * later.
 */
public final class HomeMedbrainFragmentWriteTcmCaseBinding implements ViewBinding {
  @NonNull
  public final WriteCaseCheckLayout caseCheckView;

  @NonNull
  public final WriteCaseMoreLayout caseMoreView;

  @NonNull
  public final CasePatientInfoSubmitViewV4Clinical casePatientInfoSubmitView;

  @NonNull
  public final CaseMedicationViewShowV3 cmvs;

  @NonNull
  public final CaseSwitchModelView csmv;

  @NonNull
  public final EditTextWithScrollView diseaseMainTxt;

  @NonNull
  public final EditTextWithScrollView diseaseNow;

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
  public final LinearLayout llyDiseaseMain;

  @NonNull
  public final LinearLayout llyDiseaseMainTxt;

  @NonNull
  public final LinearLayout llyDiseaseNow;

  @NonNull
  public final LinearLayout llyDiseaseNowTxt;

  @NonNull
  public final LinearLayout llyTongue;

  @NonNull
  public final LinearLayout llyTongueTxt;

  @NonNull
  public final RelativeLayout rlAddMedicationRecord;

  /**
   * This is the same RelativeLayout object as rootView, because bind passes the root in for both
   * parameters. A change made through either field affects one view.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TcmSelectDiseaseView tcmSelectDiseaseView;

  @NonNull
  public final EditTextWithScrollView tongue;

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
   * Private, so bind is the only way to get an instance, and every reference that arrives here has
   * already passed its null check. The argument order must match the call in bind exactly. Many
   * parameters share a type, so a swapped pair of TextView or LinearLayout arguments would still
   * compile and would land in the wrong fields.
   */
  private HomeMedbrainFragmentWriteTcmCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull WriteCaseCheckLayout caseCheckView, @NonNull WriteCaseMoreLayout caseMoreView,
      @NonNull CasePatientInfoSubmitViewV4Clinical casePatientInfoSubmitView,
      @NonNull CaseMedicationViewShowV3 cmvs, @NonNull CaseSwitchModelView csmv,
      @NonNull EditTextWithScrollView diseaseMainTxt, @NonNull EditTextWithScrollView diseaseNow,
      @NonNull EditText etDoubtfulQuestion, @NonNull EditText etPresentHistoryTaking,
      @NonNull EditText etPresentHistoryTakingTime, @NonNull EditText etSymptoms,
      @NonNull ImageView ivAddMedicationRecord, @NonNull ImageView ivRightArrow, @NonNull View line,
      @NonNull LinearLayout llPresentHistoryTaking, @NonNull LinearLayout llSymptoms,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llyDiseaseMain,
      @NonNull LinearLayout llyDiseaseMainTxt, @NonNull LinearLayout llyDiseaseNow,
      @NonNull LinearLayout llyDiseaseNowTxt, @NonNull LinearLayout llyTongue,
      @NonNull LinearLayout llyTongueTxt, @NonNull RelativeLayout rlAddMedicationRecord,
      @NonNull RelativeLayout rlMain, @NonNull TcmSelectDiseaseView tcmSelectDiseaseView,
      @NonNull EditTextWithScrollView tongue, @NonNull TextView tvAddMedicationRecordText,
      @NonNull TextView tvCurrentIs, @NonNull TextView tvDoubtQuestions,
      @NonNull TextView tvMainSymptomHistory, @NonNull TextView tvPresentHistoryTakingTime,
      @NonNull TextView tvPresentHistoryTakingTimeText, @NonNull TextView tvSubmit,
      @NonNull TextView tvSwitchModel) {
    this.rootView = rootView;
    this.caseCheckView = caseCheckView;
    this.caseMoreView = caseMoreView;
    this.casePatientInfoSubmitView = casePatientInfoSubmitView;
    this.cmvs = cmvs;
    this.csmv = csmv;
    this.diseaseMainTxt = diseaseMainTxt;
    this.diseaseNow = diseaseNow;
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
    this.llyDiseaseMain = llyDiseaseMain;
    this.llyDiseaseMainTxt = llyDiseaseMainTxt;
    this.llyDiseaseNow = llyDiseaseNow;
    this.llyDiseaseNowTxt = llyDiseaseNowTxt;
    this.llyTongue = llyTongue;
    this.llyTongueTxt = llyTongueTxt;
    this.rlAddMedicationRecord = rlAddMedicationRecord;
    this.rlMain = rlMain;
    this.tcmSelectDiseaseView = tcmSelectDiseaseView;
    this.tongue = tongue;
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
   * Returns the top view that bind was given, narrowed to RelativeLayout by this override's return
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after getRoot but still assigned in the constructor, so where it sits in the source
   * has no effect on when it is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Inflates with no parent and no attach. The root therefore gets no layout params from a
   * container and is not added to any view group.
   */
  @NonNull
  public static HomeMedbrainFragmentWriteTcmCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMedbrainFragmentWriteTcmCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the inflater returns the layout's own root rather than
    // the parent. When a parent is given, the inflater still uses it to build layout params that
    // suit that parent.
    View root = inflater.inflate(R.layout.home_medbrain_fragment_write_tcm_case, parent, false);
    // Attaching is done by hand after inflation. Passing true requires a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Checks a tree that is already inflated. rootView must be this layout's RelativeLayout root,
   * and each of the 34 looked-up ids must resolve to a child of the declared class. Reaching the
   * return means every lookup succeeded.
   */
  @NonNull
  public static HomeMedbrainFragmentWriteTcmCaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block gives every failure one exit. A break skips the return and falls through
    // to the throw, with id still holding the id that was not found. Lookups stop at the first
    // miss. For example, if case_check_view exists but case_more_view does not, the message names
    // case_more_view and no later id is checked.
    missingId: {
      id = R.id.case_check_view;
      // The generic result is assigned to a typed local. If a view exists under this id but is of
      // another class, it fails here with ClassCastException and never reaches the null check.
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
      CasePatientInfoSubmitViewV4Clinical casePatientInfoSubmitView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.diseaseMainTxt;
      EditTextWithScrollView diseaseMainTxt = ViewBindings.findChildViewById(rootView, id);
      if (diseaseMainTxt == null) {
        break missingId;
      }

      id = R.id.diseaseNow;
      EditTextWithScrollView diseaseNow = ViewBindings.findChildViewById(rootView, id);
      if (diseaseNow == null) {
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

      id = R.id.lly_disease_main;
      LinearLayout llyDiseaseMain = ViewBindings.findChildViewById(rootView, id);
      if (llyDiseaseMain == null) {
        break missingId;
      }

      id = R.id.lly_disease_main_txt;
      LinearLayout llyDiseaseMainTxt = ViewBindings.findChildViewById(rootView, id);
      if (llyDiseaseMainTxt == null) {
        break missingId;
      }

      id = R.id.lly_disease_now;
      LinearLayout llyDiseaseNow = ViewBindings.findChildViewById(rootView, id);
      if (llyDiseaseNow == null) {
        break missingId;
      }

      id = R.id.lly_disease_now_txt;
      LinearLayout llyDiseaseNowTxt = ViewBindings.findChildViewById(rootView, id);
      if (llyDiseaseNowTxt == null) {
        break missingId;
      }

      id = R.id.lly_tongue;
      LinearLayout llyTongue = ViewBindings.findChildViewById(rootView, id);
      if (llyTongue == null) {
        break missingId;
      }

      id = R.id.lly_tongue_txt;
      LinearLayout llyTongueTxt = ViewBindings.findChildViewById(rootView, id);
      if (llyTongueTxt == null) {
        break missingId;
      }

      id = R.id.rl_add_medication_record;
      RelativeLayout rlAddMedicationRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMedicationRecord == null) {
        break missingId;
      }

      // rl_main is the layout root itself, so it is taken by casting rootView instead of being
      // searched for among the children. A root of any other class throws ClassCastException here,
      // outside the missing-id path.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tcmSelectDiseaseView;
      TcmSelectDiseaseView tcmSelectDiseaseView = ViewBindings.findChildViewById(rootView, id);
      if (tcmSelectDiseaseView == null) {
        break missingId;
      }

      id = R.id.tongue;
      EditTextWithScrollView tongue = ViewBindings.findChildViewById(rootView, id);
      if (tongue == null) {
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

      // This is the last lookup. Passing it is the only way to reach the constructor call.
      id = R.id.tv_switch_model;
      TextView tvSwitchModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchModel == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and rlMain end up as one
      // object.
      return new HomeMedbrainFragmentWriteTcmCaseBinding((RelativeLayout) rootView, caseCheckView,
          caseMoreView, casePatientInfoSubmitView, cmvs, csmv, diseaseMainTxt, diseaseNow,
          etDoubtfulQuestion, etPresentHistoryTaking, etPresentHistoryTakingTime, etSymptoms,
          ivAddMedicationRecord, ivRightArrow, line, llPresentHistoryTaking, llSymptoms, llTitle,
          llyDiseaseMain, llyDiseaseMainTxt, llyDiseaseNow, llyDiseaseNowTxt, llyTongue,
          llyTongueTxt, rlAddMedicationRecord, rlMain, tcmSelectDiseaseView, tongue,
          tvAddMedicationRecordText, tvCurrentIs, tvDoubtQuestions, tvMainSymptomHistory,
          tvPresentHistoryTakingTime, tvPresentHistoryTakingTimeText, tvSubmit, tvSwitchModel);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name. The message
    // therefore points to the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so any caller that
    // catches the failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
