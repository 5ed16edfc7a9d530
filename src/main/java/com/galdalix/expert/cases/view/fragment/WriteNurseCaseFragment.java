/*
 * Hosts the nursing-case form: on start it restores a saved draft into the views, and on back it
 * copies the views into a WriteCaseV3 and stores that as JSON under a per-user key before closing.
 * A submit tap runs onSaveDone to refresh caseData, then onRefreshDone checks the fields in a
 * fixed order. If they pass, buildUploadModel converts caseData into an UploadCaseModel whose JSON
 * is wrapped in an UploadCaseBean and sent through the presenter. On success showTitle clears the
 * draft and opens the case detail page; showNotice re-enables the submit button that the submit
 * path disabled.
 */
package com.galdalix.expert.cases.view.fragment;

import app.cases.contract.CaseTemplateContract;
import app.casemodel.DiseaseList;
import app.common.constants.AppConstants;
import app.common.constants.ShareUrls;
import app.router.RouterHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import banner.BannerLiveItemHelper;

import com.common.base.base.base.BaseFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.model.cases.UploadCaseModel;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.RxTransformers;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.AreaLookup;
import com.common.base.util.business.CaseTagStore;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.TextSizeHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.google.gson.Gson;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.CaseSubmitPresenter;
import com.galdalix.expert.cases.utils.RecentCaseTypeStore;
import com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitViewV3;
import com.galdalix.expert.cases.view.widget.CaseSwitchModelView;
import com.galdalix.expert.cases.view.widget.CaseTemplateView;
import com.galdalix.expert.cases.view.widget.WriteCaseCheckLayout;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseSelectDoubleDiseaseView;

import com.example.utils.DiseaseTagHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImageSelectHelper;

/**
 * 护理病历编写页。
 */
public class WriteNurseCaseFragment extends BaseFragment<CaseTemplateContract.CaseTemplatePresenter> implements CaseTemplateContract.CaseTemplateView, View.OnClickListener {
    /**
     * Upper bound on topic length in characters, checked in onRefreshDone; a 21-character topic is
     * rejected.
     */
    private final int topicMaxLength = 20;
    /**
     * Passed to the image picker, so its result arrives through onActivityResult and is handed on
     * to imagePicker.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;
    /**
     * Request code for the check-report editor; onActivityResult matches it to read the edited
     * examination back.
     */
    private static final int REQUEST_EDIT_CHECK_REPORT = 1001;

    /**
     * Combined disease list: index 0 is the primary-disease slot and later entries are related
     * diseases. After a save or a restore it is the same list object as caseData.diseasePartInfos.
     */
    private List<Disease> diseases = new ArrayList<>();

    /**
     * Form snapshot that validation, upload building and the JSON draft all read; onSaveDone
     * refreshes it from the views.
     */
    private WriteCaseV3 caseData;

    /**
     * Taken from the "spm" argument; if that is empty, a restored draft's spm is used instead.
     */
    private String sourceSpm;
    private TimingUtil timingUtil;
    /**
     * Preferences key for the draft; initView sets it to a user-specific key only when user info
     * exists.
     */
    private String draftKey = "";
    /**
     * Copied into caseData.classifier by every onSaveDone.
     */
    private String classifier = "ONLINE_ASK";

    CasePatientInfoSubmitViewV3 patientInfoView;
    //选择疾病
    private CaseSelectDoubleDiseaseView doubleDiseaseView;
    EditText topicEdit;
    TextView nurseQuestionTitleView;
    EditText mentalStatusEdit;
    EditText physiologicalStateEdit;
    EditText nursingHistoryEdit;
    SelectImageView imageView;
    private ImageSelectHelper imagePicker;
    WriteCaseCheckLayout checkLayout;
    EditText eatingHabitsEdit;
    EditText livingHabitsEdit;
    EditText exerciseHabitsEdit;
    EditText doubtEdit;
    TextView submitButton;
    RelativeLayout rootLayout;
    //切换模板
    CaseSwitchModelView switchModelView;
    LinearLayout diseaseContainer;
    EditText otherHabitsEdit;
    TextView patientStatusTitleView;
    TextView doubtTitleView;

    /**
     * Sends the examination under the "assistantExamination" key, the same key onActivityResult
     * reads from the editor's result.
     */
    private void openCheckReportEditor(AssistantExamination examination) {
        rootLayout.clearFocus();
        Intent intent = RouterHelper.resolve(getContext(), "case/editCheckReport");
        intent.putExtra("assistantExamination", (Parcelable) examination);
        startActivityForResult(intent, REQUEST_EDIT_CHECK_REPORT);
    }

    /**
     * Error callback handed to imageView.checkUploadFinished, so upload errors appear the same way
     * as the other validation messages.
     */
    private void showValidationError(String message) {
        AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NURSING", BannerLiveItemHelper.format(null, message));
    }

    public WriteNurseCaseFragment() {
    }

    /**
     * Replaces the contents of the existing list rather than the reference, so anything sharing
     * that list sees the new items; the names are then passed to DiseaseTagHelper.
     */
    private void setDiseases(ArrayList<Disease> diseases) {
        this.diseases.clear();
        this.diseases.addAll(diseases);
        DiseaseTagHelper.joinDiseaseNames(this.diseases);
    }

    private void bindCheckLayoutCallback() {
        // Each edit tap on a check-report entry opens the editor for that entry.
        checkLayout.setOnEditClickListener(examination -> openCheckReportEditor(examination));
    }

    private void bindViews() {
        // Looks up every widget in the inflated layout; initView calls this first because every
        // later step uses these fields.
        patientInfoView = view.findViewById(R.id.case_patient_info_submit_view);
        topicEdit = view.findViewById(R.id.et_topic);
        mentalStatusEdit = view.findViewById(R.id.et_mental_status);
        physiologicalStateEdit = view.findViewById(R.id.et_physiological_state);
        nursingHistoryEdit = view.findViewById(R.id.et_nursing_history);
        imageView = view.findViewById(R.id.select_image_view);
        checkLayout = view.findViewById(R.id.case_check_view);
        eatingHabitsEdit = view.findViewById(R.id.et_eating_habits);
        livingHabitsEdit = view.findViewById(R.id.et_living_habits);
        exerciseHabitsEdit = view.findViewById(R.id.et_exercise_habits);
        doubtEdit = view.findViewById(R.id.et_doubtful_question);
        submitButton = view.findViewById(R.id.tv_submit);
        rootLayout = view.findViewById(R.id.rl_main);
        switchModelView = view.findViewById(R.id.csmv);
        diseaseContainer = view.findViewById(R.id.ll_disease);
        otherHabitsEdit = view.findViewById(R.id.et_other_habits);
        nurseQuestionTitleView = view.findViewById(R.id.tv_nurse_question_theme);
        patientStatusTitleView = view.findViewById(R.id.tv_patient_status);
        doubtTitleView = view.findViewById(R.id.tv_doubt_question_title);

        // Submit and template switching both go to onClick, which tells them apart by view id.
        submitButton.setOnClickListener(this);
        view.findViewById(R.id.tv_switch_model).setOnClickListener(this);
    }

    /**
     * initView reads the "spm" argument with getArguments(), so the fragment should be created
     * through this factory.
     */
    public static WriteNurseCaseFragment newInstance(String sPm) {
        WriteNurseCaseFragment fragment = new WriteNurseCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("spm", sPm);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 动态添加疾病筛选UI
     */
    private void addDiseaseView() {
        // Clears the container first, so only one disease picker exists; this must run before
        // onDeleteDone, whose restore calls doubleDiseaseView.setContent.
        diseaseContainer.removeAllViews();
        doubleDiseaseView = new CaseSelectDoubleDiseaseView(getContext());
        diseaseContainer.addView(doubleDiseaseView);
    }

    private void initImagePicker() {
        // Registering REQUEST_PICK_IMAGE ties the picker's activity result to this fragment's
        // onActivityResult.
        imagePicker = new ImageSelectHelper();
        imagePicker.init(getHostActivity(), imageView, 20);
        imagePicker.setSelectRequestCode(REQUEST_PICK_IMAGE);
    }

    @Override
    public void showEmptyState() {
        // Copies the views into caseData before it is serialized, so the draft holds what is on
        // screen now.
        onSaveDone();
        Observable.just(1).map(integer -> {
            timingUtil.pause();
            // Removes the old entry for the key, then writes the new JSON; the toast shows only
            // when the write reports true.
            CaseTagStore.clearPrefs(draftKey);
            return CaseTagStore.replaceStringCommit(draftKey, new Gson().toJson(caseData));
        }).compose(RxTransformers.observeOnMainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // onComplete follows onNext, so the screen closes after the toast.
                if (aBoolean) {
                    ToastUtils.show(getContext(), getString(R.string.case_save_draft_success));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The screen closes on error as well, so a failed draft write never keeps the user
                // on the form.
                if (null != getHostActivity()) {
                    finish();
                }
            }

            @Override
            public void onComplete() {
                if (null != getHostActivity()) {
                    finish();
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void back() {
        // Leaving the form always saves a draft first; closing happens inside showEmptyState.
        showEmptyState();
    }

    @Override
    public void onRefreshDone() {
        // Validation reads caseData, not the views, so the snapshot must be refreshed first. The
        // checks run in order and the first failure shows its message and returns, so only one
        // message appears per tap.
        onSaveDone();
        if (!patientInfoView.checkAgeLimitWithTip("ONLINE_ASK_NURSING")) {
            return;
        }
        String topic = caseData.topic;
        if (StringUtils.isEmpty(topic)) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NURSING", BannerLiveItemHelper.format(topic, getString(R.string.case_please_write_nursing_title)));
            return;
        }
        if (topic.length() > topicMaxLength) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NURSING", BannerLiveItemHelper.format(topic, getString(R.string.case_nursing_title_limit)));
            return;
        }

        List<String> diseaseNames = caseData.diseases;
        // Covers a null or empty list and the case where slot 0 holds the blank placeholder
        // onSaveDone inserts when only related diseases were picked; for example, no primary plus
        // related [B] gives names ["", "B"] and is rejected.
        if (diseaseNames == null || diseaseNames.size() == 0) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NURSING", BannerLiveItemHelper.format(null, getString(R.string.case_please_limit_disease_text)));
            return;
        } else if (caseData.diseases.size() > 0 && "".equalsIgnoreCase(caseData.diseases.get(0))) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NURSING", BannerLiveItemHelper.format(null, getString(R.string.case_please_limit_disease_text)));
            return;
        }
        String mentalStatus = caseData.mentalStatus;
        if (mentalStatus == null || mentalStatus.length() == 0) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NURSING", BannerLiveItemHelper.format(caseData.mentalStatus, getString(R.string.case_please_write_patient_status)));
            return;
        }
        String physiologicalState = caseData.physiologicalState;
        if (physiologicalState == null || physiologicalState.length() == 0) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NURSING", BannerLiveItemHelper.format(caseData.physiologicalState, getString(R.string.case_please_write_patient_physiological_status)));
            return;
        }
        String nursingHistory = caseData.nursingHistory;
        if (nursingHistory == null || nursingHistory.length() == 0) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NURSING", BannerLiveItemHelper.format(caseData.nursingHistory, getString(R.string.case_please_write_nursing_history)));
            return;
        }
        // Stops submission while images are still uploading; the error goes through
        // showValidationError.
        if (!imageView.checkUploadFinished(this::showValidationError)) {
            return;
        }
        String doubt = caseData.doubt;
        // Needs at least 20 characters after trimming: 19 are rejected, 20 pass.
        if (doubt == null || doubt.length() < 20) {
            AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NURSING", BannerLiveItemHelper.format(caseData.doubt, getString(R.string.case_limit_doubt_text)));
            return;
        }
        // Disabled so repeated taps cannot send the case twice; showNotice is the only place in
        // this class that enables it again.
        submitButton.setEnabled(false);

        UploadCaseModel caseModel = buildUploadModel();
        // The full model goes out as JSON in caseDetail, while age, unit, gender and disease names
        // are also set as separate bean fields.
        String postText = new Gson().toJson(caseModel);
        LogUtils.info("护理---->" + postText);


        UploadCaseBean uploadCaseBean = new UploadCaseBean();
        uploadCaseBean.setPatientAge(caseModel.patientAge);
        uploadCaseBean.setAgeUnit(caseModel.ageUnit);
        uploadCaseBean.setPatientGender(caseModel.patientGender);
        uploadCaseBean.setCaseDetail(postText);
        uploadCaseBean.setCaseDetail(postText);
        uploadCaseBean.setCaseTemplateCode(60);
        uploadCaseBean.setDiseaseNames(caseModel.diseaseName);
        uploadCaseBean.setNeedMbAnswer(false);
        presenter.uploadCase(uploadCaseBean);
    }


    @Override
    public void showTitle(String title) {
        // The string received is used both as the tracking label and as the value formatted into
        // caseDetailUrl.
        ToastUtils.show(getContext(), getString(R.string.case_submit_success));
        long duration = timingUtil.getElapsed();
        AnalyseUtil.getInstance().trackDuration("112001", "CASE", title, duration, getPage());
        // The draft is cleared only after a successful submit, so a failed upload keeps it for the
        // next visit.
        CaseTagStore.clearPrefs(draftKey);
        LoginNavigator.openUrl(requireContext(), String.format(ShareUrls.caseShare.caseDetailUrl, title));
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.case_fragment_write_case_nurse;
    }

    @Override
    protected void initView() {
        // Views are bound before anything touches them, the disease picker is added before the
        // draft restore, and the timer exists before a back press can pause it.
        bindViews();
        setTitle(getString(R.string.case_history_inquire));
        presenter.loadTemplates();
        nurseQuestionTitleView.setText(TextSpanHelper.requiredLabel(getContext(), getString(R.string.case_nurse_question_title)));
        patientStatusTitleView.setText(TextSpanHelper.requiredLabel(getContext(), getString(R.string.common_check_report)));
        doubtTitleView.setText(TextSpanHelper.requiredLabel(getContext(), getString(R.string.case_doubtful_question_text)));

        addDiseaseView();
        // Adds a right-side header link that opens the user's inquiry list page.
        headLayout.showRightView();
        TextView rightView = new TextView(requireContext());
        rightView.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_font_third_class));
        rightView.setText("我的问询");
        TextSizeHelper.setTextSize(rightView, 30f);
        setRightView(rightView);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginNavigator.openUrl(getContext(), ShareUrls.caseShare.myInquiryUrl);
            }
        });
        sourceSpm = getArguments().getString("spm");
        timingUtil = new TimingUtil(getContext(), null);
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            // The user id keeps drafts from different accounts apart on the same device.
            draftKey = "CASE_CLINICAL_NURSE_NAME_" + UserInfoManager.getInstance().getUserId();
        }
        // Restores the saved draft into the form; if no draft parses, it starts from an empty
        // WriteCaseV3 and clears the images.
        onDeleteDone();

        patientInfoView.setRelationPatientVisible(true);

        initImagePicker();
        bindCheckLayoutCallback();
        RecentCaseTypeStore.save("NURSE");

    }

    @Override
    public void showTemplates(List<CaseTemplateBean> templateBeans) {

        // Hands over the templates with this fragment and the nurse type; the view stays hidden
        // until the switch-model tap shows it.
        switchModelView.showTemplates(templateBeans, this, CaseTemplateView.TYPE_NURSE);
    }

    @Override
    public void onDeleteDone() {
        Observable.just(1).map(integer -> {
            // Assigns the field directly, so onNext tests caseData rather than its argument to
            // tell a missing draft from a restored one.
            caseData = new Gson().fromJson(CaseTagStore.getStringValue(draftKey), WriteCaseV3.class);
            return caseData != null ? caseData : new WriteCaseV3();
        }).compose(RxTransformers.observeOnMainThread()).subscribe(new Observer<WriteCaseV3>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WriteCaseV3 caseModel) {
                if (caseData == null) {
                    caseData = new WriteCaseV3();
                    imageView.resetImages(new ArrayList<>(), true);
                } else {
                    if (StringUtils.isEmpty(sourceSpm)) {
                        sourceSpm = caseData.spm;
                    }

                    String districtName = "";
                    // A district value of 0 is treated as unset and gives an empty name.
                    if (caseData.patientDistrict != 0) {
                        districtName = AreaLookup.getAreaName(caseData.patientDistrict);
                    }
                    patientInfoView.fillFromCaseModel(caseData, districtName);
                    // The field now points at the draft's own list, which onSaveDone later clears
                    // and refills in place.
                    diseases = caseData.diseasePartInfos;
                    if (diseases == null) {
                        diseases = new ArrayList<>();
                    }
                    if (diseases != null && diseases.size() > 0) {
                        DiseaseList diseaseList = new DiseaseList();
                        ArrayList<Disease> s1 = new ArrayList<>();
                        ArrayList<Disease> s2 = new ArrayList<>();
                        // Reverses the flattening done in onSaveDone: index 0 goes back to primary
                        // and the rest to related, for example [A, B, C] becomes primary [A] and
                        // related [B, C].
                        for (int i = 0; i < diseases.size(); i++) {
                            if (i == 0) {
                                s1.add(diseases.get(i));
                            } else {
                                s2.add(diseases.get(i));
                            }
                        }
                        diseaseList.diseases = s1;
                        diseaseList.relatedDiseases = s2;
                        doubleDiseaseView.setContent(diseaseList);
                    }
                    TextViewUtils.setText(topicEdit, caseData.topic);
                    imageView.resetImages(caseData.nursingAttachments, true);
                    TextViewUtils.setText(mentalStatusEdit, caseData.mentalStatus);
                    TextViewUtils.setText(physiologicalStateEdit, caseData.physiologicalState);
                    TextViewUtils.setText(nursingHistoryEdit, caseData.nursingHistory);
                    checkLayout.showExamination(caseData.assistantExamination);
                    TextViewUtils.setText(eatingHabitsEdit, caseData.eatingHabits);
                    TextViewUtils.setText(livingHabitsEdit, caseData.livingHabits);
                    TextViewUtils.setText(exerciseHabitsEdit, caseData.exerciseHabits);
                    TextViewUtils.setText(otherHabitsEdit, caseData.otherHabits);
                    TextViewUtils.setText(doubtEdit, caseData.doubt);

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
    protected CaseTemplateContract.CaseTemplatePresenter getPresenter() {
        return new CaseSubmitPresenter();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Every OK result, whatever its code, is also passed to
        // imagePicker.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConstants.PickerParams.requestCode) {
                // A patient chosen in the picker fills the patient section; the other branch shows
                // the check report returned by the editor.
                SignedMemberBean patientBean = data.getParcelableExtra("choose_patient");
                patientInfoView.setPatientInfoToView(patientBean);

            } else if (requestCode == REQUEST_EDIT_CHECK_REPORT) {
                AssistantExamination assistantExamination = data.getParcelableExtra("assistantExamination");
                checkLayout.showExamination(assistantExamination);
            }
            imagePicker.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_submit == id) {
            onRefreshDone();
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
        // Guarded in case the views were never bound; the reset runs before the superclass tears
        // down the view.
        if (patientInfoView != null) {
            patientInfoView.onReset();
        }
        super.onDestroyView();
    }

    private boolean pendingRefresh = true;

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume, so the age field takes focus once and not on every return
        // to the screen.
        if (pendingRefresh) {
            pendingRefresh = false;
            patientInfoView.focusAgeInput();
        }
    }

    @Override
    public void onSaveDone() {
        // Creates the snapshot if the draft load has not delivered one yet, so this method can run
        // at any point after the views are bound.
        if (caseData == null) {
            caseData = new WriteCaseV3();
        }
        caseData = patientInfoView.fillCaseModel(caseData);
        // Every text field is trimmed, so whitespace-only input counts as empty in the checks that
        // follow.
        String topic = topicEdit.getText().toString().trim();
        String mentalStatus = mentalStatusEdit.getText().toString().trim();
        String physiologicalState = physiologicalStateEdit.getText().toString().trim();
        String nursingHistory = nursingHistoryEdit.getText().toString().trim();
        List<String> fileList = imageView.getList();
        List<String> fileCodeList = imageView.getImageCodeList();
        String eatingHabits = eatingHabitsEdit.getText().toString().trim();
        String livingHabits = livingHabitsEdit.getText().toString().trim();
        String exerciseHabits = exerciseHabitsEdit.getText().toString().trim();
        String otherHabits = otherHabitsEdit.getText().toString().trim();
        String doubt = doubtEdit.getText().toString().trim();
        AssistantExamination patientInspection = checkLayout.getAssistantExamination();

        caseData.assistantExamination = patientInspection;
        caseData.mentalStatus = mentalStatus;
        caseData.nursingHistory = nursingHistory;
        caseData.physiologicalState = physiologicalState;
        caseData.topic = topic;

        // Clears the list in place, which also empties caseData.diseasePartInfos when the two
        // already share a list.
        diseases.clear();
        DiseaseList diseases = doubleDiseaseView.getContent();
        if (diseases != null && diseases.diseases != null) {
            this.diseases.addAll(diseases.diseases);
        }
        // When related diseases exist but no primary does, a blank-named Disease keeps index 0 as
        // the primary slot; for example, primary [] and related [B] give [blank, B]. With no
        // related list at all, nothing is added, and an empty primary leaves the list empty.
        if (diseases != null && diseases.relatedDiseases != null) {
            if (this.diseases.size() == 0) {
                Disease disease = new Disease();
                disease.name = "";
                this.diseases.add(disease);
            }
            this.diseases.addAll(diseases.relatedDiseases);
        }
        List<String> diseaseNames = new ArrayList<>();
        // caseData keeps both the full Disease objects for restoring the picker and a parallel
        // list of names used by validation.
        caseData.diseasePartInfos = this.diseases;
        for (Disease disease : this.diseases) {
            diseaseNames.add(disease.name);
        }
        caseData.diseases = diseaseNames;

        caseData.eatingHabits = eatingHabits;
        caseData.livingHabits = livingHabits;
        caseData.exerciseHabits = exerciseHabits;
        caseData.otherHabits = otherHabits;
        caseData.doubt = doubt;
        caseData.nursingAttachments = fileList;
        caseData.nursingAttachmentCodes = fileCodeList;
        caseData.classifier = classifier;
        caseData.templateType = "NURSING";
    }

    @Override
    public void showNotice(int code, String message) {
        super.showNotice(code, message);
        // Lets the user try again after the presenter reports a notice, undoing the disable in
        // onRefreshDone.
        submitButton.setEnabled(true);
    }

    /**
     * 把界面表单组装成上送的 {@link UploadCaseModel}。
     */
    public UploadCaseModel buildUploadModel() {
        // Returns null only when no snapshot exists; onRefreshDone calls onSaveDone first, so it
        // always has one there.
        if (caseData == null) {
            return null;
        }
        UploadCaseModel caseModel = new UploadCaseModel();

        //填充基础信息
        caseModel.patientGender = "FEMALE".equals(caseData.patientGender) ? 2 : 1;
        // Gender becomes 2 only for "FEMALE" and 1 for any other value, null included. The age
        // unit maps to 10, 20 or 30, and any other unit leaves ageUnit unset.
        caseModel.patientAge = caseData.patientAge;
        // {岁,月,天}     {10,20,30}
        if ("岁".equals(caseData.ageUnit)) {
            caseModel.ageUnit = 10;
        } else if ("月".equals(caseData.ageUnit)) {
            caseModel.ageUnit = 20;

        } else if ("天".equals(caseData.ageUnit)) {
            caseModel.ageUnit = 30;
        }
        if (caseData.address != null) {
            // Each numeric region code becomes a string by concatenation.
            caseModel.provinceCode = caseData.address.getProvinceCode() + "";
            caseModel.cityCode = caseData.address.getCityCode() + "";
            caseModel.districtCode = caseData.address.getDistrictCode() + "";
        }

        caseModel.profession = caseData.profession;

        caseModel.topic = caseData.topic;

        // 疾病
        DiseaseList diseaseList = doubleDiseaseView.getContent();
        // Diseases are read from the picker itself, not from caseData, so the blank placeholder is
        // never sent. Primary diseases [A with code a1, B with code b1] give codes "a1,b1" and
        // names "A,B".
        if (diseaseList != null) {

            StringBuilder diseases = new StringBuilder();
            StringBuilder diseaseName = new StringBuilder();
            int index = 0;
            for (Disease disease : diseaseList.diseases) {
                // 不是第一个就加上一个“,”号来隔开
                if (index != 0) {
                    diseases.append(",");
                    diseaseName.append(",");
                }
                diseases.append(disease.code);
                diseaseName.append(disease.name);
                index++;
            }
            caseModel.diseases = diseases.toString();
            caseModel.diseaseName = diseaseName.toString();

            StringBuilder accompanyDisease = new StringBuilder();
            StringBuilder accompanyDiseaseName = new StringBuilder();
            int i = 0;
            // Related diseases are joined the same way into separate code and name strings; an
            // empty list gives empty strings.
            for (Disease disease : diseaseList.relatedDiseases) {
                // 不是第一个就加上一个“,”号来隔开
                if (i != 0) {
                    accompanyDisease.append(",");
                    accompanyDiseaseName.append(",");
                }
                accompanyDisease.append(disease.code);
                accompanyDiseaseName.append(disease.name);
                i++;
            }
            caseModel.accompanyingDiseaseCode = accompanyDisease.toString();
            caseModel.accompanyingDiseaseName = accompanyDiseaseName.toString();
        }
        // 患者当前状态
        caseModel.mentalStatus = caseData.mentalStatus;
        // 护理史
        caseModel.nursingHistory = caseData.nursingHistory;
        //生理状况
        caseModel.physiologicalStatus = caseData.physiologicalState;
        // Attachment codes, not local paths, are sent as a JSON array string, and the field stays
        // unset when there are no codes.
        if (caseData.nursingAttachmentCodes != null) {

            caseModel.nursingAttachments = new Gson().toJson(caseData.nursingAttachmentCodes);
        }

        // 辅助检查
        ReportUploadMapper.attachReport(caseModel, caseData.assistantExamination);
        // The examination has already been handed to ReportUploadMapper.attachReport with the
        // model; the habits and doubt texts are copied as trimmed in onSaveDone.
        caseModel.eatingHabits = caseData.eatingHabits;
        caseModel.livingHabits = caseData.livingHabits;
        caseModel.exerciseHabits = caseData.exerciseHabits;
        caseModel.otherHabits = caseData.otherHabits;
        caseModel.doubt = caseData.doubt;
        return caseModel;
    }


}
