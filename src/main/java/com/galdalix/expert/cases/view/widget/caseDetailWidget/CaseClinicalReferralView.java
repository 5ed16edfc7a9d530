/*
 * Collects a referral for a case. The expert checks one or more reason tags loaded from the app's
 * init config, enters main diseases and, for TCM cases, auxiliary ones through two
 * DiseaseTagsHelper tag inputs, writes diagnosis and treatment advice, and may pick an invited
 * doctor. The constructor inflates the layout, wires the clicks, fills the reason tags and creates
 * both helpers, so all of that exists before setData switches the form between the TCM and general
 * variants. A submit tap validates the input, builds a Diagnosis and hands it to the
 * OnReferralListener. An invite tap only notifies the listener, and setDoctor shows the chosen
 * doctor.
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
import androidx.recyclerview.widget.RecyclerView;

import banner.BannerLiveItemHelper;

import com.common.base.init.AppConfigStore;
import com.common.base.model.InitInfo;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.healthRecord.Academician;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.HtmlUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.DiseaseTagsHelper;
import com.galdalix.expert.cases.view.adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;

public class CaseClinicalReferralView extends FrameLayout implements View.OnClickListener {

    /**
     * Reason texts from the init config. A checked tag position is used directly as an index into
     * this list, so it must stay the same list the tag adapter was filled with. It stays null when
     * there is no init info, and then no tags are shown.
     */
    private List<String> reasonLabels;
    /**
     * Positions of the currently checked reason tags, replaced in full by every select or unselect
     * callback. While it is empty, submit is refused with a toast.
     */
    private List<Integer> selectedReasonPositions = new ArrayList<>();

    private int maxReasonCount = 10;

    private ReferralViews views;
    private DiseaseTagsHelper mainDiseaseAdapter;//主要症状
    private DiseaseTagsHelper assistDiseaseAdapter;//中医
    private OnReferralListener listener;
    private CaseDetail caseDetail;
    /**
     * Set only by setDoctor with a non-null value. Its common id becomes the receiver id of the
     * submitted model.
     */
    private Academician doctor;//邀请医生

    public CaseClinicalReferralView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalReferralView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalReferralView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.case_clinical_referral_view, this);
        views = new ReferralViews(view);
        views.inviteLayout.setOnClickListener(this);
        views.submitButton.setOnClickListener(this);

        // Both steps read from views, so the view holder must be built first.
        setupReasonTags();
        initDiseaseAdapters();

    }


    private void setupReasonTags() {
        TagAdapter adapter = new TagAdapter<String>(getContext());
        InitInfo initInfo = AppConfigStore.getInstance().getInitInfo();
        if (initInfo != null) {
            reasonLabels = initInfo.distributeReasonLabel;
        }
        views.reasonLayout.setTagCheckedMode(2);
        views.reasonLayout.setAdapter(adapter);
        views.reasonLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                //选中监听
                selectedReasonPositions.clear();
                selectedReasonPositions.addAll(selectedList);
            }

            @Override
            public void onItemUnSelect(FlowTagLayout parent, List<Integer> list) {
                selectedReasonPositions.clear();
                selectedReasonPositions.addAll(list);
            }
        });
        if (reasonLabels != null) {
            adapter.addItems(reasonLabels);
        }
    }

    private void initDiseaseAdapters() {
        // Each helper pairs a result list with a tag input. The first supplies the main diseases;
        // the second supplies the names that fillTcmDiagnosis puts into tcmSymptoms.
        mainDiseaseAdapter = new DiseaseTagsHelper(getContext(), views.reasonRecycler, views.diseaseTagsInput);
        assistDiseaseAdapter = new DiseaseTagsHelper(getContext(), views.otherDiseaseRecycler, views.otherDiseaseTagsInput);
    }

    public void setData(CaseDetail caseDetail) {
        this.caseDetail = caseDetail;
        updateTemplateVisibility();
    }

    /**
     * A "TCM" template shows the second disease input and caps both helpers at one tag. Any other
     * template, or no case at all, hides that input and allows eight main diseases, leaving the
     * assist cap as it was.
     */
    private void updateTemplateVisibility() {
        if (caseDetail != null && "TCM".equals(caseDetail.templateType)) {
            views.otherDiseaseGroup.setVisibility(VISIBLE);
            this.mainDiseaseAdapter.setMaxCount(1);
            this.assistDiseaseAdapter.setMaxCount(1);
        } else {
            views.otherDiseaseGroup.setVisibility(GONE);
            this.mainDiseaseAdapter.setMaxCount(8);
        }
    }

    /**
     * Returns null after a toast when a check fails, which onClick treats as "do not submit". The
     * checks run in order: at least one reason, then, for TCM, the first main and first auxiliary
     * disease must differ by name. caseDetail is read here, so setData must have supplied a case
     * before any submit. Example: with labels [A, B, C] and checked positions [2, 0], the reasons
     * become [C, A].
     */
    private Diagnosis getReferralContent() {
        Diagnosis diagnosisModel = new Diagnosis();
        String diagnosis = views.diagnosisInput.getText().toString().trim();
        String advise = views.adviseInput.getText().toString().trim();
        if (ListUtils.isEmpty(selectedReasonPositions)) {
            ToastUtils.show(getContext(), AppConfigStore.getInstance().getResString(R.string.case_please_select_a_reason));
            return null;
        }
        if ("TCM".equals(caseDetail.templateType)) {
            if (!ListUtils.isEmpty(mainDiseaseAdapter.getSelectedItems()) && !ListUtils.isEmpty(assistDiseaseAdapter.getSelectedItems()) && TextUtils.equals(mainDiseaseAdapter.getSelectedItems().get(0).name, (assistDiseaseAdapter.getSelectedItems().get(0).name))) {
                ToastUtils.show(getContext(), AppConfigStore.getInstance().getResString(R.string.case_auxiliary_disease_same_as_main_disease));
                return null;
            }
        }
        List<String> distributeReasons = new ArrayList<>();
        for (int i = 0; i < selectedReasonPositions.size(); i++) {
            distributeReasons.add(reasonLabels.get(selectedReasonPositions.get(i)));
        }
        diagnosisModel.setDistributionReasons(distributeReasons);
        diagnosisModel.setDiagnosisAdvice(diagnosis);
        diagnosisModel.setTreatmentAdvice(advise);
        List<Disease> mainDisease = mainDiseaseAdapter.getSelectedItems();
        // With no main disease the model still gets an empty diseases list rather than leaving it
        // unset.
        if (mainDisease != null && mainDisease.size() > 0) {
            // 判断病例模版是否是中医的
            if ("TCM".equals(caseDetail.templateType)) {
                fillTcmDiagnosis(diagnosisModel, mainDisease);
            } else {
                fillWesternDiagnosis(diagnosisModel, mainDisease);
            }
        } else {
            diagnosisModel.setDiseases(new ArrayList<>());
        }
        // The receiver is set only for a chosen doctor with a non-empty id; otherwise the new
        // Diagnosis keeps whatever it starts with.
        if (doctor != null && !TextUtils.isEmpty(doctor.getCommonId())) {
            diagnosisModel.setReceiverId(doctor.getCommonId());
        }
        return diagnosisModel;
    }

    /**
     * Each pass replaces diseases and diseasePartInfos with one-entry lists, so the model ends up
     * holding only the last selected main disease. The auxiliary names go to tcmSymptoms, which is
     * an empty list when none is selected.
     */
    private void fillTcmDiagnosis(Diagnosis diagnosisModel, List<Disease> mainDisease) {
        for (int i = 0; i < mainDisease.size(); i++) {
            Disease model = mainDisease.get(i);

            List<Disease> diseasePartInfos = new ArrayList<>();
            diseasePartInfos.add(model);
            List<String> diseases = new ArrayList<>();
            diseases.add(model.name);
            diagnosisModel.setDiseases(diseases);
            diagnosisModel.diseasePartInfos = diseasePartInfos;
        }

        List<String> assDisease = new ArrayList<>();
        List<Disease> assist = assistDiseaseAdapter.getSelectedItems();
        if (!ListUtils.isEmpty(assist)) {
            for (Disease model : assist) {
                assDisease.add(model.name);
            }
        }
        diagnosisModel.tcmSymptoms = assDisease;
    }

    /**
     * Keeps every selected main disease. The Disease objects become the part infos, and their
     * names become diseases in the same order.
     */
    private void fillWesternDiagnosis(Diagnosis diagnosisModel, List<Disease> mainDisease) {
        List<String> diseases = new ArrayList<>();
        diagnosisModel.diseasePartInfos = mainDisease;
        for (Disease model : mainDisease) {
            diseases.add(model.name);
        }
        diagnosisModel.setDiseases(diseases);
    }


    @Override
    public void onClick(View v) {
        // With no listener neither tap does anything, not even the validation toasts.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.cl_invite) {
            listener.onInvite();
        } else if (v.getId() == R.id.tv_submit) {
            Diagnosis diagnosisModel = getReferralContent();
            if (diagnosisModel == null) {
                return;
            }
            // A disabled view gets no clicks, so no second model is built and sent. Nothing in
            // this class enables the button again.
            views.submitButton.setEnabled(false);
            listener.onReferralSubmit(diagnosisModel);
        }
    }


    public void setOnOutReferralViewListener(OnReferralListener listener) {
        this.listener = listener;
    }


    /**
     * 设置是否可见
     */
    public void setInviteVisible(boolean isVisible) {
        views.inviteLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置邀请医生
     */
    public void setDoctor(Academician doctor) {
        // A null doctor is ignored, which keeps any earlier choice and its display.
        if (doctor == null) {
            return;
        }
        this.doctor = doctor;
        // The doctor block replaces the choose-expert prompt.
        views.doctorInfoGroup.setVisibility(VISIBLE);
        views.chooseExpertLabel.setVisibility(GONE);
        String avatar = doctor.getCommonAbsProfileImage();
        ImageLoader.loadCircleAvatar(getContext(), avatar, views.expertImage);

        // An empty name hides the name view; any other name is rendered as HTML.
        if (TextUtils.isEmpty(doctor.getCommonName())) {
            views.expertName.setVisibility(GONE);
        } else {
            views.expertName.setVisibility(VISIBLE);
            views.expertName.setText(HtmlUtils.toSpanned(doctor.getCommonName()));
        }
        views.expertPosition.setText(UserInfoUtils.joinNames(doctor.getCommonTags()));
    }


    public NestedScrollView getScrollView() {
        return views.scrollView;
    }

    /**
     * Looks up the inflated children once. An id missing from the layout leaves its field null.
     */
    class ReferralViews {
        TextView chooseExpertLabel;
        View reasonContainer;
        ImageView expertImage;
        TextView expertName;
        TextView expertPosition;
        Group doctorInfoGroup;
        NestedScrollView scrollView;

        View viewLine;
        TextView referralTitle;
        TextView referralIntroduce;
        ConstraintLayout inviteLayout;
        TextView inviteTitle;
        ImageView inviteIcon;
        View line1;
        TextView mustLabel;
        TextView acceptTitle;
        FlowTagLayout reasonLayout;
        RecyclerView reasonRecycler;
        View line2;
        TextView diseaseSeemLabel;
        TagsEditText diseaseTagsInput;
        Group otherDiseaseGroup;
        TextView diagnosisLabel;
        EditText diagnosisInput;
        TextView adviseLabel;
        EditText adviseInput;
        TextView submitButton;
        RecyclerView otherDiseaseRecycler;
        TagsEditText otherDiseaseTagsInput;

        ReferralViews(View view) {
            viewLine = view.findViewById(R.id.view_line);
            referralTitle = view.findViewById(R.id.tv_referral_title);
            referralIntroduce = view.findViewById(R.id.tv_referral_introduce);
            inviteTitle = view.findViewById(R.id.tv_invite_title);
            inviteIcon = view.findViewById(R.id.iv_invite);
            line1 = view.findViewById(R.id.view_line1);
            mustLabel = view.findViewById(R.id.tv_must);
            acceptTitle = view.findViewById(R.id.tv_accept_title);
            reasonLayout = view.findViewById(R.id.tfl_reason);
            line2 = view.findViewById(R.id.view_line2);
            diseaseSeemLabel = view.findViewById(R.id.tv_disease_seem);
            diagnosisLabel = view.findViewById(R.id.tv_diagnosis);
            diagnosisInput = view.findViewById(R.id.et_diagnosis);
            adviseLabel = view.findViewById(R.id.tv_case_advise);
            adviseInput = view.findViewById(R.id.et_case_advise);
            submitButton = view.findViewById(R.id.tv_submit);
            reasonRecycler = view.findViewById(R.id.rv);
            reasonContainer = view.findViewById(R.id.sl_rv);
            scrollView = view.findViewById(R.id.nsv);
            inviteLayout = view.findViewById(R.id.cl_invite);
            chooseExpertLabel = view.findViewById(R.id.tv_choose_expert);
            doctorInfoGroup = view.findViewById(R.id.group_doctor_info);
            expertName = view.findViewById(R.id.tv_expert_name);
            expertImage = view.findViewById(R.id.iv_expert_image);
            expertPosition = view.findViewById(R.id.tv_position);
            diseaseTagsInput = view.findViewById(R.id.et_tag_disease);
            otherDiseaseGroup = view.findViewById(R.id.group_other_disease);
            otherDiseaseRecycler = view.findViewById(R.id.rv_second);
            otherDiseaseTagsInput = view.findViewById(R.id.et_add_tag_other_disease);
        }
    }

    /**
     * 转诊提交监听
     */
    public interface OnReferralListener {

        /**
         * Called on each tap of the invite area while a listener is set.
         */
        void onInvite();

        /**
         * Receives only a model that passed validation; the submit button is already disabled when
         * this runs.
         */
        void onReferralSubmit(Diagnosis diagnosisModel);
    }
}
