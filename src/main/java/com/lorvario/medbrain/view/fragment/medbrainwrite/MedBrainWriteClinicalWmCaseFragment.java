/*
 * Drives a western-medicine clinical case form that the user fills partly by hand and partly from
 * MedBrain recommendations, then saves as a draft and sends on to the case-inquiry, guide or
 * ask-MedBrain pages. All tag sections share the caseDrafts map, which holds one draft per
 * recommended disease name plus one under SELF_ADD_TAG_KEY for the user's own picks. Within each
 * draft, position 1 marks a chosen entry and position 0 a pending suggestion. View-model observers
 * registered in initObserver feed onDiseaseRecommend, onRecommendAll and onGuideResult, which
 * merge results into the drafts and push them back to the section views through the refresh
 * helpers. Before any save or route, collectCaseData copies the views into writeCaseData, and
 * handleAction writes that to draftFilePath off the main thread. The canSendRecommend flag gates
 * onTagsChanged, so bulk refreshes during a restore or a disease removal do not each send a
 * recommendation request.
 */
package com.lorvario.medbrain.view.fragment.medbrainwrite;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.PopSelectUserRole;
import com.common.base.base.util.NavigationUtil;
import com.common.base.event.LoginEvent;
import com.common.base.event.SaveDraftEvent;
import com.common.base.event.cases.FinishClinicalWriteEvent;
import com.common.base.init.AppConfig;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.MedBrainDiseaseRecommendAll;
import com.common.base.model.Nation;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.Address;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.AuxiliaryExaminationPart;
import com.common.base.model.cases.CaseClinicalNormalTag;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.ChildbearingHistoryPart;
import com.common.base.model.cases.MedBrainWriteCaseDraft;
import com.common.base.model.cases.MenstrualHistoryPart;
import com.common.base.model.cases.SaveCaseTag;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medbrain.MedBrainGuideBody;
import com.common.base.model.medbrain.MedBrainGuideModel;
import com.common.base.model.medbrain.MedBrainRecommendationElementBody;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.peopleCenter.OCRMedBrainImgResult;
import com.common.base.util.DelayUtils;
import com.common.base.util.FastClickUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.StringUtils;
import com.common.base.util.business.CaseDraftUtil;
import com.common.base.util.business.AreaLookup;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.util.view.OnViewFocusListener;
import com.common.base.util.voice.VoiceInputHelper;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.common.base.view.widget.alert.DialogCallback;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding;
import com.lorvario.medbrain.view.dialog.MedBrainChangeModelDialog;
import com.lorvario.medbrain.view.dialog.MedBrainGuideDialog;
import com.lorvario.medbrain.view.model.MedBrainWriteClinicalCaseBaseModel;
import com.galbetra.android.lib.util.AnimationUtil;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.DeviceUtil;
import com.galbetra.android.lib.util.KeyboardUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.cases.utils.ClinicalTypeUtil;
import com.galdalix.expert.cases.utils.ClinicalWorkerUtil;
import com.galdalix.expert.cases.view.widget.AnimationTagView;
import com.galdalix.expert.cases.view.widget.CaseClinicalOtherView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPhysicalSignsView;
import com.galdalix.expert.cases.view.widget.CaseClinicalSymptomView;
import com.galdalix.expert.cases.view.widget.CaseInitialDiseaseView;
import com.galdalix.expert.cases.view.widget.CaseTemplateView;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseAuxiliaryExaminationView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.common.base.event.ScrollViewScrollToTopEvent;
import app.casemodel.CaseReport;
import app.router.RouterHelper;
import statusbar.StatusBarHelper;

/**
 * Fragment bound to the shared clinical-case layout and view model; it answers the guide dialog,
 * the auxiliary-examination view and its own click targets. Most section callbacks it overrides
 * follow one pattern: mark matching entries in every draft as chosen, store the pick in the
 * self-added draft, then rebuild the section's suggestion area and chosen area.
 */
public class MedBrainWriteClinicalWmCaseFragment extends MedBrainWriteClinicalCaseBaseFragment<HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding, MedBrainWriteClinicalCaseBaseModel> implements MedBrainGuideDialog.OnGuideListener, CaseAuxiliaryExaminationView.OnExaminationListener, View.OnClickListener {
    /**
     * Key of the draft holding entries the user typed or picked, as opposed to ones a disease
     * recommendation produced. The delete handlers use it to tell the two apart: an entry that
     * falls back to position 0 is removed outright from this draft, but stays as a suggestion in
     * any disease draft.
     */
    private static final String SELF_ADD_TAG_KEY = "selfAddTag";
    public static final String EXPERT_ROLE = "EXPERT";

    /**
     * Values from the last non-empty pick in the recommend and history tag choosers; an empty or
     * null pick leaves the previous list in place.
     */
    private List<String> recommendTagValues;
    private List<String> historyTagValues;

    /**
     * Called at the start of every handleAction, so the shared clinical type is WESTERN before the
     * form is collected and saved.
     */
    private void initWesternMode() {
        ClinicalTypeUtil.setType("WESTERN");
    }

    /**
     * Filled lazily by onGuideConfirm. The case-inquiry branch of handleAction reads its
     * CASE_INQUIRY part, so that branch expects a guide confirmation to have happened first.
     */
    private MedBrainGuideModel guideModel;
    private CaseAuxiliaryExaminationView auxiliaryExaminationView;
    /**
     * Restored from the draft only when not already set, and written back into writeCaseData on
     * every collectCaseData.
     */
    private String spm;
    /**
     * Holder whose assistantExamination is tested for completeness in checkRequiredFields.
     * restoreCaseData and buildAssistantExamination create it when it is null, so later reads can
     * dereference it.
     */
    private CaseReport assistantExamHolder;
    /**
     * Full disease list read from the tag cache on restore and written back unchanged into each
     * new SaveCaseTag.
     */
    private List<Disease> allDiseases;
    /**
     * Identifier for this case session. restoreCaseData generates one when the stored case has
     * none, and it is handed to the guide dialog.
     */
    private String contextId;
    private final String emptyString = "";
    private MedBrainGuideDialog guideDialog;

    /**
     * Action codes compared in handleAction. onSaveResult forwards result.action from the view
     * model into the same checks, so codes produced there must use these values. An action with no
     * branch here, such as 2, only saves the draft.
     */
    private final int ACTION_CASE_INQUIRY = 0;
    private final int ACTION_GUIDE = 1;
    private final int ACTION_SAVE_DRAFT = 3;
    private final int ACTION_ASK_MED_BRAIN = 4;

    private final int MODE_DIAGNOSIS = 0;
    private final int MODE_TREATMENT = 1;

    /**
     * Posted to the scroll view so the target's getTop() is read after pending layout. The scroll
     * leaves 50dp above the target: with a top of 800px on a density-3 screen, 50dp is 150px, so
     * the scroll goes to y 650.
     */
    private void scrollToView(View targetView) { //调整当前的滚动
        binding.mSvMain.post(new Runnable() {
            @Override
            public void run() {
                final int y = targetView.getTop() - DensityUtils.dp2px(getContext(), 50);
                binding.mSvMain.smoothScrollTo(0, y);
            }
        });
    }

    // 获得焦点时将控件滚动到可见区域
    class ViewFocusListener implements OnViewFocusListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                scrollFocusedIntoView(view);
            }
        }
    }

    /**
     * 箭头动画
     */
    private void rotateArrow(ImageView imageView, int status) {
        if (status == 3) {
            ObjectAnimator oa = AnimationUtil.rotate(imageView, 0);
            oa.setDuration(500);
            oa.start();
        } else if (status == 0) {
            ObjectAnimator oa = AnimationUtil.rotate(imageView, 180);
            oa.setDuration(500);
            oa.start();
        }
    }

    // 更多信息是否展开
    private boolean moreInfoExpanded = false;


    /**
     * Rebuilds the indicator section from every draft. A bean with position 1 or a check-report
     * flag counts as self-added; every other bean counts as a suggestion. Each group is merged by
     * name through dedupeAbnormal. The suggestion group always replaces the view's clinical data,
     * together with the current gender, age and age unit. Example: drafts holding A (position 0),
     * B (position 1) and C (report) give suggestions [A] and self-added [B, C].
     */
    private void refreshAbnormalView(boolean fetchUpdate) {
        LinkedList<AbnormalStandardBean> abnormal = new LinkedList<>();
        LinkedList<AbnormalStandardBean> selfAdd = new LinkedList<>();
        Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
        for (Map.Entry<String, MedBrainWriteCaseDraft> medBrainWriteCaseDraftEntry : entries) {
            // Null entries and null drafts are skipped, so a disease without a stored draft
            // contributes nothing.
            if (medBrainWriteCaseDraftEntry != null && medBrainWriteCaseDraftEntry.getValue() != null) {
                if (!ListUtil.isEmpty(medBrainWriteCaseDraftEntry.getValue().clinicalAbnormal)) {
                    for (AbnormalStandardBean abnormalStandardBean : medBrainWriteCaseDraftEntry.getValue().clinicalAbnormal) {
                        // 互斥条件：position == 1 或 isCheckReport == true → 归为「自添加」
                        // 其他情况 → 归为「普通」
                        if (abnormalStandardBean.position == 1 || abnormalStandardBean.isCheckReport) {
                            selfAdd.add(abnormalStandardBean);
                        } else {
                            abnormal.add(abnormalStandardBean);
                        }
                    }
                }
            }
        }

        // Only a full refresh, such as after a restore or a disease removal, replaces the chosen
        // area. Recommendation arrivals pass false, so the chosen indicators and the values typed
        // into them are not overwritten here.
        if (fetchUpdate) {
            // 对自添加的指标进行去重
            LinkedList<AbnormalStandardBean> selfClean = dedupeAbnormal(selfAdd);
            // 自添加指标数据源
            binding.caseClinicalAbnormalView.setUpData(selfClean);
        }


        // 对普通指标进行去重
        LinkedList<AbnormalStandardBean> normalClean = dedupeAbnormal(abnormal);
        // 普通指标数据源
        binding.caseClinicalAbnormalView.setClinicalData(normalClean, binding.casePatientInfoView.getGender(),
                binding.casePatientInfoView.getAge(), StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()), null);
    }


    /**
     * 设置是否存在疾病
     */
    private void setAllHasDisease(boolean hasDisease) {
        // Pushes the same has-disease flag to every section, including the menstrual and
        // childbearing inner views. Those two views must already be assigned; initViews assigns
        // them before its first call.
        binding.caseClinicalSymptomView.setHasDisease(hasDisease);
        binding.caseClinicalAbnormalView.setHasDisease(hasDisease);
        binding.caseClinicalFamilyInheritView.setHasDisease(hasDisease);
        binding.caseClinicalPastHistoryView.setHasDisease(hasDisease);
        binding.caseClinicalUsedProductView.setHasDisease(hasDisease);
        binding.caseClinicalPersonalHistoryView.setHasDisease(hasDisease);
        binding.caseClinicalPhysicalSignsView.setHasDisease(hasDisease);
        binding.caseClinicalMaritalStatusView.setHasDisease(hasDisease);
        menstrualsView.setHasDisease(hasDisease);
        childBearingsView.setHasDisease(hasDisease);
        binding.caseClinicalOtherView.setHasDisease(hasDisease);
    }

    /**
     * Splits the other section across every draft. Position-0 tags go to setContent on every call.
     * Tags at any other position go to setUpData only when fetchUpdate is true. Both lists pass
     * through removeDuplicateTags first, and null drafts and empty lists are skipped.
     */
    private void refreshOtherView(boolean fetchUpdate) {
        List<CaseTag> other = new ArrayList<>();
        List<CaseTag> selfAdd = new ArrayList<>();
        Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
        for (Map.Entry<String, MedBrainWriteCaseDraft> medBrainWriteCaseDraftEntry : entries) {
            if (medBrainWriteCaseDraftEntry != null && medBrainWriteCaseDraftEntry.getValue() != null) {
                if (!ListUtil.isEmpty(medBrainWriteCaseDraftEntry.getValue().other)) {
                    for (CaseTag caseTag : medBrainWriteCaseDraftEntry.getValue().other) {
                        if (caseTag.position == 0) {
                            selfAdd.add(caseTag);
                        } else {
                            other.add(caseTag);
                        }
                    }
                }
            }
        }
        List<CaseTag> otherTags;
        //去重
        if (fetchUpdate) {
            // Without fetchUpdate, the chosen tags stay as the view already holds them.
            otherTags = removeDuplicateTags(other);
            //已选标签
            binding.caseClinicalOtherView.setUpData(otherTags);
        }
        List<CaseTag> selfAddTags = removeDuplicateTags(selfAdd);
        //普通标签
        binding.caseClinicalOtherView.setContent(selfAddTags);
    }

    /**
     * Splits the symptom section the same way. Position-0 symptoms become the data passed to
     * setData, together with the patient's gender, age and age unit, so each rebuild carries the
     * current patient context. Symptoms at non-zero positions refresh the chosen area only when
     * fetchUpdate is true.
     */
    private void refreshSymptomView(boolean fetchUpdate) {
        List<CaseTag> symptomTags = new ArrayList<>();
        List<CaseTag> symptomSelfTags = new ArrayList<>();
        Set<Map.Entry<String, MedBrainWriteCaseDraft>> symptomEntries = caseDrafts.entrySet();
        for (Map.Entry<String, MedBrainWriteCaseDraft> medBrainWriteCaseDraftEntry : symptomEntries) {
            if (medBrainWriteCaseDraftEntry != null && medBrainWriteCaseDraftEntry.getValue() != null) {
                if (!ListUtil.isEmpty(medBrainWriteCaseDraftEntry.getValue().caseClinicalSymptom)) {
                    for (CaseTag caseTag : medBrainWriteCaseDraftEntry.getValue().caseClinicalSymptom) {
                        if (caseTag.position == 0) {
                            symptomSelfTags.add(caseTag);
                        } else {
                            symptomTags.add(caseTag);
                        }
                    }
                }
            }

        }
        List<CaseTag> symptomUpdateTags;
        //去重
        if (fetchUpdate) {
            symptomUpdateTags = removeDuplicateTags(symptomTags);
            //更新标签
            binding.caseClinicalSymptomView.setUpData(symptomUpdateTags);
        }
        List<CaseTag> symptomContentTags = removeDuplicateTags(symptomSelfTags);
        //绑定数据
        binding.caseClinicalSymptomView.setData(symptomContentTags,
                binding.casePatientInfoView.getGender(), binding.casePatientInfoView.getAge(), StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()));
    }

    /**
     * Splits the physical-sign section the same way. Suggestions always reach setContent; chosen
     * signs reach setUpData only on a full refresh.
     */
    private void refreshPhysicalSignsView(boolean fetchUpdate) {
        List<CaseTag> physicalTags = new ArrayList<>();
        List<CaseTag> physicalSelfTags = new ArrayList<>();
        Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
        for (Map.Entry<String, MedBrainWriteCaseDraft> medBrainWriteCaseDraftEntry : entries) {
            if (medBrainWriteCaseDraftEntry != null && medBrainWriteCaseDraftEntry.getValue() != null) {
                if (!ListUtil.isEmpty(medBrainWriteCaseDraftEntry.getValue().physicalSigns)) {
                    for (CaseTag caseTag : medBrainWriteCaseDraftEntry.getValue().physicalSigns) {
                        if (caseTag.position == 0) {
                            physicalSelfTags.add(caseTag);
                        } else {
                            physicalTags.add(caseTag);
                        }
                    }
                }
            }
        }
        List<CaseTag> physicalUpdateTags;
        if (fetchUpdate) {
            //去重
            physicalUpdateTags = removeDuplicateTags(physicalTags);
            //更新标签
            binding.caseClinicalPhysicalSignsView.setUpData(physicalUpdateTags);
        }
        //绑定数据
        List<CaseTag> physicalContentTags = removeDuplicateTags(physicalSelfTags);
        binding.caseClinicalPhysicalSignsView.setContent(physicalContentTags);
    }

    // 已选疾病但草稿中没有任何推荐内容时显示提示
    private void updateNoticeVisibility() {
        // The notice appears only when at least one disease is selected and no draft has an entry
        // in any of the ten listed sections. With one disease and an empty draft map it is
        // visible. A single symptom in any draft hides it. With no disease selected it is hidden
        // whatever the drafts hold. The other section is not part of the test.
        boolean showNotice = true;
        if (selectedDiseases.size() > 0) {
            if (caseDrafts.size() > 0) {
                for (Map.Entry<String, MedBrainWriteCaseDraft> medBrainWriteCaseDraftEntry : caseDrafts.entrySet()) {
                    if ((medBrainWriteCaseDraftEntry.getValue().caseClinicalSymptom != null && medBrainWriteCaseDraftEntry.getValue().caseClinicalSymptom.size() > 0)
                            || (medBrainWriteCaseDraftEntry.getValue().clinicalAbnormal != null && medBrainWriteCaseDraftEntry.getValue().clinicalAbnormal.size() > 0)
                            || (medBrainWriteCaseDraftEntry.getValue().clinicalPastHistory != null && medBrainWriteCaseDraftEntry.getValue().clinicalPastHistory.size() > 0)
                            || (medBrainWriteCaseDraftEntry.getValue().clinicalPersonalHistory != null && medBrainWriteCaseDraftEntry.getValue().clinicalPersonalHistory.size() > 0)
                            || (medBrainWriteCaseDraftEntry.getValue().clinicalFamilyInherit != null && medBrainWriteCaseDraftEntry.getValue().clinicalFamilyInherit.size() > 0)
                            || (medBrainWriteCaseDraftEntry.getValue().clinicalUsedProduct != null && medBrainWriteCaseDraftEntry.getValue().clinicalUsedProduct.size() > 0)
                            || (medBrainWriteCaseDraftEntry.getValue().physicalSigns != null && medBrainWriteCaseDraftEntry.getValue().physicalSigns.size() > 0)
                            || (medBrainWriteCaseDraftEntry.getValue().clinicalMaritalStatus != null && medBrainWriteCaseDraftEntry.getValue().clinicalMaritalStatus.size() > 0)
                            || (medBrainWriteCaseDraftEntry.getValue().clinicalChildBearings != null && medBrainWriteCaseDraftEntry.getValue().clinicalChildBearings.size() > 0)
                            || (medBrainWriteCaseDraftEntry.getValue().clinicalHistoryMenstruals != null && medBrainWriteCaseDraftEntry.getValue().clinicalHistoryMenstruals.size() > 0)) {
                        showNotice = false;
                        break;
                    }
                }
            }
        } else {
            showNotice = false;
        }
        binding.tvNotice.setVisibility(showNotice ? View.VISIBLE : View.GONE);
    }

    private void fetchGuide() {
        showProgress();
        MedBrainGuideBody guideBody = new MedBrainGuideBody();
        guideBody.age = binding.casePatientInfoView.getAge();
        guideBody.ageUnit = StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit());
        guideBody.gender = binding.casePatientInfoView.getGender();
        guideBody.westernEnquiryType = "TREATMENT";

        List<String> symptoms = new ArrayList<>();
        List<CaseTag> symptomList = binding.caseClinicalSymptomView.getEditContent();
        if (symptomList != null) {
            for (CaseTag symptom : symptomList) {
                symptoms.add(symptom.value);
            }
        }
        guideBody.filledSymptoms = symptoms;

        //指标
        Map<String, String> signsMap = new HashMap<>();
        List<AbnormalStandardBean> signsList = binding.caseClinicalAbnormalView.getEditContent();
        if (signsList != null) {
            for (AbnormalStandardBean signsBean : signsList) {
                signsMap.put(signsBean.code, signsBean.value);
            }
        }
        List<AuxiliaryExaminationPart> auxiliaryExaminationPartList = binding.caseClinicalAbnormalView.getInspectionResultData();
        for (AuxiliaryExaminationPart auxiliaryExaminationPart : auxiliaryExaminationPartList) {
            for (AuxiliaryExaminationPart.AuxiliaryExaminationPartInnerBean anInner : auxiliaryExaminationPart.inspection) {
                Map<String, String> auxiliaryExaminationMap = new HashMap<>();
                auxiliaryExaminationMap.put(anInner.targetCode, anInner.detail);
                signsMap.putAll(auxiliaryExaminationMap);
            }
        }

        guideBody.filledInspectionElements = signsMap;

        List<String> familyInherits = new ArrayList<>();
        List<CaseTag> familyList = binding.caseClinicalFamilyInheritView.getEditContent();
        if (familyList != null) {
            for (CaseTag symptom : familyList) {
                familyInherits.add(symptom.value);
            }
        }
        guideBody.filledFamilyHistories = familyInherits;

        List<String> pastHistorys = new ArrayList<>();
        List<CaseTag> pastList = binding.caseClinicalPastHistoryView.getEditContent();
        if (pastList != null) {
            for (CaseTag past : pastList) {
                pastHistorys.add(past.value);
            }
        }
        guideBody.filledDiseaseHistories = pastHistorys;


        List<String> personalHistorys = new ArrayList<>();
        List<CaseTag> personalList = binding.caseClinicalPersonalHistoryView.getEditContent();
        if (personalList != null) {
            for (CaseTag personal : personalList) {
                personalHistorys.add(personal.value);
            }
        }
        guideBody.filledPersonalDiseaseHistories = personalHistorys;


        List<String> productHistorys = new ArrayList<>();
        List<CaseTag> productList = binding.caseClinicalUsedProductView.getEditContent();
        if (productList != null) {
            for (CaseTag product : productList) {
                productHistorys.add(product.value);
            }
        }
        guideBody.filledProductHistories = productHistorys;

        List<String> physicalSigns = new ArrayList<>();
        List<CaseTag> physicalSignsList = binding.caseClinicalPhysicalSignsView.getEditContent();
        if (physicalSignsList != null) {
            for (CaseTag product : physicalSignsList) {
                physicalSigns.add(product.value);
            }
        }
        guideBody.filledPhysicalSigns = physicalSigns;

        List<String> maritalStatussList = new ArrayList<>();
        List<CaseTag> maritalStatusEditContent = binding.caseClinicalMaritalStatusView.getEditContent();
        if (maritalStatusEditContent != null) {
            for (CaseTag product : maritalStatusEditContent) {
                maritalStatussList.add(product.value);
            }
        }
        guideBody.filledHistoryObstericals = maritalStatussList;

        List<String> childBearingsList = new ArrayList<>();
        List<CaseTag> childBearingsEditContent = childBearingsView.getEditContent();
        if (childBearingsEditContent != null) {
            for (CaseTag product : childBearingsEditContent) {
                childBearingsList.add(product.value);
            }
        }
        guideBody.filledHistoryChildbearings = childBearingsList;


        List<String> historyMenstrualsList = new ArrayList<>();
        List<CaseTag> historyMenstrualsEditContent = menstrualsView.getEditContent();
        if (historyMenstrualsEditContent != null) {
            for (CaseTag product : historyMenstrualsEditContent) {
                historyMenstrualsList.add(product.value);
            }
        }
        guideBody.filledHistoryMenstruals = historyMenstrualsList;


        List<String> others = new ArrayList<>();
        List<CaseTag> otherEditContent = binding.caseClinicalOtherView.getEditContent();
        if (otherEditContent != null) {
            for (CaseTag product : otherEditContent) {
                others.add(product.value);
            }
        }
        guideBody.filledOthers = others;

        guideBody.westernEnquiryType = "DIAGNOSIS_TREATMENT";
        guideBody.primaryDiseases = new ArrayList<>(initialDiseaseNames);


        viewModel.requestGuide(guideBody);

    }


    /**
     * Returns true when the form is not ready, after showing a tip whose button scrolls to the
     * field at fault; returns false when everything passes. Checks run in a fixed order and stop
     * at the first failure: patient information, at least one initial disease, chief complaint, a
     * present illness of at least 30 characters, a value for each chosen non-report indicator, and
     * a complete assistant examination if one exists.
     */
    private boolean checkRequiredFields() {

        //当存在必填信息时
        String complete = binding.casePatientInfoView.checkRequired();
        // A non-empty message from the patient view means a required patient field is missing. The
        // patient's age string is passed to the tip along with that message.
        if (!StringUtil.isEmpty(complete)) {
            AlertDialogUtil.showTip(getContext(), complete,
                    getString(R.string.case_complete_now), true,
                    binding.casePatientInfoView.getAgeString(), new DialogCallback() {
                        @Override
                        protected void callback(Object... data) {
                            scrollToView(binding.casePatientInfoView);
                        }
                    });
            return true;
        }
        // With no initial disease, the tip scrolls to the symptom view.
        if (ListUtil.isEmpty(binding.wdInitialDiseaseView.getContent())) {
            AlertDialogUtil.showTip(getContext(), getString(R.string.case_please_add_a_disease_for_wm), getString(R.string.case_complete_now), true, null, new DialogCallback() {
                @Override
                protected void callback(Object... data) {
                    scrollToView(binding.caseClinicalSymptomView);
                }
            });
            return true;
        }
        // A chief complaint of any non-zero length passes, including whitespace only; only the
        // present illness has a minimum length.
        if (binding.diseaseMainTxt.getText().toString() == null || binding.diseaseMainTxt.getText().toString().length() == 0) {
            AlertDialogUtil.showTip(getContext(), getString(R.string.case_please_add_disease_main_txt), getString(R.string.case_complete_now), true, null, new DialogCallback() {
                @Override
                protected void callback(Object... data) {
                    scrollToView(binding.diseaseMainTxt);
                }
            });
            return true;
        } else if (binding.diseaseNow.getText().toString() == null || binding.diseaseNow.getText().toString().length() == 0) {
            AlertDialogUtil.showTip(getContext(), getString(R.string.case_please_add_disease_now), getString(R.string.case_complete_now), true, null, new DialogCallback() {
                @Override
                protected void callback(Object... data) {
                    scrollToView(binding.diseaseNow);
                }
            });
            return true;
        } else if (binding.diseaseNow.getText().toString().length() < 30) {
            // Present illness needs at least 30 characters: 29 fails here and 30 passes. The
            // counter in initViews shows how many characters are still missing, so at 30 it reads
            // 0.
            AlertDialogUtil.showTip(getContext(), getString(R.string.case_please_add_disease_now_length), getString(R.string.case_complete_now), true, null, new DialogCallback() {
                @Override
                protected void callback(Object... data) {
                    scrollToView(binding.diseaseNow);
                }
            });
            return true;
        }
        //已选中的非报告类指标必须填写指标值
        List<AbnormalStandardBean> abnormalStandardBeanList = binding.caseClinicalAbnormalView.getClinicalAbnormalList();
        // Only indicators the user chose (position 1) that are not report items need a value. The
        // toast names the first one missing; later ones are reported on the next attempt.
        for (AbnormalStandardBean standardBean : abnormalStandardBeanList) {
            if (standardBean.position == 1 && !standardBean.isCheckReport && StringUtil.isEmpty(standardBean.value)) {
                ToastUtil.show("请填写" + standardBean.nameDesc + "的指标值");
                return true;
            }
        }
        // The completeness test applies only when an assistant examination exists; a null one
        // passes.
        if (assistantExamHolder != null && assistantExamHolder.assistantExamination != null) {
            if (!assistantExamHolder.assistantExamination.isComplete()) {
                AlertDialogUtil.showTip(getContext(), getString(R.string.case_please_empty_report), getString(R.string.case_complete_now), true, null, new DialogCallback() {
                    @Override
                    protected void callback(Object... data) {
                        scrollToView(binding.caseClinicalAbnormalView);
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * 获取或创建自添加的草稿
     */
    private MedBrainWriteCaseDraft getOrCreateSelfDraft() {
        // Lazily creates the self-added draft so every selection handler can append to it. Later
        // calls return the same draft object until onDiseaseRemoved empties the map.
        MedBrainWriteCaseDraft draft = caseDrafts.get(SELF_ADD_TAG_KEY);
        if (draft == null) {
            draft = new MedBrainWriteCaseDraft();
            caseDrafts.put(SELF_ADD_TAG_KEY, draft);
        }
        return draft;
    }

    /**
     * Codes of the chosen indicators in view order, or an empty list when none are chosen; the
     * result is never null.
     */
    @NonNull
    private List<String> getAbnormalCodes() {
        List<String> abnormalElements = new ArrayList<>();
        List<AbnormalStandardBean> copy = binding.caseClinicalAbnormalView.getEditContent();
        if (!ListUtil.isEmpty(copy)) {
            for (AbnormalStandardBean abnormalStandardBean : binding.caseClinicalAbnormalView.getEditContent()) {
                abnormalElements.add(abnormalStandardBean.getCode());
            }
        }
        return abnormalElements;
    }

    // 收集标签值，并拼接到日志文本中
    private void appendTagValues(List<CaseTag> tags, List<String> values, StringBuilder sb) {
        // Adds each tag's value to values, and the value followed by "--" to the log text. Tags a
        // and b turn an empty builder into "a--b--". The tags list must not be null.
        for (CaseTag symptom : tags) {
            values.add(symptom.value);
            sb.append(symptom.value).append("--");
        }
    }

    private List<Disease> toDiseases(List<String> names) {
        List<Disease> diseases = new ArrayList<>();
        for (String name : names) {
            Disease disease = new Disease();
            disease.name = name;
            diseases.add(disease);
        }
        return diseases;
    }


    /**
     * Values of the chosen symptoms, or an empty list when there are none.
     */
    @NonNull
    private List<String> getSymptomNames() {
        // 获取所有已填写症状
        List<String> symptomNames = new ArrayList<>();
        if (!ListUtil.isEmpty(binding.caseClinicalSymptomView.getEditContent())) {
            for (CaseTag symptom : binding.caseClinicalSymptomView.getEditContent()) {
                symptomNames.add(symptom.value);
            }
        }
        return symptomNames;
    }


    private boolean hasMissingSymptom(List<String> missingSymptomNames) {
        // 任一症状不在当前已填写症状中即返回 true

        boolean hasNotDiseaseSymptom = false;
        List<CaseTag> currentSymptoms = binding.caseClinicalSymptomView.getEditContent();
        for (String missingSymptomName : missingSymptomNames) {
            CaseTag caseTag = new CaseTag(null, missingSymptomName);
            if (!currentSymptoms.contains(caseTag)) {
                hasNotDiseaseSymptom = true;
                break;
            }
        }
        return hasNotDiseaseSymptom;
    }


    /**
     * 去重指标数据（当 name 相同时取最新）
     */
    private LinkedList<AbnormalStandardBean> dedupeAbnormal(LinkedList<AbnormalStandardBean> list) {
        // Merges beans that share a non-empty name, keeping the first one's place and position in
        // the list. A later duplicate overwrites that bean's value and label and clears its
        // selected state; the duplicate object itself is dropped. Beans are updated in place, not
        // copied. Example: [A(value 1), B, A(value 2)] becomes [A(value 2, unselected), B].
        LinkedList<AbnormalStandardBean> result = new LinkedList<>();
        for (AbnormalStandardBean newBean : list) {
            boolean replaced = false;

            // A null bean, or one with an empty name, never matches, so each such bean is kept as
            // its own entry.
            if (newBean != null && !StringUtil.isEmpty(newBean.name)) {
                Iterator<AbnormalStandardBean> it = result.iterator();
                while (it.hasNext()) {
                    AbnormalStandardBean oldBean = it.next();
                    if (oldBean != null && !StringUtil.isEmpty(oldBean.name)
                            && oldBean.name.equals(newBean.name)) {
                        // 已存在同名指标，更新为最新数据
                        oldBean.value = newBean.value;
                        oldBean.label = newBean.label;
                        oldBean.setSelected(false); // 重置选中状态
                        replaced = true;
                    }
                }
            }

            // When no earlier bean matched, this bean takes its own place in the result.
            if (!replaced) {
                // 列表中没有同名，直接添加
                result.add(newBean);
            }
        }
        return result;
    }

    /**
     * Handles indicators picked on another screen. For each pick, every draft bean of the same
     * name becomes chosen (position 1) and takes the pick's name, value and label; draft beans
     * still at position 0 are gathered as suggestions. The pick is stored in the self-added draft,
     * which is then merged by name. The suggestions are shown, and the chosen area is rebuilt from
     * its current content plus the picks. Null or empty input does nothing.
     */
    @Override
    public void onAbnormalSelected(List<AbnormalStandardBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            LinkedList<AbnormalStandardBean> others = new LinkedList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();

            for (AbnormalStandardBean abnormalStandardBean : dataList) {
                String name = abnormalStandardBean.name;
                String value = abnormalStandardBean.value;
                String label = abnormalStandardBean.label;

                // 检查是否已存在，存在则标记为已使用
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> entry : entries) {
                    for (AbnormalStandardBean standardBean : entry.getValue().clinicalAbnormal) {
                        if (name.equals(standardBean.name)) {
                            standardBean.position = 1;
                            standardBean.name = name;
                            standardBean.label = label;
                            standardBean.value = value;
                            // For constraint types other than CHOICE, the label is set from the
                            // value, so a typed result shows as typed; choice items keep their own
                            // label.
                            if (!"CHOICE".equals(abnormalStandardBean.constraintType)) {
                                standardBean.label = abnormalStandardBean.value;
                            }
                        }
                        if (standardBean.position == 0) {
                            others.add(standardBean);
                        }
                    }
                }
                abnormalStandardBean.position = 1;
                abnormalStandardBean.setSelected(false);

                draft.clinicalAbnormal.add(abnormalStandardBean);
            }
            // 对 clinicalAbnormal 去重（按 name）
            draft.clinicalAbnormal = dedupeAbnormal(draft.clinicalAbnormal);
            //展示当前标签
            binding.caseClinicalAbnormalView.setClinicalData(others,
                    binding.casePatientInfoView.getGender(), binding.casePatientInfoView.getAge(), StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()), null);
            //更新已选标签
            if (binding.caseClinicalAbnormalView.getEditContent() != null) {
                // Works on a copy of the chosen list, so the view's list changes only through
                // setUpData.
                List<AbnormalStandardBean> editContent = new ArrayList<>();
                editContent.addAll(binding.caseClinicalAbnormalView.getEditContent());
                //如果已存在则更新value
                if (editContent.size() > 0) {
                    // A pick whose name matches an already chosen bean updates that bean's value
                    // and is removed from dataList, so it is not added twice; this shortens the
                    // caller's list. Example: chosen [X=1] with picks [X=2, Y=3] sets X to 2,
                    // leaves dataList as [Y], and gives a final chosen list [X=2, Y=3].
                    for (AbnormalStandardBean caseTag : editContent) {
                        if (caseTag != null) {
                            Iterator<AbnormalStandardBean> iterator = dataList.iterator();
                            while (iterator.hasNext()) {
                                AbnormalStandardBean dataListTag = iterator.next();
                                // 如果非选择类型，将label更新为value
                                if (!"CHOICE".equals(dataListTag.constraintType)) {
                                    dataListTag.label = dataListTag.value;
                                }
                                // 检查name是否相同（注意判空）
                                if (dataListTag.name != null && dataListTag.name.equals(caseTag.name)) {
                                    caseTag.value = dataListTag.value; // 更新value
                                    iterator.remove();
                                }
                            }
                        }
                    }
                } else {
                    // With nothing chosen yet, the picks are appended as they are, after the same
                    // label rewrite.
                    for (AbnormalStandardBean data : dataList) {
                        // 如果非选择类型，将label更新为value
                        if (!"CHOICE".equals(data.constraintType)) {
                            data.label = data.value;
                        }
                    }
                }
                editContent.addAll(dataList);
                binding.caseClinicalAbnormalView.setUpData(editContent);
            }
        }
    }

    /**
     * The childbearing wrapper view receives an empty tag list and only the structured part.
     */
    @Override
    protected void showChildbearingHistory(ChildbearingHistoryPart data) {
        binding.caseClinicalChildBearings2View.setData(new ArrayList<>(), data);
    }

    /**
     * Handles marital-status picks. Each pick marks same-valued tags in every draft as chosen,
     * collects the tags still at position 0 as the new suggestions, and is stored in the
     * self-added draft with its selected flag cleared. The chosen area then gets its current
     * content plus the picks it does not already hold, judged by CaseTag.equals. Picks it already
     * holds are removed from the caller's list.
     */
    @Override
    public void onMaritalStatusSelected(List<CaseTag> others) {
        if (others != null && others.size() > 0) {
            List<CaseTag> list = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();
            for (CaseTag tag : others) {
                String defaultName = tag.value;
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().clinicalMaritalStatus) {
                        if (defaultName.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                        if (caseTag.position == 0) {
                            list.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                tag.isSelected = false;
                draft.clinicalMaritalStatus.add(tag);
            }
            //去重
            draft.clinicalMaritalStatus = removeDuplicateTags(draft.clinicalMaritalStatus);
            binding.caseClinicalMaritalStatusView.setContent(list);

            if (binding.caseClinicalMaritalStatusView.getEditContent() != null) {
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(binding.caseClinicalMaritalStatusView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && others.contains(caseTag)) {
                        others.remove(caseTag);
                    }
                }
                editContent.addAll(others);
                binding.caseClinicalMaritalStatusView.setUpData(editContent);
            }
        }
    }

    /**
     * The menstrual wrapper view receives an empty tag list and only the structured part.
     */
    @Override
    protected void showMenstrualHistory(MenstrualHistoryPart part) {
        binding.caseClinicalHistoryMenstruals2View.setData(new ArrayList<>(), part);
    }

    /**
     * Symptom picks differ from the other sections in two ways. A pick is stored in the self-added
     * draft only when no draft already holds a symptom with that value, and its selected flag is
     * left as received. Matching draft symptoms become chosen. Symptoms still at position 0 are
     * shown as suggestions with the patient's gender and age, and the chosen area is rebuilt as
     * for the other sections.
     */
    @Override
    public void onSymptomsSelected(List<CaseTag> dataList) {
        if (dataList != null && dataList.size() > 0) {
            List<CaseTag> others = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();
            for (CaseTag tag : dataList) {
                String name = tag.value;
                // 检查是否已存在，存在则标记为已使用
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                // Set when any draft already holds this symptom, so the pick is not stored a
                // second time in the self-added draft.
                boolean exists = false;
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().caseClinicalSymptom) {
                        if (name.equals(caseTag.value)) {
                            caseTag.position = 1;
                            exists = true;
                        }
                        if (caseTag.position == 0) {
                            others.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                if (!exists) {
                    draft.caseClinicalSymptom.add(tag);
                }
            }
            // 对 caseClinicalSymptom 去重
            draft.caseClinicalSymptom = removeDuplicateTags(draft.caseClinicalSymptom);
            //展示当前标签
            binding.caseClinicalSymptomView.setData(others,
                    binding.casePatientInfoView.getGender(), binding.casePatientInfoView.getAge(), StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()));
            //更新已选标签
            if (binding.caseClinicalSymptomView.getEditContent() != null) {
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(binding.caseClinicalSymptomView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && dataList.contains(caseTag)) {
                        dataList.remove(caseTag);
                    }
                }
                editContent.addAll(dataList);
                binding.caseClinicalSymptomView.setUpData(editContent);
            }
        }
    }


    /**
     * Wires every section view, then the focus, text, keyboard, voice and mode listeners. The
     * menstrual and childbearing views come from their wrapper views and are assigned first,
     * because setAllHasDisease, the setSvMain calls and the bind methods below use them. Purpose
     * starts as DIAGNOSIS until the mode switch changes it.
     */
    private void initViews() {
        purpose = "DIAGNOSIS";
        menstrualsView = binding.caseClinicalHistoryMenstruals2View.getHistoryMenstrualsView();
        childBearingsView = binding.caseClinicalChildBearings2View.getChildBearingsView();

        // Every section starts in the no-disease state until the disease view reports a selection.
        setAllHasDisease(false);

        // ========== 初诊疾病 ==========
        binding.wdInitialDiseaseView.setOnKeyBoardListener(this::scrollToFocusedView);
        // ========== 症状 ==========
        binding.caseClinicalSymptomView.setSvMain(binding.mSvMain);
        binding.caseClinicalSymptomView.setIsSupportExpend(true);
        binding.caseClinicalSymptomView.setOnKeyBoardListener(this::scrollToFocusedView);
        // ========== 指标 ==========
        binding.caseClinicalAbnormalView.setSvMain(binding.mSvMain);
        binding.caseClinicalAbnormalView.setIsSupportExpend(true);
        binding.caseClinicalAbnormalView.setActivity((BaseActivity) getHostActivity());
        //其他
        binding.caseClinicalOtherView.setSvMain(binding.mSvMain);
        binding.caseClinicalOtherView.setIsSupportExpend(true);
        //家族遗传
        binding.caseClinicalFamilyInheritView.setSvMain(binding.mSvMain);
        binding.caseClinicalFamilyInheritView.setIsSupportExpend(true);
        //既往史
        binding.caseClinicalPastHistoryView.setSvMain(binding.mSvMain);
        binding.caseClinicalPastHistoryView.setIsSupportExpend(true);
        //用药史
        binding.caseClinicalUsedProductView.setSvMain(binding.mSvMain);
        binding.caseClinicalUsedProductView.setIsSupportExpend(true);
        //个人史
        binding.caseClinicalPersonalHistoryView.setSvMain(binding.mSvMain);
        binding.caseClinicalPersonalHistoryView.setIsSupportExpend(true);
        // 体征
        binding.caseClinicalPhysicalSignsView.setSvMain(binding.mSvMain);
        binding.caseClinicalPhysicalSignsView.setIsSupportExpend(true);
        //婚姻史
        binding.caseClinicalMaritalStatusView.setSvMain(binding.mSvMain);
        binding.caseClinicalMaritalStatusView.setIsSupportExpend(true);

        // 生育史
        childBearingsView.setSvMain(binding.mSvMain);
        childBearingsView.setIsSupportExpend(true);
        // 月经史
        menstrualsView.setSvMain(binding.mSvMain);
        menstrualsView.setIsSupportExpend(true);

        // Section-specific callbacks are bound after the shared scroll and expand settings.
        initSymptomView();
        initAbnormalView();
        bindMaritalStatusTags();
        bindPastHistoryTags();
        bindPersonalHistoryTags();
        bindUsedProductTags();
        initPhysicalSignsView();
        bindMenstrualTags();
        bindFamilyInheritTags();
        bindChildBearingTags();
        initOtherView();

        // The write-case bar reports login state back through checkLoginState.
        binding.rlWriteCase.setListener(this::checkLoginState);

        // 主诉、现病史焦点监听
        binding.diseaseMainTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // focusedFieldIndex records this field so handleKeyboardLayout can clear its focus
                // when the keyboard closes. That loss of focus then sends the chief-complaint text
                // for word recommendations.
                if (hasFocus) {
                    focusedFieldIndex = 1;
                    scrollToFocusedView(true, binding.diseaseMainTxt);
                } else {
                    viewModel.requestWordRecommend(binding.diseaseMainTxt.getText().toString());
                }
            }
        });
        binding.diseaseNow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Records index 2 for the present-illness field, for the same keyboard-close
                // handling.
                if (hasFocus) {
                    focusedFieldIndex = 2;
                    scrollToFocusedView(true, binding.diseaseNow);
                } else {
                    viewModel.requestWordRecommend(binding.diseaseMainTxt.getText().toString());
                }
            }
        });
        binding.diseaseNow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 30 characters or fewer, the hint shows how many are still needed: 12 typed
                // characters show 18. Above 30, the hint hides and the running total is shown
                // instead, for example 31. The threshold matches the minimum enforced in
                // checkRequiredFields.
                int length = binding.diseaseNow.getText().toString().length();
                if (length > 30) {
                    binding.leastInput.setVisibility(View.GONE);
                    binding.diseaseNowHintNumber.setVisibility(View.GONE);
                    binding.diseaseNowHintNumberRight.setText("已经输入" + length + "个字");
                } else {
                    binding.leastInput.setVisibility(View.VISIBLE);
                    binding.diseaseNowHintNumber.setVisibility(View.VISIBLE);
                    binding.diseaseNowHintNumber.setText((30 - length) + "");
                    binding.diseaseNowHintNumberRight.setText("个字");
                }
            }
        });


        // 键盘显示监听，收起时清除焦点
        int heightDiff = DeviceUtil.getScreenHeight(view.getContext()) / 3;
        // The keyboard counts as open when it covers more than a third of the screen; on a 2400px
        // screen that threshold is 800px. The layout listener runs on every layout pass. The lines
        // that follow bind voice input for both text fields, with each helper appending its result
        // to its own field, and the diagnosis/treatment switch.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> handleKeyboardLayout(heightDiff));
        // 语音-主诉
        binding.imgZhuSuVoiceInput.setOnClickListener(v -> startMainVoiceInput(v));
        // 语音-现病史
        binding.imgDiseaseNowVoiceInput.setOnClickListener(v -> startNowVoiceInput(v));
        // 现病史语音消息
        voiceInput = VoiceInputHelper.create(getContext(), text -> appendDiseaseNowText(text));
        // 主诉语音消息
        voiceHelper = VoiceInputHelper.create(getContext(), text -> appendMainText(text));
        // 诊断/方案切换
        binding.rgGender.setOnCheckedChangeListener((group, checkedId) -> onModeChanged(group, checkedId));
    }

    /**
     * Whether the last layout pass saw the keyboard open, so focus is cleared only when the
     * keyboard goes from open to closed.
     */
    private boolean keyboardVisible = false;


    /**
     * Connects the initial-disease view to its list and to the drafts. A change replaces
     * selectedDiseases and, unless a restore has just set hasInitialDisease, rebuilds the disease
     * names and requests recommendations. A removal deletes that disease's draft and rebuilds
     * every section from the drafts that remain.
     */
    private void initInitialDiseaseView() {
        binding.wdInitialDiseaseView.bindRecyclerView(binding.initinalRv, new CaseInitialDiseaseView.OnDiseaseChangeListener() {
            @Override
            public void onDiseasesChanged(LinkedList<Disease> diseases) {
                selectedDiseases.clear();
                selectedDiseases.addAll(diseases);
                // The flag skips exactly one name update, the one caused by restoreCaseData
                // setting the saved tags, and is then cleared.
                if (!hasInitialDisease) {
                    updateDiseaseNames(diseases);
                } else {
                    hasInitialDisease = false;
                }
                if (selectedDiseases.size() > 0) {
                    setAllHasDisease(true);
                } else {
                    setAllHasDisease(false);
                }

            }

            @Override
            public void onDiseaseRemoved(Disease disease, int position) {
                // The draft keyed by the disease's name is removed first; selectedDiseases is then
                // trimmed by position, so it must stay in the same order as the view. Removing the
                // last disease also drops the self-added draft, since the whole map is emptied.
                caseDrafts.remove(disease.name);
                selectedDiseases.remove(position);
                if (selectedDiseases.size() > 0) {
                    setAllHasDisease(true);
                } else {
                    setAllHasDisease(false);
                    caseDrafts.clear();
                }

                //关闭推荐
                canSendRecommend = false;
                //重刷症状
                refreshSymptomView(true);
                //重刷指标
                refreshAbnormalView(true);
                // Each section is rebuilt with a full refresh, so the chosen areas lose entries
                // that only the removed disease held.
                updateFamilyInheritTags(true);
                updatePastHistoryTags(true);
                updatePersonalHistoryTags(true);
                updateUsedProductTags(true);
                refreshPhysicalSignsView(true);
                updateMaritalStatusTags(true);
                updateChildBearingTags(true);
                updateMenstrualTags(true);
                refreshOtherView(true);
                // Recommendations stay off during the refreshes above, so onTagsChanged returns
                // early if any refresh leads to it. Turning them back on and calling it once sends
                // a single request for the tags that remain.
                canSendRecommend = true;
                onTagsChanged();
                updateNoticeVisibility();
            }
        });
    }

    /**
     * Indicator callbacks keep every draft in step with the view. Select, value-change and delete
     * events are applied by name across all drafts, and onAdd stores typed indicators in the
     * self-added draft.
     */
    private void initAbnormalView() {
        // ========== 指标 ==========
        binding.caseClinicalAbnormalView.setOnKeyBoardListener(this::scrollToFocusedView);
        binding.caseClinicalAbnormalView.setOnTagEditChange(new AnimationTagView.OnTagEditChange<AbnormalStandardBean>() {
            @Override
            public void onDelete(String name) {
                // Deleting an indicator resets every bean with that name to position 0 with an
                // empty value. A name containing TAG is instead removed from its draft, and
                // scanning of that draft stops there. Beans left at position 0 come back as
                // suggestions when they belong to a disease draft and are dropped when they belong
                // to the self-added draft. Example: deleting B, held by disease D and by the
                // self-added draft, leaves B as a suggestion of D only.
                LinkedList<AbnormalStandardBean> dataList = new LinkedList<>();
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    Iterator<AbnormalStandardBean> iterator = caseDraftEntry.getValue().clinicalAbnormal.iterator();
                    while (iterator.hasNext()) {
                        AbnormalStandardBean abnormalStandardBean = iterator.next();
                        if (name.equals(abnormalStandardBean.name)) {
                            abnormalStandardBean.position = 0;
                            abnormalStandardBean.value = "";
                            if (name.contains("TAG")) {
                                iterator.remove();
                                break;
                            }
                        }
                        if (abnormalStandardBean.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(caseDraftEntry.getKey())) {
                                dataList.add(abnormalStandardBean);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }
                binding.caseClinicalAbnormalView.setClinicalData(dataList, binding.casePatientInfoView.getGender(),
                        binding.casePatientInfoView.getAge(), StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()), null);
            }

            @Override
            public void onValueChange(String name, String value) {
                // A value typed into a chosen indicator is copied to every draft bean with the
                // same name, so all drafts hold the same value.
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (AbnormalStandardBean abnormalStandardBean : caseDraftEntry.getValue().clinicalAbnormal) {
                        if (name.equals(abnormalStandardBean.name)) {
                            abnormalStandardBean.value = value;
                        }
                    }
                }
            }

            @Override
            public void onSelect(String name) {
                // Selecting a suggestion marks every bean with that name as chosen, in every
                // draft.
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (AbnormalStandardBean abnormalStandardBean : caseDraftEntry.getValue().clinicalAbnormal) {
                        if (name.equals(abnormalStandardBean.name)) {
                            abnormalStandardBean.position = 1;
                        }
                    }
                }
            }

            @Override
            public void onChange(AbnormalStandardBean data, int type) {
                // Any change reports patient info and asks for new recommendations; onTagsChanged
                // skips the request while canSendRecommend is false.
                reportPatientInfo();
                onTagsChanged();
                LogUtil.d("DUDU", "指标------Change");
            }

            // Typed indicators go into the self-added draft as chosen. The draft and its list are
            // created when missing.
            @Override
            public void onAdd(AbnormalStandardBean tag) {
                // 获取或创建自添加的草稿
                MedBrainWriteCaseDraft medBrainWriteCaseDraft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (medBrainWriteCaseDraft == null) {
                    medBrainWriteCaseDraft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, medBrainWriteCaseDraft);
                }
                if (medBrainWriteCaseDraft.clinicalAbnormal == null) {
                    medBrainWriteCaseDraft.clinicalAbnormal = new LinkedList<>();
                }
                tag.position = 1;
                medBrainWriteCaseDraft.clinicalAbnormal.add(tag);
            }
        });
    }

    /**
     * Other-section callbacks mirror the symptom callbacks, except that detail changes are not
     * stored and focus scrolling uses scrollToFocusedView2.
     */
    private void initOtherView() {
        binding.caseClinicalOtherView.setOnKeyBoardListener((hasFocus, view) ->
                scrollToFocusedView2(hasFocus, view));
        binding.caseClinicalOtherView.setOnSymptomChange(new CaseClinicalOtherView.OnSymptomChange() {
            @Override
            public void onChange() {
                onTagsChanged();
                LogUtil.d("DUDU", "其他------Change");
            }

            @Override
            public void onDelete(String name) {
                // Deleting a tag returns it to position 0. Disease-draft tags at position 0 are
                // shown as suggestions; any at position 0 in the self-added draft are removed.
                List<CaseTag> showList = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> entry : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = entry.getValue().other.iterator();
                    while (iterator.hasNext()) {
                        CaseTag caseTag = iterator.next();
                        if (name.equals(caseTag.value)) {
                            caseTag.position = 0;
                        }
                        if (caseTag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(entry.getKey())) {
                                showList.add(caseTag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }
                binding.caseClinicalOtherView.setContent(showList);
            }

            @Override
            public void onDetailChange(String name, String detail) {
            }

            // Selecting a suggestion marks every same-valued tag as chosen, in every draft.
            @Override
            public void onSelect(String name) {
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().other) {
                        if (name.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                    }
                }
            }

            // Typed tags go into the self-added draft as chosen, creating the draft and its list
            // when missing.
            @Override
            public void onAdd(CaseTag tag) {
                // 获取或创建自添加的草稿
                MedBrainWriteCaseDraft medBrainWriteCaseDraft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (medBrainWriteCaseDraft == null) {
                    medBrainWriteCaseDraft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, medBrainWriteCaseDraft);
                }
                if (medBrainWriteCaseDraft.other == null) {
                    medBrainWriteCaseDraft.other = new ArrayList<>();
                }
                tag.position = 1;
                medBrainWriteCaseDraft.other.add(tag);
            }
        });
    }

    /**
     * Physical-sign callbacks follow the same pattern as the other section, including the
     * scrollToFocusedView2 scrolling.
     */
    private void initPhysicalSignsView() {
        binding.caseClinicalPhysicalSignsView.setOnKeyBoardListener((hasFocus, view) ->
                scrollToFocusedView2(hasFocus, view));
        binding.caseClinicalPhysicalSignsView.setOnSymptomChange(new CaseClinicalPhysicalSignsView.OnSymptomChange() {
            @Override
            public void onChange() {
                onTagsChanged();
                LogUtil.d("DUDU", "体征------Change");
            }

            // Same delete pass as the other section: a deleted sign returns to position 0 and
            // stays only as a disease-draft suggestion.
            @Override
            public void onDelete(String name) {
                List<CaseTag> showList = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> entry : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = entry.getValue().physicalSigns.iterator();
                    while (iterator.hasNext()) {
                        CaseTag caseTag = iterator.next();
                        if (name.equals(caseTag.value)) {
                            caseTag.position = 0;
                        }
                        if (caseTag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(entry.getKey())) {
                                showList.add(caseTag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }
                binding.caseClinicalPhysicalSignsView.setContent(showList);
            }

            @Override
            public void onDetailChange(String name, String detail) {
            }

            @Override
            public void onSelect(String name) {
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().physicalSigns) {
                        if (name.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                    }
                }
            }

            // Typed signs go into the self-added draft as chosen, creating the draft and its list
            // when missing.
            @Override
            public void onAdd(CaseTag tag) {
                // 获取或创建自添加的草稿
                MedBrainWriteCaseDraft medBrainWriteCaseDraft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (medBrainWriteCaseDraft == null) {
                    medBrainWriteCaseDraft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, medBrainWriteCaseDraft);
                }
                if (medBrainWriteCaseDraft.physicalSigns == null) {
                    medBrainWriteCaseDraft.physicalSigns = new ArrayList<>();
                }
                tag.position = 1;
                medBrainWriteCaseDraft.physicalSigns.add(tag);
            }
        });
    }

    /**
     * Shows the empty spacer while the keyboard is open and hides it when the keyboard closes.
     * Each callback checks binding, because callbacks can arrive after the view is gone. When the
     * keyboard opens, a focused inputEditText is scrolled into view.
     */
    private void initKeyboardListener() {
        KeyboardUtil.observe(requireActivity(), new KeyboardUtil.OnKeyboardChangeListener() {
            @Override
            public void onHide(int height) {
                Calendar cal = Calendar.getInstance();
                cal.set(1991, 12, 12);
                if (binding != null) {
                    binding.emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShow(int height) {
                if (inputEditText != null && inputEditText.hasFocus()) {
                    scrollFocusedIntoView(inputEditText);
                }
                if (binding != null) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Symptom callbacks also keep details. Deleting a symptom clears its detail, and a detail
     * change is copied to every same-valued symptom in all drafts.
     */
    private void initSymptomView() {
        binding.caseClinicalSymptomView.setOnKeyBoardListener(this::scrollToFocusedView);
        binding.caseClinicalSymptomView.setOnSymptomChange(new CaseClinicalSymptomView.OnSymptomChange() {
            @Override
            public void onChange() {
                reportPatientInfo();
                onTagsChanged();
                LogUtil.d("DUDU", "症状------Change");
            }

            // After the delete pass, the suggestions go through removeDuplicateTags before
            // setData, since several disease drafts can suggest the same symptom.
            @Override
            public void onDelete(String name) {
                List<CaseTag> showList = new ArrayList<>();
                for (Map.Entry<String, MedBrainWriteCaseDraft> entry : caseDrafts.entrySet()) {
                    Iterator<CaseTag> iterator = entry.getValue().caseClinicalSymptom.iterator();
                    while (iterator.hasNext()) {
                        CaseTag caseTag = iterator.next();
                        if (name.equals(caseTag.value)) {
                            caseTag.position = 0;
                            caseTag.detail = "";
                        }
                        if (caseTag.position == 0) {
                            if (!SELF_ADD_TAG_KEY.equals(entry.getKey())) {
                                showList.add(caseTag);
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }
                List<CaseTag> caseClinicalSymptom = removeDuplicateTags(showList);
                binding.caseClinicalSymptomView.setData(caseClinicalSymptom,
                        binding.casePatientInfoView.getGender(),
                        binding.casePatientInfoView.getAge(),
                        StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()));
            }

            // The detail is written to every symptom with this value, so whichever draft supplies
            // the symptom later carries it.
            @Override
            public void onDetailChange(String name, String detail) {
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().caseClinicalSymptom) {
                        if (name.equals(caseTag.value)) {
                            caseTag.detail = detail;
                        }
                    }
                }
            }

            @Override
            public void onSelect(String name) {
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().caseClinicalSymptom) {
                        if (name.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                    }
                }
            }

            // Typed symptoms go into the self-added draft as chosen, creating the draft and its
            // list when missing.
            @Override
            public void onAdd(CaseTag tag) {
                MedBrainWriteCaseDraft medBrainWriteCaseDraft = caseDrafts.get(SELF_ADD_TAG_KEY);
                if (medBrainWriteCaseDraft == null) {
                    medBrainWriteCaseDraft = new MedBrainWriteCaseDraft();
                    caseDrafts.put(SELF_ADD_TAG_KEY, medBrainWriteCaseDraft);
                }
                if (medBrainWriteCaseDraft.caseClinicalSymptom == null) {
                    medBrainWriteCaseDraft.caseClinicalSymptom = new ArrayList<>();
                }
                tag.position = 1;
                medBrainWriteCaseDraft.caseClinicalSymptom.add(tag);
            }
        });
    }

    /**
     * Acts only when focus is gained. The view's content y is its screen y plus the current
     * scroll; subtracting the view's height and the visible height and adding 150dp gives the
     * scroll target, clamped at 0. Example: visible height 1600, screen y 1500, scroll 400, height
     * 100 and density 3 give 1900 - 100 - 1600 + 450 = 650.
     */
    private void scrollToFocusedView2(boolean hasFocus, View v) {
        if (hasFocus) {
            Rect rect = new Rect();
            binding.mSvMain.getWindowVisibleDisplayFrame(rect);
            int displayHeight = rect.bottom - rect.top;
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int myY = location[1] + binding.mSvMain.getScrollY();
            int scrollH = myY - v.getMeasuredHeight() - displayHeight + DensityUtils.dp2px(getContext(), 150);
            if (scrollH < 0) {
                scrollH = 0;
            }
            binding.mSvMain.scrollTo(0, scrollH);
        }
    }

    /**
     * A logged-out user is sent to the login page. A logged-in state reported without a click
     * opens the role picker, but only while the app config says the tip has not been shown.
     */
    private void checkLoginState(boolean isLogin, boolean isClick) {
        if (!isLogin) {
            NavigationUtil.toLogin(getHostActivity(), 0);
        } else {
            if (!isClick) {
                if (!AppConfig.getInstance().tipShown) {
                    new PopSelectUserRole(this, true, true).show(getHostActivity());
                }
            }
        }
    }

    private int focusedFieldIndex = 0; // 0-无，1-主诉，2-现病史

    /**
     * keyHeight is the part of the root view below the visible frame. Example: a root of 2400 and
     * a visible bottom of 1500 give 900, above an 800 threshold, so the keyboard counts as open.
     * Only an open-to-closed change clears focus on the last recorded text field and on the
     * disease view, and that in turn fires the blur listeners set in initViews.
     */
    private void handleKeyboardLayout(int heightDiff) {
        // Skips the check while the fragment has no host activity or window.
        if (getHostActivity() == null || getHostActivity().getWindow() == null) return;

        Rect r = new Rect();
        getHostActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getHostActivity().getWindow().getDecorView().getRootView().getHeight();
        int keyHeight = screenHeight - r.bottom;

        if (keyHeight > heightDiff) {
            // 键盘弹起
            keyboardVisible = true;
        } else {
            // 键盘收起：只有当键盘之前是弹起状态时才清除焦点
            if (keyboardVisible) {
                // Returning here leaves keyboardVisible unchanged.
                if (binding == null) return;
                // 根据之前的焦点记录清除相应焦点
                if (focusedFieldIndex == 1 && binding.diseaseMainTxt != null) {
                    binding.diseaseMainTxt.clearFocus();
                } else if (focusedFieldIndex == 2 && binding.diseaseNow != null) {
                    binding.diseaseNow.clearFocus();
                }
                keyboardVisible = false;
                binding.wdInitialDiseaseView.clearFocus();
            }
        }
    }

    /**
     * Starts the chief-complaint recognizer; its text arrives in appendMainText.
     */
    private void startMainVoiceInput(View v) {
        voiceHelper.start();
    }

    /**
     * Starts the present-illness recognizer; its text arrives in appendDiseaseNowText.
     */
    private void startNowVoiceInput(View v) {
        voiceInput.start();
    }


    /**
     * Appends recognized text to the present illness without trimming, then moves the cursor to
     * the end so the next result follows it. The text watcher updates the character counter as a
     * result.
     */
    private void appendDiseaseNowText(String text) {
        if (binding.diseaseNow != null) {
            String currentText = binding.diseaseNow.getText().toString();
            binding.diseaseNow.setText(String.format("%s%s", currentText, text));
            CharSequence charSequence = binding.diseaseNow.getText();
            binding.diseaseNow.setSelection(charSequence.length());
        }
    }

    /**
     * The whole chief complaint is trimmed after each append, so leading and trailing spaces from
     * either part are removed; the cursor is then moved to the end.
     */
    private void appendMainText(String text) {
        if (binding.diseaseMainTxt != null) {
            String currentText = binding.diseaseMainTxt.getText().toString();
            binding.diseaseMainTxt.setText(String.format("%s%s", currentText, text).trim());
            CharSequence charSequence = binding.diseaseMainTxt.getText();
            binding.diseaseMainTxt.setSelection(charSequence.length());
        }
    }

    /**
     * Reads the checked button from the group rather than from checkId. The diagnosis button sets
     * purpose DIAGNOSIS and turns treatment mode off. The plan button sets TREATMENT and turns
     * treatment mode on; that flag later goes to the case-inquiry route and the guide dialog. Any
     * other id changes nothing.
     */
    private void onModeChanged(RadioGroup group, int checkId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.radioButtonZhenDuan) {
            purpose = "DIAGNOSIS";
            treatmentMode = false;
            binding.wdInitialDiseaseView.setTipTexts("初步判断疾病", "填写初步诊断的疾病类型，MedBrain辅助您精准诊断");
        } else if (checkedRadioButtonId == R.id.radioButtonFangAn) {
            purpose = "TREATMENT";
            treatmentMode = true;
            binding.wdInitialDiseaseView.setTipTexts("已确诊疾病", "填写已确诊的疾病类型，MedBrain辅助您精准诊断");
        }
    }

    /**
     * INVISIBLE keeps the section's space in the layout, unlike GONE. The value parameter only
     * fits the delay callback's signature.
     */
    private void hidePersonalHistory(Long value) {
        binding.caseClinicalPersonalHistoryView.setVisibility(View.INVISIBLE);
    }

    /**
     * Made visible, then faded in from alpha 0 to 1.
     */
    private void showPersonalHistory(Long value) {
        binding.caseClinicalPersonalHistoryView.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.play(AnimationUtil.alpha(binding.caseClinicalPersonalHistoryView, 0f, 1f));
        set.start();
    }

    /**
     * Runs on the IO side of handleAction, using the data collectCaseData has just built. It
     * cancels the pending timed save, deletes the old draft, writes the tag cache and then the
     * JSON of writeCaseData. The return value is the result of the draft write, which decides
     * whether handleAction continues.
     */
    private Boolean saveDraftToFile(Integer value) throws Throwable {
        draftSaveTimer.cancel();
        CaseDraftUtil.deleteDraft(draftFilePath);
        CaseDraftUtil.saveCaseTag(draftFilePath, userId, saveCaseTag);
        boolean saved = CaseDraftUtil.saveDraft(draftFilePath, new Gson().toJson(writeCaseData));
        LogUtil.d("MED_BRAIN", "SAVE--fileName---" + draftFilePath);
        return saved;
    }

    /**
     * Writes the draft before the tag cache, without cancelling the timer or deleting first;
     * showNotice runs it on a plain thread.
     */
    private void saveDraftAsync() {
        CaseDraftUtil.saveDraft(draftFilePath, new Gson().toJson(writeCaseData));
        CaseDraftUtil.saveCaseTag(draftFilePath, userId, saveCaseTag);
    }

    // 移除未选中的推荐指标
    private void removeUncheckedAbnormal(List<AbnormalStandardBean> list) {
        // Drops, in place, recommended indicators the user has not chosen (position 0), so a new
        // recommendation replaces them. Example: [A(0), B(1)] becomes [B(1)].
        Iterator<AbnormalStandardBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().position == 0) {
                iterator.remove();
            }
        }
    }

    // 只保留已选中且已添加的标签
    private void removeUnselectedTags(List<CaseTag> list) {
        // Keeps only tags that are both selected and at a non-zero position; a tag at position 1
        // that is not selected is dropped too. Example: [A(selected, 1), B(selected, 0),
        // C(unselected, 1)] becomes [A].
        Iterator<CaseTag> iterator = list.iterator();
        while (iterator.hasNext()) {
            CaseTag tag = iterator.next();
            if (tag.isSelected && tag.position != 0) {
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * Set only by onModeChanged; read when building the case-inquiry route and the guide dialog.
     */
    private boolean treatmentMode = false;

    private boolean firstResume = true;

    public void L0(String filePath) {
    }

    /**
     * Submits the collected case with the chosen auxiliary type: onGuideConfirm passes 0 and
     * onGuideSkip passes 1.
     */
    @Override
    protected void onAuxiliarySelected(int auxiliaryType) {
        viewModel.submitCase(writeCaseData, auxiliaryType);
    }

    /**
     * 接收OCR识别结果，自动填充信息
     */
    public void onOcrResult(List<OCRMedBrainImgResult> imgs) {
        // OCR results from the view model go straight to fillFromOcr.
        fillFromOcr(imgs);
    }

    /**
     * Rebuilds otherItems from the chosen indicators that have both a code and a value, replacing
     * any earlier list. With no chosen indicators the list is empty, not null. Example: chosen A
     * (code a1, value 5) and B (code b1, no value) give one item, a1=5.
     */
    public AssistantExamination buildAssistantExamination() {
        if (assistantExamHolder == null) {
            assistantExamHolder = new CaseReport();
        }

        List<AbnormalStandardBean> rawItems = binding.caseClinicalAbnormalView.getEditContent();
        if (!ListUtil.isEmpty(rawItems)) {
            List<AssistantExamination.ItemsBean> list = new ArrayList<>();
            for (AbnormalStandardBean bean : rawItems) {
                if (!StringUtil.isEmpty(bean.code) && !StringUtil.isEmpty(bean.value)) {
                    AssistantExamination.ItemsBean temp = new AssistantExamination.ItemsBean();
                    temp.key = bean.code;
                    temp.value = bean.value;
                    list.add(temp);
                }
            }
            if (assistantExamHolder.assistantExamination == null) {
                assistantExamHolder.assistantExamination = new AssistantExamination();
            }
            assistantExamHolder.assistantExamination.otherItems = list;
        } else {
            if (assistantExamHolder.assistantExamination == null) {
                assistantExamHolder.assistantExamination = new AssistantExamination();
            }
            ArrayList<AssistantExamination.ItemsBean> list = new ArrayList<>();
            assistantExamHolder.assistantExamination.otherItems = list;
        }
        return assistantExamHolder.assistantExamination;
    }

    /**
     * 填充辅助检查
     */
    @Override
    protected void showNormalExamination(AssistantExamination examination) {
        binding.caseNormalExaminationView.setContent(examination);
    }

    @Override
    public void onGuideSkip() {
        onAuxiliarySelected(1);
    }

    @Override
    protected CaseReport getNormalExamination() {
        // Source of the assistant examination that collectCaseData copies into writeCaseData.
        return binding.caseNormalExaminationView.getContent();
    }

    /**
     * Adds every recommended symptom, indicator and physical sign to the self-added draft as
     * chosen (position 1). The refreshes run with false, so they re-send only the position-0
     * lists; these chosen entries reach the chosen areas on a refresh called with true. The notice
     * is recalculated last.
     */
    public void onRecommendAll(MedBrainDiseaseRecommendAll all) {
        MedBrainWriteCaseDraft medBrainWriteCaseDraft = caseDrafts.get(SELF_ADD_TAG_KEY);
        if (medBrainWriteCaseDraft == null) {
            medBrainWriteCaseDraft = new MedBrainWriteCaseDraft();
            caseDrafts.put(SELF_ADD_TAG_KEY, medBrainWriteCaseDraft);
        }
        //症状
        if (all.symptoms != null && all.symptoms.size() > 0) {
            List<CaseTag> caseTags = toCaseTags(all.symptoms, true);
            medBrainWriteCaseDraft.caseClinicalSymptom.addAll(caseTags);
            refreshSymptomView(false);
        }
        //指标
        if (all.inspectionElement != null && all.inspectionElement.size() > 0) {
            for (AbnormalStandardBean bean : all.inspectionElement) {
                bean.position = 1;
            }
            medBrainWriteCaseDraft.clinicalAbnormal.addAll(all.inspectionElement);
            refreshAbnormalView(false);
        }

        //体征
        if (all.physicalSigns != null && all.physicalSigns.size() > 0) {
            List<CaseTag> caseTags = toCaseTags(all.physicalSigns, true);
            medBrainWriteCaseDraft.physicalSigns.addAll(caseTags);
            refreshPhysicalSignsView(false);
        }
        updateNoticeVisibility();
    }


    /**
     * Saves the draft and, unless the fragment is embedded in the home screen, closes.
     */
    @Override
    public void back() {
        handleAction(ACTION_SAVE_DRAFT);
        if (!fromHomeMb) {
            finish();
        }
    }

    /**
     * Last non-empty others text from a save result. collectCaseData copies it into
     * writeCaseData.others when present.
     */
    private String extraOthers;

    /**
     * Keeps a non-empty others text for the next collectCaseData, then runs the action the view
     * model reported.
     */
    public void onSaveResult(MedBrainWriteClinicalCaseBaseModel.CaseWriteResult result) {
        if (!StringUtil.isEmpty(result.others)) {
            extraOthers = result.others;
        }
        handleAction(result.action);
    }

    /**
     * Collects the form on the calling thread, writes it on an IO thread, then acts on the main
     * thread only if the write succeeded. Inquiry and guide re-run checkRequiredFields first, so
     * an incomplete form is still saved but not sent on. Save-draft closes unless embedded. Ask
     * opens the MedBrain web page with the case JSON. Write errors are only logged.
     */
    public void handleAction(int action) {
        initWesternMode();
        collectCaseData();
        Observable.just(1)
                .map(value -> saveDraftToFile(value))
                .compose(DelayUtils.ioToMain())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Boolean value) {
                        if (value) {
                            if (action == ACTION_CASE_INQUIRY) {
                                if (checkRequiredFields()) {
                                    return;
                                }
                                // Relies on guideModel having been set by onGuideConfirm.
                                RouterHelper.getRouter().toCaseInquiry(getContext(), guideModel.CASE_INQUIRY, treatmentMode);
                            } else if (action == ACTION_GUIDE) {
                                if (checkRequiredFields()) {
                                    return;
                                }
                                RouterHelper.getRouter().toMedBrainGuide(getContext(), healthInquiryId, draftFilePath, true);
                            } else if (action == ACTION_SAVE_DRAFT) {
                                if (!fromHomeMb) {
                                    finish();
                                }
                            } else if (action == ACTION_ASK_MED_BRAIN) {
                                // 跳转 MedBrain 提问页面
                                NavigationUtil.toWebPage(getContext(), StringUtils.getH5Url("/re-education/case-ask-med-brain"), buildWriteCaseJson());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.print("ERROR----fileName" + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stores the birth address and its district code; null leaves the previous values.
     */
    @Override
    public void onBirthAddressSelected(Address address) {
        if (address != null) {
            writeCaseData.birthAddress = address;
            writeCaseData.patientBirthDistrict = address.getDistrictCode();
        }
    }

    /**
     * Merges one disease's recommendation into the draft stored under that disease's name,
     * creating the draft if needed. In the element form, each section first drops its unchosen
     * suggestions and then appends new unselected tags, so a repeated recommendation replaces old
     * suggestions but keeps what the user chose. The plain form appends each list without pruning.
     * Every section is then refreshed without replacing its chosen area.
     */
    public void onDiseaseRecommend(MedBrainWriteClinicalCaseBaseModel.DiseaseRecommendResult result) {
        MedBrainWriteCaseDraft medBrainWriteCaseDraft = caseDrafts.get(result.diseaseName);
        if (medBrainWriteCaseDraft == null) {
            medBrainWriteCaseDraft = new MedBrainWriteCaseDraft();
            caseDrafts.put(result.diseaseName, medBrainWriteCaseDraft);
        }
        MedBrainDiseaseRecommendAll medBrainDiseaseRecommendAll = result.recommend;
        if (medBrainDiseaseRecommendAll.isElement) {
            // New inspection elements replace the draft's unchosen indicators but keep the chosen
            // ones.
            if (medBrainDiseaseRecommendAll.inspectionElement != null) {
                removeUncheckedAbnormal(medBrainWriteCaseDraft.clinicalAbnormal);
                medBrainWriteCaseDraft.clinicalAbnormal.addAll(result.recommend.inspectionElement);
            }
            if (result.recommend.map != null) {
                HashMap<String, List<String>> map = result.recommend.map;
                // Each map key names a section; unknown keys are ignored. Example: SYMPTOM with
                // ["a", "b"] keeps the chosen symptoms, drops the other symptoms, and appends tags
                // a and b built with selected false.
                for (Map.Entry<String, List<String>> item : map.entrySet()) {
                    if ("SYMPTOM".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.caseClinicalSymptom);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.caseClinicalSymptom.addAll(caseTags);
                    } else if ("PHYSICAL_SIGN".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.physicalSigns);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.physicalSigns.addAll(caseTags);
                    } else if ("FAMILY_CHARACTER".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.clinicalFamilyInherit);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.clinicalFamilyInherit.addAll(caseTags);
                    } else if ("PERSONAL_HISTORY_DISEASE".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.clinicalPersonalHistory);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.clinicalPersonalHistory.addAll(caseTags);
                    } else if ("HISTORY_DISEASE".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.clinicalPastHistory);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.clinicalPastHistory.addAll(caseTags);
                    } else if ("MEDICATION_HISTORY".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.clinicalUsedProduct);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.clinicalUsedProduct.addAll(caseTags);
                    } else if ("HISTORY_MENSTRUAL".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.clinicalHistoryMenstruals);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.clinicalHistoryMenstruals.addAll(caseTags);
                    } else if ("HISTORY_OBSTERICAL".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.clinicalMaritalStatus);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.clinicalMaritalStatus.addAll(caseTags);
                    } else if ("HISTORY_CHILDBEARING".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.clinicalChildBearings);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.clinicalChildBearings.addAll(caseTags);
                    } else if ("OTHER".equals(item.getKey())) {
                        removeUnselectedTags(medBrainWriteCaseDraft.other);
                        List<CaseTag> caseTags = toCaseTags(result.recommend.map.get(item.getKey()), false);
                        medBrainWriteCaseDraft.other.addAll(caseTags);
                    }
                }
            }

        } else {
            // The plain form adds every list it carries to the matching section, keeping earlier
            // suggestions.
            if (result.recommend.inspectionElement != null) {
                medBrainWriteCaseDraft.clinicalAbnormal.addAll(result.recommend.inspectionElement);
            }
            if (result.recommend.symptoms != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.symptoms, false);
                medBrainWriteCaseDraft.caseClinicalSymptom.addAll(caseTags);
            }
            if (result.recommend.familyHistories != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.familyHistories, false);
                medBrainWriteCaseDraft.clinicalFamilyInherit.addAll(caseTags);
            }
            if (result.recommend.personalDiseaseHistories != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.personalDiseaseHistories, false);
                medBrainWriteCaseDraft.clinicalPersonalHistory.addAll(caseTags);
            }
            if (result.recommend.diseaseHistories != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.diseaseHistories, false);
                medBrainWriteCaseDraft.clinicalPastHistory.addAll(caseTags);
            }
            if (result.recommend.productHistories != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.productHistories, false);
                medBrainWriteCaseDraft.clinicalUsedProduct.addAll(caseTags);
            }
            if (result.recommend.historyMenstruals != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.historyMenstruals, false);
                medBrainWriteCaseDraft.clinicalHistoryMenstruals.addAll(caseTags);
            }
            if (result.recommend.historyObstericals != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.historyObstericals, false);
                medBrainWriteCaseDraft.clinicalMaritalStatus.addAll(caseTags);
            }
            if (result.recommend.historyChildbearings != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.historyChildbearings, false);
                medBrainWriteCaseDraft.clinicalChildBearings.addAll(caseTags);
            }
            if (result.recommend.physicalSigns != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.physicalSigns, false);
                medBrainWriteCaseDraft.physicalSigns.addAll(caseTags);
            }
            if (result.recommend.others != null) {
                List<CaseTag> caseTags = toCaseTags(result.recommend.others, false);
                medBrainWriteCaseDraft.other.addAll(caseTags);
            }
        }
        // Every refresh passes false, so the recommendation updates suggestions only.
        refreshSymptomView(false);
        refreshAbnormalView(false);
        updateFamilyInheritTags(false);
        updatePastHistoryTags(false);
        updatePersonalHistoryTags(false);
        updateUsedProductTags(false);
        refreshPhysicalSignsView(false);
        updateMaritalStatusTags(false);
        updateChildBearingTags(false);
        updateMenstrualTags(false);
        refreshOtherView(false);
        updateNoticeVisibility();
    }

    /**
     * Wraps each string in a CaseTag. Only selected sets position 1; otherwise the tag keeps its
     * default position. Null input gives an empty list. Example: ["a", "b"] with true gives two
     * tags at position 1.
     */
    private List<CaseTag> toCaseTags(List<String> items, boolean selected) {
        List<CaseTag> symptoms = new ArrayList<>();
        if (items == null) {
            return symptoms;
        }
        for (String item : items) {
            CaseTag caseTag = new CaseTag();
            caseTag.value = item;
            if (selected) {
                caseTag.position = 1;
            }
            symptoms.add(caseTag);
        }
        return symptoms;
    }

    /**
     * Family-history picks follow the same pattern as marital status: drafts are marked, each pick
     * is stored in the self-added draft with its selected flag cleared, and both areas are
     * rebuilt.
     */
    @Override
    public void onFamilyInheritSelected(List<CaseTag> others) {
        if (others != null && others.size() > 0) {
            List<CaseTag> list = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();

            for (CaseTag tag : others) {

                String defaultName = tag.value;

                // 检查是否已存在，存在则标记为已使用
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().clinicalFamilyInherit) {
                        if (defaultName.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                        if (caseTag.position == 0) {
                            list.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                tag.isSelected = false;
                draft.clinicalFamilyInherit.add(tag);
            }
            draft.clinicalFamilyInherit = removeDuplicateTags(draft.clinicalFamilyInherit);
            binding.caseClinicalFamilyInheritView.setContent(list);

            if (binding.caseClinicalFamilyInheritView.getEditContent() != null) {
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(binding.caseClinicalFamilyInheritView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && others.contains(caseTag)) {
                        others.remove(caseTag);
                    }
                }
                editContent.addAll(others);
                binding.caseClinicalFamilyInheritView.setUpData(editContent);
            }
        }
    }

    /**
     * Keeps only the values of the chosen history tags, replacing the previous list when the pick
     * is non-empty.
     */
    @Override
    public void onHistoryTagsSelected(List<CaseTag> tagList) {
        if (!ListUtil.isEmpty(tagList)) {
            List<String> tags = new ArrayList<>();
            for (CaseTag tag : tagList) {
                tags.add(tag.value);
            }
            historyTagValues = tags;
        }
    }

    /**
     * Keeps only the values of the chosen recommend tags, replacing the previous list when the
     * pick is non-empty.
     */
    @Override
    public void onRecommendTagsSelected(List<CaseTag> tagList) {
        if (!ListUtil.isEmpty(tagList)) {
            List<String> tags = new ArrayList<>();
            for (CaseTag tag : tagList) {
                tags.add(tag.value);
            }
            recommendTagValues = tags;
        }
    }

    /**
     * Stores the patient address and its district code; null leaves the previous values.
     */
    @Override
    public void onAddressSelected(Address address) {
        if (address != null) {
            writeCaseData.address = address;
            writeCaseData.patientDistrict = address.getDistrictCode();
        }
    }

    /**
     * Childbearing picks follow the marital-status pattern, on the inner view taken from the
     * childbearing wrapper.
     */
    @Override
    public void onChildBearingsSelected(List<CaseTag> others) {
        if (others != null && others.size() > 0) {
            List<CaseTag> list = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();
            for (CaseTag tag : others) {
                String defaultName = tag.value;
                // 检查是否已存在，存在则标记为已使用
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().clinicalChildBearings) {
                        if (defaultName.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                        if (caseTag.position == 0) {
                            list.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                tag.isSelected = false;
                draft.clinicalChildBearings.add(tag);
            }
            //去重
            draft.clinicalChildBearings = removeDuplicateTags(draft.clinicalChildBearings);
            childBearingsView.setContent(list);

            if (childBearingsView.getEditContent() != null) {
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(childBearingsView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && others.contains(caseTag)) {
                        others.remove(caseTag);
                    }
                }
                editContent.addAll(others);
                childBearingsView.setUpData(editContent);
            }
        }
    }


    /**
     * Picks for the other section follow the marital-status pattern.
     */
    @Override
    public void onOthersSelected(List<CaseTag> others) {
        if (others != null && others.size() > 0) {
            List<CaseTag> list = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();
            for (CaseTag tag : others) {
                String defaultName = tag.value;
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().other) {
                        if (defaultName.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                        if (caseTag.position == 0) {
                            list.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                tag.isSelected = false;
                draft.other.add(tag);
            }
            draft.other = removeDuplicateTags(draft.other);
            binding.caseClinicalOtherView.setContent(list);

            if (binding.caseClinicalOtherView.getEditContent() != null) {
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(binding.caseClinicalOtherView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && others.contains(caseTag)) {
                        others.remove(caseTag);
                    }
                }
                editContent.addAll(others);
                binding.caseClinicalOtherView.setUpData(editContent);
            }
        }
    }

    /**
     * Used-product picks follow the marital-status pattern, merging new picks into the chosen
     * area.
     */
    @Override
    public void onUsedProductSelected(List<CaseTag> others) {
        if (others != null && others.size() > 0) {
            List<CaseTag> list = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();
            for (CaseTag tag : others) {
                String defaultName = tag.value;
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().clinicalUsedProduct) {
                        if (defaultName.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                        if (caseTag.position == 0) {
                            list.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                tag.isSelected = false;
                draft.clinicalUsedProduct.add(tag);
            }
            draft.clinicalUsedProduct = removeDuplicateTags(draft.clinicalUsedProduct);
            binding.caseClinicalUsedProductView.setContent(list);

            if (binding.caseClinicalUsedProductView.getEditContent() != null) {
                //合并已选内容
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(binding.caseClinicalUsedProductView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && others.contains(caseTag)) {
                        others.remove(caseTag);
                    }
                }
                editContent.addAll(others);
                binding.caseClinicalUsedProductView.setUpData(editContent);
            }
        }
    }

    /**
     * Past-history picks follow the same pattern, except that each pick's selected flag is left
     * unchanged.
     */
    @Override
    public void onPastHistorySelected(List<CaseTag> others) {
        if (others != null && others.size() > 0) {
            List<CaseTag> list = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();
            for (CaseTag tag : others) {
                String defaultName = tag.value;
                // 检查是否已存在，存在则标记为已使用
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().clinicalPastHistory) {
                        if (defaultName.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                        if (caseTag.position == 0) {
                            list.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                draft.clinicalPastHistory.add(tag);
            }
            draft.clinicalPastHistory = removeDuplicateTags(draft.clinicalPastHistory);
            binding.caseClinicalPastHistoryView.setContent(list);
            if (binding.caseClinicalPastHistoryView.getEditContent() != null) {
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(binding.caseClinicalPastHistoryView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && others.contains(caseTag)) {
                        others.remove(caseTag);
                    }
                }
                editContent.addAll(others);
                binding.caseClinicalPastHistoryView.setUpData(editContent);
            }
        }
    }

    /**
     * Physical-sign picks follow the marital-status pattern.
     */
    @Override
    public void onPhysicalSignsSelected(List<CaseTag> others) {
        if (others != null && others.size() > 0) {
            List<CaseTag> list = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();
            for (CaseTag tag : others) {
                String defaultName = tag.value;
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().physicalSigns) {
                        if (defaultName.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                        if (caseTag.position == 0) {
                            list.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                tag.isSelected = false;
                draft.physicalSigns.add(tag);
            }
            draft.physicalSigns = removeDuplicateTags(draft.physicalSigns);
            binding.caseClinicalPhysicalSignsView.setContent(list);

            if (binding.caseClinicalPhysicalSignsView.getEditContent() != null) {
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(binding.caseClinicalPhysicalSignsView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && others.contains(caseTag)) {
                        others.remove(caseTag);
                    }
                }
                editContent.addAll(others);
                binding.caseClinicalPhysicalSignsView.setUpData(editContent);
            }
        }
    }


    /**
     * Personal-history picks follow the marital-status pattern.
     */
    @Override
    public void onPersonalHistorySelected(List<CaseTag> others) {
        if (others != null && others.size() > 0) {
            List<CaseTag> list = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();
            for (CaseTag tag : others) {
                String defaultName = tag.value;
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().clinicalPersonalHistory) {
                        if (defaultName.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                        if (caseTag.position == 0) {
                            list.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                tag.isSelected = false;
                draft.clinicalPersonalHistory.add(tag);
            }
            draft.clinicalPersonalHistory = removeDuplicateTags(draft.clinicalPersonalHistory);
            binding.caseClinicalPersonalHistoryView.setContent(list);

            if (binding.caseClinicalPersonalHistoryView.getEditContent() != null) {
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(binding.caseClinicalPersonalHistoryView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && others.contains(caseTag)) {
                        others.remove(caseTag);
                    }
                }
                editContent.addAll(others);
                binding.caseClinicalPersonalHistoryView.setUpData(editContent);
            }
        }
    }

    /**
     * Menstrual picks follow the marital-status pattern, on the inner view taken from the
     * menstrual wrapper.
     */
    @Override
    public void onMenstrualsSelected(List<CaseTag> others) {
        if (others != null && others.size() > 0) {
            List<CaseTag> list = new ArrayList<>();
            // 获取或创建自添加的草稿
            MedBrainWriteCaseDraft draft = getOrCreateSelfDraft();
            for (CaseTag tag : others) {
                String defaultName = tag.value;
                Set<Map.Entry<String, MedBrainWriteCaseDraft>> entries = caseDrafts.entrySet();
                for (Map.Entry<String, MedBrainWriteCaseDraft> caseDraftEntry : entries) {
                    for (CaseTag caseTag : caseDraftEntry.getValue().clinicalHistoryMenstruals) {
                        if (defaultName.equals(caseTag.value)) {
                            caseTag.position = 1;
                        }
                        if (caseTag.position == 0) {
                            list.add(caseTag);
                        }
                    }
                }
                tag.position = 1;
                tag.isSelected = false;
                draft.clinicalHistoryMenstruals.add(tag);
            }
            draft.clinicalHistoryMenstruals = removeDuplicateTags(draft.clinicalHistoryMenstruals);
            menstrualsView.setContent(list);

            if (menstrualsView.getEditContent() != null) {
                List<CaseTag> editContent = new ArrayList<>();
                editContent.addAll(menstrualsView.getEditContent());
                for (CaseTag caseTag : editContent) {
                    if (caseTag != null && others.contains(caseTag)) {
                        others.remove(caseTag);
                    }
                }
                editContent.addAll(others);
                menstrualsView.setUpData(editContent);
            }
        }
    }

    @Override
    public void onTagsChanged() {
        if (!canSendRecommend) {
            return;
        }
        // 拼接所有已选标签，用于推荐请求
        StringBuilder requestObserver = new StringBuilder();
        List<String> symptom = new ArrayList<>();
        appendTagValues(binding.caseClinicalSymptomView.getEditContent(), symptom, requestObserver);
        appendTagValues(binding.caseClinicalPhysicalSignsView.getEditContent(), symptom, requestObserver);
        appendTagValues(binding.caseClinicalFamilyInheritView.getEditContent(), symptom, requestObserver);
        appendTagValues(binding.caseClinicalPersonalHistoryView.getEditContent(), symptom, requestObserver);
        appendTagValues(binding.caseClinicalPastHistoryView.getEditContent(), symptom, requestObserver);
        appendTagValues(binding.caseClinicalUsedProductView.getEditContent(), symptom, requestObserver);
        appendTagValues(menstrualsView.getEditContent(), symptom, requestObserver);
        appendTagValues(binding.caseClinicalMaritalStatusView.getEditContent(), symptom, requestObserver);
        appendTagValues(childBearingsView.getEditContent(), symptom, requestObserver);
        appendTagValues(binding.caseClinicalOtherView.getEditContent(), symptom, requestObserver);
        // Indicators whose names contain TAG are left out here, just as collectCaseData removes
        // them and the indicator delete handler removes them from their draft.
        for (AbnormalStandardBean tag : binding.caseClinicalAbnormalView.getEditContent()) {
            // 跳过名称含 TAG 的指标
            if (!tag.name.contains("TAG")) {
                symptom.add(tag.name);
                requestObserver.append(tag.name).append("--");
            }
        }
        LogUtil.d("DUDU", "BODY----->" + requestObserver);
        MedBrainRecommendationElementBody medBrainGuideBody = new MedBrainRecommendationElementBody();
        medBrainGuideBody.selectedPushInfo = symptom;
        medBrainGuideBody.diseaseNames = initialDiseaseNames;
        viewModel.requestElementRecommend(medBrainGuideBody);

    }

    /**
     * Results other than Activity.RESULT_OK are ignored. Codes 4660 and 4661 go to the indicator
     * view; 993 carries the chosen patient under "choose_patient".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 993) {
                if (requestCode == 4660 || requestCode == 4661) {
                    binding.caseClinicalAbnormalView.handleActivityResult(requestCode, resultCode, data);
                }
            } else {
                // The chosen patient is written into the patient view before reportPatientInfo
                // reads it back.
                SignedMemberBean member = (SignedMemberBean) data.getParcelableExtra("choose_patient");
                binding.casePatientInfoView.setPatientInfoToView(member);
                reportPatientInfo();
            }
        }
    }

    /**
     * Every click first hides the keyboard. The model switcher and the next button need a login
     * and send a logged-out user to the login page. Next also refuses clicks within 3000ms of the
     * last one; otherwise it collects, validates and runs the ask action, which collects again
     * before saving. The more-info title toggles the extra sections, and the back button saves
     * through back().
     */
    @Override
    public void onClick(View v) {
        KeyboardUtil.hide(requireActivity());
        int id = v.getId();
        if (id == R.id.llyChangeType) {
            if (AppConfig.getInstance().isLogin())
                MedBrainChangeModelDialog.newInstance(templateBeans, CaseTemplateView.TYPE_STANDARD, modelType).show(getParentFragmentManager(), "DIALOG");
            else NavigationUtil.toLogin(getHostActivity(), 0);
        } else if (id == R.id.tv_next) {
            if (AppConfig.getInstance().isLogin()) {
                //防快速多次提交
                if (FastClickUtil.isFastClick(3000)) {
                    ToastUtil.show("请勿快速多次提交！");
                } else {
                    collectCaseData();
                    if (checkRequiredFields()) return;
                    handleAction(ACTION_ASK_MED_BRAIN);
                }
            } else {
                NavigationUtil.toLogin(getHostActivity(), 0);
            }
        } else if (id == R.id.llyMoreTitle) {
            // Collapsing turns the arrow back and hides personal history after 200ms. Expanding
            // shows it after 500ms, when the 500ms arrow turn ends.
            if (moreInfoExpanded) {
                moreInfoExpanded = false;
                // 隐藏更多信息区
                AnimationUtil.collapse(binding.llyMoreInfo);
                // 箭头动画
                ObjectAnimator oa = AnimationUtil.rotate(binding.ivMoreArrow, 0);
                oa.setDuration(500);
                oa.start();
                // 延迟隐藏个人史，保证动画效果
                DelayUtils.delay(200, (Long value) -> hidePersonalHistory(value));
                binding.tvMoreTitle.setText("展开个人史、家族遗传、用药史等");
            } else {
                moreInfoExpanded = true;
                // 显示所有更多信息内容
                AnimationUtil.expand(binding.llyMoreInfo, -1);
                binding.tvMoreTitle.setText("收起个人史、家族遗传、用药史等");
                // 箭头动画及个人史显示
                ObjectAnimator oa = AnimationUtil.rotate(binding.ivMoreArrow, 180);
                oa.setDuration(500);
                oa.start();
                DelayUtils.delay(500, (Long value) -> showPersonalHistory(value));
            }
        } else if (id == R.id.backButton) {
            back();
        }
    }

    /**
     * Stores the nation code and bean; null leaves the previous values.
     */
    @Override
    public void onNationSelected(Nation nationBean) {
        if (nationBean != null) {
            writeCaseData.nation = nationBean.code;
            writeCaseData.nationBean = nationBean;
        }
    }

    /**
     * 能否发起推荐 false 为不可以  true 为可以发起请求
     */
    boolean canSendRecommend = false;
    /**
     * 初诊疾病推荐
     */
    private List<Disease> diseasePartInfos = new ArrayList<>();
    /**
     * 主要疾病
     */
    private Disease firstDisease = new Disease("", "");

    /**
     * Tag cache for the draft: replaced from disk on restore, rebuilt on each collectCaseData, and
     * written by both save paths.
     */
    private SaveCaseTag saveCaseTag = new SaveCaseTag();
    /**
     * False until the first reportPatientInfo call, which only sets it; later calls pass this
     * check.
     */
    boolean patientInfoChecked = false;

    /**
     * Fills the chief complaint and present illness from the OCR entries with those names. Other
     * entries are ignored, and empty values do not overwrite the fields. A null list is replaced
     * by the parsed sample from getSampleOcrJson.
     */
    protected void fillFromOcr(List<OCRMedBrainImgResult> imgs) {
        if (imgs == null) {
            String value = getSampleOcrJson();
            imgs = new Gson().fromJson(value, new TypeToken<List<OCRMedBrainImgResult>>() {
            }.getType());
        }
        if (imgs != null && imgs.size() > 0) {
            for (OCRMedBrainImgResult img : imgs) {
                String name = img.name;
                switch (name) {
                    case "现病史":
                        if (!StringUtil.isEmpty(img.value)) {
                            binding.diseaseNow.setText(img.value);
                        }
                        break;
                    case "主诉":
                        if (!StringUtil.isEmpty(img.value)) {
                            binding.diseaseMainTxt.setText(img.value);
                        }
                        break;
                }
            }
        }
    }

    public void reportPatientInfo() {
        String name = binding.casePatientInfoView.getName();
        // The block runs only for a real patient name, not the placeholder prompt, and only after
        // the first call has set patientInfoChecked.
        if (!TextUtils.isEmpty(name) && !getContext().getString(R.string.case_relation_patient_tip).equals(name) && patientInfoChecked) {
            List<String> symptomNames = getSymptomNames();
            List<String> abnormalElements = getAbnormalCodes();
            AbnormalBody abnormalBody = new AbnormalBody();
            abnormalBody.setAge("" + binding.casePatientInfoView.getAge());
            abnormalBody.setGender(binding.casePatientInfoView.getGender());
            abnormalBody.setAgeUnit(StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()));
            abnormalBody.setSymptomNames(symptomNames);
            abnormalBody.setInspectionElementFactorCodes(abnormalElements);
            AppConfig.getInstance().isLogin();
        }
        patientInfoChecked = true;
    }

    /**
     * Scrolls to the top when the event arrives on the main thread; the event is ignored once the
     * view is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollViewScrollToTop(ScrollViewScrollToTopEvent event) {
        if (binding != null) {
            binding.mSvMain.smoothScrollTo(0, 0);
        }
    }

    /**
     * Title padding and the light status bar are applied only when the fragment is not embedded in
     * the home screen, since the title bar is hidden when embedded.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!fromHomeMb) {
            StatusBarUtil.setTitleBarPadding(getHostActivity(), binding.rlTitle, null, 54);
            StatusBarHelper.setLightMode(getHostActivity(), true);
        }
    }

    /**
     * A save requested by event goes through the full save-draft action, which also closes the
     * page unless it is embedded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveDraft(SaveDraftEvent event) {
        LogUtil.d("TAG", "-----saveDraft---");
        handleAction(ACTION_SAVE_DRAFT);
    }

    /**
     * Refreshes the write-case bar, which reports the new state back through checkLoginState.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        LogUtil.d("TAG", "-----saveDraft---");
        binding.rlWriteCase.refreshLoginState();
    }

    /**
     * Closes the page on the finish event unless it is embedded in the home screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishClinicalWriteEvent event) {
        if (!fromHomeMb) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Packs the launch values into arguments. initView here reads is_from_home_mb to hide the
     * title bar when embedded.
     */
    public static MedBrainWriteClinicalWmCaseFragment newInstance(
            String healthInquiryId,
            String fileName,
            String timingName,
            boolean fromHomeMb,
            boolean showBack) {
        MedBrainWriteClinicalWmCaseFragment fragment = new MedBrainWriteClinicalWmCaseFragment();
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        args.putString("healthInquiryId", healthInquiryId);
        args.putString("timingName", timingName);
        args.putBoolean("is_from_home_mb", fromHomeMb);
        args.putBoolean("show_back", showBack);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Added to the features map and to the case only when non-empty, and passed to the guide
     * route.
     */
    private String healthInquiryId = emptyString;

    /**
     * Mirror of the diseases in the initial-disease view, in view order. collectCaseData copies it
     * into diseasePartInfos and the tag cache.
     */
    private List<Disease> selectedDiseases = new ArrayList<>();

    /**
     * Names sent with recommendation requests and stored as the case's initial diseases. A restore
     * may replace it with the stored case's list object.
     */
    private List<String> initialDiseaseNames = new ArrayList<>();

    /**
     * Collects on the calling thread first, so the background write sees the current form.
     */
    @Override
    public void showNotice(int notice, String filePath) {
        super.showNotice(notice, filePath);
        collectCaseData();
        new Thread(this::saveDraftAsync).start();
    }

    /**
     * Set by restoreCaseData before it restores saved diseases, so the resulting disease change
     * does not request recommendations.
     */
    private boolean hasInitialDisease = false;

    /**
     * Templates are appended, so repeated loads add to the list the model switcher shows.
     */
    @Override
    public void onTemplatesLoaded(List<CaseTemplateBean> templates) {
        if (templates != null) {
            LogUtil.print("zhangsan----" + templates.size());
            templateBeans.addAll(templates);
        }
    }

    /**
     * Rebuilds the name list from diseases with non-empty names, then requests recommendations for
     * the last disease in the list only. Example: [A, B] gives names [A, B] and a request for [B].
     * An empty or null list clears the names and requests nothing.
     */
    public void updateDiseaseNames(LinkedList<Disease> diseases) {
        if (ListUtil.isEmpty(diseases)) {
            initialDiseaseNames.clear();
            return;
        }
        List<String> names = new ArrayList<>();
        for (Disease disease : diseases) {
            if (disease != null && !StringUtil.isEmpty(disease.getDiseaseName())) {
                names.add(disease.getDiseaseName());
            }
        }
        if (initialDiseaseNames == null) {
            initialDiseaseNames = new ArrayList<>();
        }
        initialDiseaseNames.clear();
        initialDiseaseNames.addAll(names);
        // 只为最新添加的疾病请求推荐
        List<String> lastDisease = new ArrayList<>();
        lastDisease.add(diseases.getLast().name);
        viewModel.requestDiseaseRecommend(lastDisease);
    }

    /**
     * All observers use the view lifecycle owner, so results that arrive after the view is
     * destroyed are not delivered.
     */
    @Override
    protected void initObserver() {
        super.initObserver();

        viewModel.recommendAll.observe(getViewLifecycleOwner(), this::onRecommendAll);
        viewModel.caseWriteResult.observe(getViewLifecycleOwner(), this::onSaveResult);
        viewModel.diseaseRecommendResult.observe(getViewLifecycleOwner(), this::onDiseaseRecommend);
        viewModel.guideResult.observe(getViewLifecycleOwner(), this::onGuideResult);
        viewModel.ocrResults.observe(getViewLifecycleOwner(), this::onOcrResult);
        viewModel.toastData.observe(getViewLifecycleOwner(), ToastUtil::show);
    }

    /**
     * A null result only closes the progress. Otherwise the guide dialog opens with the patient's
     * data and the current mode or, when no dialog is wanted, the case-inquiry part is confirmed
     * directly. The progress is closed in both cases.
     */
    public void onGuideResult(MedBrainWriteClinicalCaseBaseModel.GuideResult guideResult) {
        if (guideResult == null) {
            hideProgress();
            return;
        }
        if (guideResult.isShowDialog()) {
            guideDialog = new MedBrainGuideDialog.Builder()
                    .setGender(binding.casePatientInfoView.getGender())
                    .setAge(binding.casePatientInfoView.getAge())
                    .setAgeUnit(StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()))
                    .setDiseases(selectedDiseases)
                    .setContextId(contextId)
                    .setHeightRatio(0.72f).setListener(this).setOutsideCancelable(false)
                    .setGuideData(guideResult.guideData).setGuideModel(guideResult.guideModel).setTreatment(treatmentMode)
                    .build();
            guideDialog.show(getChildFragmentManager(), "dialog");
        } else {
            if (guideResult.guideModel != null) {
                onGuideConfirm(guideResult.guideModel.CASE_INQUIRY);
            }
        }
        hideProgress();
    }

    /**
     * Stores the confirmed inquiry part, creating the model on first use, and submits with
     * auxiliary type 0.
     */
    @Override
    public void onGuideConfirm(MedBrainGuideModel.MedBrainGuideInnerModel data) {
        if (guideModel == null) {
            guideModel = new MedBrainGuideModel();
        }
        guideModel.CASE_INQUIRY = data;
        onAuxiliarySelected(0);

    }

    /**
     * Returns true when there are no doubts, or when any doubt is empty or shorter than 10
     * characters; returns false only when every doubt has at least 10. Example: doubts of 12 and 8
     * characters give true.
     */
    public boolean hasValidDoubts() {
        if (writeCaseData.getDoubtPart() == null || writeCaseData.getDoubtPart().getDoubts() == null || writeCaseData.getDoubtPart().getDoubts().size() <= 0) {
            return true;
        }
        List<WriteCaseV3.DoubtPartBean.DoubtsBean> doubts = writeCaseData.getDoubtPart().getDoubts();
        for (WriteCaseV3.DoubtPartBean.DoubtsBean doubt : doubts) {
            if (StringUtil.isEmpty(doubt.getDoubtX()) || doubt.getDoubtX().length() < 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * The arguments and the draft path are set before super.initView runs, and the disease view is
     * bound before initViews. The draft path is the fixed prefix plus the user id, or the prefix
     * alone without a user. The progress shown here is hidden in onResume.
     */
    @Override
    protected void initView() {
        showProgress();
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromHomeMb = bundle.getBoolean("is_from_home_mb");
        }

        if (UserInfoManager.getInstance().getUserInfo() != null) {
            draftFilePath = "CASE_CLINICAL_STANDARD_NAME_V2_" + UserInfoManager.getInstance().getUserId();
        } else {
            draftFilePath = "CASE_CLINICAL_STANDARD_NAME_V2_";
        }
        super.initView();
        initInitialDiseaseView();
        initViews();
        initKeyboardListener();
        trackEvent("WESTERN");
        bindTitleClicks();
        bindAddAuxiliaryButton();
        binding.llyChangeType.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.llyMoreTitle.setOnClickListener(this);
        binding.caseAll.setOnClickListener(this);
        binding.caseSame.setOnClickListener(this);
        // 标题栏返回按钮
        binding.backButton.setOnClickListener(this);
        // Embedded use hides the title bar. The western layout shows the initial-disease and
        // more-info parts and hides the TCM, medication and doubt parts.
        binding.rlTitle.setVisibility(fromHomeMb ? View.GONE : View.VISIBLE);
        binding.rlyWdInitialDiseaseView.setVisibility(View.VISIBLE);
        binding.tCMInitialDiseaseView.setVisibility(View.GONE);
        binding.medicationRecord.setVisibility(View.GONE);
        binding.doubtView.setVisibility(View.GONE);
        binding.llyMoreTitle.setVisibility(View.VISIBLE);
        binding.switchClinicalModel.setVisibility(View.VISIBLE);
        binding.clinicalModel.setText("西医临床");
        LogUtil.d("MedBrainFragment", "initAddAuxiliaryExaminationView--------->End");

    }

    /**
     * Loads a stored case into the form. A missing context id gets a new UUID with the dashes
     * removed, 32 hex characters. The tag cache supplies the saved diseases, and setting
     * hasInitialDisease before setTags stops that restore from requesting recommendations. With
     * stored drafts every section is fully refreshed; without them each section is cleared.
     * canSendRecommend is turned on at the end in both cases.
     */
    @Override
    protected void restoreCaseData(WriteCaseV3 caseV3) {
        if (TextUtils.isEmpty(caseV3.contextId)) {
            caseV3.contextId = UUID.randomUUID().toString().replace("-", "");
        }
        contextId = caseV3.contextId;
        writeCaseData = caseV3;
        // 初诊推荐
        diseasePartInfos = caseV3.diseasePartInfos;
        if (diseasePartInfos == null) {
            diseasePartInfos = new ArrayList<>();
            firstDisease = new Disease("", "");
        }

        if (StringUtil.isEmpty(spm)) {
            spm = writeCaseData.spm;
        }
        if (diseasePartInfos != null && diseasePartInfos.size() > 0) {
            List<Disease> disease = new ArrayList<>();
            List<Disease> editDisease = new ArrayList<>();
            if (!StringUtil.isEmpty(diseasePartInfos.get(0).name)) {
                firstDisease = diseasePartInfos.get(0);
                disease.add(firstDisease);
            }
            for (int i = 0; i < diseasePartInfos.size(); i++) {
                if (i != 0) {
                    editDisease.add(diseasePartInfos.get(i));
                }
            }
        }

        // The tag cache is read from the same path used for saving, keyed by user id; a missing
        // cache becomes an empty one.
        saveCaseTag = CaseDraftUtil.getCaseTag(draftFilePath, userId);
        if (saveCaseTag == null) {
            saveCaseTag = new SaveCaseTag();
        }
        savedDiseases = saveCaseTag.DISEASE;
        allDiseases = saveCaseTag.DISEASEALL;
        if (assistantExamHolder == null) {
            assistantExamHolder = new CaseReport();
        }

        if (writeCaseData.patientDistrict != 0) {
            AreaLookup.getAreaName(writeCaseData.patientDistrict);
        }
        if (writeCaseData.patientBirthDistrict != 0) {
            AreaLookup.getAreaName(writeCaseData.patientBirthDistrict);
        }
        binding.casePatientInfoView.setModelV3ToView(writeCaseData);
        //辅检
        assistantExamHolder.assistantExamination = writeCaseData.assistantExamination;
        // The indicator view's middle area shows when there is no assistant examination or when it
        // is empty.
        if (writeCaseData.assistantExamination == null) {
            binding.caseClinicalAbnormalView.setShowMidView(true);
        } else {
            binding.caseClinicalAbnormalView.setShowMidView(writeCaseData.assistantExamination.isEmpty());
        }

        // Saved diseases reach the disease view only when the cache holds at least one.
        if (savedDiseases != null && savedDiseases.size() > 0) {
            hasInitialDisease = true;
            initialDiseaseNames = writeCaseData.initialDiseases;
            binding.wdInitialDiseaseView.setTags(savedDiseases);
        }

        // The stored drafts replace caseDrafts before any refresh, so every section is rebuilt
        // from them.
        if (caseV3.medBrainWriteCaseDraft != null) {
            caseDrafts = caseV3.medBrainWriteCaseDraft;
            //症状
            refreshSymptomView(true);
            //指标
            refreshAbnormalView(true);
            updateFamilyInheritTags(true);
            updatePastHistoryTags(true);
            updatePersonalHistoryTags(true);
            updateUsedProductTags(true);
            //体征
            refreshPhysicalSignsView(true);
            updateMaritalStatusTags(true);
            updateChildBearingTags(true);
            updateMenstrualTags(true);
            //其他
            refreshOtherView(true);

            //打开推荐
            canSendRecommend = true;
        } else {
            binding.caseClinicalSymptomView.setData(null, binding.casePatientInfoView.getGender(), binding.casePatientInfoView.getAge(), StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()));
            binding.caseClinicalAbnormalView.setClinicalData(null, binding.casePatientInfoView.getGender(), binding.casePatientInfoView.getAge(), StringUtil.toAgeUnit(binding.casePatientInfoView.getAgeUnit()), binding.caseClinicalSymptomView.getEditContent());
            binding.caseClinicalFamilyInheritView.setContent(null);
            binding.caseClinicalPastHistoryView.setContent(null);
            binding.caseClinicalUsedProductView.setContent(null);
            binding.caseClinicalPersonalHistoryView.setContent(null);
            binding.caseClinicalPhysicalSignsView.setContent(null);
            binding.caseClinicalMaritalStatusView.setContent(null);
            menstrualsView.setContent(null);
            childBearingsView.setContent(null);
            binding.caseClinicalOtherView.setContent(null);
        }
        binding.diseaseMainTxt.setText(writeCaseData.symptoms);
        binding.diseaseNow.setText(writeCaseData.historyOfPresentIllness);
        updateNoticeVisibility();

        canSendRecommend = true;
        showNormalExamination(writeCaseData.assistantExamination);
        showChildbearingHistory(writeCaseData.childbearingHistoryPart);
        showMenstrualHistory(writeCaseData.menstrualHistoryPart);
    }

    private boolean fromHomeMb = false;

    private List<Disease> savedDiseases = new ArrayList<>();


    /**
     * Copies the whole form into writeCaseData; this must run before any save or submit, and it
     * returns early once the view is gone. Symptoms and physical signs are merged into one symptom
     * part. List fields are rebuilt each time, while the family-heredity and used-product parts
     * are replaced only when non-empty. The drafts map and the tag cache are stored too, so a
     * restore can rebuild every section.
     */
    public void collectCaseData() {
        if (binding == null) {
            return;
        }

        if (writeCaseData == null) {
            writeCaseData = new WriteCaseV3();
        }

        // fillCaseData may return a different object, so its result replaces writeCaseData.
        writeCaseData = binding.casePatientInfoView.fillCaseData(writeCaseData);

        CaseDetail.SymptomPartBean symptomPartBean = binding.caseClinicalSymptomView.getSymptomPart(writeCaseData);
        CaseDetail.SymptomPartBean symptomPartBean2 = binding.caseClinicalPhysicalSignsView.getSymptomPart(writeCaseData);
        CaseDetail.SymptomPartBean symptomPartBean1 = new CaseDetail.SymptomPartBean();
        List<CaseDetail.SymptomPartBean.SymptomsBean> list = new ArrayList<>();
        // The H5 symptom list is recreated only when the view reports symptoms; the physical-sign
        // list below follows the same rule.
        if (symptomPartBean.getSymptomsX() != null) {
            symptomPartsH5 = new ArrayList<>();
            list.addAll(symptomPartBean.getSymptomsX());
            for (CaseDetail.SymptomPartBean.SymptomsBean symptom : symptomPartBean.getSymptomsX()) {
                symptomPartsH5.add(symptom.getName());
            }
        }
        if (symptomPartBean2.getSymptomsX() != null) {
            physicalSignsH5 = new ArrayList<>();
            list.addAll(symptomPartBean2.getSymptomsX());
            for (CaseDetail.SymptomPartBean.SymptomsBean symptom : symptomPartBean2.getSymptomsX()) {
                physicalSignsH5.add(symptom.getName());
            }
        }
        symptomPartBean1.setSymptomsX(list);
        writeCaseData.setSymptomPart(symptomPartBean1);
        writeCaseData.templateType = "STANDARD";
        writeCaseData.initialDiseases = initialDiseaseNames;
        writeCaseData.diseases = initialDiseaseNames;

        List<CaseTag> tags = binding.caseClinicalFamilyInheritView.getEditContent();
        if (!ListUtil.isEmpty(tags)) {
            WriteCaseV3.FamilyHeredityPartBean familyHeredityPartBean = new WriteCaseV3.FamilyHeredityPartBean();
            List<String> strings = new ArrayList<>();
            for (CaseTag tag : tags) {
                strings.add(tag.value);
            }
            familyHeredityPartBean.setDiseaseNames(strings);
            writeCaseData.setFamilyHeredityPart(familyHeredityPartBean);
        }

        List<CaseTag> productContent = binding.caseClinicalUsedProductView.getEditContent();
        if (!ListUtil.isEmpty(productContent)) {
            WriteCaseV3.UsedProductPartBean usedProductPartBean = new WriteCaseV3.UsedProductPartBean();
            List<String> strings = new ArrayList<>();
            for (CaseTag tag : productContent) {
                strings.add(tag.value);
            }
            usedProductPartBean.setProductNames(strings);
            writeCaseData.setUsedProductPart(usedProductPartBean);
        }


        List<CaseTag> marriages = binding.caseClinicalMaritalStatusView.getEditContent();
        // Cleared before the refill, so deselected marital tags disappear.
        writeCaseData.marryHistories.clear();
        if (!ListUtil.isEmpty(marriages)) {
            for (CaseTag tag : marriages) {
                writeCaseData.marryHistories.add(tag.value);
            }
        }

        // After a restore, diseasePartInfos can be the same list as
        // writeCaseData.diseasePartInfos, so it is refilled in place from selectedDiseases.
        diseasePartInfos.clear();
        diseasePartInfos.addAll(selectedDiseases);
        writeCaseData.diseasePartInfos = diseasePartInfos;
        writeCaseData.diseases = initialDiseaseNames;
        // 保存初诊疾病标签缓存
        saveCaseTag = new SaveCaseTag();
        // A fresh cache is built on every collect, so values from an earlier collect do not
        // linger.
        saveCaseTag.DISEASE = selectedDiseases;
        saveCaseTag.DISEASEALL = allDiseases;
        // 保存症状缓存
        saveCaseTag.SYMPTOM = binding.caseClinicalSymptomView.getEditContent();
        saveCaseTag.ABNORMAL_STANDARD = binding.caseClinicalAbnormalView.getEditContent();
        saveCaseTag.FAMILY_TAG = binding.caseClinicalFamilyInheritView.getEditContent();
        saveCaseTag.PAST_USE = binding.caseClinicalUsedProductView.getEditContent();
        saveCaseTag.TI_ZHENG = binding.caseClinicalPhysicalSignsView.getEditContent();
        saveCaseTag.MARITAL_STATUS = binding.caseClinicalMaritalStatusView.getEditContent();
        saveCaseTag.CHILD_BREARINGS = childBearingsView.getEditContent();
        saveCaseTag.HISTORY_MENSTRUALS = menstrualsView.getEditContent();
        saveCaseTag.OTHER = binding.caseClinicalOtherView.getEditContent();


        List<CaseTag> personalities = binding.caseClinicalPersonalHistoryView.getEditContent();
        if (!ListUtil.isEmpty(personalities)) {
            saveCaseTag.PERSONAL_HISTORY = personalities;
            writeCaseData.setCaseTagFields("PERSONAL_HISTORY", personalities);
        }

        // serviceLevel is always B; healthInquiryId is added only when set.
        HashMap<String, String> temp = new HashMap<>(8);
        temp.put("serviceLevel", "B");
        if (!StringUtil.isEmpty(healthInquiryId)) {
            temp.put("healthInquiryId", healthInquiryId);
            writeCaseData.healthInquiryId = healthInquiryId;
        }
        writeCaseData.features = temp;
        writeCaseData.classifier = "ONLINE_ASK";
        writeCaseData.isPromiseTrue = true;
        writeCaseData.spm = this.spm;
        writeCaseData.medBrainWriteCaseDraft = caseDrafts;
        if (!TextUtils.isEmpty(extraOthers)) {
            writeCaseData.others = extraOthers;
        }
        //主诉、现病史
        writeCaseData.symptoms = binding.diseaseMainTxt.getText().toString();
        writeCaseData.historyOfPresentIllness = binding.diseaseNow.getText().toString();


        //既往史
        List<CaseClinicalNormalTag> pastHistoryTexts = new ArrayList<>();
        List<CaseTag> medBrainWriteCaseDraftPastHistoryEntry = binding.caseClinicalPastHistoryView.getEditContent();
        for (CaseTag tag : medBrainWriteCaseDraftPastHistoryEntry) {
            CaseClinicalNormalTag caseClinicalNormalTag = new CaseClinicalNormalTag();
            caseClinicalNormalTag.name = tag.value;
            caseClinicalNormalTag.remark = tag.detail;
            pastHistoryTexts.add(caseClinicalNormalTag);
        }
        writeCaseData.pastMedicalHistoryV2 = pastHistoryTexts;

        //个人史
        List<CaseClinicalNormalTag> personalHistoryTags = new ArrayList<>();
        List<CaseTag> medBrainWriteCaseDraftPersonalHistoryView = binding.caseClinicalPersonalHistoryView.getEditContent();
        for (CaseTag tag : medBrainWriteCaseDraftPersonalHistoryView) {
            CaseClinicalNormalTag caseClinicalNormalTag = new CaseClinicalNormalTag();
            caseClinicalNormalTag.name = tag.value;
            caseClinicalNormalTag.remark = tag.detail;
            personalHistoryTags.add(caseClinicalNormalTag);
        }
        writeCaseData.personalHistoryPartV3 = personalHistoryTags;

        //婚姻
        List<CaseClinicalNormalTag> maritalStatusTags = new ArrayList<>();
        List<CaseTag> medBrainWriteCaseDraftMaritalStatusView = binding.caseClinicalMaritalStatusView.getEditContent();
        for (CaseTag tag : medBrainWriteCaseDraftMaritalStatusView) {
            CaseClinicalNormalTag caseClinicalNormalTag = new CaseClinicalNormalTag();
            caseClinicalNormalTag.name = tag.value;
            caseClinicalNormalTag.remark = tag.detail;
            maritalStatusTags.add(caseClinicalNormalTag);
        }
        writeCaseData.marriageHistoryPartV2 = maritalStatusTags;
        //用药史
        List<CaseClinicalNormalTag> useDrugsTags = new ArrayList<>();
        List<CaseTag> medBrainWriteCaseDraftClinicalUsedProductView = binding.caseClinicalUsedProductView.getEditContent();
        for (CaseTag tag : medBrainWriteCaseDraftClinicalUsedProductView) {
            CaseClinicalNormalTag caseClinicalNormalTag = new CaseClinicalNormalTag();
            caseClinicalNormalTag.name = tag.value;
            caseClinicalNormalTag.remark = tag.detail;
            useDrugsTags.add(caseClinicalNormalTag);
        }
        writeCaseData.medicationHistoryPartV2 = useDrugsTags;


        //辅检
        AssistantExamination assistantExamination = getNormalExamination().assistantExamination;
        // The examination from the normal-examination view is kept, but its otherItems are
        // overwritten below with buildAssistantExamination, so this value must not be null.
        writeCaseData.assistantExamination = assistantExamination;

        //指标
        writeCaseData.auxiliaryExaminationPart = binding.caseClinicalAbnormalView.getInspectionResultData();


        //生育史
        writeCaseData.childbearingHistoryPart = getChildbearingHistory();
        // Childbearing tags are stored as a list and as comma-joined text: a and b give "a,b", and
        // no tags give empty text.
        List<CaseTag> childBearingsEditContent = childBearingsView.getEditContent();
        writeCaseData.historyChildbearings.clear();
        StringBuilder sb = new StringBuilder();
        if (!ListUtil.isEmpty(childBearingsEditContent)) {
            int i = 0;
            for (CaseTag tag : childBearingsEditContent) {
                writeCaseData.historyChildbearings.add(tag.value);
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(tag.value);
                i++;
            }
        }
        writeCaseData.childbearingHistoryPart.others = sb.toString();

        //月经史
        writeCaseData.menstrualHistoryPart = getMenstrualHistory();
        // Menstrual tags are stored the same way, as a list plus comma-joined text.
        List<CaseTag> menstrualsEditContent = menstrualsView.getEditContent();
        writeCaseData.historyMenstruals.clear();
        StringBuilder sbm = new StringBuilder();
        if (!ListUtil.isEmpty(menstrualsEditContent)) {
            int i = 0;
            for (CaseTag tag : menstrualsEditContent) {
                writeCaseData.historyMenstruals.add(tag.value);
                if (i != 0) {
                    sbm.append(",");
                }
                sbm.append(tag.value);
                i++;
            }
        }
        writeCaseData.menstrualHistoryPart.others = sbm.toString();

        // Other values fill both the other and othersOfWestern fields.
        List<CaseTag> other = binding.caseClinicalOtherView.getEditContent();
        List<String> strings = new ArrayList<>();
        if (!ListUtil.isEmpty(other)) {
            for (CaseTag tag : other) {
                strings.add(tag.value);
            }
        }
        writeCaseData.other = strings;
        writeCaseData.othersOfWestern = strings;

        // otherItems comes from the chosen indicators rather than from the examination view.
        writeCaseData.assistantExamination.otherItems = buildAssistantExamination().otherItems;
        List<String> strings1 = new ArrayList<>();
        // familyHistories reuses the family tags read at the start of this method.
        for (CaseTag tag : tags) {
            strings1.add(tag.value);
        }
        writeCaseData.familyHistories = strings1;
        LinkedList<AbnormalStandardBean> clinicalAbnormalList = binding.caseClinicalAbnormalView.getClinicalAbnormalList();
        if (clinicalAbnormalList != null && clinicalAbnormalList.size() > 0) {
            // Indicators whose names contain TAG are removed in place from the view's list, and
            // their detail parts are collapsed, before the list is stored.
            for (Iterator<AbnormalStandardBean> iterator = clinicalAbnormalList.iterator(); iterator.hasNext(); ) {
                AbnormalStandardBean bean = iterator.next();
                if (bean.part != null) {
                    bean.part.isExpend = false;
                }
                if (bean.name.contains("TAG")) {
                    iterator.remove();
                }
            }
        }
        writeCaseData.clinicalAbnormal = clinicalAbnormalList;
    }

    /**
     * Never returns null; an empty part stands in when the view has none.
     */
    @Override
    protected ChildbearingHistoryPart getChildbearingHistory() {
        ChildbearingHistoryPart data = binding.caseClinicalChildBearings2View.getData();
        return data == null ? new ChildbearingHistoryPart() : data;
    }

    /**
     * Never returns null; an empty part stands in when the view has none.
     */
    @Override
    protected MenstrualHistoryPart getMenstrualHistory() {
        MenstrualHistoryPart data = binding.caseClinicalHistoryMenstruals2View.getData();
        return data == null ? new MenstrualHistoryPart() : data;
    }

    /**
     * Closes the progress started in initView; firstResume is only cleared here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
        hideProgress();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Releases the clinical worker before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        ClinicalWorkerUtil.release("WORKER_CLINICAL");
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Sample OCR payload in the same shape as OCRMedBrainImgResult (name, value, normal, code).
     * fillFromOcr uses only the chief-complaint and present-illness entries.
     */
    private String getSampleOcrJson() {
        return "[\n" +
                "    {\n" +
                "        \"name\": \"体格检查\",\n" +
                "        \"value\": \"体温：36.8℃脉搏：76次/分呼吸：18次/分血压：125/70mmHg发育正常，营养良好，神志清，扶拐杖步入病房，被动体位，查体合作\",\n" +
                "        \"normal\": null,\n" +
                "        \"code\": null\n" +
                "    },\n" +
                "    {\n" +
                "        \"name\": \"家族史\",\n" +
                "        \"value\": \"否认家族性遗传病史\",\n" +
                "        \"normal\": null,\n" +
                "        \"code\": null\n" +
                "    },\n" +
                "    {\n" +
                "        \"name\": \"主诉\",\n" +
                "        \"value\": \"头痛、头晕半年余，加重伴右侧肢体无力2周\",\n" +
                "        \"normal\": null,\n" +
                "        \"code\": null\n" +
                "    },\n" +
                "    {\n" +
                "        \"name\": \"婚姻史\",\n" +
                "        \"value\": \"未婚未育\",\n" +
                "        \"normal\": null,\n" +
                "        \"code\": null\n" +
                "    },\n" +
                "    {\n" +
                "        \"name\": \"个人史\",\n" +
                "        \"value\": \"出生于本地，无疫区居住史；无吸烟及饮酒爱好\",\n" +
                "        \"normal\": null,\n" +
                "        \"code\": null\n" +
                "    },\n" +
                "    {\n" +
                "        \"name\": \"生育史\",\n" +
                "        \"value\": null,\n" +
                "        \"normal\": null,\n" +
                "        \"code\": null\n" +
                "    },\n" +
                "    {\n" +
                "        \"name\": \"现病史\",\n" +
                "        \"value\": \"患者自述缘于半年前无明显诱因出现间断性头痛、头晕，无恶心、呕吐等症状，呈渐进性加重，当时在附近诊所给予治疗（具体药名及剂量不详）后症状无好转\",\n" +
                "        \"normal\": null,\n" +
                "        \"code\": null\n" +
                "    },\n" +
                "    {\n" +
                "        \"name\": \"辅助检查\",\n" +
                "        \"value\": null,\n" +
                "        \"normal\": null,\n" +
                "        \"code\": null\n" +
                "    }\n" +
                "]";
    }

    private SaveCaseTag getSaveCaseTag() {
        return saveCaseTag;
    }

}
