/*
 * Builds and submits an online consultation case that includes traditional Chinese medicine
 * disease and syndrome choices, keeping an unsent draft in local storage between visits. initView
 * builds a per-user cache key, asks the presenter to load its data and restores any draft through
 * onDeleteDone. onLoadDone copies every input view into the shared caseModel and rebuilds the
 * disease lists. back and showIndex then cache that model and close the page. Submitting runs
 * onRefreshDone, which fills the model, checks each field in turn and hands it to the presenter. A
 * failure arrives in showNotice and re-saves the draft; success arrives in showCaseDetail, which
 * deletes the draft and opens the result page.
 */
package com.galdalix.expert.cases.view.fragment;

import app.common.constants.AppConstants;
import app.router.RouterHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.base.base.BaseFragment;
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
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.ExtensionGetFields;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.MedicineDescription;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.model.cases.SaveCaseTag;
import com.common.base.model.cases.SelectTcmDiseaseBean;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.cases.TcmDiseaseAndSymptom;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.medicalScience.TcmDiseaseBean;
import com.common.base.util.RxTransformers;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.AreaLookup;
import com.common.base.util.business.CaseTagStore;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.PickerHelper;
import com.google.gson.Gson;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.WriteCasePresenter;
import com.galdalix.expert.cases.utils.RecentCaseTypeStore;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.CaseTcmAllSymptomView;
import com.galdalix.expert.cases.view.widget.CaseTemplateView;
import com.galdalix.expert.cases.view.widget.TcmSelectDiseaseView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;
import com.galdalix.expert.cases.view.widget.WriteCaseMoreLayout;

import banner.BannerLiveItemHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.cases.contract.CaseWriteContract;

public class WriteTCMCaseFragment extends BaseFragment<CaseWriteContract.CaseWritePresenter> implements CaseWriteContract.CaseWriteView, View.OnClickListener {
    /**
     * Request codes for pages started from here, matched in onActivityResult together with 128 and
     * the picker request code, so all of these values must stay distinct.
     */
    private static final int REQUEST_CHECK_REPORT = 1001;//编辑检查报告
    private static final int REQUEST_SYMPTOM_TAGS = 1002;//编辑症状标签
    private static final int REQUEST_INFECT_DISEASE = 1003;//过往病史-传染病
    private static final int REQUEST_OTHER_DISEASE = 1004;//过往病史-其他疾病
    /**
     * The view fields below are assigned in bindViews and stay null until it has run against the
     * inflated layout.
     */
    CasePatientInfoSubmitViewV3 patientInfoView;//患者信息布局
    LinearLayout symptomsLayout;//请输入主诉布局
    EditText symptomsEdit;//请输入主诉输入框
    EditText presentHistoryEdit;//现病史输入框
    TextView presentHistoryTimeText;//现病史发病时长单位(天/月/年)
    EditText presentHistoryTimeEdit;//现病史发病时长输入值
    RelativeLayout rootLayout;//根布局
    WriteCaseCheckLayout checkLayout;//检查报告
    WriteCaseMoreLayout moreLayout;//更多布局
    EditText doubtEdit;//现在想问医生什么
    TextView choosePatientText;//选择患者文本
    TextView submitText;//提交文本
    CaseSwitchModelView switchModelView;//切换模版
    CaseTcmAllSymptomView symptomView;//请输入症状
    /**
     * ocrAnchorView and ocrEditText hold the target from the latest onOcrFieldClick, and that
     * field is copied into currentEditText as well.
     */
    private View ocrAnchorView;// ocr识别按钮
    private EditText ocrEditText;//ocr识别后回写内容
    private String spm;
    private File captureFile;//拍照文件
    private OcrCaptureHelper ocrHelper;//拍照识别助手


    CaseMedicationViewShowV3 medicationView;//治疗（药物）展示布局
    RelativeLayout addMedicationLayout;//添加用药记录布局
    TcmSelectDiseaseView diseaseView;//中医选择疾病页面

    TextView mainSymptomHistoryTitle;//主诉+现病史文案
    TextView doubtQuestionTitle;//问医生文案


    /**
     * Target field for OCR text. onClick and onOcrFieldClick set it, and onActivityResult hands it
     * to the OCR helper.
     */
    private EditText currentEditText;
    /**
     * Draft model of the whole form. loadDraftFromCache replaces it with the parsed draft,
     * onLoadDone writes the screen into it, and cacheDraft and saveDraftToCache store it as Gson
     * JSON.
     */
    private WriteCaseV3 caseModel;
    /**
     * Rebuilt on every onLoadDone. Index 0 always holds the main disease slot, which may be blank,
     * and every later entry is another disease. onRefreshDone checks the name at index 0.
     */
    private List<Disease> diseases = new ArrayList<>();
    private final int currentIndex = -1;
    /**
     * The same key stores the JSON draft and the saved tags. initView appends the user id when a
     * user is logged in.
     */
    private String cacheKey = "";//当前编辑offlineCache 的key
    private List<CaseTag> personalHistoryTags = new ArrayList<>();//已选择的"过往病史"
    private List<CaseTag> symptomTags = new ArrayList<>();//已选择的"症状"


    private final String defaultValue = "0";
    /**
     * onRefreshDone rejects a trimmed present-history text shorter than this. A text of 29
     * characters fails and one of 30 passes.
     */
    private int minHistoryLength = 30;

    /**
     * Minimum length of the trimmed question to the doctor, applied in onRefreshDone in the same
     * way as minHistoryLength.
     */
    private int minDoubtLength = 20;

    private boolean enabledFlag = true;
    /**
     * Cleared on the first onResume, so the age input is focused only once for each fragment
     * instance.
     */
    private boolean firstResume = true;
    private final String medicinalType = "Medicinal";
    private boolean selectableHistory = true;
    /**
     * Tag lists that are persisted next to the JSON draft. onLoadDone recreates this object every
     * time it runs.
     */
    private SaveCaseTag saveCaseTag = new SaveCaseTag();//当前记录编辑缓存标签
    private TimingUtil timingUtil;

    /**
     * @param spm 数据统计参数
     * @return 中医病历填写页面
     */
    public static WriteTCMCaseFragment newInstance(String spm) {
        // The spm value travels in the arguments bundle, and initView reads it back from there.
        WriteTCMCaseFragment fragment = new WriteTCMCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("spm", spm);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initOcrHelper() {
        // The helper's upload callback goes to onOcrUploaded.
        ocrHelper = new OcrCaptureHelper(this);
        ocrHelper.setListener(this::onOcrUploaded);
    }

    /**
     * OCR识别上传后的回调
     *
     * @param fileUrl   返回文件地址
     * @param ocrResult 返回识别结果
     * @param imageUri  返回照片地址
     * @param category  照片分类
     */
    private void onOcrUploaded(String fileUrl, String ocrResult, Uri imageUri, String category) {
        // Only the file URL and the recognised text are passed to the presenter; the image URI and
        // the category are ignored.
        presenter.saveCaseText(fileUrl, ocrResult);
    }

    /**
     * 病历缓存，保存caseTag信息与病历数据
     */
    private Boolean cacheDraft(Integer integer) throws Throwable {
        //保存数据
        timingUtil.saveElapsedTime();
        // Runs as an Rx map step, so the Integer argument is ignored. The elapsed time is saved
        // first. The key's entries are then cleared before the tags and the JSON are written, so
        // the clear cannot erase what this call stores. The JSON commit result is returned, and
        // showIndex turns it into the success toast.
        CaseTagStore.clearPrefs(cacheKey);
        CaseTagStore.saveTagByName(cacheKey, userId, saveCaseTag);
        return CaseTagStore.replaceStringCommit(cacheKey, new Gson().toJson(caseModel));
    }

    private String userId;

    /**
     * 根据病历缓存，生成对应的病历数据
     */
    private WriteCaseV3 loadDraftFromCache(Integer integer) throws Throwable {
        // Assigns the parsed draft to the caseModel field as well as returning it, so the onNext
        // in onDeleteDone reads the field rather than its argument.
        caseModel = new Gson().fromJson(CaseTagStore.getStringValue(cacheKey), WriteCaseV3.class);
        return caseModel;
    }

    /**
     * 添加用药记录
     */
    private void onAddMedicationClick(View view) {
        // The current record count is passed as the index. With 2 records the index is 2, the
        // position after the last one.
        medicationView.selectLast();
        //打开编辑用药记录页面
        RouterHelper.getRouter().openStagesPage(getHostActivity(), true,
                true,
                null,
                medicationView.getStagesV2BeanList() != null ? medicationView.getStagesV2BeanList().size() : 0);
    }

    /**
     * 点击拍照输入按钮
     */
    private void onOcrFieldClick(View view, EditText editText) {
        // Does nothing when initOcrHelper has not run yet.
        if (ocrHelper == null) return;
        // The view and edit text of the latest click are kept, so OCR text goes to the field the
        // user chose.
        ocrAnchorView = view;
        ocrEditText = editText;
        currentEditText = ocrEditText;
        ocrHelper.startCapture("");
    }

    /**
     * 打开传染病搜索
     */
    private void openPastHistorySearch(String attr) {
        // Clearing focus first ends any field edit before the search page opens. Its result comes
        // back under REQUEST_INFECT_DISEASE.
        rootLayout.clearFocus();
        RouterHelper.getRouter().openPageForFragment(this, attr, REQUEST_INFECT_DISEASE);
    }

    /**
     * 打开其他疾病搜索
     */
    private void openOtherDiseaseSearch(String attr) {
        rootLayout.clearFocus();
        // The search text goes out under "diseaseName", and onActivityResult reads the chosen
        // disease back under that same key.
        Intent intent = RouterHelper.resolve(getContext(), "case/otherDiseaseSearch");
        intent.putExtra("diseaseName", attr);
        startActivityForResult(intent, REQUEST_OTHER_DISEASE);
    }

    /**
     * 打开检查报告编辑页面
     */
    private void openCheckReportEditor(AssistantExamination assistantExamination) {
        rootLayout.clearFocus();
        Intent intent = RouterHelper.resolve(getContext(), "case/editCheckReport");
        // The cast selects the Parcelable overload of putExtra. It throws ClassCastException if
        // the object is not Parcelable. The edited report is read back with getParcelableExtra.
        intent.putExtra("assistantExamination", (Parcelable) assistantExamination);
        startActivityForResult(intent, REQUEST_CHECK_REPORT);
    }

    private void saveDraftToCache() {
        // Unlike cacheDraft, this does not clear the key or save the elapsed time, and it writes
        // the JSON before the tags.
        CaseTagStore.replaceStringCommit(cacheKey, new Gson().toJson(caseModel));
        CaseTagStore.saveTagByName(cacheKey, userId, saveCaseTag);
    }

    private void refreshSymptomList() {
        symptomView.setData(symptomTags);
    }

    @Override
    public void showIndex(int index) {
        // The current fields are captured first so that the cached JSON matches the screen. map
        // and subscribe run in one chain. onComplete follows onNext, so the page closes after a
        // successful cache as well as after an error, provided it is still attached.
        onLoadDone();
        Observable.just(1).map(this::cacheDraft).compose(RxTransformers.observeOnMainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The success toast appears only when the JSON commit returned true.
                if (aBoolean) {
                    ToastUtils.show(getContext(), getString(R.string.case_save_draft_success));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Skips finish when the fragment is no longer attached to an activity.
                if (getHostActivity() != null) {
                    finish();
                }
            }

            @Override
            public void onComplete() {
                if (getHostActivity() != null) {
                    finish();
                }
            }
        });
    }

    public void setupDiseaseView() {
        // Allows at most one main disease, the entry onLoadDone places at index 0, and up to seven
        // others. The selection is not marked as solved.
        diseaseView.setMainMax(1);
        diseaseView.setOtherMax(7);
        diseaseView.setIsSolve(false);
    }

    /**
     * Returns true as soon as any symptom tag's type equals the configured single-symptom string.
     * The constant is the receiver of equals, so a tag with a null type simply does not match.
     */
    private boolean hasSingleSymptomTag() {
        List<CaseTag> list = symptomView.getData();
        if (!ListUtils.isEmpty(list)) {
            for (CaseTag tag : list) {
                if (AppConfigStore.getInstance().getResString(R.string.common_symptom_tag_single).equals(tag.type)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Reads each widget from the fragment's root view. The click listeners below route five views
     * to onClick, which tells them apart by id.
     */
    private void bindViews() {
        patientInfoView = view.findViewById(R.id.case_patient_info_submit_view);
        symptomsLayout = view.findViewById(R.id.ll_symptoms);
        symptomsEdit = view.findViewById(R.id.et_symptoms);
        presentHistoryEdit = view.findViewById(R.id.et_present_history_taking);
        presentHistoryTimeText = view.findViewById(R.id.tv_present_history_taking_time);
        presentHistoryTimeEdit = view.findViewById(R.id.et_present_history_taking_time);
        rootLayout = view.findViewById(R.id.rl_main);
        checkLayout = view.findViewById(R.id.case_check_view);
        moreLayout = view.findViewById(R.id.case_more_view);
        doubtEdit = view.findViewById(R.id.et_doubtful_question);
        choosePatientText = view.findViewById(R.id.tv_choose_patient);
        submitText = view.findViewById(R.id.tv_submit);
        switchModelView = view.findViewById(R.id.csmv);
        symptomView = view.findViewById(R.id.ctasv_symptom);
        medicationView = view.findViewById(R.id.cmvs);
        addMedicationLayout = view.findViewById(R.id.rl_add_medication_record);
        diseaseView = view.findViewById(R.id.tcmSelectDiseaseView);
        mainSymptomHistoryTitle = view.findViewById(R.id.tv_main_symptom_history);
        doubtQuestionTitle = view.findViewById(R.id.tv_doubt_questions);

        symptomsLayout.setOnClickListener(this);
        presentHistoryTimeText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        view.findViewById(R.id.ll_present_history_taking).setOnClickListener(this);
        view.findViewById(R.id.tv_switch_model).setOnClickListener(this);
    }

    private void bindListeners() {
        // 点击添加用药记录
        addMedicationLayout.setOnClickListener(this::onAddMedicationClick);

        medicationView.setOnItemClickListener(new CaseMedicationViewShowV3.OnItemClickListener() {
            @Override
            public void onBeforeEdit() {
                // Ends any field edit before the record editor opens.
                rootLayout.clearFocus();//关闭正在编辑的状态
            }

            @Override
            public void onEdit(StagesV2Bean stagesV2Bean, boolean isStop, int index) {
                //点击单个用药记录，打开编辑用药记录界面
                RouterHelper.getRouter().openStagesPage(getHostActivity(), isStop,
                        true,
                        stagesV2Bean,
                        index);
            }
        });


        // Photo-input taps inside the "more" section go to onOcrFieldClick, which records the
        // tapped field as the OCR target.
        moreLayout.setListener(this::onOcrFieldClick);

        // The first handler opens the infectious disease search and the second opens the
        // other-disease search. Both write their result into the past-history field.
        moreLayout.bindHistoryDialogs(
                this::openPastHistorySearch,
                this::openOtherDiseaseSearch
        );


        // An edit tap passes the current examination to the check-report editor.
        checkLayout.setOnEditClickListener(this::openCheckReportEditor);

    }

    /**
     * 重置病历信息界面
     */
    public void clearFields() {
        // Empties the tag lists in place and refreshes the symptom view, then blanks every input.
        // The duration unit goes back to the day string.
        symptomTags.clear();
        personalHistoryTags.clear();
        refreshSymptomList();
        symptomsEdit.setText("");
        presentHistoryEdit.setText("");
        presentHistoryTimeEdit.setText("");
        presentHistoryTimeText.setText(AppConfigStore.getInstance().getResString(R.string.common_day));
        medicationView.setStages(new ArrayList<>());
        checkLayout.clearExamination();
        moreLayout.reset();
        doubtEdit.setText("");
    }

    @Override
    public void showFlag(boolean flag) {

    }

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_write_tcm_case;
    }

    @Override
    protected CaseWriteContract.CaseWritePresenter getPresenter() {
        return new WriteCasePresenter();
    }

    @Override
    protected void initView() {
        // Assumes arguments are present, as newInstance sets them.
        spm = getArguments().getString("spm");

        // When no user is logged in the bare prefix is used as the key, so every logged-out
        // session shares one draft.
        cacheKey = "CASE_CLINICAL_TCM_NAME_V2_";
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            cacheKey += UserInfoManager.getInstance().getUserId();
        }
        setTitle(getString(R.string.case_history_inquire));
        presenter.loadAll();

        mainSymptomHistoryTitle.setText(TextSpanHelper.requiredLabel(getContext(), getString(R.string.case_symptoms_history)));
        doubtQuestionTitle.setText(TextSpanHelper.requiredLabel(getContext(), getString(R.string.case_doubtful_question_text)));

        // userId must be set before onDeleteDone below, which loads the saved tags with it.
        userId = UserInfoManager.getInstance().getUserId();
        setupDiseaseView();

        headLayout.hideRightLayout();
        patientInfoView.setRelationPatientVisible(true);

        initOcrHelper();
        // Created before any draft is cached, because cacheDraft calls saveElapsedTime on it.
        timingUtil = new TimingUtil(getContext(), "SP_CLINICAL_TCM_CASE_TIMING");
        onDeleteDone();
        bindListeners();
        RecentCaseTypeStore.save("TCM");
    }

    /**
     * 读取本地缓存的病历并回填界面
     */
    @Override
    public void onDeleteDone() {
        // Reads the draft through loadDraftFromCache and, on the main thread, writes its values
        // back into each view. Errors in reading or parsing are dropped by the empty onError,
        // which leaves the form as it was.
        Observable.just(1).map(this::loadDraftFromCache).compose(RxTransformers.observeOnMainThread()).subscribe(new Observer<WriteCaseV3>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(WriteCaseV3 writeCaseV3) {
                if (caseModel == null) {
                    caseModel = new WriteCaseV3();
                    symptomTags = new ArrayList<>();
                    symptomView.setData(new ArrayList<>());
                    refreshSymptomList();
                } else {
                    if (caseModel.tcmDiseaseBeans != null) {
                        diseaseView.setContent(caseModel.tcmDiseaseBeans);
                    }
                    // The spm from the arguments wins. The draft's value is used only when the
                    // argument is empty.
                    if (StringUtils.isEmpty(spm)) {
                        spm = caseModel.spm;
                    }
                    // Saved tags are stored separately from the JSON. A missing object or a
                    // missing list becomes an empty one, so later code can add to them.
                    saveCaseTag = CaseTagStore.getSaveTagByName(cacheKey, userId);
                    if (saveCaseTag == null) {
                        saveCaseTag = new SaveCaseTag();
                    }
                    symptomTags = saveCaseTag.SYMPTOM;
                    personalHistoryTags = saveCaseTag.PERSONAL_HISTORY;
                    if (symptomTags == null) {
                        symptomTags = new ArrayList<>();
                    }
                    if (personalHistoryTags == null) {
                        personalHistoryTags = new ArrayList<>();
                    }
                    refreshSymptomList();
                    // Area lookup runs only for a non-zero district id. Otherwise an empty name is
                    // shown.
                    String district = caseModel.patientDistrict != 0
                            ? AreaLookup.getAreaName(caseModel.patientDistrict) : "";
                    patientInfoView.fillFromCaseModel(caseModel, district);
                    symptomView.setData(symptomTags);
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
                    // lastTime is an int that onLoadDone sets to 0 when parsing fails. It is shown
                    // as text, and a value of 0 is then blanked, so the field appears empty rather
                    // than showing 0.
                    String lastTime = "" + caseModel.lastTime;
                    TextViewUtils.setText(presentHistoryTimeEdit, lastTime);
                    if ("0".equals(lastTime)) {
                        presentHistoryTimeEdit.setText("");
                    }
                    // A draft without a unit falls back to the day string, the same default
                    // clearFields uses.
                    if (!StringUtils.isEmpty(caseModel.lastTimeUnit)) {
                        TextViewUtils.setText(presentHistoryTimeText, caseModel.lastTimeUnit);
                    } else {
                        TextViewUtils.setText(presentHistoryTimeText, AppConfigStore.getInstance().getResString(R.string.common_day));
                    }
                    StageBean stage = caseModel.stage;
                    if (stage != null) {
                        medicationView.setStages(stage.stagesV2);
                    }
                    checkLayout.showExamination(caseModel.assistantExamination);
                    // The expand state is refreshed from the draft's values before those values
                    // are set into the section.
                    moreLayout.refreshExpandState(caseModel.firstDiagnosis, caseModel.pastMedicalHistory, personalHistoryTags);
                    moreLayout.setDiseaseReason(caseModel.firstDiagnosis);
                    moreLayout.setPastMedicalHistory(caseModel.pastMedicalHistory);
                    moreLayout.addPersonHistory(personalHistoryTags, true);
                    if (StringUtils.isEmpty(caseModel.doubt)) {
                        doubtEdit.setText("");
                    } else {
                        TextViewUtils.setText(doubtEdit, caseModel.doubt);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 校验并提交病历
     */
    @Override
    public void onRefreshDone() {
        // Fills caseModel from the screen, then runs checks in a fixed order. The first check that
        // fails opens a banner link with its message under the "ONLINE_ASK_TCM" source and stops,
        // so only one problem is reported for each tap.
        onLoadDone();
        if (!patientInfoView.isHospitalValid("ONLINE_ASK_TCM")) {
            return;
        }
        if (!hasSingleSymptomTag()) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_TCM",
                    BannerLiveItemHelper.format(null, getContext().getString(R.string.please_add_symptom)));
            return;
        }
        // diseases comes from the onLoadDone call just above. With no main disease but one other
        // disease it holds [blank, other], so the name at index 0 is empty and the case is
        // rejected. With nothing selected the list is empty.
        if (diseases == null || diseases.size() == 0 || TextUtils.isEmpty(diseases.get(0).name)) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_TCM",
                    BannerLiveItemHelper.format(null, getContext().getString(R.string.case_please_limit_disease_text)));
            return;
        }
        List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms = caseModel.tcmDiseaseAndSymptoms;
        // Entry 0 is the main disease when one is chosen. A main disease whose type was left empty
        // has no symptom, so it triggers this message.
        if (tcmDiseaseAndSymptoms != null && tcmDiseaseAndSymptoms.size() > 0
                && TextUtils.isEmpty(caseModel.tcmDiseaseAndSymptoms.get(0).symptom)) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_TCM",
                    BannerLiveItemHelper.format(null, getContext().getString(R.string.please_write_other_message)));
            return;
        }
        // caseModel.symptoms was trimmed in onLoadDone, so input made only of spaces fails here.
        if (TextUtils.isEmpty(caseModel.symptoms) || caseModel.symptoms.length() < 1) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_TCM",
                    BannerLiveItemHelper.format(caseModel.symptoms, getContext().getString(R.string.case_v3_symptom)));
            return;
        }
        // The trimmed history must reach minHistoryLength, so 25 characters of text are rejected
        // with the history message.
        if (TextUtils.isEmpty(caseModel.historyOfPresentIllness) || caseModel.historyOfPresentIllness.length() < minHistoryLength) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_TCM",
                    BannerLiveItemHelper.format(caseModel.historyOfPresentIllness, getString(R.string.case_v3_historyOfPresentIllness)));
            return;
        }
        // Only the raw text of the duration field is checked, and only for emptiness.
        String lastTime = presentHistoryTimeEdit.getText().toString();
        if (StringUtils.isEmpty(lastTime)) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_TCM",
                    BannerLiveItemHelper.format(lastTime, getString(R.string.case_v3_last_time)));
            return;
        }
        if (StringUtils.isEmpty(caseModel.doubt) || caseModel.doubt.length() < minDoubtLength) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_TCM",
                    BannerLiveItemHelper.format(caseModel.doubt, getString(R.string.case_v3_doubt)));
            return;
        }
        // The "more" section decides whether the past-history part is complete enough to send.
        if (!moreLayout.isHistoryComplete()) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_TCM",
                    BannerLiveItemHelper.format(null, getString(R.string.case_past_history_empty_hint)));
            return;
        }
        // Refills the medication data with the true flag, where onLoadDone passes false. The
        // button is then disabled until showNotice enables it again after a failure.
        caseModel = medicationView.fillWriteCase(caseModel, true);
        submitText.setEnabled(false);
        presenter.updateWrite(caseModel, spm, "ONLINE_ASK_TCM");
    }

    @Override
    public void back() {
        // Leaving the page caches the draft and closes it by way of showIndex.
        showIndex(0);
    }

    @Override
    public void showCase(WriteCaseV3 writeCaseV3) {
    }

    @Override
    public void showTemplates(List<CaseTemplateBean> caseTemplateBeans) {
        // Templates are shown as the TCM type. The view becomes visible when the switch text is
        // tapped in onClick.
        switchModelView.showTemplates(caseTemplateBeans, this, CaseTemplateView.TYPE_TCM);
    }

    @Override
    public void showDetail(CaseDetail detail) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showTagList(List<CaseTag> tagList) {

    }

    @Override
    public void showTags(List<CaseTag> tagList) {

    }

    @Override
    public void showFields(ExtensionGetFields field) {
        // Past-history tags go to the "more" section, and symptom tags are appended to the current
        // list rather than replacing it. Both lists are also recorded in saveCaseTag, so the next
        // cache stores them.
        if (field != null) {
            List<CaseTag> pastHistory = field.getCategoryCaseTagList("PERSONAL_HISTORY");
            List<CaseTag> symptom = field.getCategoryCaseTagList("SYMPTOM");

            moreLayout.addPersonHistory(pastHistory, selectableHistory);
            symptomTags.addAll(symptom);
            refreshSymptomList();
            saveCaseTag.PERSONAL_HISTORY = pastHistory;
            saveCaseTag.SYMPTOM = symptom;
        }
    }

    @Override
    public void showAcademic(AcademicDetailsBean academicDetailsBean, String title) {
    }

    @Override
    public void showRecommend(MedBrainDiseaseRecommendAll medBrainDiseaseRecommendAll, String title) {

    }

    @Override
    public void showMedicinePics(List<MedicinePicBean> picBeans, String title) {

    }

    @Override
    public void showMedicineDesc(MedicineDescription medicineBean) {

    }

    @Override
    public void showElement(MedBrainElementBean elementBean) {

    }

    @Override
    public void showElementBean(MedBrainElementBean elementBean) {

    }

    @Override
    public void showText(String text) {
    }

    @Override
    public void showMessage(String message) {
        // The given message is opened in the OCR helper's result editor.
        ocrHelper.openResultEditor(message);
    }

    @Override
    public void showAbnormal(LinkedList<AbnormalStandardBean> abnormalStandardBeans) {

    }

    @Override
    public void showCount(int i) {

    }

    @Override
    public void showStrings(List<String> strings) {

    }

    @Override
    public void showSymptomNames(List<String> strings, String title) {

    }

    @Override
    public void showAssistant(CaseAssistanceDTO caseAssistanceBean) {

    }

    @Override
    public void showInquiry(InquiriesShow inquiriesShow) {

    }

    @Override
    public void showInquiryList(InquiriesShow inquiriesShow) {

    }


    @Override
    public void showEmptyState() {

    }

    @Override
    public void onSaveDone() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Assumes data is non-null whenever the result is OK, because each case reads extras from
        // it without a check.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, including by the OCR helper.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHECK_REPORT:
                    AssistantExamination assistantExamination = data.getParcelableExtra("assistantExamination");
                    checkLayout.showExamination(assistantExamination);
                    break;
                case REQUEST_SYMPTOM_TAGS:
                    // Replaces the whole symptom list with the one returned by the tag page.
                    symptomTags = data.getParcelableArrayListExtra("tagList");
                    refreshSymptomList();
                    break;
                case REQUEST_INFECT_DISEASE:
                    String disease = data.getStringExtra("caseInfectSickDisease");
                    if (!TextUtils.isEmpty(disease)) {
                        moreLayout.setPastMedicalHistoryEditText(disease);
                    }
                    break;
                case REQUEST_OTHER_DISEASE:
                    String diseaseOther = data.getStringExtra("diseaseName");
                    if (!TextUtils.isEmpty(diseaseOther)) {
                        moreLayout.setPastMedicalHistoryEditText(diseaseOther);
                    }
                    break;
                // A new medication record arrives as a Serializable and is appended to the list.
                case 128:
                    //返回服药信息，添加一条记录到界面
                    StagesV2Bean v2Bean = (StagesV2Bean) data.getSerializableExtra("stagesV2Bean");
                    medicationView.addStage(v2Bean);
                    break;
                // The patient chosen in the picker fills the patient info view.
                case AppConstants.PickerParams.requestCode:
                    SignedMemberBean choosePat = data.getParcelableExtra("choose_patient");
                    patientInfoView.setPatientInfoToView(choosePat);
                    break;
            }
            // The helper sees every OK result, including the ones handled above. It gets the last
            // chosen field as the target for recognised text.
            ocrHelper.onActivityResult(requestCode, resultCode, data, captureFile, symptomsLayout, currentEditText);
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any branch runs, so a picker or camera page never opens
        // over it.
        KeyboardUtils.hideKeyboard(getHostActivity());
        int id = view.getId();
        if (id == R.id.ll_symptoms) {
            // A tap on the chief-complaint row, or on the history row below it, chooses that field
            // as the OCR target and starts a capture.
            currentEditText = symptomsEdit;
            ocrHelper.startCapture("");
        } else if (id == R.id.ll_present_history_taking) {
            currentEditText = presentHistoryEdit;
            ocrHelper.startCapture("");
        } else if (id == R.id.tv_present_history_taking_time) {
            // The picker writes the chosen unit straight into the unit text view, and onLoadDone
            // reads it back as lastTimeUnit.
            new PickerHelper().showTimeUnitPicker(getContext(), presentHistoryTimeText, false);
        } else if (id == R.id.tv_submit) {
            this.onRefreshDone();
        } else if (id == R.id.tv_switch_model) {
            switchModelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The null check covers teardown when bindViews never ran.
        if (patientInfoView != null) {
            patientInfoView.onReset();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume focuses the age input, so returning from another page does not
        // move focus.
        if (firstResume) {
            firstResume = false;
            patientInfoView.focusAgeInput();
        }
    }

    @Override
    public void onLoadDone() {
        // Every text value is trimmed before it is stored in the model.
        String symptom = symptomsEdit.getText().toString().trim();
        String presentHistory = presentHistoryEdit.getText().toString().trim();
        String presentHistoryTimeUnit = presentHistoryTimeText.getText().toString().trim();
        String presentHistoryTimeStr = presentHistoryTimeEdit.getText().toString().trim();
        String doubt = doubtEdit.getText().toString().trim();
        if (caseModel == null) {
            caseModel = new WriteCaseV3();
        }
        // The patient view returns the model it filled, and that result is used from here on.
        caseModel = patientInfoView.fillCaseModel(caseModel);
        List<CaseTag> symptoms = symptomView.getData();
        caseModel.setCaseTagFields("SYMPTOM", symptoms);

        caseModel.symptoms = symptom;
        caseModel.historyOfPresentIllness = presentHistory;
        caseModel.assistantExamination = checkLayout.getAssistantExamination();
        // Parses the duration as an integer. "12" gives 12, while an empty string or "1.5" throws
        // and gives 0.
        try {
            caseModel.lastTime = Integer.parseInt(presentHistoryTimeStr);
        } catch (Exception e) {
            caseModel.lastTime = 0;
        }

        PastMedicalHistoryBean pastMedicalHistoryBean = moreLayout.getPastMedicalHistoryData();
        caseModel.pastMedicalHistory = pastMedicalHistoryBean;
        caseModel.lastTimeUnit = presentHistoryTimeUnit;
        caseModel.templateType = "TCM";
        caseModel = medicationView.fillWriteCase(caseModel, false);

        List<String> teamDiseaseList = new ArrayList<>();//主要疾病名称
        List<String> tcmDiseaseStringList = new ArrayList<>();//其他疾病名称
        // diseases is a field reused across calls, so it is emptied before it is rebuilt from the
        // current selection.
        diseases.clear();//获取选择的疾病后，先清除原本的
        SelectTcmDiseaseBean selectTcmDiseaseBean = diseaseView.getContent();
        if (selectTcmDiseaseBean != null) {
            caseModel.tcmDiseaseBeans = selectTcmDiseaseBean;
            if (!ListUtils.isEmpty(selectTcmDiseaseBean.mainDisease)) {
                List<TcmDiseaseBean> mainDiseaseList = new ArrayList<>();
                mainDiseaseList.addAll(selectTcmDiseaseBean.mainDisease);
                //主要疾病只能选一个
                for (int j = 0; j < mainDiseaseList.size(); j++) {
                    TcmDiseaseBean tcmBean = mainDiseaseList.get(j);
                    Disease mainTagBody = new Disease();
                    if (tcmBean.disease != null && tcmBean.diseaseType != null
                            && !"".equals(tcmBean.diseaseType.name)) {
                        mainTagBody.name = tcmBean.disease.name + "/" + tcmBean.diseaseType.name;
                    } else if (tcmBean.disease != null) {
                        mainTagBody = tcmBean.disease;
                    }
                    diseases.add(mainTagBody);
                }
            } else {
                // With no main disease a blank entry still fills index 0, so the split into main
                // and other names below stays aligned.
                Disease mainTagBody = new Disease();
                diseases.add(mainTagBody);
            }

            if (!ListUtils.isEmpty(selectTcmDiseaseBean.othersDisease)) {
                List<TcmDiseaseBean> othersDiseaseList = new ArrayList<>();
                othersDiseaseList.addAll(selectTcmDiseaseBean.othersDisease);
                // Other diseases follow the same naming rule. Unlike main entries, an entry with
                // no disease at all is skipped.
                for (int k = 0; k < othersDiseaseList.size(); k++) {
                    TcmDiseaseBean tcmBean = othersDiseaseList.get(k);
                    Disease otherTagBody = new Disease();
                    if (tcmBean.disease != null && tcmBean.diseaseType != null
                            && !"".equals(tcmBean.diseaseType.name)) {
                        otherTagBody.name = tcmBean.disease.name + "/" + tcmBean.diseaseType.name;
                        diseases.add(otherTagBody);
                    } else if (tcmBean.disease != null) {
                        diseases.add(tcmBean.disease);
                    }
                }
            }
        }

        //重新构建tcmDiseaseAndSymptoms数据
        List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptomList = new ArrayList<>();
        // Every selected bean yields one pair, main first and then others. A missing disease
        // leaves the name and code unset, and a missing type leaves the symptom unset.
        if (selectTcmDiseaseBean != null) {
            List<TcmDiseaseBean> allDiseaseList = new ArrayList<>();
            if (!ListUtils.isEmpty(selectTcmDiseaseBean.mainDisease)) {//处理主要疾病
                allDiseaseList.addAll(selectTcmDiseaseBean.mainDisease);
            }
            if (!ListUtils.isEmpty(selectTcmDiseaseBean.othersDisease)) {//处理其他疾病
                allDiseaseList.addAll(selectTcmDiseaseBean.othersDisease);
            }
            for (TcmDiseaseBean tcmBean : allDiseaseList) {
                TcmDiseaseAndSymptom tcmDiseaseAndSymptom = new TcmDiseaseAndSymptom();
                if (tcmBean.disease != null) {
                    tcmDiseaseAndSymptom.disease = tcmBean.disease.name;
                    tcmDiseaseAndSymptom.diseaseCode = tcmBean.disease.code;
                }
                if (tcmBean.diseaseType != null) {
                    tcmDiseaseAndSymptom.symptom = tcmBean.diseaseType.name;
                }
                tcmDiseaseAndSymptomList.add(tcmDiseaseAndSymptom);
            }
        }
        caseModel.tcmDiseaseAndSymptoms = tcmDiseaseAndSymptomList;
        caseModel.diseasePartInfos = diseases;

        // Index 0 goes to diseases and the rest go to tcmSymptoms. For [A/B, C] this gives
        // diseases [A/B] and tcmSymptoms [C].
        for (int i = 0; i < diseases.size(); i++) {
            Disease diseaseTag = diseases.get(i);
            if (i == 0) {
                teamDiseaseList.add(diseaseTag.name);
            } else {
                tcmDiseaseStringList.add(diseaseTag.name);
            }
        }
        caseModel.diseases = teamDiseaseList;
        caseModel.tcmSymptoms = tcmDiseaseStringList;

        caseModel.doubt = doubt;
        // The draft keeps every past-history tag so that all of them can be shown again. The case
        // model receives only the selected ones, set just below.
        saveCaseTag = new SaveCaseTag();
        saveCaseTag.PERSONAL_HISTORY = moreLayout.getPersonHistoryListTagData();
        saveCaseTag.SYMPTOM = symptoms;

        List<CaseTag> selectPastHistory = moreLayout.getSelectPersonHistoryListTagData();
        caseModel.firstDiagnosis = moreLayout.getDiseaseReasonData();
        caseModel.setCaseTagFields("PERSONAL_HISTORY", selectPastHistory);

        // Fixed values are sent with every case from this screen: service level B, the ONLINE_ASK
        // classifier and a true promise flag.
        HashMap<String, String> map = new HashMap<>(8);
        map.put("serviceLevel", "B");
        caseModel.features = map;
        caseModel.classifier = "ONLINE_ASK";
        caseModel.isPromiseTrue = true;
        caseModel.spm = spm;
    }


    @Override
    public void showNotice(int code, String notice) {
        // Called after a failed request. The form is captured again and cached, so the user's
        // input survives the failure.
        super.showNotice(code, notice);
        // After a failed submission the button is re-enabled and the fields are captured into
        // caseModel before the draft is written, both on this thread.
        submitText.setEnabled(true);
        onLoadDone();
        saveDraftToCache();
    }

    @Override
    public void showResult(Object caseResultV3) {
    }

    @Override
    public void showCaseDetail(CaseDetail caseDetail) {
        // After a successful submit the draft JSON and its tags are removed, so the next visit
        // starts with an empty form.
        ToastUtils.show(getContext(), getString(R.string.case_submit_success));
        //删除缓存
        CaseTagStore.clearPrefs(cacheKey);
        CaseTagStore.removeSaveTagByName(cacheKey, userId);

        // The time measured by timingUtil since the draft timing began is reported with the new
        // case id.
        long caseCost = timingUtil.getElapsedTime();
        AnalyseUtil.getInstance().trackDuration("112001", "CASE", caseDetail.getId(), caseCost, getPage());

        //跳转结果页
        RouterHelper.getRouter().openGroup(getContext(), caseDetail.getId(), "solve");
        //关闭当前页面
        finish();
    }

}
