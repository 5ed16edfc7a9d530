/*
 * Collects a clinical case draft in one fragment: a free-text description, photos for the
 * description and for treatment records, treatment stages edited in a slide-in panel, and doubt
 * questions, all gathered into one shared WriteCaseV3. On start, loadWriteCase reads the draft
 * from a cache file on a background step and bindWriteCase pushes it into the views;
 * collectFormData later copies the views back into that object. Back saves the draft to the same
 * file and closes the page. The submit button validates, saves, and routes to the next
 * case-writing screen with the file name. View-model LiveData and an EventBus event deliver OCR
 * text, consultant visibility and submission results.
 */
package com.lorvario.medbrain.view.fragment.medbrainartificial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.NavigationUtil;
import com.common.base.base.util.OcrCaptureHelper;
import com.common.base.event.cases.FinishClinicalWriteEvent;
import com.common.base.init.AppConfig;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.healthRecord.Academician;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.InquiryEvent;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.DelayUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtil;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.HtmlUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.business.CaseDraftUtil;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.util.view.OnViewFocusListener;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertUtil;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainWriteCaseArtificialClinicalActivityBinding;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.KeyboardUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ToastUtil;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.google.gson.Gson;
import com.galdalix.expert.cases.utils.CaseTypeUtil;
import com.galdalix.expert.cases.utils.SymptomsAIManagerHolder;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;
import com.galdalix.expert.cases.view.widget.CaseClinicalAlertView;
import com.galdalix.expert.cases.view.widget.CaseMedicationViewShowV3;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseTreatmentRecordView;
import com.galdalix.expert.cases.view.widget.caseEdit.DoubtQuestionView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.casemodel.DoubtSection;
import app.casemodel.DoubtPart;
import app.casemodel.StageList;
import app.common.constants.ShareUrls;
import app.router.RouterHelper;

/**
 * Implements View.OnClickListener so the submit button, the OCR row and the consultant row all go
 * through onClick, which tells them apart by view id.
 */
public class MedBrainWriteClinicalCaseArtificialFragmentV1 extends BaseBindingFragment<HomeMedbrainWriteCaseArtificialClinicalActivityBinding, MedBrainWriteClinicalCaseArtificialModel> implements View.OnClickListener {

    public static final String EXTRA_EXPERT = "EXPERT";

    /**
     * Request codes come in pairs, one pair per image picker (picker code and add-image code).
     * onActivityResult sends both codes of a pair to the same picker, so the four values must stay
     * distinct from each other and from 994, the consultant request code.
     */
    private final int treatmentRecordRequestCode = 150;
    private final int treatmentRecordAddRequestCode = 152;
    private final int descriptionRequestCode = 272;
    private final int descriptionAddRequestCode = 273;
    /**
     * Upper bound handed to openSelector for each picker separately, so a case can hold up to 20
     * description photos plus 20 treatment photos.
     */
    private final int maxImageCount = 20;

    private final String defaultText = "";


    private CaseTreatmentRecordView treatmentRecordView;
    private CaseMedicationViewShowV3 medicationView;
    private StageList treatmentRecordData;
    private DoubtQuestionView doubtQuestionView;
    private DoubtPart doubtPartData;
    /**
     * Panel whose focused view the keyboard handler scrolls to, and which receives every RESULT_OK
     * activity result. Set when the treatment editor opens and cleared in onTreatmentDataChanged.
     */
    private BaseCaseEditView currentEditView;
    /**
     * Draft file name from the "fileName" argument; the key for every read, write, clear and
     * remove of the draft.
     */
    private String cacheFileName;
    private String healthInquiryId;

    private Disease disease = new Disease("", "");
    private String spm;

    private String userId;

    private FocusChangeListener focusListener;
    /**
     * Updated by onKeyboardToggled; scrollToView does nothing while this is false, so focus
     * changes only scroll when the keyboard is up.
     */
    private boolean keyboardShowing;
    private String diseaseName;

    private TimingUtil timingUtil;
    private boolean firstResume = true;


    /**
     * The single case object shared by load, collect, save and submit. It is replaced by
     * bindWriteCase and filled by collectFormData; background saves serialize whatever it holds at
     * that moment.
     */
    private WriteCaseV3 writeCase;
    /**
     * 是否已有采纳的诊断建议、治疗方案、要点或疑问
     */
    private boolean hasPendingDoubt;

    /**
     * Filled only from the 994 activity result.
     */
    private Academician consultant;

    private OcrCaptureHelper ocrHelper;

    private CaseClinicalAlertView clinicalAlertView;

    private SmartPopupWindow popupWindow;


    /**
     * The OCR round trip: the capture result goes to onOcrResult, which calls viewModel.fetchText.
     * The text comes back through the resultText LiveData to setOcrText, which opens the helper's
     * result editor.
     */
    private void initOcrHelper() {
        ocrHelper = new OcrCaptureHelper(this);
        ocrHelper.setListener((imagePath, ocrText, imageUri, createTime) -> onOcrResult(imagePath, ocrText, imageUri, createTime));
    }

    private void initImageViews() {
        //患者病情描述照片
        binding.selectImageViewDescriptionTal.setRequestCode(descriptionRequestCode);
        binding.selectImageViewDescriptionTal.setAddImageRequestCode(descriptionAddRequestCode);
        // The activity is passed so picker results come back through this fragment's
        // onActivityResult under the codes set above.
        binding.selectImageViewDescriptionTal.openSelector(getHostActivity(), maxImageCount);
        //治疗记录照片
        // The treatment record picker always shows this prompt.
        TextView tvAlertReport = binding.selectImageViewTreatmentRecord.getTvAlertReport();
        tvAlertReport.setText("请补充上传治疗记录图片");
        tvAlertReport.setVisibility(View.VISIBLE);
        binding.selectImageViewTreatmentRecord.setRequestCode(treatmentRecordRequestCode);
        binding.selectImageViewTreatmentRecord.setAddImageRequestCode(treatmentRecordAddRequestCode);
        binding.selectImageViewTreatmentRecord.openSelector(getHostActivity(), maxImageCount);
    }

    // 聚焦输入框时自动调节到指定位置
    class FocusChangeListener implements OnViewFocusListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus scrolls; losing focus is ignored.
            if (hasFocus) {
                scrollToView(v);
            }
        }
    }

    private void scrollToKeyboardFocus(boolean hasFocus, View view) {


        if (hasFocus) {
            Rect r = new Rect();
            binding.svMain.getWindowVisibleDisplayFrame(r);
            // 屏幕高度
            int screenHeight = r.bottom - r.top;
            // 焦点位置
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // 焦点位置 + 焦点位置距ScrollView顶部距离 - 焦点高度 - 获取当前屏幕高度 = 滑动高度 附加值
            int scrollHeight = (location[1] + binding.svMain.getScrollY() - view.getMeasuredHeight() - screenHeight) + DensityUtils.dp2px(getContext(), 200);
            // A view already high enough yields a negative value, clamped so scrollTo never gets a
            // negative offset.
            scrollHeight = scrollHeight < 0 ? 0 : scrollHeight;
            binding.svMain.scrollTo(0, scrollHeight);
        }
    }


    /**
     * Focus hook for the doubt question view; it scrolls the main ScrollView, unlike
     * FocusChangeListener, which scrolls the edit panel.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        scrollToKeyboardFocus(hasFocus, view);
    }


    /**
     * 键盘显示或隐藏的回调
     */
    private void onKeyboardToggled(boolean isOpened) {
        keyboardShowing = isOpened;
        // On opening, the field that had focus in the open edit panel is moved above the keyboard.
        // The nested null checks cover the case of no panel open, and of a panel with no focused
        // field.
        if (isOpened) {
            if (currentEditView != null) {
                if (currentEditView.getFocusedView() != null) {
                    scrollToView(currentEditView.getFocusedView());
                }
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(1991, 12, 12);
        }
    }

    private void onOcrResult(String imagePath, String ocrText, Uri imageUri, String createTime) {
        String fetchText = ocrText;
        // The image path and the text go to the view model; the edited result returns later
        // through resultText.
        viewModel.fetchText(imagePath, fetchText);
    }

    /**
     * 治疗记录数据变化回调
     *
     * @param data      数据
     * @param continues 为 false 时收起键盘并关闭编辑面板
     */
    private void onTreatmentDataChanged(@Nullable StageList data, boolean continues) {
        // Clears currentEditView, so later activity results are no longer forwarded to the closed
        // panel. With null data the shown stages and edit state stay as they were, but the section
        // is still scrolled into view.
        treatmentRecordData = data;
        currentEditView = null;
        if (data != null) {
            medicationView.setStages(data.stages);
            //没数据就不可编辑，有数据就可编辑
            binding.ccmvTreatmentRecord.setEditStatus(!data.isEmpty());
        }
        scrollToViewTop(binding.ccmvTreatmentRecord);
        if (!continues) {
            KeyboardUtil.hideSoftInput(this);
            binding.writeCaseEditLayout.animateHide();
        }

    }

    /**
     * 在异步线程中保存病历草稿
     *
     * @return 保存数据是否成功
     */
    private Boolean saveDraftInBackground(Integer integer) throws Throwable {
        // Timing is saved before the draft is written. The old file is cleared first, so the file
        // ends up holding only the new JSON; the returned flag comes from writeDraft and decides
        // whether the success toast shows.
        timingUtil.saveTiming();
        CaseDraftUtil.clearDraft(cacheFileName);
        return CaseDraftUtil.writeDraft(cacheFileName, new Gson().toJson(writeCase));
    }

    /**
     * @param offset 纵向滚动距离
     */
    private void scrollEditLayoutBy(int offset) {
        // Guards the posted runnable from scrollToView, which may run after the view is gone.
        if (binding.writeCaseEditLayout != null) {
            binding.writeCaseEditLayout.scrollBy(0, offset);
        }
    }


    private WriteCaseV3 loadCaseFromCache(String result) throws Throwable {
        // The argument is ignored; the file is read by cacheFileName. writeCase is set here as a
        // side effect, and bindWriteCase sets it again. If the JSON parses to null, RxJava's map
        // rejects the null and loadWriteCase's onError binds an empty case instead.
        writeCase = new Gson().fromJson(CaseDraftUtil.readDraft(cacheFileName), WriteCaseV3.class);
        return writeCase;
    }

    private void saveCaseToCache() {
        // Unlike the two background savers, this neither clears the file first nor saves timing;
        // it is run on a plain thread from showNotice.
        CaseDraftUtil.writeDraft(cacheFileName, new Gson().toJson(writeCase));
    }

    /**
     * Same steps as saveDraftInBackground; used by submit, where a true result opens the next
     * screen instead of showing a toast.
     */
    private Boolean persistCaseInBackground(Integer integer) throws Throwable {
        timingUtil.saveTiming();
        CaseDraftUtil.clearDraft(cacheFileName);
        return CaseDraftUtil.writeDraft(cacheFileName, new Gson().toJson(writeCase));
    }

    private void showTreatmentRecordEditor() {
        // Skipped when detached. A new editor view is built on each open and seeded from
        // treatmentRecordData, so edits made in a panel that was dismissed without a callback are
        // not kept.
        if (getContext() != null) {
            KeyboardUtil.hideSoftInput(this);
            treatmentRecordView = new CaseTreatmentRecordView(getContext());
            currentEditView = treatmentRecordView;
            treatmentRecordView.setContent(treatmentRecordData);
            treatmentRecordView.setOnFocusListener(focusListener);
            // The panel reports changes through onTreatmentDataChanged; continues=false also hides
            // the keyboard and the panel.
            binding.writeCaseEditLayout.showEditItems(AppConfig.getInstance().getString(R.string.case_treatment_record), treatmentRecordView, binding.ccmvTreatmentRecord, (data, continues) -> onTreatmentDataChanged(data, continues));

        }
    }


    private void refreshViews() {
        // Pushes the loaded models into the already built section views; it needs
        // initTreatmentAndDoubtViews to have created medicationView and doubtQuestionView.
        if (treatmentRecordData != null) {
            medicationView.setStages(treatmentRecordData.stages);
            binding.ccmvTreatmentRecord.setEditStatus(!treatmentRecordData.isEmpty());
        }
        if (doubtPartData != null) {
            doubtQuestionView.setDiseaseName(diseaseName);
            doubtQuestionView.setContent(doubtPartData);
        }
    }

    private void trackWesternChannel() {
        CaseTypeUtil.setWriteCaseType("WESTERN");
    }


    private void scrollToView(View targetView) {
        // Needs an attached activity and the keyboard to be up; otherwise nothing scrolls.
        if (getHostActivity() != null && targetView != null && keyboardShowing) {
            int[] point = new int[2];
            targetView.getLocationOnScreen(point);
            // 视图相对顶部区域（状态栏 + 44dp + 88dp）的偏移
            int deltaY = point[1] - (ScreenUtil.getStatusBarHeight(getHostActivity()) + DensityUtils.dp2px(getContext(), 44) + DensityUtils.dp2px(getContext(), 88));
            if (deltaY > 0) {
                targetView.post(() -> scrollEditLayoutBy(deltaY));
            }
        }
    }

    private void scrollToViewTop(final View targetView) {
        // Posted so the target's getTop is read after layout. With density 2 and a top of 1000px,
        // the smooth scroll goes to 900, leaving a 50dp gap above the section.
        binding.svMain.post(new Runnable() {
            @Override
            public void run() {
                binding.svMain.smoothScrollTo(0, targetView.getTop() - DensityUtils.dp2px(getContext(), 50));
            }
        });
    }


    private void bindWriteCase(WriteCaseV3 caseV3) {
        if (TextUtils.isEmpty(caseV3.contextId)) {
            // A missing context id gets a fresh random UUID as 32 hex characters with the dashes
            // removed, so every bound case carries one.
            caseV3.contextId = UUID.randomUUID().toString().replace("-", "");
        }
        this.writeCase = caseV3;

        // An spm passed in the arguments wins; the draft's value is used only when none was given.
        if (StringUtil.isEmpty(spm)) {
            spm = writeCase.spm;
        }
        //病症
        List<Disease> diseasePartInfos = writeCase.diseasePartInfos;
        if (diseasePartInfos == null) {
            diseasePartInfos = new ArrayList<>();
            disease = new Disease("", "");
        }
        // The first disease entry is used only if it has a name. Otherwise disease keeps its
        // earlier value, which is reset to an empty Disease only when the list itself is null.
        if (diseasePartInfos.size() > 0 && !StringUtil.isEmpty(diseasePartInfos.get(0).name)) {
            disease = diseasePartInfos.get(0);
        }
        if (!StringUtil.isEmpty(disease.name)) {
            diseaseName = disease.name;
        }

        //治疗措施
        treatmentRecordData = new StageList();
        if (writeCase.stage != null) {
            treatmentRecordData.stages = writeCase.stage.stagesV2;
        }
        //疑问
        if (doubtPartData == null) {
            doubtPartData = new DoubtPart();
        }
        if (writeCase.getDoubtPart() != null) {
            doubtPartData.doubts = writeCase.getDoubtPart().getDoubts();
        }
        if (!TextUtils.isEmpty(writeCase.others)) {
            String others = writeCase.others;
            // Reverses how collectFormData joins the two texts. Example: others "A\nB" with
            // diseaseDescription "B" becomes "A" in the description view, and "B" returns to the
            // reason field.
            if (!TextUtils.isEmpty(writeCase.diseaseDescription) && others.endsWith(writeCase.diseaseDescription)) {
                others = others.substring(0, others.length() - writeCase.diseaseDescription.length()).trim();
            }
            if (!TextUtils.isEmpty(others)) {
                binding.tvDescription.setText(others);
            }
        }
        if (!TextUtils.isEmpty(writeCase.diseaseDescription)) {
            binding.etDiseaseReason.setText(writeCase.diseaseDescription);
        }
        if (!ListUtil.isEmpty(caseV3.othersAttachments)) {
            binding.selectImageViewDescriptionTal.setImages(caseV3.othersAttachments, true);
        }
        if (!ListUtil.isEmpty(caseV3.treatmentAttachments)) {
            binding.selectImageViewTreatmentRecord.setImages(caseV3.treatmentAttachments, true);
        }
        refreshViews();
        // Hands the bound case to the view model right after loading.
        saveWriteCase(writeCase);
    }


    /**
     * 判断提交前的检验
     *
     * @return true 检测到数据有问题，不可继续提交
     */
    private boolean checkBeforeSubmit() {
        // The treatment check comes first. The alert's callback opens the treatment editor, and
        // returning true stops the submit.
        if (treatmentRecordData != null && !treatmentRecordData.isComplete()) {
            AlertUtil.showAlert(getContext(), getString(R.string.case_please_empty_treatment),
                    getString(R.string.case_complete_now), true, null, new AlertCallback() {
                        @Override
                        protected void callback(Object... objects) {
                            showTreatmentRecordEditor();
                        }
                    });
            // Reads hasPendingDoubt, which only collectFormData sets, so it must run after
            // collectFormData. A short or missing doubt is tolerated when a diagnosis, scheme,
            // point or doubt was already accepted.
            return true;
        } else if (hasInvalidDoubt() && (!hasPendingDoubt)) {
            //未采纳任何方案时要求填写有效疑问
            AlertUtil.showAlert(getContext(), getString(R.string.case_v3_doubt), getString(R.string.case_complete_now), true, writeCase.doubt, new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    scrollToViewTop(binding.ccmvDoubtQuestion);
                }
            });
            return true;
        }
        return false;
    }

    private void saveWriteCase(WriteCaseV3 writeCaseV3) {
        if (writeCaseV3 != null) {
            viewModel.saveCase(writeCaseV3);
        }
    }


    public static MedBrainWriteClinicalCaseArtificialFragmentV1 newInstance(String healthInquiry, String spm, String filePath, String artificialText) {
        MedBrainWriteClinicalCaseArtificialFragmentV1 medBrainWriteCaseFragment = new MedBrainWriteClinicalCaseArtificialFragmentV1();
        Bundle mBundle = new Bundle();
        // These keys are read back in initView; artificialText is stored as the timing name given
        // to TimingUtil.
        mBundle.putString("fileName", filePath);
        mBundle.putString("healthInquiryId", healthInquiry);
        mBundle.putString("spm", spm);
        mBundle.putString("timingName", artificialText);
        medBrainWriteCaseFragment.setArguments(mBundle);
        return medBrainWriteCaseFragment;
    }


    private void initTreatmentAndDoubtViews() {
        //治疗措施
        binding.ccmvTreatmentRecord.setTitle(AppConfig.getInstance().getString(R.string.case_treatment_record_select));
        binding.ccmvTreatmentRecord.setEditText(new String[]{getString(R.string.case_treatment_record_add), getString(R.string.case_treatment_record_edit)});
        // Starts as not editable; onTreatmentDataChanged and refreshViews later set it from
        // whether the stages are empty.
        binding.ccmvTreatmentRecord.setEditStatus(false);
        medicationView = new CaseMedicationViewShowV3(getContext());
        binding.ccmvTreatmentRecord.setContent(medicationView);
        binding.ccmvTreatmentRecord.setOnModelEditClick(() -> showTreatmentRecordEditor());


        //医生有疑惑的问题
        binding.ccmvDoubtQuestion.setTitle(TextSpanHelper.requiredLabel(getContext(), getString(R.string.common_question)));
        binding.ccmvDoubtQuestion.setEditText(new String[]{getString(R.string.case_please_write_doubt_question), getString(R.string.case_please_edit_doubt_question)});
        binding.ccmvDoubtQuestion.setEditStatus(false);
        doubtQuestionView = new DoubtQuestionView(getContext());
        //隐藏推荐问题
        doubtQuestionView.setShowRecomment(false);
        doubtQuestionView.setDiseaseName(diseaseName);
        doubtQuestionView.setOnFocusListener((view, hasFocus) -> onFocusChanged(view, hasFocus));
        doubtQuestionView.setChangeDoubt(new DoubtQuestionView.ChangeDoubtListener() {
            @Override
            public void onDoubtSelected(List<MedBrainElementBean.DOUBTANDANSWERBean> list, String s) {
                // Each selection replaces the answer section's content with the chosen answers and
                // remark; collectFormData later reads that section's doubts into the accepted
                // list.
                DoubtSection doubtAnswerContent = new DoubtSection();
                doubtAnswerContent.doubtAnswers = list;
                doubtAnswerContent.remark = s;
                binding.ccmvDoubtQuestionAnswer.setContent(doubtAnswerContent);
            }

            @Override
            public void onDoubtRemoved(String s) {
                // Removal is by the doubt string, so the same text must be used as on selection.
                binding.ccmvDoubtQuestionAnswer.removeDoubtItem(s);
            }
        });
        binding.ccmvDoubtQuestion.setContent(doubtQuestionView);
        binding.ccmvDoubtQuestion.reset();

        binding.tvSubmit.setOnClickListener(this);

        binding.llOcrDiseaseReason.setOnClickListener(this);
        binding.rlHealthConsultantCase.setOnClickListener(this);
    }

    private void initEditLayoutList() {
        // Three section titles for the edit layout; the treatment title is the same resource that
        // showTreatmentRecordEditor passes as the panel title.
        List<String> fragmentList = new ArrayList<>();
        fragmentList.add(AppConfig.getInstance().getString(R.string.case_condition_description_text));
        fragmentList.add(AppConfig.getInstance().getString(R.string.case_treatment_record));
        fragmentList.add(AppConfig.getInstance().getString(R.string.common_question));
        binding.writeCaseEditLayout.setList(fragmentList);
    }

    private void initKeyboardListener() {
        // Bound to the fragment's root view; the callback drives keyboardShowing and the scroll in
        // onKeyboardToggled.
        new KeyboardUtil.KeyboardListenerBuilder().bindView(view).setListener(isVisible -> onKeyboardToggled(isVisible));
    }


    /**
     * Inquiry path of a finished submit: it broadcasts an InquiryEvent with action "seek", deletes
     * the draft both ways, stops timing, opens the group screen for the case id with "solve", then
     * closes.
     */
    public void onInquirySubmitted(InquiriesShow inquiriesShow) {
        InquiryEvent event = new InquiryEvent();
        event.inquiriesShow = inquiriesShow;
        event.actionType = "seek";
        EventBus.getDefault().post(event);
        ToastUtil.show(getContext(), getString(R.string.case_submit_success));
        //删除草稿
        CaseDraftUtil.clearDraft(cacheFileName);
        CaseDraftUtil.removeDraft(cacheFileName, userId);
        timingUtil.endTiming();
        RouterHelper.getRouter().openGroup(getContext(), inquiriesShow.getCaseId(), "solve");
        finish();
    }


    public void showDescription(String description) {
        // Bound to saveResult: empty text hides the description view instead of showing a blank
        // line.
        if (!StringUtil.isEmpty(description)) {
            binding.tvDescription.setText(description);
            binding.tvDescription.setVisibility(View.VISIBLE);
        } else {
            binding.tvDescription.setVisibility(View.GONE);
        }
    }

    /**
     * 进行草稿数据的收集并保存，耗时操作在异步线程中执行
     *
     * @param from 动作来源
     */
    public void saveDraft(int from) {
        // The channel is set again before saving, next to the call in initView.
        trackWesternChannel();
        collectFormData();
        // After onNext, completion closes the page, and errors close it too, so the page closes
        // whether or not the write succeeded, as long as an activity is still attached.
        Observable.just(1).map(integer -> saveDraftInBackground(integer)).compose(DelayUtils.applySchedulers())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtil.show(getContext(), getString(R.string.case_save_draft_success));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //保存失败也关闭页面
                        if (getHostActivity() != null) {
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        //保存完成后关闭页面
                        if (getHostActivity() != null) {
                            finish();
                        }
                    }
                });
    }

    public void showConsultant(boolean a) {
        // False leaves both views as they are; nothing here hides them again.
        if (a) {
            binding.rlHealthConsultantCase.setVisibility(View.VISIBLE);
            binding.tvHintExpert.setVisibility(View.VISIBLE);
        }
    }


    public void setDoubtVisibility(int visibility) {
        binding.ccmvDoubtQuestion.setVisibility(visibility);
    }

    public void onWriteCaseLoaded(WriteCaseV3 writeCaseV3) {
        bindWriteCase(writeCaseV3);
    }

    public void setOcrText(String text) {
        // Last step of the OCR round trip started in onOcrResult.
        ocrHelper.openResultEditor(text);
    }


    @Override
    public void back() {
        // Back first closes an open edit panel; only a second back saves the draft and leaves the
        // page.
        if (binding.writeCaseEditLayout.isVisible()) {
            binding.writeCaseEditLayout.dismiss();
        } else {
            saveDraft(0);
        }
    }


    public void submit() {
        // checkBeforeSubmit reads hasPendingDoubt and writeCase, so callers run collectFormData
        // first, as the submit click does.
        if (checkBeforeSubmit())
            return;
        Observable.just(1).map(integer -> persistCaseInBackground(integer)).compose(DelayUtils.applySchedulers())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Opens the next case-writing screen only when the write returned
                            // true, passing the same cache file name plus spm, inquiry id and the
                            // chosen disease code.
                            RouterHelper.getRouter().startClinicalCaseWrite(getContext(), spm, healthInquiryId, cacheFileName, disease.code);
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

    /**
     * Delivered on the main thread because it touches the fragment; the draft is cleared and
     * removed before the page closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishClinicalWriteEvent event) {
        CaseDraftUtil.clearDraft(cacheFileName);
        CaseDraftUtil.removeDraft(cacheFileName, userId);
        finish();
    }


    public void onCaseSubmitted(CaseDetail caseDetail) {
        ToastUtil.show(getContext(), getString(R.string.case_submit_success));
        CaseDraftUtil.clearDraft(cacheFileName);
        CaseDraftUtil.removeDraft(cacheFileName, userId);
        // endTiming returns the elapsed time, which is reported with the case id before opening
        // the case detail page built from CASE_DETAIL.
        long time = timingUtil.endTiming();
        AnalyseUtil.getInstance().trackDuration("112001", "CASE", caseDetail.getId(), time, AnalyseUtil.getInstance().getCurrentPathname());
        NavigationUtil.navigate(getContext(), String.format(ShareUrls.CaseUrls.CASE_DETAIL, caseDetail.getId()));
        finish();
    }

    @Override
    protected void initObserver() {
        // Observers are tied to the view lifecycle, so updates stop after onDestroyView.
        viewModel.caseDetail.observe(getViewLifecycleOwner(), this::onCaseSubmitted);
        viewModel.inquiries.observe(getViewLifecycleOwner(), this::onInquirySubmitted);
        viewModel.resultText.observe(getViewLifecycleOwner(), this::setOcrText);
        viewModel.booleanResult.observe(getViewLifecycleOwner(), this::showConsultant);
        viewModel.caseV3.observe(getViewLifecycleOwner(), this::onWriteCaseLoaded);
        viewModel.saveResult.observe(getViewLifecycleOwner(), this::showDescription);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it finishActivity never receives
        // events.
        EventBus.getDefault().register(this);
        String timingName = null;

        Bundle bundle = getArguments();
        if (bundle != null) {
            cacheFileName = bundle.getString("fileName");
            spm = bundle.getString("spm");
            healthInquiryId = bundle.getString("healthInquiryId");
            timingName = bundle.getString("timingName");
        }

        LogUtil.d("DUDU", "fileName------->" + cacheFileName);
        setTitle("人工问询");

        userId = UserInfoManager.getInstance().getUserId();

        headLayout.hideRightLayout();
        focusListener = new FocusChangeListener();

        clinicalAlertView = new CaseClinicalAlertView(getContext());
        popupWindow = SmartPopupWindow.Builder.build(getHostActivity(), clinicalAlertView)
                .setSize(-1, ScreenUtil.getScreenHeight(getContext()) - DensityUtils.dp2px(getContext(), 44))
                .createPopupWindow();
        clinicalAlertView.getIvClosetAlert().setOnClickListener(view -> popupWindow.dismiss());

        // Order matters: the section views must exist before loadWriteCase binds into them, and
        // timingUtil must exist before any save touches it.
        initImageViews();
        initOcrHelper();
        initTreatmentAndDoubtViews();
        timingUtil = new TimingUtil(getContext(), timingName);
        loadWriteCase();
        initEditLayoutList();
        initKeyboardListener();
        trackWesternChannel();
        if (AppConfig.getInstance().isLoggedIn()) {
            // The consultant check runs only for a logged-in user; its result reaches
            // showConsultant.
            viewModel.checkFlag();
        }

    }

    public void loadWriteCase() {
        Observable
                .just(cacheFileName)
                .map(s -> loadCaseFromCache(s))
                .compose(DelayUtils.applySchedulers())
                .subscribe(new Observer<WriteCaseV3>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(WriteCaseV3 writeCaseV3) {
                        MedBrainWriteClinicalCaseArtificialFragmentV1.this.bindWriteCase(writeCaseV3);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessage("问询数据错误");
                        MedBrainWriteClinicalCaseArtificialFragmentV1.this.bindWriteCase(new WriteCaseV3());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void onElementBeanLoaded(MedBrainElementBean medBrainElementBean) {
        // Any non-empty doubt, diagnosis, essential point or treatment list hides the submit
        // button. The doubt section is shown in both branches; a null bean takes the else branch.
        if (medBrainElementBean != null && (!ListUtil.isEmpty(medBrainElementBean.getDOUBT_AND_ANSWER()) ||
                !ListUtil.isEmpty(medBrainElementBean.getDIAGNOSIS()) ||
                !ListUtil.isEmpty(medBrainElementBean.getESSENTIAL_POINT()) ||
                !ListUtil.isEmpty(medBrainElementBean.getTREATMENT()))) {
            binding.tvSubmit.setVisibility(View.GONE);
            setDoubtVisibility(View.VISIBLE);
        } else {
            setDoubtVisibility(View.VISIBLE);
            binding.tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, including for the open panel and OCR.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Both codes of a pair go to the same picker, which uses the code to tell a fresh
                // pick from an added image.
                case treatmentRecordAddRequestCode:
                case treatmentRecordRequestCode:
                    binding.selectImageViewTreatmentRecord.handleResult(requestCode, data);
                    break;
                case descriptionAddRequestCode:
                case descriptionRequestCode:
                    //描述
                    binding.selectImageViewDescriptionTal.handleResult(requestCode, data);
                    break;
                // 994 matches the request code used for the consultant row in onClick.
                case 994:
                    data.getParcelableArrayExtra(EXTRA_EXPERT);
                    //选择的专家信息
                    consultant = data.getParcelableExtra(EXTRA_EXPERT);
                    // Shows the avatar in place of the hint. The name row is hidden when the name
                    // is empty, and the tags are joined into the level text.
                    if (consultant != null) {
                        binding.tvHintExpert.setVisibility(View.GONE);
                        binding.ivConsultant.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(getContext(), consultant.getCommonAbsProfileImage(), binding.ivConsultant);
                        if (TextUtils.isEmpty(consultant.getCommonName())) {
                            binding.tvHealthConsultantName.setVisibility(View.GONE);
                        } else {
                            binding.tvHealthConsultantName.setVisibility(View.VISIBLE);
                            binding.tvHealthConsultantName.setText(HtmlUtils.toSpanned(consultant.getCommonName()));
                        }
                        binding.tvLevel.setText(UserInfoUtils.joinNames(consultant.getCommonTags()));
                    }
                    break;
            }
            // Every RESULT_OK result is also forwarded to the open panel and to the OCR helper,
            // whatever the code; each checks the code itself.
            if (currentEditView != null) {
                currentEditView.onActivityResult(requestCode, resultCode, data);
            }


            if (ocrHelper != null) {
                ocrHelper.onActivityResult(requestCode, resultCode, data, null, binding.llOcrDiseaseReason, binding.etDiseaseReason);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any action, so focus scrolling cannot run during the
        // submit or the screen change.
        KeyboardUtil.hideKeyboard(getHostActivity());
        int id = v.getId();
        if (id == R.id.tv_submit) {
            collectFormData();
            // Marks the case to continue asking, creating the auto-diagnose part if it is missing,
            // and only then validates and submits.
            if (writeCase.getMedBrainAutoDiagnosePart() == null) {
                WriteCaseV3.MedBrainAutoDiagnosePartBean medBrainAutoDiagnosePartBean = new WriteCaseV3.MedBrainAutoDiagnosePartBean();
                medBrainAutoDiagnosePartBean.setContinueAsk(true);
                writeCase.setMedBrainAutoDiagnosePart(medBrainAutoDiagnosePartBean);
            } else {
                writeCase.getMedBrainAutoDiagnosePart().setContinueAsk(true);
            }
            submit();
        } else if (id == R.id.ll_ocr_disease_reason) {
            //OCR识别
            if (ocrHelper != null) {
                ocrHelper.startCapture("");
            }
        } else if (id == R.id.rl_health_consultant_case) {
            RouterHelper.getRouter().openTabActivity(getHostActivity(), 994);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        SymptomsAIManagerHolder.release("WORKER_CLINICAL");
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
    }

    /**
     * 收集表单数据构建{@link #writeCase}
     */
    public void collectFormData() {
        if (writeCase == null) {
            writeCase = new WriteCaseV3();
        }
        if (doubtPartData != null) {
            WriteCaseV3.DoubtPartBean doubtPartBean = new WriteCaseV3.DoubtPartBean();
            // The doubts come from the view, not from doubtPartData, which only gates this step.
            doubtPartBean.setDoubts(doubtQuestionView.getContent().doubts);
            writeCase.setDoubtPart(doubtPartBean);
        }
        // The trimmed reason text becomes both fields. Example: description "X" with reason "Y"
        // gives others "X\nY" and diseaseDescription "Y", a reason of "" gives others "X", and
        // both stay empty when both fields are blank.
        if (!TextUtils.isEmpty(binding.etDiseaseReason.getText().toString().trim())) {
            writeCase.others = binding.etDiseaseReason.getText().toString().trim();
            writeCase.diseaseDescription = binding.etDiseaseReason.getText().toString().trim();

        } else {
            writeCase.others = "";
            writeCase.diseaseDescription = "";
        }

        if (!TextUtils.isEmpty(binding.tvDescription.getText().toString().trim())) {
            if (TextUtils.isEmpty(writeCase.others)) {
                writeCase.others = binding.tvDescription.getText().toString().trim() + writeCase.others;
            } else {
                writeCase.others = binding.tvDescription.getText().toString().trim() + "\n" + writeCase.others;
            }
        }
        if (writeCase.stage == null) {
            writeCase.stage = new StageBean();
        }
        if (treatmentRecordData != null) {
            writeCase.stage.stagesV2 = treatmentRecordData.stages;
        }

        // Reset before each collect, so it reflects only the current state of the case.
        hasPendingDoubt = false;

        if (!binding.ccmvDoubtQuestionAnswer.isDoubtsEmpty()) {
            if (writeCase.getMedBrainAutoDiagnosePart() == null) {
                WriteCaseV3.MedBrainAutoDiagnosePartBean medBrainAutoDiagnosePartBean = new WriteCaseV3.MedBrainAutoDiagnosePartBean();
                writeCase.setMedBrainAutoDiagnosePart(medBrainAutoDiagnosePartBean);
            }
            if (writeCase.getMedBrainAutoDiagnosePart().getAcceptedDoubts() == null) {
                List<String> strings = new ArrayList<>();
                writeCase.getMedBrainAutoDiagnosePart().setAcceptedDoubts(strings);
            }
            List<String> doubts = binding.ccmvDoubtQuestionAnswer.getDoubts();
            // Merged without duplicates: accepted ["a"] plus view doubts ["a","b"] gives
            // ["a","b"].
            for (String doubt : doubts) {
                if (!writeCase.getMedBrainAutoDiagnosePart().getAcceptedDoubts().contains(doubt)) {
                    writeCase.getMedBrainAutoDiagnosePart().getAcceptedDoubts().add(doubt);
                }
            }
        }


        // Any non-empty accepted list sets the flag that lets checkBeforeSubmit skip the
        // doubt-length rule.
        if (writeCase.getMedBrainAutoDiagnosePart() != null &&
                (!ListUtil.isEmpty(writeCase.getMedBrainAutoDiagnosePart().getAcceptedDiagnosisAdvice())
                        || !ListUtil.isEmpty(writeCase.getMedBrainAutoDiagnosePart().getAcceptedTreatmentScheme())
                        || !ListUtil.isEmpty(writeCase.getMedBrainAutoDiagnosePart().getAcceptedEssentialPoints())
                        || !ListUtil.isEmpty(writeCase.getMedBrainAutoDiagnosePart().getAcceptedDoubts()))) {
            hasPendingDoubt = true;
        }

        //患者附件
        List<String> paths = binding.selectImageViewDescriptionTal.getList();
        if (!ListUtil.isEmpty(paths)) {
            writeCase.othersAttachments = paths;
        } else {
            // An empty pick clears the stored list in place rather than replacing it.
            if (writeCase.othersAttachments != null) {
                writeCase.othersAttachments.clear();
            }

        }
        //治疗附件
        List<String> tPaths = binding.selectImageViewTreatmentRecord.getList();
        if (!ListUtil.isEmpty(tPaths)) {
            writeCase.treatmentAttachments = tPaths;
        } else {
            if (writeCase.treatmentAttachments != null) {
                writeCase.treatmentAttachments.clear();
            }
        }
    }

    @Override
    public void showNotice(int code, String msg) {
        super.showNotice(code, msg);
        // Re-enables submit after a notice, then collects and writes the draft off the main
        // thread.
        binding.tvSubmit.setEnabled(true);
        collectFormData();
        new Thread(() -> saveCaseToCache()).start();
    }


    public boolean hasInvalidDoubt() {
        //判断是否有无效疑惑
        if (writeCase.getDoubtPart() == null || writeCase.getDoubtPart().getDoubts() == null || writeCase.getDoubtPart().getDoubts().size() <= 0) {
            return true;
        }
        for (WriteCaseV3.DoubtPartBean.DoubtsBean doubtsBean : writeCase.getDoubtPart().getDoubts()) {
            // Each doubt needs at least 10 characters. Example: "headache" has 8 and makes the
            // whole set invalid.
            if (StringUtil.isEmpty(doubtsBean.getDoubtX()) || doubtsBean.getDoubtX().length() < 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * 整理治疗方案中的药品字段，并写入 writeCaseV2 的 stage
     *
     * @param writeCaseV2 写入目标
     */
    public void convertStages(WriteCaseV3 writeCaseV2) {
        // Stages are changed in place, so treatmentRecordData itself ends up with the converted
        // plans. Null stages are skipped.
        if (treatmentRecordData != null && treatmentRecordData.stages != null) {
            List<StagesV2Bean> stages = treatmentRecordData.stages;
            for (StagesV2Bean stage : stages) {
                if (stage == null) {
                    continue;
                }
                for (PlansBean plans : stage.plans) {
                    // Non-drug plans take their name and detail from the non-medicinal fields.
                    // Drug plans other than COMPOSE_DRUG (any letter case) take detail and unit
                    // from the traditional fields; compose drugs keep theirs.
                    if (!plans.isDrug) {
                        plans.name = plans.nonMedicinalName;
                        plans.detail = plans.nonMedicinalDetail;
                    } else if (!"COMPOSE_DRUG".equalsIgnoreCase(plans.planType)) {
                        plans.detail = plans.traditionalMedicinalDetail;
                        plans.quantityUnit = plans.traditionalQuantityUnit;
                    }
                    // The helper fields are cleared for every plan after copying, so only name,
                    // detail and unit remain.
                    plans.nonMedicinalDetail = null;
                    plans.nonMedicinalName = null;
                    plans.traditionalMedicinalDetail = null;
                    plans.tempSolution = null;
                    plans.traditionalQuantityUnit = null;
                }
            }
        }
        // A new StageBean replaces any stage the target had, pointing at the same list as
        // treatmentRecordData.
        writeCaseV2.stage = new StageBean();
        writeCaseV2.stage.stagesV2 = treatmentRecordData.stages;

    }
}
