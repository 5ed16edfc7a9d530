/*
 * Collects a TCM referral: one or more reasons picked from configured tag labels, TCM diseases
 * chosen in a TcmSelectDiseaseView, free-text diagnosis and treatment advice, and an optional
 * chosen expert. Tapping submit builds a Diagnosis through getReferralContent, and if validation
 * passes it disables the button and hands the Diagnosis to the OnReferralViewListener. Tapping the
 * invite area forwards to onInviteClick. Reason tags are tracked by index in selectedReasonIndexes
 * and turned back into text through distributeReasons, so both must refer to the same label list.
 * setData supplies the case whose id is used in the no-reason prompt, and setDoctor supplies the
 * receiver id.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import banner.BannerLiveItemHelper;

import com.common.base.init.AppConfigStore;
import com.common.base.model.InitInfo;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.SelectTcmDiseaseBean;
import com.common.base.model.cases.TcmDiseaseAndSymptom;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.healthRecord.Academician;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.medicalScience.TcmDiseaseBean;
import com.common.base.util.HtmlUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.ListUtils;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.TagAdapter;
import com.galdalix.expert.cases.view.widget.TcmSelectDiseaseView;

import java.util.ArrayList;
import java.util.List;

public class CaseTcmReferralView extends FrameLayout implements View.OnClickListener {

    private ViewHolder2 views;
    private CaseDetail caseDetail;
    private Academician doctor;
    /**
     * Reason labels read once from InitInfo during construction; the indexes in
     * selectedReasonIndexes point into this list.
     */
    private List<String> distributeReasons;

    /**
     * Mirrors the tag layout's current selection and is overwritten on every select and unselect
     * callback.
     */
    private List<Integer> selectedReasonIndexes = new ArrayList<>();


    public CaseTcmReferralView(@NonNull Context context) {
        this(context, null);
    }

    public CaseTcmReferralView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTcmReferralView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.case_tcm_referral_view, this);
        views = new ViewHolder2(view);

        views.inviteLayout.setOnClickListener(this);
        views.submitButton.setOnClickListener(this);

        // Both setup steps run after ViewHolder2 is built because they use its views.
        initDiseaseSelector();
        setupReasonTags();
    }

    private void setupReasonTags() {
        TagAdapter<String> tagAdapter = new TagAdapter<>(getContext());
        // With no InitInfo available, distributeReasons stays null and no tags are added.
        InitInfo initInfo = AppConfigStore.getInstance().getInitInfo();
        if (initInfo != null) {
            distributeReasons = initInfo.distributeReasonLabel;
        }
        // multiple reasons may be checked
        views.reasonTags.setTagCheckedMode(2);
        views.reasonTags.setAdapter(tagAdapter);
        views.reasonTags.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The reported list replaces the old contents rather than being merged, so after
                // each callback this field holds exactly what the layout last reported.
                selectedReasonIndexes.clear();
                selectedReasonIndexes.addAll(selectedList);
            }

            @Override
            public void onItemUnSelect(FlowTagLayout parent, List<Integer> selectedList) {
                selectedReasonIndexes.clear();
                selectedReasonIndexes.addAll(selectedList);
            }
        });
        if (distributeReasons != null) {
            tagAdapter.addItems(distributeReasons);
        }
    }

    private static class ViewHolder2 {
        ConstraintLayout inviteLayout;
        TextView chooseExpertText;
        Group doctorInfoGroup;
        TextView expertName;
        ImageView expertImage;
        TextView positionText;
        EditText diagnosisInput;
        EditText adviceInput;
        FlowTagLayout reasonTags;
        NestedScrollView scrollView;
        TextView submitButton;
        TcmSelectDiseaseView diseaseView;

        ViewHolder2(View view) {
            reasonTags = view.findViewById(R.id.tfl_reason);
            diagnosisInput = view.findViewById(R.id.et_diagnosis);
            adviceInput = view.findViewById(R.id.et_case_advise);
            submitButton = view.findViewById(R.id.tv_submit);
            scrollView = view.findViewById(R.id.nsv);
            inviteLayout = view.findViewById(R.id.cl_invite);
            chooseExpertText = view.findViewById(R.id.tv_choose_expert);
            doctorInfoGroup = view.findViewById(R.id.group_doctor_info);
            expertName = view.findViewById(R.id.tv_expert_name);
            expertImage = view.findViewById(R.id.iv_expert_image);
            positionText = view.findViewById(R.id.tv_position);
            diseaseView = view.findViewById(R.id.tcmSelectDiseaseView);
        }
    }

    /**
     * Returns null after a prompt via AnalyseNavigator.openAdLink when no reason is selected;
     * diagnosis, advice and diseases are optional. Otherwise fills a new Diagnosis with the chosen
     * TCM diseases, the reason texts, both advice strings and, if one is set, the expert's id.
     */
    private Diagnosis getReferralContent() {
        Diagnosis content = new Diagnosis();
        String diagnosis = views.diagnosisInput.getText().toString().trim();
        String advice = views.adviceInput.getText().toString().trim();

        // Runs before anything is read from the disease view. The prompt reads caseDetail.getId(),
        // so setData must have been called before submit.
        if (ListUtils.isEmpty(selectedReasonIndexes)) {
            AnalyseNavigator.openAdLink(getContext(), new BannerLiveItemHelper(
                    caseDetail.getId(),
                    "REFER",
                    null,
                    getContext().getString(R.string.case_please_select_a_reason)
            ));
            return null;
        }
        SelectTcmDiseaseBean tcmDiseaseBean = views.diseaseView.getContent();
        List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms = new ArrayList<>();
        if (tcmDiseaseBean != null) {
            if (!ListUtils.isEmpty(tcmDiseaseBean.othersDisease)) {
                // Iterates over a copy of othersDisease rather than the selector's own list.
                List<TcmDiseaseBean> beans = new ArrayList<>();
                beans.addAll(tcmDiseaseBean.othersDisease);
                for (TcmDiseaseBean bean : beans) {
                    TcmDiseaseAndSymptom diseaseAndSymptom = new TcmDiseaseAndSymptom();
                    Disease disease = bean.disease;
                    // Each selected disease becomes one TcmDiseaseAndSymptom with its name and
                    // code; symptom is filled only when the bean has a diseaseType.
                    diseaseAndSymptom.disease = disease.name;
                    diseaseAndSymptom.diseaseCode = disease.code;
                    if (bean.diseaseType != null)
                        diseaseAndSymptom.symptom = bean.diseaseType.name;
                    tcmDiseaseAndSymptoms.add(diseaseAndSymptom);
                }
                // tcmDiseaseAndSymptoms is left unset on content when the selector returns null or
                // no othersDisease.
                content.tcmDiseaseAndSymptoms = tcmDiseaseAndSymptoms;
            }

        }

        List<String> reasons = new ArrayList<>();
        // Maps each selected index to its label, keeping selection order; for example, indexes [2,
        // 0] with labels [a, b, c] give [c, a].
        for (int i = 0; i < selectedReasonIndexes.size(); i++) {
            reasons.add(distributeReasons.get(selectedReasonIndexes.get(i)));
        }


        content.setDistributionReasons(reasons);
        content.setDiagnosisAdvice(diagnosis);
        content.setTreatmentAdvice(advice);

        // The receiver id is set only for a chosen doctor whose id is non-empty; otherwise no
        // receiver is set.
        if (doctor != null && !TextUtils.isEmpty(doctor.getCommonId())) {
            content.setReceiverId(doctor.getCommonId());
        }

        return content;
    }


    public void initDiseaseSelector() {
        // Allows up to 8 other diseases and calls hideGroup on the selector.
        views.diseaseView.setOtherMax(8);
        views.diseaseView.hideGroup();
    }

    public void setData(CaseDetail caseDetail) {
        this.caseDetail = caseDetail;
    }

    /**
     * A null doctor is ignored, so any earlier doctor and the current header stay as they are.
     * Otherwise the doctor is kept for the receiver id, the expert info replaces the choose-expert
     * prompt, and the name row hides when the name is empty.
     */
    public void setDoctor(Academician doctor) {
        if (doctor != null) {
            this.doctor = doctor;
            views.doctorInfoGroup.setVisibility(View.VISIBLE);
            views.chooseExpertText.setVisibility(View.GONE);

            ImageLoader.loadCircleAvatar(getContext(), doctor.getCommonAbsProfileImage(), views.expertImage);

            if (TextUtils.isEmpty(doctor.getCommonName())) {
                views.expertName.setVisibility(View.GONE);
            } else {
                views.expertName.setVisibility(View.VISIBLE);
                views.expertName.setText(HtmlUtils.toSpanned(doctor.getCommonName()));
            }

            views.positionText.setText(UserInfoUtils.joinNames(doctor.getCommonTags()));

        }
    }

    public void setInviteVisible(boolean inviteVisible) {
        views.inviteLayout.setVisibility(inviteVisible ? View.VISIBLE : View.GONE);
    }

    private OnReferralViewListener listener;

    public NestedScrollView getScrollView() {
        return views.scrollView;
    }

    public void setOnOutReferralViewListener(OnReferralViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on invite and submit both do nothing and no validation runs.
        if (listener == null) return;
        if (v.getId() == R.id.cl_invite) {
            listener.onInviteClick();
        } else if (v.getId() == R.id.tv_submit) {
            Diagnosis content = getReferralContent();
            if (content != null) {
                // Disabled before the listener runs so a second tap cannot submit twice; nothing
                // in this class enables it again.
                views.submitButton.setEnabled(false);
                listener.onReferralSubmit(content);
            }
        }
    }

    /**
     * Callbacks for a tap on the invite area and for a referral that passed validation.
     */
    public interface OnReferralViewListener {
        void onInviteClick();

        void onReferralSubmit(Diagnosis content);
    }


}
