/*
 * Shows MedBrain's assisted-diagnosis result for the guide model passed in the intent, lets the
 * doctor pick one of the suggested diseases, and turns the recommendations they accept into a
 * WriteCaseV3 that is either submitted as an online ask or saved as a draft before opening the
 * artificial consult screen. initView registers for EventBus, builds draftKey, schedules
 * restoreDraft, reads the intent extras and then calls initResultView. initResultView chooses
 * which result list to show, builds diseaseModels and asks the view model for the elements of the
 * first disease. Those elements come back through elementLiveData into showRecommend, and a later
 * tap in the disease list goes through selectDisease. writeCase, currentDisease, diseaseModels and
 * hasQuestionablePoints are shared by these paths. A successful submit reaches onCaseSubmitted,
 * which clears the draft, opens the case detail and posts the finish event.
 */
package com.galdalix.expert.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.NavigationUtil;
import com.common.base.event.cases.FinishClinicalWriteEvent;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medbrain.MedBrainElementChineseBean;
import com.common.base.model.medbrain.MedBrainGuideModel;
import com.common.base.model.medbrain.MedBrainResults;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.medicalScience.MedBrainAssistDiagnoseModel;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.CaseDraftUtil;
import com.common.base.util.DelayUtils;
import com.common.base.util.TextViewUtil;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ToastUtil;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.common.base.init.AppConfig;
import com.google.gson.Gson;
import com.galdalix.expert.R;
import com.galdalix.expert.databinding.ActivityMedbrainAssistDiagnoseLayoutBinding;
import com.galdalix.expert.presenter.MedbrainAssistDiagnoseModel;
import com.galdalix.expert.view.adapter.MedBrainDiseaseAdapter;
import com.galdalix.expert.view.dialog.HaveQuestionablePointsDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.Route;
import app.common.constants.ShareUrls;
import app.router.RouterHelper;

@Route("medBrainAssistDiagnose")
public class MedBrainAssistDiagnoseActivity extends BaseBindingActivity<ActivityMedbrainAssistDiagnoseLayoutBinding, MedbrainAssistDiagnoseModel> implements HaveQuestionablePointsDialog.QuestionablePointsCallback {
    /**
     * The case assembled on this screen. readDraftCase replaces it when a draft parses,
     * collectAcceptedContent merges into it, writeDraftCase serializes it and sendOnlineAsk
     * submits it.
     */
    private WriteCaseV3 writeCase = new WriteCaseV3();

    /**
     * Name of the disease whose elements were last requested. showRecommend passes it to
     * medRecommendView.bind when the elements arrive.
     */
    private String currentDisease;
    private MedBrainDiseaseAdapter diseaseAdapter;
    /**
     * Read from the medBrainGuideModel intent extra. When it is null, initResultView shows only
     * the generic empty hint.
     */
    public MedBrainGuideModel.MedBrainGuideInnerModel guideModel;
    private TimingUtil timer;
    /**
     * Stays null until onDoubtInput builds it. collectAcceptedContent copies it into writeCase on
     * every call, so a button press before any dialog input sets the case's doubt part to null.
     */
    WriteCaseV3.DoubtPartBean doubtPart;
    /**
     * Key under which the draft is saved, read and deleted. The same value must reach the
     * artificial consult route so that screen can find the draft.
     */
    private String draftKey = "";
    /**
     * From the isOnlyZhiLiaoFangAn extra. When true, only TREATMENT and TREATMENT_V2 elements are
     * requested, and the title reads as a confirmed disease.
     */
    private boolean onlyTreatment;
    private String userId;
    /**
     * Set to true by collectAcceptedContent once any accepted list is non-empty. Nothing in this
     * class sets it back to false.
     */
    private boolean hasAcceptedContent;
    private List<Disease> diseases = new ArrayList<>();
    /**
     * One entry per MedBrainResults, in result order. The adapter shows this same list, so an
     * adapter position is an index into it.
     */
    private List<MedBrainAssistDiagnoseModel> diseaseModels = new ArrayList<>();
    /**
     * Driven by updateArtificialButton. It decides whether tv_to_artificial opens
     * HaveQuestionablePointsDialog or goes straight to requestArtificialConsult.
     */
    private boolean hasQuestionablePoints = false;

    @Override
    protected ActivityMedbrainAssistDiagnoseLayoutBinding createBinding() {
        return ActivityMedbrainAssistDiagnoseLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.itemHeadTvTitle.setText("辅助诊断");
        // Registration lets finishActivity receive FinishClinicalWriteEvent. onDestroy undoes it.
        EventBus.getDefault().register(this);
        userId = UserInfoManager.getInstance().getUserId();
        StatusBarUtil.setTitleBar(this, binding.title, null);
        // These three listeners send the no-doubt, artificial-consult and back views to onClick,
        // which tells them apart by view id.
        binding.tvNoDoubt.setOnClickListener(this::onClick);
        binding.tvToArtificial.setOnClickListener(this::onClick);
        binding.imgBack.setOnClickListener(this::onClick);
        // For example, with user id 42 the key is CASE_CLINICAL_STANDARD_NAME_V2_42. Without user
        // info it is the bare prefix, so every signed-out session shares one draft slot.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            draftKey = "CASE_CLINICAL_STANDARD_NAME_V2_" + UserInfoManager.getInstance().getUserId();
        } else {
            draftKey = "CASE_CLINICAL_STANDARD_NAME_V2_";
        }
        // The draft is read back 200 ms later. Until restoreDraft has run, or without a draft,
        // writeCase is an empty case, which collectAcceptedContent and sendOnlineAsk work on.
        DelayUtils.delay(200L, this::onDraftDelay);
        // readDraftCase starts this timer each time it reads the draft.
        timer = new TimingUtil(getContext(), "");
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras must be read before initResultView, which branches on guideModel and
            // onlyTreatment.
            guideModel = intent.getParcelableExtra("medBrainGuideModel");
            onlyTreatment = intent.getBooleanExtra("isOnlyZhiLiaoFangAn", false);
        }

        initResultView();
    }

    /**
     * Submits writeCase with the ONLINE_ASK_WM type. A successful result comes back through
     * caseDetailLiveData into onCaseSubmitted.
     */
    private void sendOnlineAsk() {
        viewModel.submitCase(writeCase, "", "ONLINE_ASK_WM");

    }

    /**
     * Callback from HaveQuestionablePointsDialog. It wraps the typed text in a single DoubtsBean
     * inside a new DoubtPartBean, replacing any earlier doubtPart. Unlike the no-doubt button, it
     * submits even when hasAcceptedContent is false.
     */
    @Override
    public void onDoubtInput(String content) {
        doubtPart = new WriteCaseV3.DoubtPartBean();
        List<WriteCaseV3.DoubtPartBean.DoubtsBean> list = new ArrayList<>();
        WriteCaseV3.DoubtPartBean.DoubtsBean doubtsBean = new WriteCaseV3.DoubtPartBean.DoubtsBean();
        doubtsBean.setDoubtX(content);
        list.add(doubtsBean);
        doubtPart.setDoubts(list);

        // Collection must come first because collectAcceptedContent is what copies doubtPart into
        // writeCase before it is submitted.
        collectAcceptedContent();
        sendOnlineAsk();
    }

    /**
     * Merges the items currently shown in medRecommendView into writeCase. The merge is additive:
     * lists are created only when null, and an entry is added only if it is not already there.
     * Calling it again, as both buttons and the dialog path do, therefore never duplicates
     * entries.
     */
    private void collectAcceptedContent() {
        // When the recommendation view reports empty, nothing is merged, but the accepted-content
        // check and the doubtPart assignment below still run.
        if (!binding.medRecommendView.isEmpty()) {
            if (writeCase.getMedBrainAutoDiagnosePart() == null) {
                WriteCaseV3.MedBrainAutoDiagnosePartBean autoDiagnosePartBean = new WriteCaseV3.MedBrainAutoDiagnosePartBean();
                writeCase.setMedBrainAutoDiagnosePart(autoDiagnosePartBean);
            }
            // Every call that merges content marks the case as not continuing the ask.
            writeCase.setContinueAsk(false);
            // All five lists are created here when missing, so the loops below can call contains
            // and add on them.
            if (writeCase.getMedBrainAutoDiagnosePart().getAcceptedDiagnosisAdvice() == null) {
                List<String> acceptedDiagnosis = new ArrayList<>();
                writeCase.getMedBrainAutoDiagnosePart().setAcceptedDiagnosisAdvice(acceptedDiagnosis);
            }
            if (writeCase.getMedBrainAutoDiagnosePart().getAcceptedTreatmentScheme() == null) {
                List<String> acceptedTreatment = new ArrayList<>();
                writeCase.getMedBrainAutoDiagnosePart().setAcceptedTreatmentScheme(acceptedTreatment);
            }
            if (writeCase.getMedBrainAutoDiagnosePart().getAcceptedEssentialPoints() == null) {
                List<String> acceptedEssential = new ArrayList<>();
                writeCase.getMedBrainAutoDiagnosePart().setAcceptedEssentialPoints(acceptedEssential);
            }
            if (writeCase.getMedBrainAutoDiagnosePart().getAcceptedDoubts() == null) {
                List<String> doubts = new ArrayList<>();
                writeCase.getMedBrainAutoDiagnosePart().setAcceptedDoubts(doubts);
            }
            if (writeCase.getMedBrainAutoDiagnosePart().getAcceptedOperationFactors() == null) {
                List<String> operationFactors = new ArrayList<>();
                writeCase.getMedBrainAutoDiagnosePart().setAcceptedOperationFactors(operationFactors);
            }
            // Each loop skips a null or empty source, and its contains check keeps the target list
            // free of repeats.
            if (binding.medRecommendView.getDiagnosis() != null && binding.medRecommendView.getDiagnosis().size() > 0) {
                for (String diagnosisString : binding.medRecommendView.getDiagnosis()) {
                    if (!writeCase.getMedBrainAutoDiagnosePart().getAcceptedDiagnosisAdvice().contains(diagnosisString)) {
                        writeCase.getMedBrainAutoDiagnosePart().getAcceptedDiagnosisAdvice().add(diagnosisString);
                    }
                }
            }

            if (binding.medRecommendView.getTreatmentSchemes() != null && binding.medRecommendView.getTreatmentSchemes().size() > 0) {
                for (String treatmentSchemeString : binding.medRecommendView.getTreatmentSchemes()) {
                    if (!writeCase.getMedBrainAutoDiagnosePart().getAcceptedTreatmentScheme().contains(treatmentSchemeString)) {
                        writeCase.getMedBrainAutoDiagnosePart().getAcceptedTreatmentScheme().add(treatmentSchemeString);
                    }
                }
            }

            // TREATMENT_V2 items go into the same acceptedTreatmentScheme list as TREATMENT items.
            // A string present in both sources is stored once.
            if (binding.medRecommendView.getTreatmentSchemes_V2() != null && binding.medRecommendView.getTreatmentSchemes_V2().size() > 0) {
                for (String treatmentSchemeString : binding.medRecommendView.getTreatmentSchemes_V2()) {
                    if (!writeCase.getMedBrainAutoDiagnosePart().getAcceptedTreatmentScheme().contains(treatmentSchemeString)) {
                        writeCase.getMedBrainAutoDiagnosePart().getAcceptedTreatmentScheme().add(treatmentSchemeString);
                    }
                }
            }

            if (binding.medRecommendView.getEssential() != null && binding.medRecommendView.getEssential().size() > 0) {
                for (String essentialPointString : binding.medRecommendView.getEssential()) {
                    if (!writeCase.getMedBrainAutoDiagnosePart().getAcceptedEssentialPoints().contains(essentialPointString)) {
                        writeCase.getMedBrainAutoDiagnosePart().getAcceptedEssentialPoints().add(essentialPointString);
                    }
                }
            }

            if (binding.medRecommendView.getDoubts() != null && binding.medRecommendView.getDoubts().size() > 0) {
                for (String doubt : binding.medRecommendView.getDoubts()) {
                    if (!writeCase.getMedBrainAutoDiagnosePart().getAcceptedDoubts().contains(doubt)) {
                        writeCase.getMedBrainAutoDiagnosePart().getAcceptedDoubts().add(doubt);
                    }
                }
            }

            // Surgery items from the view are stored as accepted operation factors.
            if (binding.medRecommendView.getSurgerys() != null && binding.medRecommendView.getSurgerys().size() > 0) {
                for (String surgery : binding.medRecommendView.getSurgerys()) {
                    if (!writeCase.getMedBrainAutoDiagnosePart().getAcceptedOperationFactors().contains(surgery)) {
                        writeCase.getMedBrainAutoDiagnosePart().getAcceptedOperationFactors().add(surgery);
                    }
                }
            }
        }

        // Entries loaded from a restored draft count here too. So hasAcceptedContent can become
        // true even when the recommendation view is empty.
        if (writeCase.getMedBrainAutoDiagnosePart() != null && (!ListUtil.isEmpty(writeCase.getMedBrainAutoDiagnosePart().getAcceptedDiagnosisAdvice()) || !ListUtil.isEmpty(writeCase.getMedBrainAutoDiagnosePart().getAcceptedTreatmentScheme()) || !ListUtil.isEmpty(writeCase.getMedBrainAutoDiagnosePart().getAcceptedEssentialPoints()) || !ListUtil.isEmpty(writeCase.getMedBrainAutoDiagnosePart().getAcceptedOperationFactors()) || !ListUtil.isEmpty(writeCase.getMedBrainAutoDiagnosePart().getAcceptedDoubts()))) {
            hasAcceptedContent = true;
        }
        // Runs whether or not anything was merged. The case always ends up with the current
        // doubtPart, null included.
        writeCase.setDoubtPart(doubtPart);
    }

    /**
     * Appends one display model per result to diseaseModels without clearing it first. moreNeed
     * starts with 还需要 when either pending list has items. For example, symptoms [A, B] with
     * inspections [C] give 还需要A，B等症状，和C等结果. Inspections [C] alone give 还需要C等结果. Two empty lists
     * give an empty string, which hides the replenish block.
     */
    private void buildDiseaseModels(List<MedBrainResults> data) {
        for (int i = 0; i < data.size(); i++) {
            MedBrainResults resultModel = data.get(i);
            MedBrainAssistDiagnoseModel model = new MedBrainAssistDiagnoseModel();
            model.recommendDiseaseName = resultModel.diseaseName;
            model.diseaseTyping = resultModel.diseaseTyping;
            StringBuilder moreNeedBuilder = new StringBuilder();
            if (resultModel.waitAppendSymptoms == null || resultModel.waitAppendSymptoms.size() <= 0) {
                if (resultModel.waitAppendInspectionElementNames != null && resultModel.waitAppendInspectionElementNames.size() > 0) {
                    moreNeedBuilder.append("还需要");
                }
            } else {
                moreNeedBuilder.append("还需要");
            }
            if (resultModel.waitAppendSymptoms != null && resultModel.waitAppendSymptoms.size() > 0) {
                for (int j = 0; j < resultModel.waitAppendSymptoms.size(); j++) {
                    if (j != 0) {
                        moreNeedBuilder.append("，");
                    }
                    moreNeedBuilder.append(resultModel.waitAppendSymptoms.get(j));
                }
                moreNeedBuilder.append("等症状");
            }

            if (resultModel.waitAppendSymptoms != null && resultModel.waitAppendSymptoms.size() > 0) {
                if (resultModel.waitAppendInspectionElementNames != null && resultModel.waitAppendInspectionElementNames.size() > 0) {
                    moreNeedBuilder.append("，和");
                }
            }

            if (resultModel.waitAppendInspectionElementNames != null && resultModel.waitAppendInspectionElementNames.size() > 0) {
                for (int j = 0; j < resultModel.waitAppendInspectionElementNames.size(); j++) {
                    if (j != 0) {
                        moreNeedBuilder.append("，");
                    }
                    moreNeedBuilder.append(resultModel.waitAppendInspectionElementNames.get(j));
                }
                moreNeedBuilder.append("等结果");
            }
            model.moreNeed = moreNeedBuilder.toString();
            // With no contributor name, team stays unset and the team tip is hidden.
            if (!StringUtil.isEmpty(resultModel.contributorName)) {
                model.team = resultModel.contributorName + "提供MedBrain智能支持";
            }
            diseaseModels.add(model);
        }
    }

    private void initResultView() {
        // Stamps the screen with the current time.
        binding.tvTime.setText(DateUtil.format(DateUtil.now()));
        viewModel.loadData();
        // For example, with onlyTreatment false the list holds six types, from DIAGNOSIS through
        // TREATMENT_V2. With onlyTreatment true it holds only TREATMENT and TREATMENT_V2.
        List<String> elementsTypeList = new ArrayList<>();
        if (!onlyTreatment) {
            elementsTypeList.add("DIAGNOSIS");
            elementsTypeList.add("DOUBT_AND_ANSWER");
            elementsTypeList.add("ESSENTIAL_POINT");
            elementsTypeList.add("OPERATION_FACTOR");
        }

        elementsTypeList.add("TREATMENT");
        elementsTypeList.add("TREATMENT_V2");
        // The first non-empty source wins: results, then possibleResult, then noMatchResult, then
        // the generic hint. So possibleResult is ignored whenever results has entries.
        if (guideModel != null) {
            if (guideModel.results != null && guideModel.results.size() > 0) {
                binding.resultView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                binding.tvNoDoubt.setVisibility(View.VISIBLE);
                if (onlyTreatment) {
                    binding.tvTitle.setText("已确诊疾病");
                } else {
                    binding.tvTitle.setText("疑似疾病判断");
                }
                buildDiseaseModels(guideModel.results);
                // The first disease is preselected, and its elements are requested with the
                // arguments 0 and 10.
                currentDisease = guideModel.results.get(0).diseaseName;
                viewModel.loadElementsByList(elementsTypeList, currentDisease, 0, 10);
            } else if (guideModel.possibleResult != null && guideModel.possibleResult.size() > 0) {
                binding.resultView.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                binding.tvNoDoubt.setVisibility(View.VISIBLE);
                binding.tvTitle.setText("可能疾病判断");
                buildDiseaseModels(guideModel.possibleResult);
                currentDisease = guideModel.possibleResult.get(0).diseaseName;
                viewModel.loadElementsByList(elementsTypeList, currentDisease, 0, 10);
            } else if (guideModel.noMatchResult != null) {
                binding.resultView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                if (StringUtil.isEmpty(guideModel.noMatchResult.desc)) {
                    binding.emptyHint.setText("--");
                } else {
                    binding.emptyHint.setText(guideModel.noMatchResult.desc);
                }
                binding.tvNoDoubt.setVisibility(View.GONE);
                return;
            } else {
                binding.resultView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.emptyHint.setText("建议患者到上一级线下医疗机构就诊或咨询。");
                binding.tvNoDoubt.setVisibility(View.GONE);
                return;
            }
            // Marks the first disease as selected before the adapter is built, so it shows as
            // selected in the first frame.
            if (diseaseModels.size() > 0) {
                diseaseModels.get(0).isSelected = true;
            }
            setupDiseaseList();
        } else {
            binding.resultView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyHint.setText("建议患者到上一级线下医疗机构就诊或咨询。");
            binding.tvNoDoubt.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header for the first disease and builds the horizontal disease list. An empty
     * moreNeed shows team in recyclerViewTip1. Otherwise the replenish block is shown, with team
     * in recyclerViewTip and the text in tvReplenishInfo. selectDisease repeats this logic, so any
     * change must be made in both places.
     */
    private void setupDiseaseList() {
        if (diseaseModels.size() > 0) {
            diseaseModels.get(0).isSelected = true;
            String team = diseaseModels.get(0).team;
            String moreNeed = diseaseModels.get(0).moreNeed;
            if (StringUtil.isEmpty(moreNeed)) {
                binding.llyReplenishInfo.setVisibility(View.GONE);
                if (StringUtil.isEmpty(team)) {
                    binding.recyclerViewTip1.setVisibility(View.GONE);
                } else {
                    TextViewUtil.setText(binding.tvContent1, team);
                    binding.recyclerViewTip1.setVisibility(View.VISIBLE);
                }
            } else {

                binding.llyReplenishInfo.setVisibility(View.VISIBLE);
                if (StringUtil.isEmpty(team)) {
                    binding.recyclerViewTip.setVisibility(View.GONE);
                } else {
                    TextViewUtil.setText(binding.tvContent, team);
                    binding.recyclerViewTip.setVisibility(View.VISIBLE);
                }
                TextViewUtil.setText(binding.tvReplenishInfo, moreNeed);
                binding.tvReplenishInfo.setVisibility(View.VISIBLE);
            }
        }

        // The adapter is given diseaseModels itself. That is how the isSelected flags changed in
        // selectDisease appear after notifyDataSetChanged.
        diseaseAdapter = new MedBrainDiseaseAdapter(diseaseModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MedBrainAssistDiagnoseActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvDisease.setLayoutManager(linearLayoutManager);


        binding.rvDisease.setAdapter(diseaseAdapter);
        // A tap in the list passes the adapter position to selectDisease.
        diseaseAdapter.setListener(position -> {
            selectDisease(position);
        });
    }

    /**
     * Once rvDisease has a positive measured height, this pins that height into its layout params
     * and removes itself. Until then it runs on every layout pass.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int rvDiseaseH = binding.rvDisease.getHeight();
            if (rvDiseaseH > 0) {
                ViewGroup.LayoutParams layoutParams = binding.rvDisease.getLayoutParams();
                layoutParams.height = rvDiseaseH;
                binding.rvDisease.setLayoutParams(layoutParams);
                binding.rvDisease.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }

        }
    };


    /**
     * Switches the shown disease: it requests that disease's elements, moves the selection flag
     * and redraws the header tips. A model with an empty disease name only hides the
     * recommendation view, leaving the selection unchanged.
     */
    private void selectDisease(int position) {
        MedBrainAssistDiagnoseModel model = diseaseModels.get(position);
        if (position >= diseaseModels.size() || model == null || TextUtils.isEmpty(model.recommendDiseaseName)) {
            binding.medRecommendView.setVisibility(View.GONE);
            return;
        }

        List<String> elementsTypeList = new ArrayList<>();
        // Same type set as initResultView, in a different order: treatment types first, then the
        // four diagnosis types unless onlyTreatment is set.
        if (onlyTreatment) {
            elementsTypeList.add("TREATMENT");
            elementsTypeList.add("TREATMENT_V2");
        } else {
            elementsTypeList.add("TREATMENT");
            elementsTypeList.add("TREATMENT_V2");
            elementsTypeList.add("DIAGNOSIS");
            elementsTypeList.add("DOUBT_AND_ANSWER");
            elementsTypeList.add("ESSENTIAL_POINT");
            elementsTypeList.add("OPERATION_FACTOR");
        }

        // currentDisease is updated before the request, so the reply is bound under the new name
        // by showRecommend.
        currentDisease = model.recommendDiseaseName;
        viewModel.loadElementsByList(elementsTypeList, currentDisease, 0, 10);

        // All flags are cleared before one is set, so only the tapped disease stays selected.
        for (MedBrainAssistDiagnoseModel diseaseModel : diseaseModels) {
            diseaseModel.isSelected = false;
        }
        diseaseModels.get(position).isSelected = true;
        diseaseAdapter.notifyDataSetChanged();

        String team = diseaseModels.get(position).team;
        String moreNeed = diseaseModels.get(position).moreNeed;
        if (StringUtil.isEmpty(moreNeed)) {
            binding.llyReplenishInfo.setVisibility(View.GONE);
            if (StringUtil.isEmpty(team)) {
                binding.recyclerViewTip1.setVisibility(View.GONE);
            } else {
                TextViewUtil.setText(binding.tvContent1, team);
                binding.recyclerViewTip1.setVisibility(View.VISIBLE);
            }
        } else {

            binding.llyReplenishInfo.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(team)) {
                binding.recyclerViewTip.setVisibility(View.GONE);
            } else {
                TextViewUtil.setText(binding.tvContent, team);
                binding.recyclerViewTip.setVisibility(View.VISIBLE);
            }
            TextViewUtil.setText(binding.tvReplenishInfo, moreNeed);
            binding.tvReplenishInfo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Target of the 200 ms delay from initView. The emitted value is not used.
     */
    private void onDraftDelay(Long aLong) {
        restoreDraft();
    }

    /**
     * Serializes the whole writeCase to JSON under draftKey. The Boolean from
     * CaseDraftUtil.saveDraft decides in requestArtificialConsult whether navigation happens. The
     * Integer argument only carries the stream value.
     */
    private Boolean writeDraftCase(Integer integer) throws Throwable {
        return CaseDraftUtil.saveDraft(draftKey, new Gson().toJson(writeCase));

    }

    /**
     * Parses the stored draft for draftKey, ignoring its String argument. When parsing yields
     * null, writeCase is kept as it was.
     */
    private WriteCaseV3 readDraftCase(String s) throws Throwable {

        timer.start();
        // Runs on the io side of ioToMain, so writeCase is reassigned off the main thread.
        WriteCaseV3 loaded = new Gson().fromJson(CaseDraftUtil.getDraft(draftKey), WriteCaseV3.class);
        if (loaded != null) {
            writeCase = loaded;
        }
        LogUtil.d("MedBrainAssistDiagnoseActivity", "mWriteCase------>" + writeCase);
        return writeCase;
    }

    /**
     * Finishes the activity after the 200 ms delay set in onCaseSubmitted.
     */
    private void finishDelayed(Long aLong) {
        finish();
    }

    /**
     * Fed by boolLiveData. False sets hasQuestionablePoints and relabels the button to 仍有疑点. True
     * clears the flag but leaves the label alone. For example, false then true ends with the flag
     * cleared and the new label still shown.
     */
    public void updateArtificialButton(boolean hasShowQuestionablePointsDialog) {
        if (!hasShowQuestionablePointsDialog) {
            hasQuestionablePoints = true;
            binding.tvToArtificial.setText("仍有疑点");
        } else {
            hasQuestionablePoints = false;
        }
    }

    /**
     * Merges accepted content, then saves the draft on the io thread. Back on the main thread, it
     * routes to the artificial consult with draftKey only when the save returned true and the
     * argument is false. With true, the draft is saved but the screen stays put.
     */
    public void requestArtificialConsult(boolean bQuestionablePointsNoCollect) {
        collectAcceptedContent();
        Observable.just(1).map(aLong -> writeDraftCase(aLong)).compose(DelayUtils.ioToMain()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean && !bQuestionablePointsNoCollect) {
                    RouterHelper.getRouter().toArtificialConsult(getContext(), "", draftKey, true);
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.elementLiveData.observe(this, this::showRecommend);
        viewModel.chineseElementLiveData.observe(this, this::onChineseElementLoaded);
        viewModel.caseDetailLiveData.observe(this, this::onCaseSubmitted);
        viewModel.boolLiveData.observe(this, this::updateArtificialButton);
    }

    /**
     * Any FinishClinicalWriteEvent on the bus closes this screen, including the one
     * onCaseSubmitted posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishClinicalWriteEvent event) {
        finish();
    }

    /**
     * After a successful submit it shows a toast, deletes both the plain and the per-user draft,
     * opens the case detail URL formatted with the case id and broadcasts
     * FinishClinicalWriteEvent. A 200 ms delayed finish follows.
     */
    public void onCaseSubmitted(CaseDetail caseDetail) {
        ToastUtil.show(getContext(), getString(R.string.case_submit_success));
        CaseDraftUtil.deleteDraft(draftKey);
        CaseDraftUtil.deleteUserDraft(draftKey, userId);
        NavigationUtil.navigate(getContext(), String.format(ShareUrls.CaseUrls.CASE_DETAIL, caseDetail.getId()));
        EventBus.getDefault().post(new FinishClinicalWriteEvent());

        CaseDraftUtil.deleteDraft(draftKey);
        CaseDraftUtil.deleteUserDraft(draftKey, userId);
        DelayUtils.delay(200L, this::finishDelayed);
    }

    /**
     * Loads the draft on the io thread. onNext does nothing because readDraftCase already assigns
     * writeCase. Errors are only logged, which leaves the previous writeCase in place.
     */
    public void restoreDraft() {
        LogUtil.d("MedBrainAssistDiagnoseActivity", "------>setDraft");
        Observable.just(draftKey).map(s -> readDraftCase(s)).compose(DelayUtils.ioToMain()).subscribe(new Observer<WriteCaseV3>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WriteCaseV3 writeCase) {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("TAG", "error======>" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void onChineseElementLoaded(MedBrainElementChineseBean medBrainElementChineseBean) {

    }

    /**
     * A null bean, or a bean whose six element lists are all empty, hides the recommendation view
     * and the no-doubt button and shows the inner empty view. Otherwise the bean is bound under
     * currentDisease. This also overrides the no-doubt visibility set earlier by initResultView.
     */
    public void showRecommend(MedBrainElementBean medBrainElementBean) {
        if (medBrainElementBean == null || (ListUtil.isEmpty(medBrainElementBean.getDOUBT_AND_ANSWER()) && ListUtil.isEmpty(medBrainElementBean.getDIAGNOSIS()) && ListUtil.isEmpty(medBrainElementBean.getESSENTIAL_POINT()) && ListUtil.isEmpty(medBrainElementBean.getTREATMENT()) && ListUtil.isEmpty(medBrainElementBean.getOPERATION_FACTOR()) && ListUtil.isEmpty(medBrainElementBean.getTREATMENT_V2()))) {
            binding.medRecommendView.setVisibility(View.GONE);
            binding.tvNoDoubt.setVisibility(View.GONE);
            binding.emptyViewInner.setVisibility(View.VISIBLE);
        } else {
            binding.medRecommendView.setVisibility(View.VISIBLE);
            binding.medRecommendView.bind(currentDisease, medBrainElementBean, true);
            binding.tvNoDoubt.setVisibility(View.VISIBLE);
            binding.emptyViewInner.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters from EventBus before the base class tears down, so no event reaches a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ViewModelProvider scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    @Override
    protected MedbrainAssistDiagnoseModel createViewModel() {
        return new ViewModelProvider(this).get(MedbrainAssistDiagnoseModel.class);
    }

    /**
     * Both action buttons send a signed-out user to login first. No-doubt submits only when
     * collectAcceptedContent found accepted content, and otherwise shows a toast. To-artificial
     * either opens the questionable-points dialog or goes straight to requestArtificialConsult.
     */
    @OnClick({R.id.tv_no_doubt, R.id.tv_to_artificial, R.id.img_back})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_no_doubt) {
            if (!AppConfig.getInstance().isLogin()) {
                NavigationUtil.toLogin(this, 0);
                return;
            }
            collectAcceptedContent();
            if (hasAcceptedContent) {
                sendOnlineAsk();
            } else {
                ToastUtil.showMessage(getString(R.string.common_accept_medbrain_recommend));
            }
        } else if (i == R.id.tv_to_artificial) {
            if (!AppConfig.getInstance().isLogin()) {
                NavigationUtil.toLogin(this, 0);
                return;
            }
            if (hasQuestionablePoints) {
                HaveQuestionablePointsDialog dialog = HaveQuestionablePointsDialog.newInstance();
                // This activity receives the dialog's QuestionablePointsCallback calls, including
                // onDoubtInput, which submits the case with the typed doubt.
                dialog.setConfirmListener(this);
                dialog.show(getSupportFragmentManager(), "DIALOG");
            } else {
                requestArtificialConsult(false);
            }

        } else if (i == R.id.img_back) {
            goBack();

        }
    }
}
