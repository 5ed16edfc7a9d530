/*
 * Runs a pharmacy consultation form. The user fills in patient details, diseases, symptoms,
 * history, medication stages, one related drug and a question, then submits it through the
 * presenter. onLoadDone copies every view into the shared caseModel and saveCaseTag, and
 * showIndex, onRefreshDone and showNotice call it before they read that model. Submission
 * validates caseModel, converts it with buildUploadModel and passes it to presenter.submitUpload;
 * showTitle then clears the draft, while showNotice re-enables the button and stores the draft.
 * Drafts live in CaseTagStore under draftKey, as caseModel JSON plus a tag set per userIdentity,
 * and onDeleteDone reads them back during initView.
 */
package com.galdalix.expert.cases.view.fragment;

import app.common.constants.AppConstants;
import app.common.constants.ShareUrls;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.common.base.base.base.BaseFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.base.util.OcrCaptureHelper;
import com.common.base.init.AppConfigStore;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.MedBrainDiseaseRecommendAll;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.CaseAssistanceDTO;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseSymptom;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.ExtensionGetFields;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.MedicineDescription;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.model.cases.SaveCaseTag;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StageBeanV2;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.model.cases.UploadCaseModel;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.search.Medicinal;
import com.common.base.util.RxTransformers;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.business.AreaLookup;
import com.common.base.util.business.CaseTagStore;
import com.common.base.util.business.RoleManager;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.TextSizeHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.example.utils.PickerHelper;
import com.google.gson.Gson;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.CaseEditPresenter;
import com.galdalix.expert.cases.utils.RecentCaseTypeStore;
import com.galdalix.expert.cases.view.widget.CaseClinicalFamilyInheritView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPastHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalPersonalHistoryView;
import com.galdalix.expert.cases.view.widget.CaseClinicalUsedProductView;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.CaseTemplateView;
import com.galdalix.expert.cases.view.widget.SymptomView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseSelectDoubleDiseaseView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import banner.BannerLiveItemHelper;

import app.cases.contract.CaseWriteFullContract;

import app.casemodel.DiseaseList;

public class WriteMedicineCaseFragment extends BaseFragment<CaseWriteFullContract.CaseWriteFullPresenter> implements CaseWriteFullContract.CaseWriteFullView, View.OnClickListener {
    /**
     * Request codes for pages started from this fragment; onActivityResult dispatches on
     * REQUEST_CHECK_REPORT and REQUEST_SYMPTOM_TAGS, and only for RESULT_OK results.
     */
    private static final int REQUEST_CHECK_REPORT = 1001;
    private static final int REQUEST_SYMPTOM_TAGS = 1002;
    private static final int REQUEST_STAGES_DRUG = 1003;
    private static final int REQUEST_INPUT_PATIENT_INFO = 1004;
    /**
     * Request code for the drug search opened from the related-drug row; its result carries a
     * Medicinal under the "medicine" extra.
     */
    public static final int REQUEST_SEARCH_DRUG = 99;
    /**
     * Views bound in bindViews from the fragment's root view; they stay null until initView runs,
     * so nothing that touches them may be called before that.
     */
    CasePatientInfoSubmitViewV3 patientInfoView;
    SymptomView symptomView;
    LinearLayout symptomsLayout;
    EditText symptomsEdit;
    EditText presentHistoryEdit;
    TextView presentHistoryTimeLabel;
    EditText presentHistoryTimeEdit;
    WriteCaseCheckLayout checkLayout;
    EditText doubtEdit;
    ImageView diseaseOcrIcon;
    TextView choosePatientText;
    TextView relatedDrugText;
    TextView submitText;
    CaseSwitchModelView modelSwitchView;
    EditText diseaseReasonEdit;
    CaseClinicalFamilyInheritView familyInheritView;
    CaseClinicalPastHistoryView pastHistoryView;
    CaseClinicalUsedProductView usedProductView;
    CaseClinicalPersonalHistoryView personalHistoryView;
    CaseMedicationViewShowV3 medicationView;
    RelativeLayout addMedicationLayout;
    LinearLayout diseaseLayout;
    ConstraintLayout drugLayout;
    TextView drugShowText;
    TextView submitNoProblemText;
    private final int defaultSomething = -1;
    /**
     * Flat disease list: main diseases first, then related ones. onLoadDone rebuilds it in place
     * and shares it with caseModel.diseasePartInfos, and onRefreshDone checks its first entry.
     */
    private List<Disease> diseases = new ArrayList<>();
    /**
     * Set by the two submit buttons just before onRefreshDone; true skips the question-length
     * check and makes onLoadDone store continueAsk as false.
     */
    private boolean submitNoProblem = false;
    /**
     * Lets onResume focus the age input on the first resume only.
     */
    private boolean needsRefresh = true;
    /**
     * Created in code by initDiseaseSelector, not taken from the layout; it must exist before
     * onDeleteDone, onLoadDone or buildUploadModel read or fill it.
     */
    private CaseSelectDoubleDiseaseView diseaseSelector;
    /**
     * Working copy of the whole form: onLoadDone fills it from the views, onDeleteDone replaces it
     * with the stored draft, and submit and draft saving read from it.
     */
    private WriteCaseV3 caseModel;
    private File cameraFile;
    private View attachedView;
    private final String medicineType = "Medicinal";
    private boolean firstLoad = true;
    /**
     * Tag lists stored beside the draft JSON; onLoadDone swaps in a fresh object on each call, and
     * showTags updates its SYMPTOM list.
     */
    private SaveCaseTag saveCaseTag = new SaveCaseTag();


    /**
     * spm goes into the arguments and is read back in initView, which calls getArguments() without
     * a null check, so instances need to come from here.
     */
    public static WriteMedicineCaseFragment newInstance(String spm) {
        WriteMedicineCaseFragment fragment = new WriteMedicineCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("spm", spm);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CaseWriteFullContract.CaseWriteFullPresenter getPresenter() {
        return new CaseEditPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_write_case_medicine;
    }

    @Override
    public void showText(String text) {

    }

    /**
     * Ends the progress display for a recognition request. An empty result only shows a toast; any
     * other text is opened in filePicker's result editor.
     */
    @Override
    public void showMessage(String message) {
        hideProgress();
        if (StringUtils.isEmpty(message)) {
            ToastUtils.showText("未识别出内容");
        } else {
            filePicker.openResultEditor(message);
        }
    }

    @Override
    public void showFlag(boolean flag) {

    }

    /**
     * Draft-and-close path, also reached from back(); onLoadDone first copies the views into
     * caseModel and saveCaseTag so the stored draft matches the screen. The index argument is not
     * read.
     */
    @Override
    public void showIndex(int index) {
        onLoadDone();
        // Saves the draft in the background, then closes the page
        Observable.just(1).map(t -> {
            timingUtil.record();
            // Clearing runs before the two writes, so it cannot remove them; onDeleteDone later
            // reads back both the tag set and the JSON.
            CaseTagStore.clearPrefs(draftKey);
            CaseTagStore.saveTagByName(draftKey, userIdentity, saveCaseTag);
            // The commit result becomes the Boolean passed to onNext, so the success toast appears
            // only when the JSON write reports true.
            return CaseTagStore.replaceStringCommit(draftKey, new Gson().toJson(caseModel));
        }).compose(RxTransformers.observeOnMainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean bool) {
                if (bool) {
                    ToastUtils.show(getContext(), getString(R.string.case_save_draft_success));
                }
            }

            // A failed save still closes the page; both exit paths check getHostActivity() so
            // finish() is skipped once the fragment has no host.
            @Override
            public void onError(Throwable e) {
                if (getHostActivity() != null) {
                    finish();
                }
            }

            // onComplete follows onNext, so on success the toast is shown before the page closes.
            @Override
            public void onComplete() {
                if (getHostActivity() != null) {
                    finish();
                }
            }
        });
    }

    /**
     * From here to showCase the contract callbacks have empty bodies, so presenter calls to them
     * change nothing on this screen.
     */
    @Override
    public void showInquiry(InquiriesShow show) {

    }

    @Override
    public void showInquiryList(InquiriesShow show) {

    }

    @Override
    public void showSymptomNames(List<String> list, String text) {

    }

    @Override
    public void showAssistant(CaseAssistanceDTO dto) {

    }

    @Override
    public void showElementBean(MedBrainElementBean bean) {

    }

    @Override
    public void showRecommend(MedBrainDiseaseRecommendAll bean, String text) {

    }

    @Override
    public void showStrings(List<String> list) {

    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showCase(WriteCaseV3 caseModel) {

    }

    /**
     * Merges incoming tags into symptomTags without duplicate values. An incoming tag is appended
     * only when no entry already present has the same value, and goes in directly while the list
     * is empty. Example: symptomTags [A] and incoming [A, B]: A matches at j = 0 and breaks; B
     * reaches j = 0, the last index, and is appended, giving [A, B]. Null or empty input changes
     * nothing.
     */
    @Override
    public void showTags(List<CaseTag> caseTags) {
        if (!ListUtils.isEmpty(caseTags)) {
            for (CaseTag tag : caseTags) {
                // length1 is read again for each incoming tag, so tags appended earlier in this
                // call count as existing ones too.
                int length1 = symptomTags.size();
                if (length1 == 0) {
                    symptomTags.add(tag);
                    continue;
                }
                for (int j = 0; j < length1; j++) {
                    CaseTag caseTag1 = symptomTags.get(j);
                    if (tag != null && caseTag1 != null && TextUtils.equals(tag.value, caseTag1.value)) {
                        break;
                    }
                    // The append happens only at the last index, that is, after every existing
                    // entry was compared without a match.
                    if (j == length1 - 1) {
                        symptomTags.add(tag);
                    }
                }
            }
            refreshSymptomView();
            // SYMPTOM now points to the same list object, so later changes to symptomTags show up
            // in saveCaseTag until symptomTags is replaced.
            saveCaseTag.SYMPTOM = symptomTags;
        }

    }

    @Override
    public void showElement(MedBrainElementBean bean) {

    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void showAbnormal(LinkedList<AbnormalStandardBean> list) {

    }

    /**
     * Submit-success path: the draft JSON and this user's saved tags are removed so the next visit
     * starts empty. The elapsed time from timingUtil is sent to AnalyseUtil with the title, and
     * the title is formatted into the case share URL before the page closes.
     */
    @Override
    public void showTitle(String title) {
        ToastUtils.show(getContext(), getString(R.string.case_submit_success));
        CaseTagStore.clearPrefs(draftKey);
        CaseTagStore.removeSaveTagByName(draftKey, userIdentity);
        long time = timingUtil.getElapsedTime();
        AnalyseUtil.getInstance().trackDuration("112001", "CASE", title, time, getPage());
        LoginNavigator.open(requireContext(), String.format(ShareUrls.Case.CASE_SHARE, title));
        finish();

    }

    @Override
    public void showNoData() {

    }

    /**
     * Validate-and-submit path for both submit buttons. onLoadDone first syncs the views into
     * caseModel and diseases. The checks then run in screen order; the first failure opens a
     * banner link with the matching label and returns, so each tap reports only one problem.
     */
    @Override
    public void onRefreshDone() {
        onLoadDone();
        if (!patientInfoView.checkAgeLimitWithTip("ONLINE_ASK_PHARMACY")) {
            return;
        }
        if (diseases == null || diseases.size() == 0) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_PHARMACY", BannerLiveItemHelper.format(null, getString(R.string.case_please_limit_disease_text)));
            return;
        }
        // Catches the placeholder that onLoadDone inserts when only related diseases are picked.
        // Such a selection still yields a non-empty list whose first name is empty, so the size
        // check alone would let it through.
        if (diseases.size() > 0 && "".equalsIgnoreCase(diseases.get(0).name)) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_PHARMACY", BannerLiveItemHelper.format(null, getString(R.string.case_please_limit_disease_text)));
            return;
        }
        if (!symptomView.isValidWithToast("ONLINE_ASK_PHARMACY")) {
            return;
        }
        if (TextUtils.isEmpty(caseModel.symptoms) || caseModel.symptoms.length() < 1) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_PHARMACY", BannerLiveItemHelper.format(caseModel.symptoms, getString(R.string.case_v3_symptom)));
            return;
        }
        // The present history needs at least minPresentHistoryLength characters (30): 29
        // characters fail, 30 pass. onLoadDone trimmed the text, so surrounding spaces do not
        // count.
        if (TextUtils.isEmpty(caseModel.historyOfPresentIllness) || caseModel.historyOfPresentIllness.length() < minPresentHistoryLength) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_PHARMACY", BannerLiveItemHelper.format(caseModel.historyOfPresentIllness, getString(R.string.case_v3_historyOfPresentIllness)));
            return;
        }
        // The duration is read from the view, not from caseModel.lastTime, because onLoadDone
        // turns unparsable text into 0; here only empty text fails.
        String presentHistoryTimeText = presentHistoryTimeEdit.getText().toString();
        if (StringUtils.isEmpty(presentHistoryTimeText)) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_PHARMACY", BannerLiveItemHelper.format(presentHistoryTimeText, getString(R.string.case_v3_last_time)));
            return;
        }
        // Skipped for the no-problem button. Otherwise the question needs minDoubtLength
        // characters (20), so 19 characters fail.
        if (!submitNoProblem && (StringUtils.isEmpty(caseModel.doubt) || caseModel.doubt.length() < minDoubtLength)) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_PHARMACY", BannerLiveItemHelper.format(caseModel.doubt, getString(R.string.case_pharmacy_question_empty_hint)));
            return;
        }
        // The medication view fills caseModel again, this time with true as the second argument,
        // right before the upload model is built from it.
        caseModel = medicationView.fillWriteCase(caseModel, true);
        // Keeps the button from being tapped again while the request is in flight; showNotice is
        // where it is enabled again.
        submitText.setEnabled(false);
        // buildUploadModel returns null only for a null caseModel, which onLoadDone ruled out at
        // the top of this method.
        UploadCaseModel uploadCaseModel = buildUploadModel();
        // The whole upload model goes into caseDetail as JSON, while age, age unit, gender and
        // disease names are also copied to their own fields; the template code and needMbAnswer
        // are fixed for this form.
        String gson = new Gson().toJson(uploadCaseModel);
        LogUtils.debug("药学---->" + gson);
        UploadCaseBean uploadCaseBean = new UploadCaseBean();
        uploadCaseBean.setPatientAge(uploadCaseModel.patientAge);
        uploadCaseBean.setNeedMbAnswer(false);
        uploadCaseBean.setAgeUnit(uploadCaseModel.ageUnit);
        uploadCaseBean.setPatientGender(uploadCaseModel.patientGender);
        uploadCaseBean.setCaseDetail(gson);
        uploadCaseBean.setCaseTemplateCode(30);
        uploadCaseBean.setDiseaseNames(uploadCaseModel.diseaseName);
        presenter.submitUpload(uploadCaseBean);
    }

    /**
     * Draft-restore path, called from initView after draftKey and userIdentity are set. map parses
     * the stored JSON into caseModel, and onNext pushes it into every view.
     */
    @Override
    public void onDeleteDone() {
        // Loads the saved draft and fills the form with it
        Observable.just(1).map(t -> {
            // Gson returns null for a null or empty string, and RxJava 3 turns a null from map
            // into an error, so a missing draft ends in onError rather than onNext.
            return caseModel = new Gson().fromJson(CaseTagStore.getStringValue(draftKey), WriteCaseV3.class);
        }).compose(RxTransformers.observeOnMainThread()).subscribe(new Observer<WriteCaseV3>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WriteCaseV3 savedCase) {
                if (caseModel == null) {
                    caseModel = new WriteCaseV3();
                    symptomTags = new ArrayList<>();
                    refreshSymptomView();
                } else {
                    // The draft stores one flat list, split back here into the first entry as the
                    // main disease and the rest as related ones. Example: [D1, D2, D3] becomes
                    // main [D1] and related [D2, D3], the reverse of the concatenation in
                    // onLoadDone.
                    diseases = caseModel.diseasePartInfos;
                    if (diseases == null) {
                        diseases = new ArrayList<>();
                    }
                    if (diseases != null && diseases.size() > 0) {
                        DiseaseList list = new DiseaseList();
                        ArrayList<Disease> tempAlwaysDiseases = new ArrayList<>();
                        ArrayList<Disease> tempAlwaysElse = new ArrayList<>();
                        for (int i = 0; i < diseases.size(); i++) {
                            if (i == 0) {
                                tempAlwaysDiseases.add(diseases.get(i));
                            } else {
                                tempAlwaysElse.add(diseases.get(i));
                            }
                        }
                        list.diseases = tempAlwaysDiseases;
                        list.relatedDiseases = tempAlwaysElse;
                        diseaseSelector.setContent(list);
                    }
                    // A non-empty spm from the arguments wins; the draft's value is used only when
                    // none was passed.
                    if (StringUtils.isEmpty(spm)) {
                        spm = caseModel.spm;
                    }
                    // Only the first stored drug is shown in the label; the drug search result
                    // keeps at most one anyway.
                    if (caseModel.relatedDrugs != null && caseModel.relatedDrugs.size() > 0) {
                        relatedDrugs = caseModel.relatedDrugs;
                        Medicinal drug = relatedDrugs.get(0);
                        TextViewUtils.setText(relatedDrugText, drug.getName());
                        StringUtils.isBlank(drug.getName());
                    }
                    // Tag lists come from the separate store entry under draftKey and
                    // userIdentity, not from the JSON; a missing entry gives an empty SaveCaseTag,
                    // and null lists are replaced with empty ones below.
                    saveCaseTag = CaseTagStore.getSaveTagByName(draftKey, userIdentity);
                    if (saveCaseTag == null) {
                        saveCaseTag = new SaveCaseTag();
                    }
                    symptomTags = saveCaseTag.SYMPTOM;
                    personalHistoryTags = saveCaseTag.PERSONAL_HISTORY;
                    familyInheritView.setUpData(saveCaseTag.FAMILY_TAG);
                    familyInheritView.setContent(null);
                    usedProductView.setUpData(saveCaseTag.PAST_USE);
                    usedProductView.setContent(null);
                    personalHistoryView.setUpData(personalHistoryTags);
                    personalHistoryView.setContent(null);
                    pastHistoryView.setPastMedicalHistoryBean(savedCase.pastMedicalHistory);
                    pastHistoryView.setContent(null);
                    if (symptomTags == null) {
                        symptomTags = new ArrayList<>();
                    }
                    if (personalHistoryTags == null) {
                        personalHistoryTags = new ArrayList<>();
                    }
                    refreshSymptomView();
                    // A district of 0 means none was stored, so no area lookup is done and the
                    // name stays empty.
                    String patientDistrictName = "";
                    if (caseModel.patientDistrict != 0) {
                        patientDistrictName = AreaLookup.getAreaName(caseModel.patientDistrict);
                    }
                    patientInfoView.fillFromCaseModel(caseModel, patientDistrictName);
                    symptomView.setSymptoms(symptomTags, "PHARMACY");
                    if (StringUtils.isEmpty(caseModel.symptoms)) {
                        symptomsEdit.setText("");
                    } else {
                        TextViewUtils.setText(symptomsEdit, caseModel.symptoms);
                    }
                    if (StringUtils.isEmpty(caseModel.historyOfPresentIllness)) {
                        presentHistoryEdit.setText("");
                    } else {
                        TextViewUtils.setText(presentHistoryEdit, caseModel.historyOfPresentIllness);
                    }
                    // onLoadDone saves 0 for an empty or unparsable duration, so a stored 0 shows
                    // as an empty field rather than "0".
                    String presentHistoryTimeText = "" + caseModel.lastTime;
                    TextViewUtils.setText(presentHistoryTimeEdit, presentHistoryTimeText);
                    if ("0".equals(presentHistoryTimeText)) {
                        presentHistoryTimeEdit.setText("");
                    }
                    // Without a saved unit the label falls back to the day string, the same
                    // default resetForm uses.
                    if (!StringUtils.isEmpty(caseModel.lastTimeUnit)) {
                        TextViewUtils.setText(presentHistoryTimeLabel, caseModel.lastTimeUnit);
                    } else {
                        TextViewUtils.setText(presentHistoryTimeLabel, AppConfigStore.getInstance().getResString(R.string.common_day));
                    }
                    StageBean stageBean = caseModel.stage;
                    if (stageBean != null) {
                        medicationView.setStages(stageBean.stagesV2);
                    }
                    checkLayout.showExamination(caseModel.assistantExamination);
                    TextViewUtils.setText(diseaseReasonEdit, caseModel.firstDiagnosis);
                    if (StringUtils.isEmpty(caseModel.doubt)) {
                        doubtEdit.setText("");
                    } else {
                        TextViewUtils.setText(doubtEdit, caseModel.doubt);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // No saved draft or an unreadable one: start from an empty model and empty symptom tags.
                caseModel = new WriteCaseV3();
                symptomTags = new ArrayList<>();
                refreshSymptomView();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onSaveDone() {

    }

    /**
     * Leaving the page goes through showIndex, which writes a draft and then closes the page.
     */
    @Override
    protected void back() {
        showIndex(0);
    }

    /**
     * Order matters here: views are bound before anything uses them, and userIdentity and draftKey
     * are set before onDeleteDone reads the draft. initDiseaseSelector must also run before
     * onDeleteDone, because onDeleteDone fills the selector.
     */
    @Override
    protected void initView() {
        bindViews();
        setTitle(getString(R.string.case_history_inquire));
        presenter.loadAll();
        symptomsSignText.setText(TextSpanHelper.requiredLabel(getContext(), getString(R.string.case_symptoms_history)));
        relatedDrugLabel.setText(TextSpanHelper.requiredLabel(getContext(), getString(R.string.case_doubt_concern_drug)));
        doubtQuestionLabel.setText(TextSpanHelper.requiredLabel(getContext(), getString(R.string.case_drug_doubt_question)));
        userIdentity = UserInfoManager.getInstance().getUserId();
        initDiseaseSelector();
        headLayout.showRightView();
        TextView right = new TextView(requireContext());
        right.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_font_third_class));
        right.setText("我的问询");
        TextSizeHelper.setTextSize(right, 30.0F);
        setRightView(right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginNavigator.open(getContext(), ShareUrls.Case.CASE_MY_QUESTION);
            }
        });
        // getArguments() is used without a null check, which works when the fragment was built by
        // newInstance.
        spm = getArguments().getString("spm");
        patientInfoView.setRelationPatientVisible(true);
        initFilePicker();
        timingUtil = new TimingUtil(getContext(), "SP_CLINICAL_CASE_TIMING");
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            // When no user info is present, draftKey keeps its initial value.
            draftKey = "CASE_CLINICAL_MEDICINE_NAME_" + UserInfoManager.getInstance().getUserId();
        }
        onDeleteDone();
        bindListeners();
        RecentCaseTypeStore.save("MEDICAL");
    }

    @Override
    public void showTemplates(List<CaseTemplateBean> list) {
        modelSwitchView.showTemplates(list, this, CaseTemplateView.TYPE_MEDICINE);
    }

    /**
     * A missing or empty description clears the drug text and calls setSubmitVisible(true), which
     * hides the drug panel and the no-problem button; a description shows both. onLoadDone later
     * stores non-blank drug text as the essential point.
     */
    @Override
    public void showMedicineDesc(MedicineDescription medicineDescription) {
        if (medicineDescription == null || medicineDescription.getDescription() == null || "".equals(medicineDescription.getDescription())) {
            drugShowText.setText("");
            setSubmitVisible(true);
            return;
        }
        drugShowText.setText(medicineDescription.getDescription());
        setSubmitVisible(false);
    }


    /**
     * Has the same effect as an empty description in showMedicineDesc.
     */
    @Override
    public void showEmptyState() {
        drugShowText.setText("");
        setSubmitVisible(true);
    }

    /**
     * Only the first picture is used, and it is shown only when its imgUrl is non-empty. The click
     * handler is attached whenever the list is non-empty and opens the bean's link only when that
     * link is non-empty.
     */
    @Override
    public void showMedicinePics(List<MedicinePicBean> list, String text) {
        if (ListUtils.isEmpty(list)) {
            medicinePicView.setVisibility(View.GONE);
        } else {
            MedicinePicBean bean = list.get(0);
            if (!StringUtils.isEmpty(bean.imgUrl)) {
                medicinePicView.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSafely(getContext(), bean.imgUrl, medicinePicView);
            } else {
                medicinePicView.setVisibility(View.GONE);
            }
            medicinePicView.setOnClickListener(v -> openMedicinePicLink(bean, v));
        }
    }

    @Override
    public void showFields(ExtensionGetFields extensionGetFields) {
        if (extensionGetFields != null) {
            extensionGetFields.getCategoryCaseTagList("PERSONAL_HISTORY");
        }
    }

    /**
     * 现病史和问诊疑惑长度
     */
    private int minPresentHistoryLength = 30;
    private int minDoubtLength = 20;
    /**
     * Store key for the draft JSON and for the tag set saved beside it; set in initView from the
     * user id.
     */
    private String draftKey = "";
    private String spm;
    private List<CaseTag> personalHistoryTags = new ArrayList<>();
    /**
     * Replaced as a whole by the symptom picker result and by draft restore; onLoadDone hands this
     * same list to saveCaseTag.SYMPTOM.
     */
    private List<CaseTag> symptomTags = new ArrayList<>();
    private List<CaseTag> medicineTags = new ArrayList<>();


    /**
     * Maps caseModel, plus the live disease selector, symptom view and personal history view, into
     * the upload format: labels become numeric codes and lists become comma-joined strings.
     * Diseases come from diseaseSelector rather than caseModel.diseases, so the empty-name
     * placeholder from onLoadDone never reaches the upload.
     */
    public UploadCaseModel buildUploadModel() {
        if (caseModel == null) {
            return null;
        }
        UploadCaseModel uploadCaseModel = new UploadCaseModel();
        // Any gender other than "FEMALE", including null, is sent as 1.
        uploadCaseModel.patientGender = "FEMALE".equals(caseModel.patientGender) ? 2 : 1;
        uploadCaseModel.patientAge = caseModel.patientAge;
        // The three known age-unit labels map to 10, 20 and 30; any other label leaves ageUnit as
        // constructed.
        if ("岁".equals(caseModel.ageUnit)) {
            uploadCaseModel.ageUnit = 10;
        } else if ("月".equals(caseModel.ageUnit)) {
            uploadCaseModel.ageUnit = 20;
        } else if ("天".equals(caseModel.ageUnit)) {
            uploadCaseModel.ageUnit = 30;
        }
        // Area codes are concatenated onto an empty string, so each one is sent as text.
        if (caseModel.address != null) {
            uploadCaseModel.provinceCode = "" + caseModel.address.getProvinceCode();
            uploadCaseModel.cityCode = "" + caseModel.address.getCityCode();
            uploadCaseModel.districtCode = "" + caseModel.address.getDistrictCode();
        }

        uploadCaseModel.profession = caseModel.profession;

        uploadCaseModel.symptoms = caseModel.symptoms;
        uploadCaseModel.historyOfpresentIllness = caseModel.historyOfPresentIllness;

        DiseaseList content = diseaseSelector.getContent();
        // Codes and names are joined in the same order, so the n-th code pairs with the n-th name.
        // Example: main diseases with codes a and b and names X and Y give diseases "a,b" and
        // diseaseName "X,Y".
        if (content != null && content.diseases != null) {
            StringBuilder diseaseBuilder = new StringBuilder();
            StringBuilder diseaseNameBuilder = new StringBuilder();
            int i = 0;
            for (Disease diseasePartInfo : content.diseases) {
                // i counts the items already written, so a comma goes before every item except the
                // first; the other join loops here follow the same rule.
                if (i != 0) {
                    diseaseBuilder.append(",");
                    diseaseNameBuilder.append(",");
                }
                diseaseBuilder.append(diseasePartInfo.code);
                diseaseNameBuilder.append(diseasePartInfo.name);
                i++;
            }
            uploadCaseModel.diseases = diseaseBuilder.toString();
            uploadCaseModel.diseaseName = diseaseNameBuilder.toString();
            // i is reset so the related list gets its own first-item rule.
            i = 0;
            StringBuilder relatedDiseases = new StringBuilder();
            StringBuilder relatedDiseaseNames = new StringBuilder();
            for (Disease diseasePartInfo : content.relatedDiseases) {
                if (i != 0) {
                    relatedDiseases.append(",");
                    relatedDiseaseNames.append(",");
                }
                relatedDiseases.append(diseasePartInfo.code);
                relatedDiseaseNames.append(diseasePartInfo.name);
                i++;
            }
            uploadCaseModel.accompanyingDiseaseCode = relatedDiseases.toString();
            uploadCaseModel.accompanyingDiseaseName = relatedDiseaseNames.toString();
        }
        List<CaseTag> selectTagList = symptomView.getSelectTagList();
        List<CaseSymptom> caseSymptoms = new ArrayList<>();
        // Each selected tag becomes a CaseSymptom built from its code, value and detail, and the
        // list is sent as a JSON string; with no selection list, symptom is left unset.
        if (selectTagList != null) {
            for (CaseTag tag : selectTagList) {
                CaseSymptom caseSymptom = new CaseSymptom();
                caseSymptom.symptomCode = tag.code;
                caseSymptom.symptomName = tag.value;
                caseSymptom.symptomDescription = tag.detail;
                caseSymptoms.add(caseSymptom);
            }
            uploadCaseModel.symptom = new Gson().toJson(caseSymptoms);
        }

        // lastTime is sent as text, so the 0 from onLoadDone's parse fallback goes out as "0".
        uploadCaseModel.lastTime = "" + caseModel.lastTime;
        // Duration units use the same 10, 20, 30 scale as age units for the three known duration
        // labels; any other label leaves lastTimeUnit as constructed.
        if ("年".equals(caseModel.lastTimeUnit)) {
            uploadCaseModel.lastTimeUnit = 10;
        } else if ("月".equals(caseModel.lastTimeUnit)) {
            uploadCaseModel.lastTimeUnit = 20;
        } else if ("天".equals(caseModel.lastTimeUnit)) {
            uploadCaseModel.lastTimeUnit = 30;
        }
        uploadCaseModel.firstDiagnosis = caseModel.firstDiagnosis;

        WriteCaseV3.FamilyHeredityPartBean family = caseModel.getFamilyHeredityPart();
        if (family != null && family.getDiseaseNames() != null) {
            StringBuilder familyBuilder = new StringBuilder();

            int j = 0;
            for (String triageCategory : family.getDiseaseNames()) {
                if (j != 0) {
                    familyBuilder.append(",");
                }
                familyBuilder.append(triageCategory);
                j++;
            }
            uploadCaseModel.familyHeredityPart = familyBuilder.toString();
        }

        PastMedicalHistoryBean pastMedicalHistory = caseModel.pastMedicalHistory;
        if (pastMedicalHistory != null && pastMedicalHistory.otherMedicalHistories != null) {
            StringBuilder historyBuilder = new StringBuilder();
            int j = 0;
            // Past history sends only the name of each other-history entry.
            for (PastMedicalHistoryBean.PastmedicalHistoryDetail triageCategory : caseModel.pastMedicalHistory.otherMedicalHistories) {
                if (j != 0) {
                    historyBuilder.append(",");
                }
                historyBuilder.append(triageCategory.name);
                j++;
            }
            uploadCaseModel.diseaseHistories = historyBuilder.toString();
        }
        if (caseModel.getUsedProductPart() != null && caseModel.getUsedProductPart().getProductNames() != null) {
            StringBuilder productNameBuilder = new StringBuilder();
            int j = 0;
            for (String triageCategory : caseModel.getUsedProductPart().getProductNames()) {
                if (j != 0) {
                    productNameBuilder.append(",");
                }
                productNameBuilder.append(triageCategory);
                j++;
            }
            uploadCaseModel.productNames = productNameBuilder.toString();
        }

        // Personal history is read from the view at build time, not from caseModel.
        if (personalHistoryView.getEditContent() != null) {
            StringBuilder personalHistoryBuilder = new StringBuilder();
            int j = 0;
            for (CaseTag tag : personalHistoryView.getEditContent()) {
                if (j != 0) {
                    personalHistoryBuilder.append(",");
                }
                personalHistoryBuilder.append(tag.value);
                j++;
            }
            uploadCaseModel.personalDiseaseHistories = personalHistoryBuilder.toString();
        }
        ReportUploadMapper.attachReport(uploadCaseModel, caseModel.assistantExamination);
        // A null stage conversion leaves stage unset.
        StageBeanV2 stageBeanV2 = StageV2Converter.convertStages(caseModel.stage);
        if (stageBeanV2 != null) {
            uploadCaseModel.stage = stageBeanV2.stagesV2;
        }
        // Drug ids and names are joined in order; relatedDrugs holds at most one drug from the
        // search, which gives a single id and name.
        if (caseModel.relatedDrugs != null) {
            StringBuilder drugCodeBuilder = new StringBuilder();
            StringBuilder drugNameBuilder = new StringBuilder();
            int i = 0;
            for (Medicinal drug : caseModel.relatedDrugs) {
                if (i != 0) {
                    drugCodeBuilder.append(",");
                    drugNameBuilder.append(",");
                }
                drugCodeBuilder.append(drug.getId());
                drugNameBuilder.append(drug.getName());
                i++;
            }
            uploadCaseModel.difficultDrugsCode = drugCodeBuilder.toString();
            uploadCaseModel.difficultDrugsName = drugNameBuilder.toString();
        }

        uploadCaseModel.doubt = caseModel.doubt;
        return uploadCaseModel;
    }

    /**
     * Created in initFilePicker during initView; onClick starts captures with it and
     * onActivityResult forwards results to it.
     */
    private OcrCaptureHelper filePicker;
    private final String defaultCode = "0";
    RelativeLayout mainLayout;
    private TimingUtil timingUtil;

    /**
     * At most one drug from the search; onLoadDone copies it into caseModel, or stores null when
     * the list is empty.
     */
    private List<Medicinal> relatedDrugs = new ArrayList<>();
    /**
     * Field the next capture result is meant for; onClick sets it, and onActivityResult passes it
     * to filePicker.
     */
    private EditText targetEdit;
    private EditText ocrEdit;
    private boolean defaultEnabled = true;
    /**
     * Second key part for the tag set stored beside the draft.
     */
    private String userIdentity;


    private void openMedicinePicLink(MedicinePicBean bean, View v) {
        if (!StringUtils.isEmpty(bean.link)) {
            LoginNavigator.open(getContext(), bean.link);
        }
    }

    /**
     * Builds the disease selector in code and places it in diseaseLayout; existing children are
     * removed first, so a second call does not stack selectors. The four clinical history views
     * get setMustHasDisease(false) and an empty setContent.
     */
    private void initDiseaseSelector() {
        diseaseLayout.removeAllViews();
        diseaseSelector = new CaseSelectDoubleDiseaseView(getContext());
        // A cleared disease selection (null or empty text) resets the dependent fields through
        // onDiseaseChanged.
        diseaseSelector.setOnDiseaseChange(s -> {
            onDiseaseChanged(s);
        });
        diseaseLayout.addView(diseaseSelector);
        familyInheritView.setMustHasDisease(false);
        familyInheritView.setContent(null);
        usedProductView.setMustHasDisease(false);
        usedProductView.setContent(null);
        personalHistoryView.setMustHasDisease(false);
        personalHistoryView.setContent(null);
        pastHistoryView.setMustHasDisease(false);
        pastHistoryView.setContent(null);
    }

    private void initFilePicker() {
        filePicker = new OcrCaptureHelper(this);
        // Files chosen in the capture flow go to presenter.uploadFile with their name, type, local
        // uri and ossUri.
        filePicker.setListener((fileName, fileType, fileUri, ossUri) -> {
            onFilePicked(fileName, fileType, fileUri, ossUri);
        });
    }

    private void onDiseaseChanged(String text) {
        if (text == null || "".equalsIgnoreCase(text)) {
            resetForm();
        }
    }

    private void onFilePicked(String name, String type, Uri fileUri, String ossUri) {
        presenter.uploadFile(name, type, fileUri, ossUri);
    }

    /**
     * selectLast() is called on the current list before the stages page opens, and the number of
     * existing stages is passed as the position: two stages give position 2, a null list gives 0.
     */
    private void onMedicationAddClick(View v) {
        medicationView.selectLast();
        RouterHelper.getRouter().openStagesPage(getHostActivity(), true, true, null, medicationView.getStagesV2BeanList() != null ? medicationView.getStagesV2BeanList().size() : 0);
    }

    /**
     * Focus is cleared before the editor opens; the examination travels as a Parcelable and comes
     * back under the same extra key with REQUEST_CHECK_REPORT.
     */
    private void openCheckReportEditor(AssistantExamination examination) {
        mainLayout.clearFocus();
        Intent intent = RouterHelper.resolve(getContext(), "case/editCheckReport");
        intent.putExtra("assistantExamination", (Parcelable) examination);
        startActivityForResult(intent, REQUEST_CHECK_REPORT);
    }

    /**
     * Only the first main disease code is passed to the symptom picker, and only when it is
     * present.
     */
    private void openSymptomPicker() {
        List<String> diseaseCodes = new ArrayList<>();
        DiseaseList diseaseList = diseaseSelector.getContent();
        if (diseaseList != null && diseaseList.diseases != null && diseaseList.diseases.size() > 0 && diseaseList.diseases.get(0) != null) {
            diseaseCodes.add(diseaseList.diseases.get(0).code);
        }
        // Gender, age and unit come from the patient view, and the current symptomTags are passed
        // so the picker starts with them; its result replaces symptomTags in onActivityResult.
        RouterHelper.getRouter().openCaseTagPicker(this, patientInfoView.getGender(), patientInfoView.getAge(), patientInfoView.getAgeUnit(), symptomTags, REQUEST_SYMPTOM_TAGS, diseaseCodes);
    }

    /**
     * Writes the JSON first and then the tags, both under the same draftKey. It runs on the calling
     * thread.
     */
    private void saveDraft() {
        CaseTagStore.replaceStringCommit(draftKey, new Gson().toJson(caseModel));
        CaseTagStore.saveTagByName(draftKey, userIdentity, saveCaseTag);
    }

    private void refreshSymptomView() {
        symptomView.setSymptoms(symptomTags, "PHARMACY");
    }

    /**
     * Medication items open the stages page in their edit mode at their position, with focus
     * cleared first; the check layout and the symptom view open their own editors.
     */
    private void bindListeners() {
        addMedicationLayout.setOnClickListener(v -> onMedicationAddClick(v));
        medicationView.setOnItemClickListener(new CaseMedicationViewShowV3.OnItemClickListener() {
            @Override
            public void onBeforeEdit() {
                mainLayout.clearFocus();
            }

            @Override
            public void onEdit(StagesV2Bean bean, boolean editMode, int position) {
                RouterHelper.getRouter().openStagesPage(getHostActivity(), editMode, true, bean, position);
            }
        });
        checkLayout.setOnEditClickListener(examination -> openCheckReportEditor(examination));
        symptomView.setOnSymptomClick(() -> openSymptomPicker());
    }

    /**
     * Clears what depends on the chosen disease: symptoms, history text, duration, medication
     * stages, related drug, examinations, question and drug text. The duration label returns to
     * the day default, and setSubmitVisible(true) hides the drug panel. Patient info, disease
     * reason and the clinical history views keep their content, and caseModel is untouched until
     * the next onLoadDone.
     */
    public void resetForm() {
        symptomTags.clear();
        personalHistoryTags.clear();
        refreshSymptomView();
        symptomsEdit.setText("");
        presentHistoryEdit.setText("");
        presentHistoryTimeEdit.setText("");
        presentHistoryTimeLabel.setText(AppConfigStore.getInstance().getResString(R.string.common_day));
        medicationView.setStages(new ArrayList<>());
        relatedDrugs.clear();
        relatedDrugText.setText("");
        checkLayout.clearExamination();
        doubtEdit.setText("");
        setSubmitVisible(true);
        drugShowText.setText("");
    }

    /**
     * Every lookup uses the fragment's root view; the rows and buttons wired at the end send their
     * clicks to onClick, which dispatches by id.
     */
    private void bindViews() {
        patientInfoView = view.findViewById(R.id.case_patient_info_submit_view);
        symptomView = view.findViewById(R.id.symptom_view);
        symptomsLayout = view.findViewById(R.id.ll_symptoms);
        symptomsEdit = view.findViewById(R.id.et_symptoms);
        presentHistoryEdit = view.findViewById(R.id.et_present_history_taking);
        presentHistoryTimeLabel = view.findViewById(R.id.tv_present_history_taking_time);
        presentHistoryTimeEdit = view.findViewById(R.id.et_present_history_taking_time);
        mainLayout = view.findViewById(R.id.rl_main);
        checkLayout = view.findViewById(R.id.case_check_view);
        doubtEdit = view.findViewById(R.id.et_doubtful_question);
        diseaseOcrIcon = view.findViewById(R.id.iv_disease_reason_ocr);
        choosePatientText = view.findViewById(R.id.tv_choose_patient);
        relatedDrugText = view.findViewById(R.id.tv_related_drug);
        submitText = view.findViewById(R.id.tv_submit);
        modelSwitchView = view.findViewById(R.id.csmv);
        diseaseReasonEdit = view.findViewById(R.id.et_disease_reason);
        familyInheritView = view.findViewById(R.id.ccfiv);
        pastHistoryView = view.findViewById(R.id.ccphv);
        usedProductView = view.findViewById(R.id.ccupv);
        personalHistoryView = view.findViewById(R.id.ccpshv);
        medicationView = view.findViewById(R.id.cmvs);
        addMedicationLayout = view.findViewById(R.id.rl_add_medication_record);
        diseaseLayout = view.findViewById(R.id.ll_disease);
        drugLayout = view.findViewById(R.id.cs_drug);
        drugShowText = view.findViewById(R.id.tv_drug_show);
        submitNoProblemText = view.findViewById(R.id.tv_submit_no_problem);
        symptomsSignText = view.findViewById(R.id.tv_symptoms_sign);
        relatedDrugLabel = view.findViewById(R.id.tv_related_drug_text);
        doubtQuestionLabel = view.findViewById(R.id.tv_medicine_doubt_question);
        medicalMessageText = view.findViewById(R.id.tv_medical_message);
        medicinePicView = view.findViewById(R.id.iv_medicine_pic);
        symptomsLayout.setOnClickListener(this);
        presentHistoryTimeLabel.setOnClickListener(this);
        submitText.setOnClickListener(this);
        diseaseOcrIcon.setOnClickListener(this);
        submitNoProblemText.setOnClickListener(this);
        view.findViewById(R.id.ll_present_history_taking).setOnClickListener(this);
        view.findViewById(R.id.rl_related_drug).setOnClickListener(this);
        view.findViewById(R.id.tv_switch_model).setOnClickListener(this);

    }

    @Override
    public void showCaseDetail(CaseDetail showDetail) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            patientInfoView.focusAgeInput();
        }
    }

    /**
     * The study message is visible only when the user has joined the study; its click handler is
     * set whenever data is non-null.
     */
    @Override
    public void showAcademic(AcademicDetailsBean data, String studyId) {
        if (data == null) {
            medicalMessageText.setVisibility(View.GONE);
        } else {
            if (data.isJoinStudy()) {
                medicalMessageText.setVisibility(View.VISIBLE);
            } else {
                medicalMessageText.setVisibility(View.GONE);
            }
            medicalMessageText.setOnClickListener(v -> openStudyLink(data, studyId, v));
        }
    }

    /**
     * Doctors get the DOCTOR page and other roles the PATIENT page. When that page is missing, the
     * study info URL is built from studyId; with neither, nothing opens.
     */
    private void openStudyLink(AcademicDetailsBean data, String studyId, View v) {
        if (RoleManager.getInstance().isDoctor()) {
            if (data.getH5Urls() != null && !StringUtils.isEmpty(data.getH5Urls().getDOCTOR())) {
                LoginNavigator.open(medicalMessageText.getContext(), data.getH5Urls().getDOCTOR());
            } else {
                if (!TextUtils.isEmpty(studyId)) {
                    LoginNavigator.open(medicalMessageText.getContext(), String.format(ShareUrls.Study.NEW_USER_INFO, studyId));
                }
            }
        } else {
            if (data.getH5Urls() != null && !StringUtils.isEmpty(data.getH5Urls().getPATIENT())) {
                LoginNavigator.open(medicalMessageText.getContext(), data.getH5Urls().getPATIENT());
            } else {
                if (!TextUtils.isEmpty(studyId)) {
                    LoginNavigator.open(medicalMessageText.getContext(), String.format(ShareUrls.Study.NEW_USER_INFO, studyId));
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. After the request-specific branch, every such result is
     * also passed to filePicker together with symptomsLayout and the targetEdit chosen in onClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SEARCH_DRUG:
                    mainLayout.clearFocus();
                    // The search returns a single Medicinal, and relatedDrugs is cleared first so
                    // it holds no more than one; a null result empties the label.
                    Medicinal drug = (Medicinal) data.getSerializableExtra("medicine");
                    relatedDrugs.clear();
                    if (drug != null) {
                        TextViewUtils.setText(relatedDrugText, drug.getName());
                        StringUtils.isBlank(drug.getName());
                        relatedDrugs.add(drug);
                    } else {
                        relatedDrugText.setText("");
                    }
                    break;
                case REQUEST_CHECK_REPORT:
                    AssistantExamination assistantExamination = data.getParcelableExtra("assistantExamination");
                    checkLayout.showExamination(assistantExamination);
                    break;
                case REQUEST_SYMPTOM_TAGS:
                    // The picker's list replaces symptomTags outright, so it no longer shares an
                    // object with saveCaseTag.SYMPTOM until onLoadDone links them again.
                    symptomTags = data.getParcelableArrayListExtra("tagList");
                    refreshSymptomView();
                    break;
                case AppConstants.PickerParams.requestCode:
                    SignedMemberBean signedMemberBean = data.getParcelableExtra("choose_patient");
                    patientInfoView.setPatientInfoToView(signedMemberBean);
                    break;
                // Requests with code 128 return a StagesV2Bean, which is added as a new medication
                // stage.
                case 128:
                    StagesV2Bean stagesV2Bean = (StagesV2Bean) data.getSerializableExtra("stagesV2Bean");
                    medicationView.addStage(stagesV2Bean);
                    break;
            }
            filePicker.onActivityResult(requestCode, resultCode, data, cameraFile, symptomsLayout, targetEdit);
        }
    }

    /**
     * true hides both the drug panel and the no-problem button, and false shows them; the submit
     * button itself is not touched.
     */
    public void setSubmitVisible(boolean isVisible) {
        if (isVisible) {
            drugLayout.setVisibility(View.GONE);
            submitNoProblemText.setVisibility(View.GONE);
        } else {
            drugLayout.setVisibility(View.VISIBLE);
            submitNoProblemText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        if (patientInfoView != null) {
            patientInfoView.onReset();
        }
        super.onDestroyView();
    }

    /**
     * Labels and views bound in bindViews; initView gives the three labels their required-field
     * marks.
     */
    TextView symptomsSignText;
    TextView relatedDrugLabel;
    TextView doubtQuestionLabel;
    TextView medicalMessageText;
    ImageView medicinePicView;

    /**
     * The keyboard is hidden before any action. The three capture entries set targetEdit first,
     * naming symptoms, present history or disease reason as the field for the result; the two
     * submit buttons differ only in the value of submitNoProblem.
     */
    @Override
    public void onClick(View v) {
        KeyboardUtils.hide(getHostActivity());
        int id = v.getId();
        if (id == R.id.rl_related_drug) {
            Intent oldIntent = RouterHelper.resolve(getContext(), "SearchDrugsName");
            oldIntent.putExtra("isCreate", false);
            // The drug search opens in non-create mode with the western medicine type, and its
            // result arrives with REQUEST_SEARCH_DRUG.
            oldIntent.putExtra("type", "WESTERN_MEDICINE");
            startActivityForResult(oldIntent, REQUEST_SEARCH_DRUG);
        } else if (id == R.id.tv_submit) {
            submitNoProblem = false;
            onRefreshDone();
        } else if (id == R.id.tv_submit_no_problem) {
            submitNoProblem = true;
            onRefreshDone();
        } else if (id == R.id.tv_switch_model) {
            modelSwitchView.setVisibility(View.VISIBLE);
        } else if (id == R.id.ll_symptoms) {
            targetEdit = symptomsEdit;
            filePicker.startCapture("主诉");
        } else if (id == R.id.tv_present_history_taking_time) {
            PickerHelper pickerHelper = new PickerHelper();
            pickerHelper.showTimeUnitPicker(getContext(), presentHistoryTimeLabel, false);
        } else if (id == R.id.ll_present_history_taking) {
            targetEdit = presentHistoryEdit;
            filePicker.startCapture("现病史");
        } else if (id == R.id.iv_disease_reason_ocr) {
            if (filePicker != null) {
                // ocrEdit is set to diseaseReasonEdit on first use and reused after that.
                if (ocrEdit == null) {
                    ocrEdit = diseaseReasonEdit;
                }
                targetEdit = ocrEdit;
                filePicker.startCapture("可能病因");
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Any notice ends the in-flight state: the submit button works again and the current form is
     * written to the draft.
     */
    @Override
    public void showNotice(int code, String message) {
        super.showNotice(code, message);
        submitText.setEnabled(true);
        onLoadDone();
        // saveDraft runs after onLoadDone, so the stored draft holds the form as it is now.
        saveDraft();
    }


    /**
     * Copies the whole form into caseModel, creating it when absent, and rebuilds saveCaseTag;
     * onRefreshDone, showIndex and showNotice call it before they read caseModel.
     */
    @Override
    public void onLoadDone() {
        String symptomText = symptomsEdit.getText().toString().trim();
        String presentHistoryText = presentHistoryEdit.getText().toString().trim();
        // userInputDiagnosis holds the duration unit label and is stored as lastTimeUnit below.
        String userInputDiagnosis = presentHistoryTimeLabel.getText().toString().trim();
        String presentHistoryTimeText = presentHistoryTimeEdit.getText().toString().trim();
        String doubtText = doubtEdit.getText().toString().trim();
        String essentialPoint = drugShowText.getText().toString().trim();
        if (caseModel == null) {
            caseModel = new WriteCaseV3();
        }
        caseModel = patientInfoView.fillCaseModel(caseModel);
        caseModel = symptomView.fillCase(caseModel);
        caseModel.symptoms = symptomText;
        caseModel.historyOfPresentIllness = presentHistoryText;
        caseModel.assistantExamination = checkLayout.getAssistantExamination();
        // Empty or unparsable duration text becomes 0: "3" gives 3, while "" or "3d" give 0.
        try {
            caseModel.lastTime = Integer.parseInt(presentHistoryTimeText);
        } catch (Exception e) {
            caseModel.lastTime = 0;
        }
        // Only a non-blank drug description is stored as the essential point, together with
        // continueAsk, which is false when the no-problem button started this call.
        if (!StringUtils.isBlank(essentialPoint)) {
            if (caseModel.getMedBrainAutoDiagnosePart() == null) {
                caseModel.setMedBrainAutoDiagnosePart(new WriteCaseV3.MedBrainAutoDiagnosePartBean());
            }
            caseModel.setContinueAsk(!submitNoProblem);
            caseModel.getMedBrainAutoDiagnosePart().setEssentialPoint(essentialPoint);
        }
        caseModel.lastTimeUnit = userInputDiagnosis;
        caseModel.templateType = "PHARMACY";
        caseModel = medicationView.fillWriteCase(caseModel, false);
        // An empty drug list is stored as null, not as an empty list.
        if (relatedDrugs != null && relatedDrugs.size() > 0) {
            caseModel.relatedDrugs = relatedDrugs;
        } else {
            caseModel.relatedDrugs = null;

        }
        // diseases is refilled in place and then assigned to caseModel.diseasePartInfos, with main
        // diseases first and related ones after. Example: main [] and related [R1] give
        // [placeholder, R1].
        diseases.clear();
        DiseaseList diseaseList = diseaseSelector.getContent();
        if (diseaseList != null && diseaseList.diseases != null) {
            diseases.addAll(diseaseList.diseases);
        }
        if (diseaseList != null && diseaseList.relatedDiseases != null) {
            // Keeps an empty main disease in front of the related ones
            if (diseases.size() == 0) {
                Disease drug = new Disease();
                drug.name = "";
                diseases.add(drug);
            }
            diseases.addAll(diseaseList.relatedDiseases);
        }

        // diseaseNames follows the same order, so the placeholder contributes an empty name.
        List<String> diseaseNames = new ArrayList<>();
        caseModel.diseasePartInfos = diseases;
        for (Disease item : diseases) {
            diseaseNames.add(item.name);
        }
        caseModel.diseases = diseaseNames;
        caseModel.firstDiagnosis = diseaseReasonEdit.getText().toString().trim();
        // The family and used-product parts are replaced only when their views hold tags; with
        // none, the part from an earlier call or from the draft stays in caseModel.
        List<CaseTag> familyEditContents = familyInheritView.getEditContent();
        if (!ListUtils.isEmpty(familyEditContents)) {
            WriteCaseV3.FamilyHeredityPartBean bean = new WriteCaseV3.FamilyHeredityPartBean();
            List<String> triageItems = new ArrayList<>();
            for (CaseTag tag : familyEditContents) {
                triageItems.add(tag.value);
            }
            bean.setDiseaseNames(triageItems);
            caseModel.setFamilyHeredityPart(bean);
        }

        caseModel.pastMedicalHistory = pastHistoryView.getPastMedicalHistoryBean();

        List<CaseTag> editContents = usedProductView.getEditContent();
        if (!ListUtils.isEmpty(editContents)) {
            WriteCaseV3.UsedProductPartBean bean = new WriteCaseV3.UsedProductPartBean();
            List<String> triageItems = new ArrayList<>();
            for (CaseTag tag : editContents) {
                triageItems.add(tag.value);
            }
            bean.setProductNames(triageItems);
            caseModel.setUsedProductPart(bean);
        }

        caseModel.doubt = doubtText;
        // saveCaseTag is rebuilt on each call; PERSONAL_HISTORY keeps its default when the view is
        // empty, while the other three lists take the views' and symptomTags' values as they are.
        saveCaseTag = new SaveCaseTag();
        List<CaseTag> personalEditContents = personalHistoryView.getEditContent();
        if (!ListUtils.isEmpty(personalEditContents)) {
            saveCaseTag.PERSONAL_HISTORY = personalEditContents;
            caseModel.setCaseTagFields("PERSONAL_HISTORY", personalEditContents);
        }
        saveCaseTag.SYMPTOM = symptomTags;
        saveCaseTag.FAMILY_TAG = familyInheritView.getEditContent();
        saveCaseTag.PAST_USE = usedProductView.getEditContent();

        // Fixed fields for this form are written on every call, so whatever a restored draft held
        // for them is overwritten before submit or save.
        HashMap<String, String> map = new HashMap<>(8);
        map.put("serviceLevel", "B");
        caseModel.features = map;
        caseModel.classifier = "ONLINE_ASK";
        caseModel.isPromiseTrue = true;
        caseModel.spm = spm;
    }

    /**
     * Name of the first main disease, or an empty string when the selector is missing or has no
     * main disease.
     */
    public String getDiseaseName() {
        if (diseaseSelector != null) {
            DiseaseList content = diseaseSelector.getContent();
            if (content != null && !ListUtils.isEmpty(content.diseases)) {
                return content.diseases.get(0).name;
            }
        }
        return "";
    }

    @Override
    public void showTagList(List<CaseTag> caseTags) {


    }
}
