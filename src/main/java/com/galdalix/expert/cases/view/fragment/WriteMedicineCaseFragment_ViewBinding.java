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

/**
 * Binds the medicine case layout to the fields of WriteMedicineCaseFragment and sends the clicks
 * of eight views to its onClick. One instance serves one view tree. unbind releases it, and a
 * second call throws.
 */
public class WriteMedicineCaseFragment_ViewBinding implements Unbinder {
    private WriteMedicineCaseFragment target;

    private View llSymptomsView;
    private View tvPresentHistoryTakingTimeView;
    private View ivDiseaseReasonOcrView;
    private View tvSubmitView;
    private View tvSubmitNoProblemView;
    private View llPresentHistoryTakingView;
    private View rlRelatedDrugView;
    private View tvSwitchModelView;

    /**
     * Must run on the main thread, with source as the root holding every listed id. Each lookup is
     * required. A missing id, or a view of another class, throws IllegalStateException naming the
     * field from the quoted text, so layout ids and field types must change together.
     */
    @UiThread
    public WriteMedicineCaseFragment_ViewBinding(final WriteMedicineCaseFragment target, View source) {
        this.target = target;

        target.mCasePatientInfoSubmitView = Utils.findRequiredViewAsType(source, R.id.case_patient_info_submit_view, "field 'mCasePatientInfoSubmitView'", CasePatientInfoSubmitViewV3.class);
        target.symptomView = Utils.findRequiredViewAsType(source, R.id.symptom_view, "field 'symptomView'", SymptomView.class);
        View view;
        // This view both fills a field and takes a click, so it is found once and then cast. The
        // cast error quotes only the field.
        view = Utils.findRequiredView(source, R.id.ll_symptoms, "field 'llSymptoms' and method 'onClick'");
        target.llSymptoms = Utils.castView(view, R.id.ll_symptoms, "field 'llSymptoms'", LinearLayout.class);
        llSymptomsView = view;
        // Debouncing drops any click, on this or any other debounced view, until the main thread
        // runs the re-enable posted by the previous accepted click. A quick double tap therefore
        // reaches onClick once. All eight views share target.onClick, which receives the clicked
        // view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSymptoms = Utils.findRequiredViewAsType(source, R.id.et_symptoms, "field 'etSymptoms'", EditText.class);
        target.etPresentHistoryTaking = Utils.findRequiredViewAsType(source, R.id.et_present_history_taking, "field 'etPresentHistoryTaking'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_present_history_taking_time, "field 'tvPresentHistoryTakingTime' and method 'onClick'");
        target.tvPresentHistoryTakingTime = Utils.castView(view, R.id.tv_present_history_taking_time, "field 'tvPresentHistoryTakingTime'", TextView.class);
        tvPresentHistoryTakingTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPresentHistoryTakingTime = Utils.findRequiredViewAsType(source, R.id.et_present_history_taking_time, "field 'etPresentHistoryTakingTime'", EditText.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.caseCheckView = Utils.findRequiredViewAsType(source, R.id.case_check_view, "field 'caseCheckView'", WriteCaseCheckLayout.class);
        target.etDoubtfulQuestion = Utils.findRequiredViewAsType(source, R.id.et_doubtful_question, "field 'etDoubtfulQuestion'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_disease_reason_ocr, "field 'ivDiseaseReasonOcr' and method 'onClick'");
        target.ivDiseaseReasonOcr = Utils.castView(view, R.id.iv_disease_reason_ocr, "field 'ivDiseaseReasonOcr'", ImageView.class);
        ivDiseaseReasonOcrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvChoosePatient = Utils.findRequiredViewAsType(source, R.id.tv_choose_patient, "field 'tvChoosePatient'", TextView.class);
        target.tvRelatedDrug = Utils.findRequiredViewAsType(source, R.id.tv_related_drug, "field 'tvRelatedDrug'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCsmv = Utils.findRequiredViewAsType(source, R.id.csmv, "field 'mCsmv'", CaseSwitchModelView.class);
        target.etDiseaseReason = Utils.findRequiredViewAsType(source, R.id.et_disease_reason, "field 'etDiseaseReason'", EditText.class);
        target.mCcfiv = Utils.findRequiredViewAsType(source, R.id.ccfiv, "field 'mCcfiv'", CaseClinicalFamilyInheritView.class);
        target.mCcphv = Utils.findRequiredViewAsType(source, R.id.ccphv, "field 'mCcphv'", CaseClinicalPastHistoryView.class);
        target.mCcupv = Utils.findRequiredViewAsType(source, R.id.ccupv, "field 'mCcupv'", CaseClinicalUsedProductView.class);
        target.mCcpshv = Utils.findRequiredViewAsType(source, R.id.ccpshv, "field 'mCcpshv'", CaseClinicalPersonalHistoryView.class);
        target.mCmvs = Utils.findRequiredViewAsType(source, R.id.cmvs, "field 'mCmvs'", CaseMedicationViewShowV3.class);
        target.rlAddMedicationRecord = Utils.findRequiredViewAsType(source, R.id.rl_add_medication_record, "field 'rlAddMedicationRecord'", RelativeLayout.class);
        target.llDisease = Utils.findRequiredViewAsType(source, R.id.ll_disease, "field 'llDisease'", LinearLayout.class);
        target.csDrug = Utils.findRequiredViewAsType(source, R.id.cs_drug, "field 'csDrug'", ConstraintLayout.class);
        target.tvDrugShow = Utils.findRequiredViewAsType(source, R.id.tv_drug_show, "field 'tvDrugShow'", TextView.class);
        // If a lookup after this point throws, listeners already set here stay attached, because
        // no binding is returned that could unbind them.
        view = Utils.findRequiredView(source, R.id.tv_submit_no_problem, "field 'tvSubmitNoProblem' and method 'onClick'");
        target.tvSubmitNoProblem = Utils.castView(view, R.id.tv_submit_no_problem, "field 'tvSubmitNoProblem'", TextView.class);
        tvSubmitNoProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSymptomsSign = Utils.findRequiredViewAsType(source, R.id.tv_symptoms_sign, "field 'tvSymptomsSign'", TextView.class);
        target.tvRelatedDrugText = Utils.findRequiredViewAsType(source, R.id.tv_related_drug_text, "field 'tvRelatedDrugText'", TextView.class);
        target.tvMedicineDoubtQuestion = Utils.findRequiredViewAsType(source, R.id.tv_medicine_doubt_question, "field 'tvMedicineDoubtQuestion'", TextView.class);
        target.tvMedicalMessage = Utils.findRequiredViewAsType(source, R.id.tv_medical_message, "field 'tvMedicalMessage'", TextView.class);
        target.ivMedicinePic = Utils.findRequiredViewAsType(source, R.id.iv_medicine_pic, "field 'ivMedicinePic'", ImageView.class);
        // Click-only views have no fragment field. The binding keeps the reference only so that
        // unbind can remove the listener.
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

    /**
     * Overrides must call super. target is cleared before any other work, so a second call fails
     * at the null check.
     */
    @Override
    @CallSuper
    public void unbind() {
        WriteMedicineCaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drop every view reference so the fragment keeps nothing from a view tree that is gone.
        target.mCasePatientInfoSubmitView = null;
        target.symptomView = null;
        target.llSymptoms = null;
        target.etSymptoms = null;
        target.etPresentHistoryTaking = null;
        target.tvPresentHistoryTakingTime = null;
        target.etPresentHistoryTakingTime = null;
        target.rlMain = null;
        target.caseCheckView = null;
        target.etDoubtfulQuestion = null;
        target.ivDiseaseReasonOcr = null;
        target.tvChoosePatient = null;
        target.tvRelatedDrug = null;
        target.tvSubmit = null;
        target.mCsmv = null;
        target.etDiseaseReason = null;
        target.mCcfiv = null;
        target.mCcphv = null;
        target.mCcupv = null;
        target.mCcpshv = null;
        target.mCmvs = null;
        target.rlAddMedicationRecord = null;
        target.llDisease = null;
        target.csDrug = null;
        target.tvDrugShow = null;
        target.tvSubmitNoProblem = null;
        target.tvSymptomsSign = null;
        target.tvRelatedDrugText = null;
        target.tvMedicineDoubtQuestion = null;
        target.tvMedicalMessage = null;
        target.ivMedicinePic = null;

        // Each listener captures the fragment. Clearing it stops a view that outlives this binding
        // from keeping the fragment reachable.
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
