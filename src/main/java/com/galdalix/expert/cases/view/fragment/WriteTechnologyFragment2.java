/*
 * Drives a form for a non-clinical case question: patient info, a main and related disease, a
 * condition description, report images, a discipline, an optional field, and a doubt question with
 * its own images. caseV3 is the shared draft model: onSaveDone copies the widgets into it,
 * onEmptyState stores it as JSON under draftKey when the page is left, and onDeleteDone reads it
 * back at startup and refills the widgets. Submitting runs onSaveDone, validates caseV3 in a fixed
 * order, flattens it through buildUploadModel into an UploadCaseBean and hands that to the
 * presenter. Presenter callbacks such as showSubjects, showSkills, showMessage, showTitle and
 * showNotice feed results back into the form, while onActivityResult routes picker, image and
 * capture results by request code.
 */
package com.galdalix.expert.cases.view.fragment;

import android.view.View;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The fragment is its own click listener, so a single onClick dispatches every registered view by
 * its id.
 */
public class WriteTechnologyFragment2 extends com.common.base.base.base.BaseFragment<app.cases.contract.CaseUploadContract.CaseUploadPresenter> implements app.cases.contract.CaseUploadContract.CaseUploadView, android.view.View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them together with
     * the preview codes 1000 and 1005 and PickerParams.requestCode, so a new code must differ from
     * all of these or the switch no longer compiles.
     */
    private static final int REQUEST_SUBJECT = 35;

    private static final int REQUEST_FIELD = 36;

    private static final int REQUEST_BOTTOM_IMAGE = 37;

    private static final int REQUEST_QUESTION_IMAGE = 38;

    /**
     * Color passed to setContentWithTags when a restored symptom text is redrawn with its saved
     * tags.
     */
    private static final String HIGHLIGHT_COLOR = "#00C2CC";

    /**
     * Extra keys shared with the list selector screen: title and data go out in
     * openSubjectSelector, and the picked MedicalSubject comes back under EXTRA_RESULT_ITEM in
     * onActivityResult.
     */
    public static final String EXTRA_DATA = "KEY_DATA";

    public static final String EXTRA_TITLE = "KEY_TITLE";

    public static final String EXTRA_RESULT_ITEM = "RESULT_ITEM";

    private com.common.base.util.analyse.TimingUtil timingUtil;

    /**
     * True until the first onResume, so the age field gets focus once and not again on each return
     * from a picker screen.
     */
    private boolean firstResume = true;

    /**
     * Shared draft model, null until parseDraftCase, the onError branch of onDeleteDone or
     * onSaveDone creates it; buildUploadModel returns null while it is still null.
     */
    private com.common.base.model.cases.WriteCaseV3 caseV3;

    /**
     * Diseases flattened main first: slot 0 is the main disease and every later slot a related
     * one. onSaveDone rebuilds it, onDeleteDone splits it again, and onRefreshDone checks slot 0.
     */
    private java.util.List<com.common.base.model.medicalScience.Disease> diseaseList = new java.util.ArrayList();

    /**
     * Discipline picked by the user or restored from the draft; onClick uses null here to choose
     * between loading subjects and opening the selector.
     */
    private com.common.base.model.cases.MedicalSubject medicalSubject;

    private java.util.List<com.common.base.model.UploadImageBean> imageList = new java.util.ArrayList();

    private java.io.File imageFile;

    private com.common.base.base.util.OcrCaptureHelper ocrCaptureHelper;

    private android.widget.EditText focusedEditText;

    private android.view.View focusedView;

    /**
     * Tag store saved next to the draft under draftKey and patientId; showFields fills its SYMPTOM
     * list and onSaveDone replaces it with a fresh instance each time it runs.
     */
    private com.common.base.model.cases.SaveCaseTag saveCaseTag = new com.common.base.model.cases.SaveCaseTag();

    /**
     * Preferences key of the stored draft, built per account in onCreate.
     */
    private java.lang.String draftKey = "";

    /**
     * Current user id from UserInfoManager, used as the second key when tags are saved and loaded.
     */
    private java.lang.String patientId;

    private com.galdalix.expert.cases.view.widget.AddTagPopup tagPopup;

    /**
     * Source mark from the newInstance argument, or from the draft when the argument is empty;
     * onSaveDone writes it into caseV3.spm.
     */
    private java.lang.String spm;

    com.galdalix.expert.cases.view.widget.CasePatientInfoSubmitView patientInfoSubmitView;

    com.common.base.view.widget.SelectImageView selectImageView;

    com.common.base.view.widget.SelectImageView questionImageView;

    android.widget.TextView uploadTipView;

    android.widget.TextView subjectTextView;

    android.widget.ImageView subjectArrowView;

    android.widget.TextView subjectView;

    android.widget.RelativeLayout subjectLayout;

    android.widget.TextView fieldTextView;

    android.widget.ImageView fieldArrowView;

    android.widget.TextView fieldView;

    android.widget.RelativeLayout fieldLayout;

    android.widget.TextView doubtTextView;

    com.galdalix.expert.cases.view.widget.TagEditText doubtEditText;

    android.widget.TextView submitView;

    private com.galdalix.expert.cases.view.widget.caseEdit.CaseSelectDoubleDiseaseView doubleDiseaseView;

    android.widget.RelativeLayout mainLayout;

    com.galdalix.expert.cases.view.widget.CaseSwitchModelView switchModelView;

    /**
     * Discipline options from showSubjects; null means not loaded yet, so openSubjectSelector asks
     * the presenter first. resetForm sets it back to null.
     */
    private java.util.List<com.common.base.model.cases.MedicalSubject> subjectList;

    android.widget.LinearLayout diseaseLayout;

    android.widget.LinearLayout reportDescriptionLayout;

    com.galdalix.expert.cases.view.widget.TagEditText reportEditText;

    android.widget.TextView checkReportTitleView;

    android.widget.TextView diseaseDescriptionView;

    com.galdalix.expert.cases.view.widget.TagEditText symptomEditText;

    android.widget.LinearLayout conditionDescriptionLayout;

    /**
     * Field options for the current discipline, set by showSkills; the field row opens its chooser
     * only when this list has entries.
     */
    private java.util.List<com.common.base.model.peopleCenter.SkillField> selectedFields = new java.util.ArrayList();

    /**
     * The user's chosen field; a REQUEST_FIELD result replaces its content with a single entry,
     * and onSaveDone stores this list into the draft.
     */
    private java.util.List<com.common.base.model.peopleCenter.SkillField> chosenFields = new java.util.ArrayList();

    private boolean initialLoad = true;

    private final int uploadLimit = 20;

    private me.nereo.multi_image_selector.utils.ImageSelectHelper bottomImageSelector;

    private me.nereo.multi_image_selector.utils.ImageSelectHelper questionImageSelector;

    /**
     * Set when a draft is restored so that the next showSkills keeps the restored field instead of
     * clearing it; showSkills resets it to false after that one use.
     */
    private boolean fieldsLoaded = false;

    /**
     * The mark is stored under "spm" in the arguments, and initView reads it back into spm.
     */
    public static WriteTechnologyFragment2 newInstance(java.lang.String mark) {
        WriteTechnologyFragment2 fragment = new WriteTechnologyFragment2();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("spm", mark);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the widgets from the inflated layout held in view and registers this fragment for
     * clicks on the two capture sections, the subject and field rows, submit and the template
     * switch.
     */
    private void initViews() {
        patientInfoSubmitView = view.findViewById(com.galdalix.expert.cases.R.id.case_patient_info_submit_view);
        selectImageView = view.findViewById(com.galdalix.expert.cases.R.id.siv);
        questionImageView = view.findViewById(com.galdalix.expert.cases.R.id.siv_question);
        uploadTipView = view.findViewById(com.galdalix.expert.cases.R.id.tv_upload_tip);
        subjectTextView = view.findViewById(com.galdalix.expert.cases.R.id.tv_subject_text);
        subjectArrowView = view.findViewById(com.galdalix.expert.cases.R.id.iv_subject_right_arrow);
        subjectView = view.findViewById(com.galdalix.expert.cases.R.id.tv_subject);
        subjectLayout = view.findViewById(com.galdalix.expert.cases.R.id.rl_subject);
        fieldTextView = view.findViewById(com.galdalix.expert.cases.R.id.tv_field_text);
        fieldArrowView = view.findViewById(com.galdalix.expert.cases.R.id.iv_field_right_arrow);
        fieldView = view.findViewById(com.galdalix.expert.cases.R.id.tv_field);
        fieldLayout = view.findViewById(com.galdalix.expert.cases.R.id.rl_field);
        doubtTextView = view.findViewById(com.galdalix.expert.cases.R.id.tv_doubtful_text);
        doubtEditText = view.findViewById(com.galdalix.expert.cases.R.id.et_doubtful_question);
        submitView = view.findViewById(com.galdalix.expert.cases.R.id.tv_submit);
        mainLayout = view.findViewById(com.galdalix.expert.cases.R.id.rl_main);
        switchModelView = view.findViewById(com.galdalix.expert.cases.R.id.csmv);
        diseaseLayout = view.findViewById(com.galdalix.expert.cases.R.id.ll_disease);
        reportDescriptionLayout = view.findViewById(com.galdalix.expert.cases.R.id.ll_report_description);
        reportEditText = view.findViewById(com.galdalix.expert.cases.R.id.et_report);
        checkReportTitleView = view.findViewById(com.galdalix.expert.cases.R.id.tv_check_report_title);
        diseaseDescriptionView = view.findViewById(com.galdalix.expert.cases.R.id.tv_disease_description);
        symptomEditText = view.findViewById(com.galdalix.expert.cases.R.id.et_sympto);
        conditionDescriptionLayout = view.findViewById(com.galdalix.expert.cases.R.id.ll_condition_description);
        reportDescriptionLayout.setOnClickListener(this);
        conditionDescriptionLayout.setOnClickListener(this);
        subjectLayout.setOnClickListener(this);
        fieldLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        view.findViewById(com.galdalix.expert.cases.R.id.tv_switch_model).setOnClickListener(this);
    }

    /**
     * Replaces whatever diseaseLayout holds with one new disease picker, whose change callback
     * goes to onDiseaseChanged; initView must run this before onDeleteDone, which calls setContent
     * on the picker.
     */
    private void initDiseaseView() {
        diseaseLayout.removeAllViews();
        doubleDiseaseView = new com.galdalix.expert.cases.view.widget.caseEdit.CaseSelectDoubleDiseaseView(getContext());
        doubleDiseaseView.setOnDiseaseChange((diseaseName) -> WriteTechnologyFragment2.this.onDiseaseChanged(diseaseName));
        diseaseLayout.addView(doubleDiseaseView);
    }

    /**
     * Creates the capture helper; captured files go through uploadAttachment to
     * presenter.uploadFile with uuid, path, uri and suffix passed on unchanged.
     */
    private void initListView() {
        ocrCaptureHelper = new com.common.base.base.util.OcrCaptureHelper(this);
        ocrCaptureHelper.setListener((uuid,path,uri,suffix)->uploadAttachment(uuid,path,uri,suffix));
        ocrCaptureHelper.setActionListener(new com.common.base.base.util.OcrCaptureHelper.ActionCallback() {
            @java.lang.Override
            public void onInsertModeChanged(boolean local) {
                focusedEditText.getId();
            }
        });
    }

    /**
     * Each selector is bound to its own image view with a cap of 20 images and its own select and
     * preview codes; onActivityResult sends 37 and 1000 to the bottom selector and 38 and 1005 to
     * the question selector, so these pairs must stay in step with the switch there.
     */
    private void initImageSelectors() {
        bottomImageSelector = new me.nereo.multi_image_selector.utils.ImageSelectHelper();
        bottomImageSelector.init(((android.app.Activity) (getContext())), selectImageView, 20);
        bottomImageSelector.setSelectRequestCode(REQUEST_BOTTOM_IMAGE);
        bottomImageSelector.setPreviewRequestCode(1000);
        questionImageSelector = new me.nereo.multi_image_selector.utils.ImageSelectHelper();
        questionImageSelector.init(((android.app.Activity) (getContext())), questionImageView, 20);
        questionImageSelector.setSelectRequestCode(REQUEST_QUESTION_IMAGE);
        questionImageSelector.setPreviewRequestCode(1005);
        questionImageView.setBottomShow(false);
    }

    private void setSymptomTags(java.util.List<com.common.base.model.cases.CaseTag> records) {
    }

    /**
     * A null or empty disease text wipes the dependent inputs through resetForm; any other text
     * leaves the form as it is.
     */
    private void onDiseaseChanged(java.lang.String text) {
        if ((text == null) || "".equalsIgnoreCase(text)) {
            resetForm();
        }
    }

    private void uploadAttachment(java.lang.String uuid,java.lang.String path,android.net.Uri uri,java.lang.String suffix) {
        presenter.uploadFile(uuid, path, uri, suffix);
    }

    /**
     * Leaving the page saves a draft: onEmptyState copies the form into caseV3, stores it and then
     * closes the host.
     */
    @java.lang.Override
    public void back() {
        onEmptyState();
    }

    /**
     * Reads the stored JSON and parses it with Gson, assigning caseV3 as a side effect so later
     * saves update the same object; the Integer is only the value emitted in onDeleteDone and is
     * not read. Gson yields null for null or empty JSON, and RxJava 3 does not accept null from
     * map, so a missing draft ends in onDeleteDone's onError, as does unparsable JSON.
     */
    private com.common.base.model.cases.WriteCaseV3 parseDraftCase(java.lang.Integer integer) throws java.lang.Throwable {
        java.lang.String json = com.common.base.util.business.CaseTagStore.getStringValue(draftKey);
        caseV3 = new com.google.gson.Gson().fromJson(json, com.common.base.model.cases.WriteCaseV3.class);
        return caseV3;
    }

    /**
     * Callback handed to checkUploadFinished; shows the text through the same banner link that the
     * checks in onRefreshDone use.
     */
    private void onNonClinicalAsk(java.lang.String text) {
        com.common.base.util.analyse.AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NON_CLINICAL",
                banner.BannerLiveItemHelper.format(null, text));
    }

    /**
     * Works in two steps: without a cached subjectList it only asks the presenter, whose
     * showSubjects caches the list and calls back here; with a list it starts the selector screen
     * for REQUEST_SUBJECT.
     */
    private void openSubjectSelector() {
        if (subjectList == null) {
            presenter.loadDraft();
            return;
        }
        android.content.Intent intent = app.router.RouterHelper.resolve(getContext(), "SelectCustomList");
        intent.putExtra(EXTRA_TITLE, getString(com.galdalix.expert.cases.R.string.case_select_subjects));
        intent.putExtra(EXTRA_DATA, ((java.io.Serializable) (subjectList)));
        startActivityForResult(intent, REQUEST_SUBJECT);
    }

    /**
     * Clears images, report text, doubt text, discipline and field state, and drops the cached
     * subject list so the next subject tap loads it again; symptom text and patient info are left
     * untouched.
     */
    public void resetForm() {
        selectImageView.clearImages();
        questionImageView.clearImages();
        reportEditText.setText("");
        imageList.clear();
        doubtEditText.setText("");
        subjectView.setText("");
        fieldLayout.setVisibility(View.GONE);
        fieldView.setText("");
        chosenFields.clear();
        subjectList = null;
        if (selectedFields != null) {
            selectedFields.clear();
        }
        medicalSubject = null;
    }

    /**
     * onSaveDone refreshes caseV3 before the Observable is subscribed; the map step then saves the
     * timing, stores saveCaseTag under draftKey and patientId, and commits caseV3 as JSON. A true
     * commit result shows the draft-saved toast, and the host is finished on completion or on
     * error, in both cases only while it is still attached.
     */
    @java.lang.Override
    public void onEmptyState() {
        onSaveDone();
        io.reactivex.rxjava3.core.Observable.just(1).map(new io.reactivex.rxjava3.functions.Function<java.lang.Integer, java.lang.Boolean>() {
            @java.lang.Override
            public java.lang.Boolean apply(java.lang.Integer o) {
                timingUtil.saveTiming();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                com.common.base.util.business.CaseTagStore.saveTagByName(draftKey, patientId, saveCaseTag);
                return com.common.base.util.business.CaseTagStore.replaceStringCommit(draftKey, gson.toJson(caseV3));
            }
        }).compose(com.common.base.util.RxTransformers.observeOnMainThread()).subscribe(new Observer<java.lang.Boolean>() {
            @java.lang.Override
            public void onSubscribe(Disposable d) {
            }

            @java.lang.Override
            public void onNext(java.lang.Boolean aBoolean) {
                if (aBoolean) {
                    com.galbetra.android.lib.util.ToastUtils.show(getContext(), getString(com.galdalix.expert.cases.R.string.case_save_draft_success));
                }
            }

            @java.lang.Override
            public void onError(java.lang.Throwable e) {
                if (getHostActivity() != null) {
                    finish();
                }
            }

            @java.lang.Override
            public void onComplete() {
                if (getHostActivity() != null) {
                    finish();
                }
            }
        });
    }

    /**
     * Copies the inputs into caseV3, creating it when needed, and runs before both saving and
     * submitting so both see the current form. Lists inside caseV3 such as attachments and doubt
     * URLs and codes are cleared and refilled, so repeated calls do not pile up entries.
     */
    @java.lang.Override
    public void onSaveDone() {
        if (caseV3 == null) {
            caseV3 = new com.common.base.model.cases.WriteCaseV3();
        }
        java.lang.String symptom = symptomEditText.getText().toString().trim();
        java.lang.String doubt = doubtEditText.getText().toString().trim();
        caseV3 = patientInfoSubmitView.fillCase(caseV3);
        caseV3.symptoms = symptom;
        caseV3.doubt = doubt;
        caseV3.classifier = "ONLINE_ASK_NON_CLINICAL";
        if (medicalSubject != null) {
            caseV3.nonClinicalAskMedicalSubjectCode = medicalSubject.getCode();
        }
        // diseaseList is rebuilt from the disease picker on each call: main diseases first, then
        // related ones.
        diseaseList.clear();
        app.casemodel.DiseaseList bean = doubleDiseaseView.getContent();
        if (bean != null) {
            if (bean.diseases != null) {
                diseaseList.addAll(bean.diseases);
            }
        }
        // Example: no main disease and related [A, B] gives ["", A, B]; onDeleteDone later splits
        // that into main [""] and related [A, B], and onRefreshDone rejects it because slot 0 has
        // an empty name.
        if ((bean != null) && (bean.relatedDiseases != null)) {
            // keep the first slot for the main disease even when none was chosen
            if (diseaseList.size() == 0) {
                com.common.base.model.medicalScience.Disease d = new com.common.base.model.medicalScience.Disease();
                d.name = "";
                diseaseList.add(d);
            }
            diseaseList.addAll(bean.relatedDiseases);
        }
        // diseaseNames follows diseaseList in order, so caseV3.diseases and diseasePartInfos line
        // up index by index.
        java.util.List<java.lang.String> diseaseNames = new java.util.ArrayList<>();
        caseV3.diseasePartInfos = diseaseList;
        for (com.common.base.model.medicalScience.Disease disease : diseaseList) {
            diseaseNames.add(disease.name);
        }
        caseV3.diseases = diseaseNames;
        caseV3.isPromiseTrue = true;
        // The fresh store replaces the one filled by showFields, so the tags that onEmptyState
        // saves right after this call are this new object.
        saveCaseTag = new com.common.base.model.cases.SaveCaseTag();
        // Reuses an existing attachments list, otherwise creates the examination with an empty
        // list, so the loop below has a list to add to.
        if ((caseV3.assistantExamination != null) && (caseV3.assistantExamination.attachments != null)) {
            caseV3.assistantExamination.attachments.clear();
        } else {
            caseV3.assistantExamination = new com.common.base.model.cases.AssistantExamination();
            caseV3.assistantExamination.attachments = new java.util.ArrayList<>();
        }
        java.util.List<com.common.base.model.UploadImageBean> beans = selectImageView.getUploadImageBeanList();
        // Each report image becomes a key and value pair of its uploaded code and its URL.
        for (com.common.base.model.UploadImageBean bean1 : beans) {
            com.common.base.model.cases.AssistantExamination.ItemsBean itemsBean = new com.common.base.model.cases.AssistantExamination.ItemsBean();
            itemsBean.key = bean1.interNetUrlCode;
            itemsBean.value = bean1.interNetUrl;
            caseV3.assistantExamination.attachments.add(itemsBean);
        }

        caseV3.imageUploadBeanList = beans;
        // doubtAttachments and doubtAttachmentCodes are filled in one loop below, so entry n of
        // both lists belongs to the same question image.
        if (caseV3.doubtAttachments != null) {
            caseV3.doubtAttachments.clear();
        } else {
            caseV3.doubtAttachments = new java.util.ArrayList();
        }
        if (caseV3.doubtAttachmentCodes != null) {
            caseV3.doubtAttachmentCodes.clear();
        } else {
            caseV3.doubtAttachmentCodes = new java.util.ArrayList();
        }
        java.util.List<com.common.base.model.UploadImageBean> doubtuploadImageBeans = questionImageView.getUploadImageBeanList();
        for (com.common.base.model.UploadImageBean bean1 : doubtuploadImageBeans) {
            caseV3.doubtAttachments.add(bean1.interNetUrl);
            caseV3.doubtAttachmentCodes.add(bean1.interNetUrlCode);
        }
        caseV3.doubtUploadBeanList = doubtuploadImageBeans;
        // imgDes is written only when the trimmed report text is not empty.
        if (!android.text.TextUtils.isEmpty(reportEditText.getText().toString().trim())) {
            caseV3.assistantExamination.imgDes = reportEditText.getText().toString().trim();
        }
        // The same list object is stored, so a later chosenFields.clear() in showSkills or
        // resetForm also empties the list held by caseV3.
        caseV3.mSelectSkillFieldList = chosenFields;
        // subject and medicalSubject are set or cleared together, so no discipline from an earlier
        // save stays in the draft when none is picked now.
        if (medicalSubject != null) {
            caseV3.subject = medicalSubject.getName();
            caseV3.medicalSubject = medicalSubject;
        } else {
            caseV3.subject = null;
            caseV3.medicalSubject = null;
        }
        caseV3.spm = spm;
        caseV3.templateType = "NON_CLINICAL";
    }

    @java.lang.Override
    protected app.cases.contract.CaseUploadContract.CaseUploadPresenter getPresenter() {
        return new com.galdalix.expert.cases.presenter.CaseOcrPresenter();
    }

    @java.lang.Override
    protected int getLayout() {
        return com.galdalix.expert.cases.R.layout.case_fragment_write_case_technology_v2;
    }

    /**
     * Views are bound first, then the arguments and user id are read and the widgets configured;
     * onDeleteDone runs near the end so the draft is restored into widgets that initViews and
     * initDiseaseView have already created.
     */
    @java.lang.Override
    protected void initView() {
        initViews();
        spm = getArguments().getString("spm");
        patientId = com.common.base.util.userInfo.UserInfoManager.getInstance().getUserId();
        setTitle(getString(com.galdalix.expert.cases.R.string.case_history_inquire));
        // Asks for the template list; the presenter answers through showTemplates.
        presenter.loadTemplates();
        checkReportTitleView.setText(com.common.base.util.TextSpanHelper.requiredLabel(getContext(), getString(com.galdalix.expert.cases.R.string.case_upload_report_text)));
        diseaseDescriptionView.setText(com.common.base.util.TextSpanHelper.requiredLabel(getContext(), getString(com.galdalix.expert.cases.R.string.case_condition_description_text)));
        subjectTextView.setText(com.common.base.util.TextSpanHelper.requiredLabel(getContext(), getString(com.galdalix.expert.cases.R.string.case_question_belong_discipline)));
        doubtTextView.setText(com.common.base.util.TextSpanHelper.requiredLabel(getContext(), getString(com.galdalix.expert.cases.R.string.case_doubtful_question_text)));
        initDiseaseView();
        patientInfoSubmitView.refreshLabels();
        headLayout.showRightView();
        // Adds a text button to the right side of the header that opens the MY_INQUIRY page
        // through LoginNavigator.
        android.widget.TextView tvRightMy = new android.widget.TextView(requireContext());
        tvRightMy.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), com.galdalix.expert.cases.R.color.common_font_third_class));
        tvRightMy.setText("我的问询");
        com.common.base.view.widget.TextSizeHelper.setTextSize(tvRightMy, 30.0F);
        setRightView(tvRightMy);
        tvRightMy.setOnClickListener(new android.view.View.OnClickListener() {
            @java.lang.Override
            public void onClick(android.view.View v) {
                com.common.base.base.util.LoginNavigator.navigate(getContext(), app.common.constants.ShareUrls.ArticleCase.MY_INQUIRY);
            }
        });
        // Timing store that onEmptyState saves when the page is left and showTitle reads for
        // duration tracking after a submit.
        timingUtil = new com.common.base.util.analyse.TimingUtil(getContext(), "SP_TECHNOLOGY_CASE_TIMING");
        patientInfoSubmitView.setTip("technology_case");
        // Popup anchored to mainLayout; its listener marks the added tag as selected and dismisses
        // the popup.
        tagPopup = new com.galdalix.expert.cases.view.widget.AddTagPopup(mainLayout, getContext());
        tagPopup.setListener(new com.galdalix.expert.cases.view.widget.AddTagPopup.OnTagAddListener() {
            @java.lang.Override
            public void onTagAdded(final java.lang.String title, final com.common.base.model.cases.CaseTag tag) {
                tag.isSelected = true;
                switch (title) {
                    default :
                        break;
                }
                tagPopup.dismiss();
            }
        });
        initImageSelectors();
        initListView();
        // Restores any stored draft into the widgets.
        onDeleteDone();
        com.galdalix.expert.cases.utils.RecentCaseTypeStore.save("TECH");
    }

    /**
     * Hands the templates to the switch view with this fragment and TYPE_TECHNOLOGY; that view is
     * made visible only when tv_switch_model is tapped.
     */
    @java.lang.Override
    public void showTemplates(java.util.List<com.common.base.model.CaseTemplateBean> records) {
        switchModelView.showTemplates(records, this, com.galdalix.expert.cases.view.widget.CaseTemplateView.TYPE_TECHNOLOGY);
    }

    /**
     * Loads the draft through parseDraftCase inside an Observable: a parsed draft reaches onNext,
     * which writes it back into the widgets, while a missing or unreadable one reaches onError,
     * which starts an empty caseV3 with empty image lists.
     */
    @java.lang.Override
    public void onDeleteDone() {
        io.reactivex.rxjava3.core.Observable.just(1).map((integer) -> WriteTechnologyFragment2.this.parseDraftCase(integer)).compose(com.common.base.util.RxTransformers.observeOnMainThread()).subscribe(new Observer<com.common.base.model.cases.WriteCaseV3>() {@java.lang.Override
        public void onSubscribe(Disposable d) {}

            @java.lang.Override
            public void onNext(com.common.base.model.cases.WriteCaseV3 writeCaseV3) {
                if (writeCaseV3 == null) {
                    selectImageView.setUploadImageBeanList(new java.util.ArrayList<>());
                    questionImageView.setUploadImageBeanList(new java.util.ArrayList<>());
                    setSymptomTags(saveCaseTag.SYMPTOM);
                } else {
                    // A mark passed to newInstance wins; the draft's mark is used only when none
                    // was passed.
                    if (com.common.base.util.StringUtils.isEmpty(spm)) {
                        spm = writeCaseV3.spm;
                    }
                    // Tells the next showSkills to keep the field restored further down instead of
                    // clearing it.
                    fieldsLoaded = true;
                    // District 0 means none, so no area lookup is made and address stays empty.
                    int districtId = 0;
                    if (writeCaseV3.patientDistrict != 0) {
                        districtId = writeCaseV3.patientDistrict;
                    }
                    java.lang.String address = "";
                    if (districtId != 0) {
                        address = com.common.base.util.business.AreaLookup.getAreaName(districtId);
                    }
                    patientInfoSubmitView.fillFromCase(writeCaseV3, address);
                    diseaseList = writeCaseV3.diseasePartInfos;
                    if (diseaseList == null) {
                        diseaseList = new java.util.ArrayList<>();
                    }
                    // Example: saved [M, R1, R2] comes back as main [M] and related [R1, R2]; an
                    // empty list leaves the picker as it is.
                    if ((diseaseList != null) && (diseaseList.size() > 0)) {
                        // the first saved disease is the main one, the rest are related
                        app.casemodel.DiseaseList diseaseContent = new app.casemodel.DiseaseList();
                        java.util.ArrayList<com.common.base.model.medicalScience.Disease> mainDiseaseList = new java.util.ArrayList<>();
                        java.util.ArrayList<com.common.base.model.medicalScience.Disease> associatedDiseaseList = new java.util.ArrayList<>();
                        for (int i = 0; i < diseaseList.size(); i++) {
                            if (i == 0) {
                                mainDiseaseList.add(diseaseList.get(i));
                            } else {
                                associatedDiseaseList.add(diseaseList.get(i));
                            }
                        }
                        diseaseContent.diseases = mainDiseaseList;
                        diseaseContent.relatedDiseases = associatedDiseaseList;
                        doubleDiseaseView.setContent(diseaseContent);
                    }
                    // Tags are read with the same draftKey and patientId that onEmptyState saves
                    // them under; a missing entry falls back to an empty store.
                    saveCaseTag = com.common.base.util.business.CaseTagStore.getSaveTagByName(draftKey, patientId);
                    if (saveCaseTag == null) {
                        saveCaseTag = new com.common.base.model.cases.SaveCaseTag();
                    }
                    setSymptomTags(saveCaseTag.SYMPTOM);
                    imageList = writeCaseV3.imageUploadBeanList;
                    selectImageView.setUploadImageBeanList(imageList);
                    if ((writeCaseV3.assistantExamination != null) && (!android.text.TextUtils.isEmpty(writeCaseV3.assistantExamination.imgDes))) {
                        reportEditText.setText(writeCaseV3.assistantExamination.imgDes);
                    }
                    questionImageView.setUploadImageBeanList(writeCaseV3.doubtUploadBeanList);
                    if (!com.common.base.util.StringUtils.isEmpty(writeCaseV3.symptoms)) {
                        // The symptom text is redrawn with the saved SYMPTOM tags marked in
                        // HIGHLIGHT_COLOR.
                        java.util.List<com.common.base.model.cases.CaseTag> caseTagLists = saveCaseTag.getCaseTagList("SYMPTOM", true);
                        symptomEditText.setContentWithTags(writeCaseV3.symptoms, caseTagLists, HIGHLIGHT_COLOR);
                    }
                    medicalSubject = writeCaseV3.medicalSubject;
                    com.common.base.util.TextViewUtils.setText(doubtEditText, writeCaseV3.doubt);
                    // With a restored discipline the presenter is asked for it again by code, the
                    // same call a fresh pick makes in onActivityResult.
                    if (medicalSubject != null) {
                        com.common.base.util.TextViewUtils.setText(subjectView, writeCaseV3.subject);
                        presenter.requestSubject(medicalSubject.getCode());
                    }
                    java.util.List<com.common.base.model.peopleCenter.SkillField> skillFields = writeCaseV3.mSelectSkillFieldList;
                    // Only the first field is shown, matching the single-choice field chooser.
                    if ((skillFields != null) && (skillFields.size() > 0)) {
                        chosenFields = writeCaseV3.mSelectSkillFieldList;
                        com.common.base.model.peopleCenter.SkillField skillField = writeCaseV3.mSelectSkillFieldList.get(0);
                        com.common.base.util.TextViewUtils.setText(fieldView, skillField.name);
                        fieldLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @java.lang.Override
            public void onError(java.lang.Throwable e) {
                caseV3 = new com.common.base.model.cases.WriteCaseV3();
                selectImageView.setUploadImageBeanList(new java.util.ArrayList<>());
                questionImageView.setUploadImageBeanList(new java.util.ArrayList<>());
                setSymptomTags(saveCaseTag.SYMPTOM);
            }

            @java.lang.Override
            public void onComplete() {
            }
        });
    }

    /**
     * Only RESULT_OK results are handled. After the switch each of them is also passed to the
     * capture helper along with the current focused view and text box, so it can handle its own
     * codes; a null subject returns early and skips that step.
     */
    @java.lang.Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SUBJECT :
                    java.io.Serializable subject = data.getSerializableExtra(EXTRA_RESULT_ITEM);
                    medicalSubject = ((com.common.base.model.cases.MedicalSubject) (subject));
                    if (medicalSubject == null) {
                        return;
                    }
                    com.common.base.util.TextViewUtils.setText(subjectView, medicalSubject.getName());
                    presenter.requestSubject(medicalSubject.getCode());
                    break;
                case REQUEST_FIELD :
                    // The chooser returns its list under "SETION_LIST", the same key used to send
                    // the options; only its first entry is kept.
                    java.util.ArrayList<com.common.base.model.peopleCenter.SkillField> chooseList = ((java.util.ArrayList<com.common.base.model.peopleCenter.SkillField>) (data.getSerializableExtra("SETION_LIST")));
                    com.common.base.model.peopleCenter.SkillField skillField = chooseList.get(0);
                    chosenFields.clear();
                    chosenFields.add(skillField);
                    fieldView.setText(android.text.TextUtils.isEmpty(skillField.name) ? "" : skillField.name);
                    break;
                // Preview results of the two image selectors, using the preview codes set in
                // initImageSelectors.
                case 1000 :
                    bottomImageSelector.onActivityResult(requestCode, data);
                    break;
                case 1005 :
                    questionImageSelector.onActivityResult(requestCode, data);
                    break;
                // Patient picker result: the chosen member fills the patient info view.
                case app.common.constants.AppConstants.PickerParams.requestCode :
                    com.common.base.model.cases.SignedMemberBean signedMember = data.getParcelableExtra("choose_patient");
                    patientInfoSubmitView.setPatientInfoToView(signedMember);
                    break;
                case REQUEST_BOTTOM_IMAGE :
                    bottomImageSelector.onActivityResult(requestCode, data);
                    break;
                case REQUEST_QUESTION_IMAGE :
                    questionImageSelector.onActivityResult(requestCode, data);
                    break;
            }
            ocrCaptureHelper.onActivityResult(requestCode, resultCode, data, imageFile, focusedView, focusedEditText);
        }
    }

    /**
     * Each tap first hides the keyboard. The two capture sections record which text box and
     * container the capture belongs to before starting it, because onActivityResult later hands
     * focusedEditText and focusedView back to the helper; mainLayout takes focus to move it off
     * any text box.
     */
    @java.lang.Override
    public void onClick(android.view.View v) {
        com.galbetra.android.lib.util.KeyboardUtils.hideKeyboard(getHostActivity());
        int i = v.getId();
        if (i == com.galdalix.expert.cases.R.id.ll_condition_description) {
            mainLayout.requestFocus();
            focusedEditText = symptomEditText;
            focusedView = conditionDescriptionLayout;
            ocrCaptureHelper.startCapture("病情描述");
        } else if (i == com.galdalix.expert.cases.R.id.ll_report_description) {
            mainLayout.requestFocus();
            focusedEditText = reportEditText;
            focusedView = reportDescriptionLayout;
            ocrCaptureHelper.startCapture("检查报告");
        } else if (i == com.galdalix.expert.cases.R.id.tv_submit) {
            onRefreshDone();
        } else if (i == com.galdalix.expert.cases.R.id.rl_subject) {
            // Without a picked discipline the subject list is requested and showSubjects opens the
            // selector; with one, openSubjectSelector reuses the cached list or requests it.
            if (medicalSubject == null) {
                presenter.loadDraft();
            } else {
                openSubjectSelector();
            }
        } else if (i == com.galdalix.expert.cases.R.id.rl_field) {
            // The field row does nothing until showSkills has supplied options.
            if ((selectedFields == null) || (selectedFields.size() == 0)) {
                return;
            }
            android.content.Intent intent = app.router.RouterHelper.resolve(getContext(), "peopleCenter/setting/changeFields");
            intent.putExtra("SETION_LIST", ((java.io.Serializable) (selectedFields)));
            // Single choice, matching onActivityResult, which keeps only the first returned field.
            intent.putExtra("isMultiselect", false);
            startActivityForResult(intent, REQUEST_FIELD);
        } else if (i == com.galdalix.expert.cases.R.id.tv_switch_model) {
            switchModelView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * draftKey is built here because Android runs onCreate before the fragment's view exists, so
     * the key is ready when initView restores the draft; each account code gets its own key,
     * keeping drafts of different accounts apart.
     */
    @java.lang.Override
    public void onCreate(@androidx.annotation.Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.common.base.model.AccountInfo accountInfo = com.common.base.util.userInfo.UserInfoManager.getInstance().getAccountInfo();
        draftKey = "CASE_TECHNOLOGY_V2_NAME_" + (accountInfo == null ? "" : accountInfo.accountCode);
    }

    /**
     * Flattens caseV3 and the live widgets into the submit model, or returns null without a
     * caseV3. Lists become comma-joined strings: codes a and b give "a,b", and one item gives just
     * its code. Report images, diseases and the description come from the widgets, the rest from
     * caseV3, so onSaveDone must run first.
     */
    public com.common.base.model.cases.UploadCaseModel buildUploadModel() {
        if (caseV3 == null) {
            return null;
        }
        com.common.base.model.cases.UploadCaseModel submitModel = new com.common.base.model.cases.UploadCaseModel();
        // Any gender other than "FEMALE", null included, maps to 1.
        submitModel.patientGender = "FEMALE".equals(caseV3.patientGender) ? 2 : 1;
        submitModel.patientAge = caseV3.patientAge;
        submitModel.profession = caseV3.profession;
        // The three age unit words map to 10, 20 and 30; any other unit leaves ageUnit at its
        // default value.
        if ("岁".equals(caseV3.ageUnit)) {
            submitModel.ageUnit = 10;
        } else if ("月".equals(caseV3.ageUnit)) {
            submitModel.ageUnit = 20;
        } else if ("天".equals(caseV3.ageUnit)) {
            submitModel.ageUnit = 30;
        }
        // The numeric codes are turned into strings by concatenation with an empty string.
        if (caseV3.address != null) {
            submitModel.provinceCode = "" + caseV3.address.getProvinceCode();
            submitModel.cityCode = "" + caseV3.address.getCityCode();
            submitModel.districtCode = "" + caseV3.address.getDistrictCode();
        }
        java.lang.StringBuilder reportCode = new java.lang.StringBuilder();
        java.util.List<com.common.base.model.UploadImageBean> imgLists = selectImageView.getUploadImageBeanList();
        // i counts the doubt attachment codes further down; starting at 0 keeps a comma off the
        // front of the first code.
        int i = 0;
        if (imgLists != null) {
            int m = 0;
            for (com.common.base.model.UploadImageBean bean : imgLists) {
                if (m != 0) {
                    reportCode.append(",");
                }
                reportCode.append(bean.interNetUrlCode);
                m++;
            }
            // report is created whenever the image list is non-null; with no images img ends up as
            // an empty string.
            submitModel.report = new com.common.base.model.cases.AssistantExamination();
            submitModel.report.imgDes = reportEditText.getText().toString().trim();
            submitModel.report.img = reportCode.toString();
        }
        // Main diseases go to diseases and diseaseName, related ones to the accompanying fields,
        // each joined in list order so codes and names line up.
        app.casemodel.DiseaseList diseaseBean = doubleDiseaseView.getContent();
        if (diseaseBean != null) {
            java.lang.StringBuilder diseasesCodes = new java.lang.StringBuilder();
            java.lang.StringBuilder diseaseNames = new java.lang.StringBuilder();
            int j = 0;
            for (com.common.base.model.medicalScience.Disease disease : diseaseBean.diseases) {
                if (j != 0) {
                    diseasesCodes.append(",");
                    diseaseNames.append(",");
                }
                diseasesCodes.append(disease.code);
                diseaseNames.append(disease.name);
                j++;
            }
            submitModel.diseases = diseasesCodes.toString();
            submitModel.diseaseName = diseaseNames.toString();
            java.lang.StringBuilder relatedDiseasesCodes = new java.lang.StringBuilder();
            java.lang.StringBuilder relatedDiseaseNames = new java.lang.StringBuilder();
            int k = 0;
            for (com.common.base.model.medicalScience.Disease disease : diseaseBean.relatedDiseases) {
                if (k != 0) {
                    relatedDiseasesCodes.append(",");
                    relatedDiseaseNames.append(",");
                }
                relatedDiseasesCodes.append(disease.code);
                relatedDiseaseNames.append(disease.name);
                k++;
            }
            submitModel.accompanyingDiseaseCode = relatedDiseasesCodes.toString();
            submitModel.accompanyingDiseaseName = relatedDiseaseNames.toString();
        }
        if (caseV3.medicalSubject != null) {
            submitModel.subject = caseV3.medicalSubject.getCode();
            submitModel.subjectName = caseV3.medicalSubject.getName();
        }
        // onRefreshDone clears mSelectSkillFieldList only after this method has read it.
        if (caseV3.mSelectSkillFieldList != null) {
            java.lang.StringBuilder fieldCodes = new java.lang.StringBuilder();
            java.lang.StringBuilder fieldNames = new java.lang.StringBuilder();
            int l = 0;
            for (com.common.base.model.peopleCenter.SkillField bean : caseV3.mSelectSkillFieldList) {
                if (l != 0) {
                    fieldCodes.append(",");
                    fieldNames.append(",");
                }
                fieldCodes.append(bean.code);
                fieldNames.append(bean.name);
                l++;
            }
            submitModel.fieldCode = fieldCodes.toString();
            submitModel.fieldName = fieldNames.toString();
        }
        submitModel.doubt = caseV3.doubt;
        if (caseV3.doubtAttachmentCodes != null) {
            java.lang.StringBuilder doubtAttachCodes = new java.lang.StringBuilder();
            for (java.lang.String code : caseV3.doubtAttachmentCodes) {
                if (i != 0) {
                    doubtAttachCodes.append(",");
                }
                doubtAttachCodes.append(code);
                i++;
            }
            submitModel.doubtAttachments = doubtAttachCodes.toString();
        }
        submitModel.description = symptomEditText.getText().toString().trim();
        return submitModel;
    }

    /**
     * Caching the list before openSubjectSelector makes that call start the selector instead of
     * asking the presenter again.
     */
    @java.lang.Override
    public void showSubjects(java.util.List<com.common.base.model.cases.MedicalSubject> records) {
        subjectList = records;
        openSubjectSelector();
    }

    /**
     * Tags of the SYMPTOM category are kept in saveCaseTag so onEmptyState can store them with the
     * draft, until the next onSaveDone replaces the store; null input is ignored.
     */
    @java.lang.Override
    public void showFields(com.common.base.model.cases.ExtensionGetFields records) {
        if (records == null) {
            return;
        }
        java.util.List<com.common.base.model.cases.CaseTag> symptomLabel = records.getCategoryCaseTagList("SYMPTOM");
        setSymptomTags(symptomLabel);
        saveCaseTag.SYMPTOM = symptomLabel;
    }

    /**
     * Calls onPageShown on the patient view before super runs; the null check covers the case
     * where initViews never ran.
     */
    @java.lang.Override
    public void onDestroyView() {
        if (patientInfoSubmitView != null) {
            patientInfoSubmitView.onPageShown();
        }
        super.onDestroyView();
    }

    @java.lang.Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            patientInfoSubmitView.focusAge();
        }
    }

    /**
     * onSaveDone refreshes caseV3, then checks run in a fixed order and the first failure shows
     * its message through a banner link and stops: a named main disease, at least 100 trimmed
     * symptom characters, finished uploads, at least 2 report images, a discipline, a field while
     * the field row is visible, and at least 20 doubt characters. If checkAgeWithPrefix returns
     * false nothing more happens here. Example: 99 symptom characters stop at the symptom check
     * even with everything else filled in.
     */
    @java.lang.Override
    public void onRefreshDone() {
        com.galbetra.android.lib.util.KeyboardUtils.hideSoftInput(doubtEditText, getContext());
        onSaveDone();
        if (patientInfoSubmitView.checkAgeWithPrefix("ONLINE_ASK_NON_CLINICAL")) {
            // Both an empty list and the empty-name placeholder that onSaveDone puts in slot 0
            // count as no main disease.
            if ((diseaseList == null) || (diseaseList.size() == 0)) {
                com.common.base.util.analyse.AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NON_CLINICAL",
                        banner.BannerLiveItemHelper.format(null, getContext().getString(com.galdalix.expert.cases.R.string.case_please_limit_disease_text)));
                return;
            } else {
                if ((diseaseList.size() > 0) && "".equalsIgnoreCase(diseaseList.get(0).name)) {
                    com.common.base.util.analyse.AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NON_CLINICAL",
                            banner.BannerLiveItemHelper.format(null, getContext().getString(com.galdalix.expert.cases.R.string.case_please_limit_disease_text)));
                    return;
                }
            }
            if ((caseV3.symptoms == null) || (caseV3.symptoms.trim().length() < 100)) {
                com.common.base.util.analyse.AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NON_CLINICAL",
                        banner.BannerLiveItemHelper.format(caseV3.symptoms, getContext().getString(com.galdalix.expert.cases.R.string.case_limit_symptoms_text)));
                return;
            }
            // When checkUploadFinished returns false the submit stops; any text it reports goes
            // through onNonClinicalAsk.
            if (!selectImageView.checkUploadFinished((text)->onNonClinicalAsk(text))) {
                return;
            }
            // onSaveDone set imageUploadBeanList from selectImageView, so this counts the report
            // images on screen: one fails, two pass.
            if (caseV3.imageUploadBeanList.size() < 2) {
                com.common.base.util.analyse.AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NON_CLINICAL",
                        banner.BannerLiveItemHelper.format(null, getContext().getString(com.galdalix.expert.cases.R.string.case_limit_imge_size_text)));
                return;
            }
            if (com.common.base.util.StringUtils.isEmpty(caseV3.subject)) {
                com.common.base.util.analyse.AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NON_CLINICAL",
                        banner.BannerLiveItemHelper.format(caseV3.subject, getContext().getString(com.galdalix.expert.cases.R.string.case_select_belong_discipline)));
                return;
            }
            // A missing field blocks submit only while fieldLayout is visible, which showSkills
            // sets when the discipline has fields.
            if (((caseV3.mSelectSkillFieldList == null) || (caseV3.mSelectSkillFieldList.size() == 0)) && (fieldLayout.getVisibility() == View.VISIBLE)) {
                com.common.base.util.analyse.AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NON_CLINICAL",
                        banner.BannerLiveItemHelper.format(caseV3.subject, getContext().getString(com.galdalix.expert.cases.R.string.case_select_belong_field)));
                return;
            }
            // The first chosen field's code becomes the only medicalFieldIds entry.
            if ((caseV3.mSelectSkillFieldList != null) && (caseV3.mSelectSkillFieldList.size() > 0)) {
                com.common.base.model.peopleCenter.SkillField skillField = caseV3.mSelectSkillFieldList.get(0);
                caseV3.medicalFieldIds = new java.util.ArrayList<>();
                caseV3.medicalFieldIds.add(skillField.code);
            }
            // doubt comes from trimmed text in onSaveDone, so it is not null here; 19 characters
            // fail and 20 pass.
            if (caseV3.doubt.trim().length() < 20) {
                com.common.base.util.analyse.AnalyseNavigator.openBannerLinkWithSource(getContext(), "ONLINE_ASK_NON_CLINICAL",
                        banner.BannerLiveItemHelper.format(caseV3.doubt, getString(com.galdalix.expert.cases.R.string.case_limit_doubt_text)));
                return;
            }
            // Submit stays disabled while the request runs; showNotice enables it again, while
            // showTitle finishes the page.
            submitView.setEnabled(false);
            // The model is built before mSelectSkillFieldList is cleared, because buildUploadModel
            // reads the fields from that list.
            com.common.base.model.cases.UploadCaseModel submitModel = buildUploadModel();
            caseV3.mSelectSkillFieldList = null;
            java.lang.String json = new com.google.gson.Gson().toJson(submitModel);
            com.galbetra.android.lib.util.LogUtils.log("医技---->" + json);
            // The whole model travels as JSON in caseDetail, with age, unit, gender and disease
            // names also copied to their own fields of the bean.
            com.common.base.model.cases.UploadCaseBean uploadCaseBean = new com.common.base.model.cases.UploadCaseBean();
            uploadCaseBean.setPatientAge(submitModel.patientAge);
            uploadCaseBean.setAgeUnit(submitModel.ageUnit);
            uploadCaseBean.setPatientGender(submitModel.patientGender);
            uploadCaseBean.setCaseDetail(json);
            uploadCaseBean.setCaseDetail(json);
            uploadCaseBean.setCaseTemplateCode(50);
            uploadCaseBean.setDiseaseNames(submitModel.diseaseName);
            uploadCaseBean.setNeedMbAnswer(false);
            presenter.submitUpload(uploadCaseBean);
        }
    }

    /**
     * Without a preceding draft restore, the shown and chosen field is cleared since it belongs to
     * the previous discipline; after a restore the flag is spent once and the restored field
     * stays. A non-empty list becomes the chooser options and shows the field row, while a null or
     * empty list leaves the row as it is. Example: restored field X, then list [X, Y] keeps X and
     * offers X and Y.
     */
    @java.lang.Override
    public void showSkills(final java.util.List<com.common.base.model.peopleCenter.SkillField> list) {
        if (!fieldsLoaded) {
            fieldLayout.setVisibility(View.GONE);
            fieldView.setText("");
            chosenFields.clear();
        } else {
            fieldsLoaded = false;
        }
        if ((list == null) || (list.size() == 0)) {
            return;
        }
        selectedFields = list;
        fieldLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after a successful submit. The draft prefs are cleared, the time spent is tracked, and
     * the page jumps to the case detail with title filled into CASE_DETAIL before closing.
     */
    @java.lang.Override
    public void showTitle(java.lang.String title) {
        // With the draft prefs removed, the next visit's onDeleteDone finds no draft and starts
        // with an empty form.
        com.common.base.util.business.CaseTagStore.clearPrefs(draftKey);
        long time = timingUtil.getDuration();
        com.common.base.util.analyse.AnalyseUtil.getInstance().trackDuration("112001", "CASE", title, time, getPage());
        com.galbetra.android.lib.util.ToastUtils.show(getContext(), getString(com.galdalix.expert.cases.R.string.case_submit_success));
        com.common.base.base.util.LoginNavigator.navigate(requireContext(), java.lang.String.format(app.common.constants.ShareUrls.ArticleCase.CASE_DETAIL, title));
        finish();
    }

    /**
     * Blank text shows a short toast; otherwise the capture helper opens its result editor with
     * the message.
     */
    @java.lang.Override
    public void showMessage(java.lang.String message) {
        hideProgress();
        if (com.common.base.util.StringUtils.isEmpty(message)) {
            com.galbetra.android.lib.util.ToastUtils.showShort("未识别出内容");
        } else {
            ocrCaptureHelper.openResultEditor(message);
        }
    }

    /**
     * Enables submit again after onRefreshDone disabled it while waiting on the presenter.
     */
    @java.lang.Override
    public void showNotice(int type, java.lang.String message) {
        super.showNotice(type, message);
        submitView.setEnabled(true);
    }
}
