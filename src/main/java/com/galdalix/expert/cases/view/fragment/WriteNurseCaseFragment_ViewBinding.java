package com.galdalix.expert.cases.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;

/**
 * Binds the nurse case layout to WriteNurseCaseFragment. Only submit and model switch take clicks,
 * and both go to the fragment's onClick.
 */
public class WriteNurseCaseFragment_ViewBinding implements Unbinder {
    private WriteNurseCaseFragment target;

    private View tvSubmitView;
    private View tvSwitchModelView;

    /**
     * Main thread only. Every id must exist under source with the stated class, or
     * IllegalStateException names the failing field.
     */
    @UiThread
    public WriteNurseCaseFragment_ViewBinding(final WriteNurseCaseFragment target, View source) {
        this.target = target;

        target.mCasePatientInfoSubmitView = Utils.findRequiredViewAsType(source, R.id.case_patient_info_submit_view, "field 'mCasePatientInfoSubmitView'", CasePatientInfoSubmitViewV3.class);
        target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
        target.etMentalStatus = Utils.findRequiredViewAsType(source, R.id.et_mental_status, "field 'etMentalStatus'", EditText.class);
        target.etPhysiologicalState = Utils.findRequiredViewAsType(source, R.id.et_physiological_state, "field 'etPhysiologicalState'", EditText.class);
        target.etNursingHistory = Utils.findRequiredViewAsType(source, R.id.et_nursing_history, "field 'etNursingHistory'", EditText.class);
        target.mSelectImageView = Utils.findRequiredViewAsType(source, R.id.select_image_view, "field 'mSelectImageView'", SelectImageView.class);
        target.mCaseCheckView = Utils.findRequiredViewAsType(source, R.id.case_check_view, "field 'mCaseCheckView'", WriteCaseCheckLayout.class);
        target.etEatingHabits = Utils.findRequiredViewAsType(source, R.id.et_eating_habits, "field 'etEatingHabits'", EditText.class);
        target.etLivingHabits = Utils.findRequiredViewAsType(source, R.id.et_living_habits, "field 'etLivingHabits'", EditText.class);
        target.etExerciseHabits = Utils.findRequiredViewAsType(source, R.id.et_exercise_habits, "field 'etExerciseHabits'", EditText.class);
        target.etDoubtfulQuestion = Utils.findRequiredViewAsType(source, R.id.et_doubtful_question, "field 'etDoubtfulQuestion'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // The shared debouncer ignores clicks on any debounced view until the previous accepted
        // click's re-enable has run, so submit cannot fire twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.mCsmv = Utils.findRequiredViewAsType(source, R.id.csmv, "field 'mCsmv'", CaseSwitchModelView.class);
        target.llDisease = Utils.findRequiredViewAsType(source, R.id.ll_disease, "field 'llDisease'", LinearLayout.class);
        target.etOtherHabits = Utils.findRequiredViewAsType(source, R.id.et_other_habits, "field 'etOtherHabits'", EditText.class);
        target.tvNureseQuestionTheme = Utils.findRequiredViewAsType(source, R.id.tv_nurse_question_theme, "field 'tvNureseQuestionTheme'", TextView.class);
        target.tvPatientStatus = Utils.findRequiredViewAsType(source, R.id.tv_patient_status, "field 'tvPatientStatus'", TextView.class);
        target.tvDoubtQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_doubt_question_title, "field 'tvDoubtQuestionTitle'", TextView.class);
        // tv_switch_model is bound only for its click. No field receives it, so the binding holds
        // it until unbind.
        view = Utils.findRequiredView(source, R.id.tv_switch_model, "method 'onClick'");
        tvSwitchModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws, because target is nulled before the fields are cleared. Overrides must
     * call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        WriteNurseCaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCasePatientInfoSubmitView = null;
        target.etTopic = null;
        target.etMentalStatus = null;
        target.etPhysiologicalState = null;
        target.etNursingHistory = null;
        target.mSelectImageView = null;
        target.mCaseCheckView = null;
        target.etEatingHabits = null;
        target.etLivingHabits = null;
        target.etExerciseHabits = null;
        target.etDoubtfulQuestion = null;
        target.tvSubmit = null;
        target.rlMain = null;
        target.mCsmv = null;
        target.llDisease = null;
        target.etOtherHabits = null;
        target.tvNureseQuestionTheme = null;
        target.tvPatientStatus = null;
        target.tvDoubtQuestionTitle = null;

        // The listeners capture the fragment, so they are detached before the references are
        // dropped.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvSwitchModelView.setOnClickListener(null);
        tvSwitchModelView = null;
    }
}
