/*
 * Connects the medicine case form's inflated layout to WriteMedicineCaseFragment. The constructor
 * looks up each required view, stores it in a fragment field, and attaches debouncing click
 * listeners that all forward to the fragment's single onClick method. The views that get listeners
 * are also kept in this object's own fields so that unbind can detach those listeners later. The
 * constructor must run on a layout that contains every referenced id. unbind may then be called
 * once: it clears every field the constructor set, and a second call throws.
 */
package com.galdalix.expert.cases.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseClinicalFamilyInheritView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPastHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPersonalHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalUsedProductView;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.SymptomView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;

public class WriteMedicineCaseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, which is how a repeated unbind
     * call is detected.
     */
    private WriteMedicineCaseFragment target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners. For
     * ll_present_history_taking, rl_related_drug and tv_switch_model this is the only reference,
     * because no fragment field is assigned for them.
     */
    private View llSymptomsView;
    private View tvPresentHistoryTakingTimeView;
    private View ivDiseaseReasonOcrView;
    private View tvSubmitView;
    private View tvSubmitNoProblemView;
    private View llPresentHistoryTakingView;
    private View rlRelatedDrugView;
    private View tvSwitchModelView;

    /**
     * Runs on the UI thread, and source is the root of the inflated layout. Each lookup fails
     * fast: if an id is absent, the lookup throws IllegalStateException with the quoted
     * description in its message, and castView throws if the view is not of the expected class.
     * Bindings made before the failing line stay in place.
     */
    @UiThread
    public WriteMedicineCaseFragment_ViewBinding(final WriteMedicineCaseFragment target, View source) {
        this.target = target;

        target.patientInfoView = Utils.findRequiredViewAsType(source, R.id.case_patient_info_submit_view, "field 'patientInfoView'", CasePatientInfoSubmitViewV3.class);
        target.symptomView = Utils.findRequiredViewAsType(source, R.id.symptom_view, "field 'symptomView'", SymptomView.class);
        View view;
        // A single lookup serves both the symptomsLayout field and the click listener, so the cast
        // and the listener always act on the same view object.
        view = Utils.findRequiredView(source, R.id.ll_symptoms, "field 'llSymptoms' and method 'onClick'");
        target.symptomsLayout = Utils.castView(view, R.id.ll_symptoms, "field 'symptomsLayout'", LinearLayout.class);
        llSymptomsView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
        // main thread, has run, and that gate is shared by every such listener. So a rapid double
        // tap on tv_submit, or a tap on tv_submit followed in the same frame by one on
        // tv_submit_no_problem, reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same onClick with the clicked view, so the fragment
                // must tell the sources apart from v itself. The anonymous listener captures
                // target, so the view keeps the fragment reachable until unbind removes the
                // listener.
                target.onClick(v);
            }
        });
        target.symptomsEdit = Utils.findRequiredViewAsType(source, R.id.et_symptoms, "field 'symptomsEdit'", EditText.class);
        target.presentHistoryEdit = Utils.findRequiredViewAsType(source, R.id.et_present_history_taking, "field 'presentHistoryEdit'", EditText.class);
        // The taking time is bound twice: as a clickable TextView under
        // tv_present_history_taking_time, and as an EditText under et_present_history_taking_time
        // on the next binding, which gets no listener.
        view = Utils.findRequiredView(source, R.id.tv_present_history_taking_time, "field 'tvPresentHistoryTakingTime' and method 'onClick'");
        target.presentHistoryTimeLabel = Utils.castView(view, R.id.tv_present_history_taking_time, "field 'presentHistoryTimeLabel'", TextView.class);
        tvPresentHistoryTakingTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.presentHistoryTimeEdit = Utils.findRequiredViewAsType(source, R.id.et_present_history_taking_time, "field 'presentHistoryTimeEdit'", EditText.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainLayout'", RelativeLayout.class);
        target.checkLayout = Utils.findRequiredViewAsType(source, R.id.case_check_view, "field 'checkLayout'", WriteCaseCheckLayout.class);
        target.doubtEdit = Utils.findRequiredViewAsType(source, R.id.et_doubtful_question, "field 'doubtEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_disease_reason_ocr, "field 'ivDiseaseReasonOcr' and method 'onClick'");
        target.diseaseOcrIcon = Utils.castView(view, R.id.iv_disease_reason_ocr, "field 'diseaseOcrIcon'", ImageView.class);
        ivDiseaseReasonOcrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.choosePatientText = Utils.findRequiredViewAsType(source, R.id.tv_choose_patient, "field 'choosePatientText'", TextView.class);
        target.relatedDrugText = Utils.findRequiredViewAsType(source, R.id.tv_related_drug, "field 'relatedDrugText'", TextView.class);
        // tv_submit and tv_submit_no_problem are separate clickable views with separate fields;
        // onClick receives whichever one was tapped.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.submitText = Utils.castView(view, R.id.tv_submit, "field 'submitText'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views under short ids such as csmv, ccfiv and cmvs are checked by class here. If the
        // layout places a different widget class under one of these ids, the cast fails at bind
        // time rather than later inside the fragment.
        target.modelSwitchView = Utils.findRequiredViewAsType(source, R.id.csmv, "field 'modelSwitchView'", CaseSwitchModelView.class);
        target.diseaseReasonEdit = Utils.findRequiredViewAsType(source, R.id.et_disease_reason, "field 'diseaseReasonEdit'", EditText.class);
        target.familyInheritView = Utils.findRequiredViewAsType(source, R.id.ccfiv, "field 'familyInheritView'", CaseClinicalFamilyInheritView.class);
        target.pastHistoryView = Utils.findRequiredViewAsType(source, R.id.ccphv, "field 'pastHistoryView'", CaseClinicalPastHistoryView.class);
        target.usedProductView = Utils.findRequiredViewAsType(source, R.id.ccupv, "field 'usedProductView'", CaseClinicalUsedProductView.class);
        target.personalHistoryView = Utils.findRequiredViewAsType(source, R.id.ccpshv, "field 'personalHistoryView'", CaseClinicalPersonalHistoryView.class);
        target.medicationView = Utils.findRequiredViewAsType(source, R.id.cmvs, "field 'medicationView'", CaseMedicationViewShowV3.class);
        target.addMedicationLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_medication_record, "field 'addMedicationLayout'", RelativeLayout.class);
        target.diseaseLayout = Utils.findRequiredViewAsType(source, R.id.ll_disease, "field 'diseaseLayout'", LinearLayout.class);
        target.drugLayout = Utils.findRequiredViewAsType(source, R.id.cs_drug, "field 'drugLayout'", ConstraintLayout.class);
        target.drugShowText = Utils.findRequiredViewAsType(source, R.id.tv_drug_show, "field 'drugShowText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_no_problem, "field 'tvSubmitNoProblem' and method 'onClick'");
        target.submitNoProblemText = Utils.castView(view, R.id.tv_submit_no_problem, "field 'submitNoProblemText'", TextView.class);
        tvSubmitNoProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.symptomsSignText = Utils.findRequiredViewAsType(source, R.id.tv_symptoms_sign, "field 'symptomsSignText'", TextView.class);
        target.relatedDrugLabel = Utils.findRequiredViewAsType(source, R.id.tv_related_drug_text, "field 'relatedDrugLabel'", TextView.class);
        target.doubtQuestionLabel = Utils.findRequiredViewAsType(source, R.id.tv_medicine_doubt_question, "field 'doubtQuestionLabel'", TextView.class);
        target.medicalMessageText = Utils.findRequiredViewAsType(source, R.id.tv_medical_message, "field 'medicalMessageText'", TextView.class);
        target.medicinePicView = Utils.findRequiredViewAsType(source, R.id.iv_medicine_pic, "field 'medicinePicView'", ImageView.class);
        // The remaining three views get listeners but no fragment field, so the description string
        // names only the method, and each view is held only by this binding's own field.
        view = Utils.findRequiredView(source, R.id.ll_present_history_taking, "method 'onClick'");
        llPresentHistoryTakingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_related_drug, "method 'onClick'");
        rlRelatedDrugView = view;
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
        // The target is copied to a local and this.target is cleared before any field reset. A
        // repeated unbind therefore hits the null check and throws instead of silently running
        // again.
        WriteMedicineCaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field assigned in the constructor is reset to null, so the fragment no
        // longer references these views. Fragment code that touches them after unbind sees null.
        target.patientInfoView = null;
        target.symptomView = null;
        target.symptomsLayout = null;
        target.symptomsEdit = null;
        target.presentHistoryEdit = null;
        target.presentHistoryTimeLabel = null;
        target.presentHistoryTimeEdit = null;
        target.mainLayout = null;
        target.checkLayout = null;
        target.doubtEdit = null;
        target.diseaseOcrIcon = null;
        target.choosePatientText = null;
        target.relatedDrugText = null;
        target.submitText = null;
        target.modelSwitchView = null;
        target.diseaseReasonEdit = null;
        target.familyInheritView = null;
        target.pastHistoryView = null;
        target.usedProductView = null;
        target.personalHistoryView = null;
        target.medicationView = null;
        target.addMedicationLayout = null;
        target.diseaseLayout = null;
        target.drugLayout = null;
        target.drugShowText = null;
        target.submitNoProblemText = null;
        target.symptomsSignText = null;
        target.relatedDrugLabel = null;
        target.doubtQuestionLabel = null;
        target.medicalMessageText = null;
        target.medicinePicView = null;

        // Removing each listener breaks the view-to-fragment reference captured by its anonymous
        // listener, and then the binding's own reference is dropped. These fields are non-null
        // only if the constructor ran to completion.
        llSymptomsView.setOnClickListener(null);
        llSymptomsView = null;
        tvPresentHistoryTakingTimeView.setOnClickListener(null);
        tvPresentHistoryTakingTimeView = null;
        ivDiseaseReasonOcrView.setOnClickListener(null);
        ivDiseaseReasonOcrView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvSubmitNoProblemView.setOnClickListener(null);
        tvSubmitNoProblemView = null;
        llPresentHistoryTakingView.setOnClickListener(null);
        llPresentHistoryTakingView = null;
        rlRelatedDrugView.setOnClickListener(null);
        rlRelatedDrugView = null;
        tvSwitchModelView.setOnClickListener(null);
        tvSwitchModelView = null;
    }
}
