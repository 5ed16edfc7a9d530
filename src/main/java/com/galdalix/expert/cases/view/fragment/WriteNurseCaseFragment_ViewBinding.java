/*
 * Connects the nurse case form's inflated layout to WriteNurseCaseFragment. The constructor
 * assigns each required view to a fragment field and routes clicks on tv_submit and
 * tv_switch_model through debouncing listeners to the fragment's onClick. unbind reverses this
 * once, nulling the fields and detaching both listeners.
 */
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

public class WriteNurseCaseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private WriteNurseCaseFragment target;

    /**
     * Held only so unbind can detach the listener. tv_switch_model has no fragment field, so this
     * is the binding's only reference to that view.
     */
    private View tvSubmitView;
    private View tvSwitchModelView;

    /**
     * source must be the inflated root containing every listed id. A missing id throws
     * IllegalStateException quoting the description, and a wrong widget class fails the cast;
     * assignments made before that point stay set.
     */
    @UiThread
    public WriteNurseCaseFragment_ViewBinding(final WriteNurseCaseFragment target, View source) {
        this.target = target;

        target.patientInfoView = Utils.findRequiredViewAsType(source, R.id.case_patient_info_submit_view, "field 'patientInfoView'", CasePatientInfoSubmitViewV3.class);
        target.topicEdit = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'topicEdit'", EditText.class);
        target.mentalStatusEdit = Utils.findRequiredViewAsType(source, R.id.et_mental_status, "field 'mentalStatusEdit'", EditText.class);
        target.physiologicalStateEdit = Utils.findRequiredViewAsType(source, R.id.et_physiological_state, "field 'physiologicalStateEdit'", EditText.class);
        target.nursingHistoryEdit = Utils.findRequiredViewAsType(source, R.id.et_nursing_history, "field 'nursingHistoryEdit'", EditText.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.select_image_view, "field 'imageView'", SelectImageView.class);
        target.checkLayout = Utils.findRequiredViewAsType(source, R.id.case_check_view, "field 'checkLayout'", WriteCaseCheckLayout.class);
        target.eatingHabitsEdit = Utils.findRequiredViewAsType(source, R.id.et_eating_habits, "field 'eatingHabitsEdit'", EditText.class);
        target.livingHabitsEdit = Utils.findRequiredViewAsType(source, R.id.et_living_habits, "field 'livingHabitsEdit'", EditText.class);
        target.exerciseHabitsEdit = Utils.findRequiredViewAsType(source, R.id.et_exercise_habits, "field 'exerciseHabitsEdit'", EditText.class);
        target.doubtEdit = Utils.findRequiredViewAsType(source, R.id.et_doubtful_question, "field 'doubtEdit'", EditText.class);
        View view;
        // tv_submit is looked up once and used for both submitButton and the listener, so both
        // refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.submitButton = Utils.castView(view, R.id.tv_submit, "field 'submitButton'", TextView.class);
        tvSubmitView = view;
        // The debounce gate is shared by all DebouncingOnClickListener instances, so taps on
        // submit and switch model in the same frame deliver only the first to onClick, which must
        // distinguish the two by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rootLayout'", RelativeLayout.class);
        target.switchModelView = Utils.findRequiredViewAsType(source, R.id.csmv, "field 'switchModelView'", CaseSwitchModelView.class);
        target.diseaseContainer = Utils.findRequiredViewAsType(source, R.id.ll_disease, "field 'diseaseContainer'", LinearLayout.class);
        target.otherHabitsEdit = Utils.findRequiredViewAsType(source, R.id.et_other_habits, "field 'otherHabitsEdit'", EditText.class);
        target.nurseQuestionTitleView = Utils.findRequiredViewAsType(source, R.id.tv_nurse_question_theme, "field 'nurseQuestionTitleView'", TextView.class);
        target.patientStatusTitleView = Utils.findRequiredViewAsType(source, R.id.tv_patient_status, "field 'patientStatusTitleView'", TextView.class);
        target.doubtTitleView = Utils.findRequiredViewAsType(source, R.id.tv_doubt_question_title, "field 'doubtTitleView'", TextView.class);
        // Bound for its click only, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_switch_model, "method 'onClick'");
        tvSwitchModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteNurseCaseFragment target = this.target;
        // this.target is cleared before any other reset, so a repeated unbind throws at the check
        // above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled so the fragment stops referencing the
        // layout's views; fragment code that reads them afterwards sees null.
        target.patientInfoView = null;
        target.topicEdit = null;
        target.mentalStatusEdit = null;
        target.physiologicalStateEdit = null;
        target.nursingHistoryEdit = null;
        target.imageView = null;
        target.checkLayout = null;
        target.eatingHabitsEdit = null;
        target.livingHabitsEdit = null;
        target.exerciseHabitsEdit = null;
        target.doubtEdit = null;
        target.submitButton = null;
        target.rootLayout = null;
        target.switchModelView = null;
        target.diseaseContainer = null;
        target.otherHabitsEdit = null;
        target.nurseQuestionTitleView = null;
        target.patientStatusTitleView = null;
        target.doubtTitleView = null;

        // Detaching the listeners removes the fragment reference each anonymous listener captured.
        // These fields are non-null only if the constructor completed.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvSwitchModelView.setOnClickListener(null);
        tvSwitchModelView = null;
    }
}
