/*
 * Connects the TCM case form's inflated layout to WriteTCMCaseFragment. The constructor looks up
 * each required view, stores it in the fragment, and gives five views debouncing listeners that
 * all call the fragment's onClick with the tapped view. unbind may be called only once: it nulls
 * those fragment fields, detaches the five listeners and drops this object's own view references.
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

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.CaseTcmAllSymptomView;
import com.galdalix.expert.cases.view.widget.TcmSelectDiseaseView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;
import com.galdalix.expert.cases.view.widget.WriteCaseMoreLayout;

public class WriteTCMCaseFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check at the start of unbind relies on this.
     */
    private WriteTCMCaseFragment target;

    /**
     * Kept solely for unbind to detach listeners. ll_present_history_taking and tv_switch_model
     * are not stored in the fragment, so these fields are the binding's only references to them.
     */
    private View llSymptomsView;
    private View tvPresentHistoryTakingTimeView;
    private View tvSubmitView;
    private View llPresentHistoryTakingView;
    private View tvSwitchModelView;

    /**
     * source must contain every id below. A missing id throws IllegalStateException carrying the
     * quoted description, and a widget of the wrong class fails the cast; bindings made before the
     * failure remain in place.
     */
    @UiThread
    public WriteTCMCaseFragment_ViewBinding(final WriteTCMCaseFragment target, View source) {
        this.target = target;

        target.patientInfoView = Utils.findRequiredViewAsType(source, R.id.case_patient_info_submit_view, "field 'patientInfoView'", CasePatientInfoSubmitViewV3.class);
        View view;
        // ll_symptoms is both a field and a click target, so it is found once and the same view
        // receives the cast and the listener.
        view = Utils.findRequiredView(source, R.id.ll_symptoms, "field 'llSymptoms' and method 'onClick'");
        target.symptomsLayout = Utils.castView(view, R.id.ll_symptoms, "field 'symptomsLayout'", LinearLayout.class);
        llSymptomsView = view;
        // Clicks are debounced through a gate shared by all DebouncingOnClickListener instances,
        // so only the first tap in a frame across these five views reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.symptomsEdit = Utils.findRequiredViewAsType(source, R.id.et_symptoms, "field 'symptomsEdit'", EditText.class);
        target.presentHistoryEdit = Utils.findRequiredViewAsType(source, R.id.et_present_history_taking, "field 'presentHistoryEdit'", EditText.class);
        // The taking time is bound twice: the TextView here is clickable, while the EditText bound
        // next gets no listener from this class.
        view = Utils.findRequiredView(source, R.id.tv_present_history_taking_time, "field 'tvPresentHistoryTakingTime' and method 'onClick'");
        target.presentHistoryTimeText = Utils.castView(view, R.id.tv_present_history_taking_time, "field 'presentHistoryTimeText'", TextView.class);
        tvPresentHistoryTakingTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.presentHistoryTimeEdit = Utils.findRequiredViewAsType(source, R.id.et_present_history_taking_time, "field 'presentHistoryTimeEdit'", EditText.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rootLayout'", RelativeLayout.class);
        target.checkLayout = Utils.findRequiredViewAsType(source, R.id.case_check_view, "field 'checkLayout'", WriteCaseCheckLayout.class);
        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.case_more_view, "field 'moreLayout'", WriteCaseMoreLayout.class);
        target.doubtEdit = Utils.findRequiredViewAsType(source, R.id.et_doubtful_question, "field 'doubtEdit'", EditText.class);
        target.choosePatientText = Utils.findRequiredViewAsType(source, R.id.tv_choose_patient, "field 'choosePatientText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.submitText = Utils.castView(view, R.id.tv_submit, "field 'submitText'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.switchModelView = Utils.findRequiredViewAsType(source, R.id.csmv, "field 'switchModelView'", CaseSwitchModelView.class);
        // symptomView is found under ctasv_symptom and must be a CaseTcmAllSymptomView; a layout
        // with another class under that id fails the cast at bind time.
        target.symptomView = Utils.findRequiredViewAsType(source, R.id.ctasv_symptom, "field 'symptomView'", CaseTcmAllSymptomView.class);
        target.medicationView = Utils.findRequiredViewAsType(source, R.id.cmvs, "field 'medicationView'", CaseMedicationViewShowV3.class);
        target.addMedicationLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_medication_record, "field 'addMedicationLayout'", RelativeLayout.class);
        target.diseaseView = Utils.findRequiredViewAsType(source, R.id.tcmSelectDiseaseView, "field 'diseaseView'", TcmSelectDiseaseView.class);
        target.mainSymptomHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_symptom_history, "field 'mainSymptomHistoryTitle'", TextView.class);
        target.doubtQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_doubt_questions, "field 'doubtQuestionTitle'", TextView.class);
        // The last two views are bound for clicks only, so their description strings name just the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_present_history_taking, "method 'onClick'");
        llPresentHistoryTakingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        WriteTCMCaseFragment target = this.target;
        // this.target is cleared before the field resets, so calling unbind again throws rather
        // than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each fragment field set in the constructor goes back to null, so fragment code running
        // after unbind sees null instead of views from the unbound layout.
        target.patientInfoView = null;
        target.symptomsLayout = null;
        target.symptomsEdit = null;
        target.presentHistoryEdit = null;
        target.presentHistoryTimeText = null;
        target.presentHistoryTimeEdit = null;
        target.rootLayout = null;
        target.checkLayout = null;
        target.moreLayout = null;
        target.doubtEdit = null;
        target.choosePatientText = null;
        target.submitText = null;
        target.switchModelView = null;
        target.symptomView = null;
        target.medicationView = null;
        target.addMedicationLayout = null;
        target.diseaseView = null;
        target.mainSymptomHistoryTitle = null;
        target.doubtQuestionTitle = null;

        // Removing the listeners drops the fragment reference each anonymous listener captured.
        // These fields are non-null only if the constructor completed.
        llSymptomsView.setOnClickListener(null);
        llSymptomsView = null;
        tvPresentHistoryTakingTimeView.setOnClickListener(null);
        tvPresentHistoryTakingTimeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llPresentHistoryTakingView.setOnClickListener(null);
        llPresentHistoryTakingView = null;
        tvSwitchModelView.setOnClickListener(null);
        tvSwitchModelView = null;
    }
}
