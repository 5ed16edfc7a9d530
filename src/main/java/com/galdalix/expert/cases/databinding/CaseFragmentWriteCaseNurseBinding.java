/*
 * Inflates or wraps the layout case_fragment_write_case_nurse and exposes its root and twenty-one
 * child views as typed final fields. Callers normally go through one of the inflate methods, which
 * inflate the layout and hand its root to bind; bind can also be called directly on a view that
 * has already been inflated. bind looks each child up by ID in a fixed order and builds the object
 * only when every lookup succeeds. If a lookup fails, it throws a NullPointerException that names
 * the missing ID, so a partly filled binding never exists.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;

public final class CaseFragmentWriteCaseNurseBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout object as rlMain. getRoot returns it, and a host uses that view
   * as its content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WriteCaseCheckLayout caseCheckView;

  @NonNull
  public final CasePatientInfoSubmitViewV3 casePatientInfoSubmitView;

  @NonNull
  public final CaseSwitchModelView csmv;

  @NonNull
  public final EditText etDoubtfulQuestion;

  @NonNull
  public final EditText etEatingHabits;

  @NonNull
  public final EditText etExerciseHabits;

  @NonNull
  public final EditText etLivingHabits;

  @NonNull
  public final EditText etMentalStatus;

  @NonNull
  public final EditText etNursingHistory;

  @NonNull
  public final EditText etOtherHabits;

  @NonNull
  public final EditText etPhysiologicalState;

  @NonNull
  public final EditText etTopic;

  @NonNull
  public final LinearLayout llDisease;

  /**
   * Not found by ID. bind casts the root view into this field, so it is always the same instance
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SelectImageView selectImageView;

  @NonNull
  public final TextView tvCurrentIs;

  @NonNull
  public final TextView tvDoubtQuestionTitle;

  @NonNull
  public final TextView tvNurseQuestionTheme;

  @NonNull
  public final TextView tvPatientStatus;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSwitchModel;

  private CaseFragmentWriteCaseNurseBinding(@NonNull RelativeLayout rootView,
      @NonNull WriteCaseCheckLayout caseCheckView,
      @NonNull CasePatientInfoSubmitViewV3 casePatientInfoSubmitView,
      @NonNull CaseSwitchModelView csmv, @NonNull EditText etDoubtfulQuestion,
      @NonNull EditText etEatingHabits, @NonNull EditText etExerciseHabits,
      @NonNull EditText etLivingHabits, @NonNull EditText etMentalStatus,
      @NonNull EditText etNursingHistory, @NonNull EditText etOtherHabits,
      @NonNull EditText etPhysiologicalState, @NonNull EditText etTopic,
      @NonNull LinearLayout llDisease, @NonNull RelativeLayout rlMain,
      @NonNull SelectImageView selectImageView, @NonNull TextView tvCurrentIs,
      @NonNull TextView tvDoubtQuestionTitle, @NonNull TextView tvNurseQuestionTheme,
      @NonNull TextView tvPatientStatus, @NonNull TextView tvSubmit,
      @NonNull TextView tvSwitchModel) {
    this.rootView = rootView;
    this.caseCheckView = caseCheckView;
    this.casePatientInfoSubmitView = casePatientInfoSubmitView;
    this.csmv = csmv;
    this.etDoubtfulQuestion = etDoubtfulQuestion;
    this.etEatingHabits = etEatingHabits;
    this.etExerciseHabits = etExerciseHabits;
    this.etLivingHabits = etLivingHabits;
    this.etMentalStatus = etMentalStatus;
    this.etNursingHistory = etNursingHistory;
    this.etOtherHabits = etOtherHabits;
    this.etPhysiologicalState = etPhysiologicalState;
    this.etTopic = etTopic;
    this.llDisease = llDisease;
    this.rlMain = rlMain;
    this.selectImageView = selectImageView;
    this.tvCurrentIs = tvCurrentIs;
    this.tvDoubtQuestionTitle = tvDoubtQuestionTitle;
    this.tvNurseQuestionTheme = tvNurseQuestionTheme;
    this.tvPatientStatus = tvPatientStatus;
    this.tvSubmit = tvSubmit;
    this.tvSwitchModel = tvSwitchModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseFragmentWriteCaseNurseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseFragmentWriteCaseNurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. LayoutInflater.inflate returns the
    // parent instead of the layout root when asked to attach, and bind needs the layout root. A
    // non-null parent is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.case_fragment_write_case_nurse, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseFragmentWriteCaseNurseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block used as an early exit. Any failed lookup breaks out past the return and falls
    // through to the exception below.
    missingId: {
      id = R.id.case_check_view;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the ID. Because lookups run in this order, only the first missing view is
      // reported. For example, if only et_topic were absent, the first eleven lookups would pass
      // and the twelfth would break with id holding R.id.et_topic. A view that exists but has
      // another type fails differently: the cast on assignment throws ClassCastException instead
      // of breaking.
      WriteCaseCheckLayout caseCheckView = ViewBindings.findChildViewById(rootView, id);
      if (caseCheckView == null) {
        break missingId;
      }

      id = R.id.case_patient_info_submit_view;
      CasePatientInfoSubmitViewV3 casePatientInfoSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (casePatientInfoSubmitView == null) {
        break missingId;
      }

      id = R.id.csmv;
      CaseSwitchModelView csmv = ViewBindings.findChildViewById(rootView, id);
      if (csmv == null) {
        break missingId;
      }

      id = R.id.et_doubtful_question;
      EditText etDoubtfulQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etDoubtfulQuestion == null) {
        break missingId;
      }

      id = R.id.et_eating_habits;
      EditText etEatingHabits = ViewBindings.findChildViewById(rootView, id);
      if (etEatingHabits == null) {
        break missingId;
      }

      id = R.id.et_exercise_habits;
      EditText etExerciseHabits = ViewBindings.findChildViewById(rootView, id);
      if (etExerciseHabits == null) {
        break missingId;
      }

      id = R.id.et_living_habits;
      EditText etLivingHabits = ViewBindings.findChildViewById(rootView, id);
      if (etLivingHabits == null) {
        break missingId;
      }

      id = R.id.et_mental_status;
      EditText etMentalStatus = ViewBindings.findChildViewById(rootView, id);
      if (etMentalStatus == null) {
        break missingId;
      }

      id = R.id.et_nursing_history;
      EditText etNursingHistory = ViewBindings.findChildViewById(rootView, id);
      if (etNursingHistory == null) {
        break missingId;
      }

      id = R.id.et_other_habits;
      EditText etOtherHabits = ViewBindings.findChildViewById(rootView, id);
      if (etOtherHabits == null) {
        break missingId;
      }

      id = R.id.et_physiological_state;
      EditText etPhysiologicalState = ViewBindings.findChildViewById(rootView, id);
      if (etPhysiologicalState == null) {
        break missingId;
      }

      id = R.id.et_topic;
      EditText etTopic = ViewBindings.findChildViewById(rootView, id);
      if (etTopic == null) {
        break missingId;
      }

      id = R.id.ll_disease;
      LinearLayout llDisease = ViewBindings.findChildViewById(rootView, id);
      if (llDisease == null) {
        break missingId;
      }

      // Takes the root itself rather than looking up an ID. If the layout root is not a
      // RelativeLayout, this cast throws ClassCastException. id is not changed here, so a later
      // failure still reports the right missing ID.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.select_image_view;
      SelectImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.tv_current_is;
      TextView tvCurrentIs = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIs == null) {
        break missingId;
      }

      id = R.id.tv_doubt_question_title;
      TextView tvDoubtQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubtQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_nurse_question_theme;
      TextView tvNurseQuestionTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvNurseQuestionTheme == null) {
        break missingId;
      }

      id = R.id.tv_patient_status;
      TextView tvPatientStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientStatus == null) {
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

      // Casts the same rootView again. The rootView and rlMain constructor arguments are therefore
      // one object.
      return new CaseFragmentWriteCaseNurseBinding((RelativeLayout) rootView, caseCheckView,
          casePatientInfoSubmitView, csmv, etDoubtfulQuestion, etEatingHabits, etExerciseHabits,
          etLivingHabits, etMentalStatus, etNursingHistory, etOtherHabits, etPhysiologicalState,
          etTopic, llDisease, rlMain, selectImageView, tvCurrentIs, tvDoubtQuestionTitle,
          tvNurseQuestionTheme, tvPatientStatus, tvSubmit, tvSwitchModel);
    }
    // Reached only through a break. getResourceName turns the int ID into the full
    // "package:id/entry" form, so the message names the XML ID, such as ".../et_topic", rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
