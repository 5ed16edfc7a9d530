/*
 * Runs the form for writing a traditional Chinese medicine clinical case: it sets up the sections,
 * restores a local draft into the views, lets the user fill chief complaint, present illness,
 * tongue and pulse text by typing, voice or OCR, and submits the case through the view model. Data
 * flows one way at a time: collectCaseData copies every view into the shared writeCaseData,
 * buildUploadModel turns that into an UploadCaseModel, and uploadCase sends it wrapped in an
 * UploadCaseBean. Drafts are written as Gson JSON of writeCaseData under draftFilePath, which
 * initView builds before the base setup runs. Because checkInputComplete and buildUploadModel read
 * writeCaseData rather than the views, collectCaseData has to run before them. Keyboard state is
 * tracked through focusedField and keyboardVisible so that a closing keyboard clears focus from
 * the field that last had it.
 */
package com.lorvario.medbrain.view.fragment.medbrainwrite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import com.common.base.base.base.PopSelectUserRole;
import com.common.base.base.util.NavigationUtil;
import com.common.base.event.cases.FinishClinicalWriteEvent;
import com.common.base.init.AppConfig;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.cases.CaseClinicalNormalTag;
import com.common.base.model.cases.CaseDiseaseBody;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.SaveCaseTag;
import com.common.base.model.cases.SelectTcmDiseaseBean;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.model.cases.UploadCaseModel;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.medbrain.MedChineseBrainGuideBody;
import com.common.base.model.medbrain.MedChineseBrainGuideModel;
import com.common.base.model.peopleCenter.OCRMedBrainImgResult;
import com.common.base.util.DelayUtils;
import com.common.base.util.StringUtil;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.business.CaseDraftUtil;
import com.common.base.util.business.AreaLookup;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.util.view.OnViewFocusListener;
import com.common.base.util.voice.VoiceInputHelper;
import com.common.base.view.widget.DialogProgress;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding;
import com.lorvario.medbrain.view.dialog.MedBrainChangeModelDialog;
import com.lorvario.medbrain.view.model.MedBrainWriteClinicalCaseBaseModel;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.DeviceUtil;
import com.galbetra.android.lib.util.KeyboardUtil;
import com.galbetra.android.lib.util.ListUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtil;
import com.google.gson.Gson;
import com.galdalix.expert.cases.utils.CaseTypeUtil;
import com.galdalix.expert.cases.view.widget.CaseTemplateView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.common.base.event.ScrollViewScrollToTopEvent;
import app.router.RouterHelper;
import app.common.constants.ShareUrls;
import statusbar.StatusBarHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedBrainWriteTCMCaseFragment extends MedBrainWriteClinicalCaseBaseFragment<HomeMedbrainWriteClinicalCaseBaseNewFragmentBinding, MedBrainWriteClinicalCaseBaseModel> implements View.OnClickListener {

    /**
     * Voice helpers for the tongue and pulse fields, created in bindListeners. Each appends the
     * recognized text to its own field.
     */
    private VoiceInputHelper tongueVoiceHelper;
    private VoiceInputHelper veinVoiceHelper;
    /**
     * Stays true unless the arguments say otherwise. When false, the fragment shows its own title
     * bar, and a saved draft or a FinishClinicalWriteEvent finishes the screen.
     */
    private boolean fromHome = true;
    private CaseDiseaseBody caseDiseaseBody;
    /**
     * Set only by onRemarkLoaded when the returned remark is non-empty. collectCaseData copies it
     * into writeCaseData.others.
     */
    private String otherRemark;
    /**
     * Written alongside every draft save. Replaced by the stored tag when a draft is restored, or
     * by a new empty tag if none is stored.
     */
    private SaveCaseTag saveCaseTag= new SaveCaseTag();
    // 1：主诉获得焦点，2：现病史获得焦点
    private int focusedField = 0;
    /**
     * Last keyboard state seen by adjustForKeyboard. Focus is cleared only on the change from
     * visible to hidden, not on every layout pass.
     */
    private boolean keyboardVisible = false;

    /**
     * Posted to the scroll view's queue so it runs after any pending layout. The target is the
     * view's top within its parent minus a 50 dp margin: at density 3, a top of 800 px scrolls to
     * 650 px.
     */
    private void scrollToView(View view) {
        binding.mSvMain.post(new Runnable() {
            @Override
            public void run() {
                binding.mSvMain.smoothScrollTo(0, view.getTop() - DensityUtils.dp2px(getContext(), 50));
            }
        });
    }


    @Override
    protected void initView() {
        // The keys match those put in newInstance. Without arguments, draftCacheKey keeps its
        // current value and fromHome stays true.
        if (getArguments() != null) {
            draftCacheKey = getArguments().getString("spm");
            fromHome = getArguments().getBoolean("isFromHome");
        }
        // Completed before super.initView() is called. Logged-in users get the prefix plus their
        // user id, so each user has a separate draft. Without user info every session shares the
        // bare prefix.
        draftFilePath = "CASE_CLINICAL_TCM_NAME_V2_";
        //有用户信息时按用户区分本地草稿
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            draftFilePath += UserInfoManager.getInstance().getUserId();
        }
        super.initView();
        // As a standalone screen the fragment shows its own title. Inside the home tab the title
        // row is hidden.
        if (!fromHome) {
            setTitle(getString(com.galdalix.expert.cases.R.string.case_history_inquire));
            binding.tvTitle.setText(AppConfig.getInstance().getString(R.string.case_history_inquire));
        }
        binding.rlTitle.setVisibility(fromHome ? View.GONE : View.VISIBLE);
        CaseTypeUtil.setWriteCaseType("TCM");
        // The TCM form shows the tongue, pulse, auxiliary examination and more-info areas. It
        // hides the symptom, physical-sign, other, abnormal and initial-disease sections and the
        // model switch that the shared layout also holds.
        binding.llyTongueTxt.setVisibility(View.VISIBLE);
        binding.rlyVein.setVisibility(View.VISIBLE);
        binding.addAuxiliaryExaminationView.setVisibility(View.VISIBLE);
        binding.caseClinicalSymptomView.setVisibility(View.GONE);
        binding.rlyCaseSymptomTitle.setVisibility(View.GONE);
        binding.tiZhengLayoutTitle.setVisibility(View.GONE);
        binding.exTizheng.setVisibility(View.GONE);
        binding.otherTitleLayout.setVisibility(View.GONE);
        binding.exOther.setVisibility(View.GONE);
        binding.caseClinicalAbnormalView.setVisibility(View.GONE);
        binding.rlyWdInitialDiseaseView.setVisibility(View.GONE);
        binding.llyMoreTitle.setVisibility(View.GONE);
        binding.llyMoreInfo.setVisibility(View.VISIBLE);
        binding.switchClinicalModel.setVisibility(View.GONE);
        binding.medicationRecord.setVisibility(View.GONE);
        // The labels read "medication history" and "TCM clinical".
        binding.caseUsedProductTitle.setText("用药史");
        binding.clinicalModel.setText("中医临床");
        // When the doubt input gains focus, the scroll view scrolls by its own height plus 40 dp.
        // ScrollView clamps the position, so this brings the bottom of the form, where the doubt
        // input sits, into view.
        binding.doubtView.setOnFocusListener(new OnViewFocusListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int mainHeight = binding.mSvMain.getHeight();
                    int top = DensityUtils.dp2px(getContext(), 40);
                    binding.mSvMain.scrollBy(0, mainHeight + top);
                }
            }
        });
        // Starts the doubt view with one empty entry. A restored draft replaces this in
        // onWriteCaseLoaded.
        List<String> og = new ArrayList<>();
        og.add("");
        binding.doubtView.setDoubts(new ArrayList<>(og));

        bindGenderChange();
        bindTitleClicks();
        bindAddAuxiliaryButton();
        binding.llyChangeType.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        // The stage written next is appended after the current ones (selectLast), and their count is
        // passed on; a null stage list counts as 0.
        binding.rlAddMedicationRecord.setOnClickListener(v -> {
            binding.cmvs.selectLast();
            RouterHelper.getRouter().openStagesPage(getActivity(),true,true,null,binding.cmvs.getStagesV2BeanList()!=null?binding.cmvs.getStagesV2BeanList().size():0);
        });
        // The back button goes through back(), which saves the draft with a toast.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        // bindListeners assigns childBearingsView and menstrualsView, and setAllHasDisease calls
        // into both, so it must run afterwards.
        bindListeners();
        registerKeyboardListener();
        setAllHasDisease(true);
    }

    /**
     * Passes one flag to all eleven section views. In this class it is only called with true, from
     * initView.
     */
    private void setAllHasDisease(boolean hasDisease) {
        binding.caseClinicalSymptomView.setHasDisease(hasDisease);
        binding.caseClinicalAbnormalView.setHasDisease(hasDisease);
        binding.caseClinicalFamilyInheritView.setHasDisease(hasDisease);
        binding.caseClinicalPastHistoryView.setHasDisease(hasDisease);
        binding.caseClinicalUsedProductView.setHasDisease(hasDisease);
        binding.caseClinicalPersonalHistoryView.setHasDisease(hasDisease);
        binding.caseClinicalPhysicalSignsView.setHasDisease(hasDisease);
        binding.caseClinicalMaritalStatusView.setHasDisease(hasDisease);
        childBearingsView.setHasDisease(hasDisease);
        menstrualsView.setHasDisease(hasDisease);
        binding.caseClinicalOtherView.setHasDisease(hasDisease);
    }

    /**
     * Reads the four text fields straight from the views, not from writeCaseData. The answer
     * arrives through viewModel.chineseGuideModel at onGuideLoaded, which also makes tvNext
     * clickable again.
     */
    private void requestChineseGuide() {
        MedChineseBrainGuideBody reqBody = new MedChineseBrainGuideBody();
        reqBody.symptoms = binding.diseaseMainTxt.getText().toString();
        reqBody.historyOfPresentIllness = binding.diseaseNow.getText().toString();
        reqBody.tongueDiagnosis = binding.tongue.getText().toString();
        reqBody.pulseTaking = binding.vein.getText().toString();
        viewModel.requestChineseGuide(reqBody);
    }

    /**
     * 检查是否填写完善
     */
    private boolean checkInputComplete() {
        // 检查就诊人信息
        String patientInfoError = binding.casePatientInfoView.getAgeError();
        // A non-empty age error from the patient view fails the check. The current age string is
        // passed to the alert together with the error.
        if (!StringUtil.isEmpty(patientInfoError)) {
            AlertDialogUtil.showAlert(getContext(), patientInfoError, getString(R.string.case_complete_now), true, binding.casePatientInfoView.getAgeString(), new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    scrollToView(binding.casePatientInfoView);
                }
            });
            return false;
        }
        // The TCM disease list comes from tCMInitialDiseaseView through collectCaseData. If there
        // are no diseases, the user is sent to that view.
        if (ListUtil.isEmpty(writeCaseData.tcmDiseaseAndSymptoms)) {
            AlertDialogUtil.showAlert(getContext(), getString(R.string.case_please_add_a_disease), getString(R.string.case_complete_now), true, null, new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    scrollToView(binding.tCMInitialDiseaseView);
                }
            });
            return false;
        }
        if (binding.diseaseMainTxt.getText().toString() == null || binding.diseaseMainTxt.getText().toString().length() == 0) {
            AlertDialogUtil.showAlert(getContext(), getString(R.string.case_please_add_disease_main_txt), getString(R.string.case_complete_now), true, null, new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    scrollToView(binding.diseaseMainTxt);
                }
            });
            return false;
        }
        if (binding.diseaseNow.getText().toString() == null || binding.diseaseNow.getText().toString().length() == 0) {
            AlertDialogUtil.showAlert(getContext(), getString(R.string.case_please_add_disease_now), getString(R.string.case_complete_now), true, null, new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    scrollToView(binding.diseaseNow);
                }
            });
            return false;
        }
        // Present illness needs at least 30 characters: 29 fails and 30 passes. This matches the
        // counter in the text watcher, which shows 0 left at 30.
        if (binding.diseaseNow.getText().toString().length() < 30) {
            AlertDialogUtil.showAlert(getContext(), getString(R.string.case_please_add_disease_now_length), getString(R.string.case_complete_now), true, null, new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    scrollToView(binding.diseaseNow);
                }
            });
            return false;
        }

        //疑问
        if (binding.doubtView.getDoubtPart() == null || binding.doubtView.getDoubtPart().getDoubts() == null || binding.doubtView.getDoubtPart().getDoubts().size() < 1) {
            AlertDialogUtil.showAlert(getContext(), getString(R.string.case_v3_doubt_describe), getString(R.string.case_complete_now), true, null, new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    scrollToView(binding.doubtView);
                }
            });
            return false;
        }

        return true;
    }

    /**
     * Both values are read back in initView. The spm value becomes draftCacheKey, which
     * collectCaseData writes into writeCaseData.spm.
     */
    public static MedBrainWriteTCMCaseFragment newInstance(String spm, boolean isFromHome) {
        MedBrainWriteTCMCaseFragment fragment = new MedBrainWriteTCMCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("spm", spm);
        bundle.putBoolean("isFromHome", isFromHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * binding is checked in both callbacks because they can fire when binding is null. On show,
     * the inherited inputEditText is scrolled into view only while it has focus, and emptyView is
     * shown. On hide, emptyView is gone again.
     */
    private void registerKeyboardListener() {
        KeyboardUtil.observeKeyboard(requireActivity(), new KeyboardUtil.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
                if (binding != null) binding.emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                if (inputEditText != null && inputEditText.hasFocus()) {
                    scrollFocusedIntoView(inputEditText);
                }
                if (binding != null) binding.emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void bindListeners() {
        // These inner views come from their wrapper views and are kept in inherited fields.
        // setAllHasDisease, collectCaseData and onWriteCaseLoaded all use them.
        menstrualsView = binding.caseClinicalHistoryMenstruals2View.getHistoryMenstrualsView();
        childBearingsView = binding.caseClinicalChildBearings2View.getChildBearingsView();
        binding.caseClinicalFamilyInheritView.setIsSupportExpend(true);
        binding.caseClinicalPastHistoryView.setIsSupportExpend(true);
        binding.caseClinicalUsedProductView.setIsSupportExpend(true);
        binding.caseClinicalPersonalHistoryView.setIsSupportExpend(true);
        binding.caseClinicalMaritalStatusView.setIsSupportExpend(true);
        childBearingsView.setIsSupportExpend(true);
        menstrualsView.setIsSupportExpend(true);
        bindFamilyInheritTags();
        bindPastHistoryTags();
        bindPersonalHistoryTags();
        bindUsedProductTags();
        bindMaritalStatusTags();
        bindChildBearingTags();
        bindMenstrualTags();

        // The write-case view reports whether the user is logged in and has a bound patient.
        // checkLoginForWriteCase decides what to show.
        binding.rlWriteCase.setListener((isLogin, isBindPatient) -> checkLoginForWriteCase(isLogin, isBindPatient));

        // Only gaining focus is recorded: 1 for chief complaint, 2 for present illness. Losing
        // focus never resets the value, so adjustForKeyboard clears whichever of the two was
        // focused last.
        binding.diseaseMainTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedField = 1;
                }
            }
        });
        binding.diseaseNow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedField = 2;
                }
            }
        });

        // Computed once. On a 2400 px tall screen the threshold is 800 px, and only a larger
        // covered area counts as a visible keyboard.
        int keyboardHeightThreshold = DeviceUtil.getScreenHeight(view.getContext()) / 3;
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> adjustForKeyboard(keyboardHeightThreshold);
        // Runs on every global layout of the fragment's root view, which is how keyboard open and
        // close are noticed here.
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // 语音输入按钮监听
        binding.imgZhuSuVoiceInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceHelper.start();
            }
        });

        binding.imgDiseaseNowVoiceInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceInput.start();
            }
        });


        // Each helper gets its own append method. Recognized text is added to the end of its field
        // instead of replacing it.
        voiceInput = VoiceInputHelper.create(getContext(), text -> appendToDiseaseNow(text));

        voiceHelper = VoiceInputHelper.create(getContext(), text -> appendToDiseaseMain(text));

        tongueVoiceHelper = VoiceInputHelper.create(getContext(), text -> appendToTongue(text));

        veinVoiceHelper = VoiceInputHelper.create(getContext(), text -> appendToVein(text));

        binding.imgTongueVoiceInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tongueVoiceHelper.start();
            }
        });

        binding.imgVeinVoiceInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                veinVoiceHelper.start();
            }
        });

        // Only afterTextChanged is used. It runs for typed, voice-appended, OCR-filled and
        // draft-restored text alike, since all of these go through the same EditText.
        binding.diseaseNow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Above 30 characters it shows the total, e.g. "已经输入45个字" ("45 characters
                // entered"). At 30 or fewer it shows the remainder, e.g. 12 typed gives "18", and
                // exactly 30 gives "0".
                int currentSize = binding.diseaseNow.getText().toString().length();
                if (currentSize > 30) {
                    binding.leastInput.setVisibility(View.GONE);
                    binding.diseaseNowHintNumber.setVisibility(View.GONE);
                    binding.diseaseNowHintNumberRight.setText("已经输入" + currentSize + "个字");
                } else {
                    binding.leastInput.setVisibility(View.VISIBLE);
                    binding.diseaseNowHintNumber.setVisibility(View.VISIBLE);
                    binding.diseaseNowHintNumber.setText("" + (30 - currentSize));
                    binding.diseaseNowHintNumberRight.setText("个字");
                }
            }
        });
    }

    /**
     * Not logged in opens login. Logged in without a bound patient opens the role picker. When
     * both are true nothing happens.
     */
    private void checkLoginForWriteCase(boolean isLogin, boolean isBindPatient) {
        if (!isLogin) {
            NavigationUtil.goLogin(getActivity(), 0);
        } else if (!isBindPatient) {
            new PopSelectUserRole(this, true, true).show(getActivity());
        }
    }

    /**
     * The keyboard height is the root view height minus the bottom of the visible window frame.
     * For example, 2400 − 1500 = 900, which is above an 800 threshold and counts as visible. Once
     * it drops to the threshold or below after being visible, focus is cleared from the last
     * focused text field.
     */
    private void adjustForKeyboard(int keyboardHeightThreshold) {
        // Layout passes can arrive when the fragment has no activity or window, and these checks
        // skip them.
        if (getActivity() == null || getActivity().getWindow() == null) {
            return;
        }
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        if (keypadHeight > keyboardHeightThreshold) {
            keyboardVisible = true;
        } else if (keyboardVisible) {
            keyboardVisible = false;
            if (focusedField == 1 && binding != null) {
                binding.diseaseMainTxt.clearFocus();
            } else if (focusedField == 2 && binding != null) {
                binding.diseaseNow.clearFocus();
            }
        }
    }

    /**
     * 语音识别结果追加到现病史
     *
     * @param msg
     */
    private void appendToDiseaseNow(String msg) {
        if (binding.diseaseNow != null) {
            String originalText = binding.diseaseNow.getText().toString();
            binding.diseaseNow.setText(String.format("%s%s", originalText, msg));
            CharSequence _text = binding.diseaseNow.getText();
            Spannable _spanText = (Spannable) _text;
            Selection.setSelection(binding.diseaseNow.getText(), _spanText.length());
        }
    }

    /**
     * Trims the joined text, so spaces at its outer ends go too: " 头痛" + "发热 " gives "头痛发热".
     */
    private void appendToDiseaseMain(String msg) {
        if (binding.diseaseMainTxt != null) {
            String originalText = binding.diseaseMainTxt.getText().toString();
            binding.diseaseMainTxt.setText(String.format("%s%s", originalText, msg).trim());
            CharSequence _text = binding.diseaseMainTxt.getText();
            Spannable _spanText = (Spannable) _text;
            Selection.setSelection(binding.diseaseMainTxt.getText(), _spanText.length());
        }
    }

    /**
     * Same append as present illness, with no trimming.
     */
    private void appendToTongue(String msg) {
        if (binding.tongue != null) {
            String originalText = binding.tongue.getText().toString();
            binding.tongue.setText(String.format("%s%s", originalText, msg));
            CharSequence _text = binding.tongue.getText();
            Spannable _spanText = (Spannable) _text;
            Selection.setSelection(binding.tongue.getText(), _spanText.length());
        }
    }

    /**
     * Trims like chief complaint.
     */
    private void appendToVein(String msg) {
        if (binding.vein != null) {
            String originalText = binding.vein.getText().toString();
            binding.vein.setText(String.format("%s%s", originalText, msg).trim());
            CharSequence _text = binding.vein.getText();
            Spannable _spanText = (Spannable) _text;
            Selection.setSelection(binding.vein.getText(), _spanText.length());
        }
    }

    /**
     * 保存草稿到本地
     */
    private Boolean saveDraftToCache(Integer integer) throws Throwable {
        clinicalCaseTimer.record();
        CaseDraftUtil.clearDraft(draftFilePath);
        CaseDraftUtil.saveTag(draftFilePath, userId, saveCaseTag);
        return CaseDraftUtil.saveDraft(draftFilePath, new Gson().toJson(writeCaseData));
    }

    /**
     * OCR results from the view model are applied by applyOcrResults.
     */
    public void onOcrResult(List<OCRMedBrainImgResult> data) {
        applyOcrResults(data);
    }

    /**
     * 切换就诊类型
     */
    public void showChangeModelDialog() {
        if (AppConfig.getInstance().isLogin()) {
            MedBrainChangeModelDialog.newInstance(templateBeans, CaseTemplateView.TYPE_TCM, templateCallback).show(getParentFragmentManager(), "DIALOG");
        } else {
            NavigationUtil.goLogin(getActivity(), 0);
        }
    }

    /**
     * Opens the guide screen with the model and makes the next button clickable again.
     */
    public void onGuideLoaded(MedChineseBrainGuideModel model) {
        RouterHelper.getRouter().showChineseGuide(getContext(), model);
        binding.tvNext.setClickable(true);
    }

    /**
     * 保存草稿
     */
    public void saveDraft(boolean isShowToast) {
        // Collected first, so the saved JSON matches what the views show at this moment.
        collectCaseData();
        // Form values are collected on the calling thread before the save goes through DelayUtils'
        // schedulers. On success the toast and the finish happen only when isShowToast is true;
        // an error is logged and finishes the screen only when leaving outside the home tab.
        Observable.just(1).map(integer -> saveDraftToCache(integer)).compose(DelayUtils.applySchedulers()).subscribe(new Observer<Boolean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false result is ignored silently. A toast and finish happen only for a
                // successful, visible save.
                if (aBoolean && isShowToast) {
                    ToastUtil.show(getContext(), getString(R.string.case_save_draft_success));
                    if (!fromHome) {
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.debug("saveDraft error: " + e);
                if (isShowToast && !fromHome) {
                    finish();
                }
            }
        });
    }

    /**
     * An empty remark keeps any earlier otherRemark. The remark reaches writeCaseData.others only
     * on the next collectCaseData, which the saveDraft(false) at the end of uploadCase runs.
     */
    public void onRemarkLoaded(MedBrainWriteClinicalCaseBaseModel.CaseWriteResult data) {
        if (!StringUtil.isEmpty(data.remark)) {
            otherRemark = data.remark;
        }
        uploadCase();
    }

    /**
     * EventBus delivers this on the main thread. It scrolls the form back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollViewScrollToTop(ScrollViewScrollToTopEvent event) {
        binding.mSvMain.smoothScrollTo(0, 0);
    }

    /**
     * A hidden fragment does nothing. Otherwise the draft is saved with a toast, and saveDraft
     * finishes the screen only outside the home tab.
     */
    @Override
    public void back() {
        if (!isHidden()) {
            saveDraft(true);
        }
    }

    /**
     * 提交病例
     */
    public void uploadCase() {
        // Built from the already collected writeCaseData. The full model is also sent as JSON in
        // caseDetail, while age, age unit, gender and disease names are copied into their own
        // fields.
        UploadCaseModel caseModel = buildUploadModel();
        String strCaseModel = new Gson().toJson(caseModel);
        LogUtil.debug("中医---->" + strCaseModel);
        UploadCaseBean uploadCaseBean = new UploadCaseBean();
        uploadCaseBean.setPatientAge(caseModel.patientAge);
        uploadCaseBean.setAgeUnit(caseModel.ageUnit);
        uploadCaseBean.setPatientGender(caseModel.patientGender);
        uploadCaseBean.setCaseDetail(strCaseModel);
        uploadCaseBean.setCaseTemplateCode(20);
        //疾病名称
        uploadCaseBean.setDiseaseNames(caseModel.diseaseName);
        uploadCaseBean.setNeedMbAnswer(false);
        viewModel.uploadCase(uploadCaseBean);
        // Right after the upload request, the current form is stored again as a draft without a
        // toast. onSubmitSuccess clears the draft and its tag.
        saveDraft(false);
    }

    /**
     * On success the draft and its tag are removed, the time from clinicalCaseTimer is reported to
     * analytics with the case id, and the case detail URL built from the id is opened.
     */
    public void onSubmitSuccess(String caseId) {
        ToastUtil.show(getContext(), getString(com.galdalix.expert.cases.R.string.case_submit_success));
        CaseDraftUtil.clearDraft(draftFilePath);
        CaseDraftUtil.removeTag(draftFilePath, userId);

        long spend = clinicalCaseTimer.getElapsed();
        AnalyseUtil.getInstance().trackDuration("112001", "CASE", caseId, spend, getPage());

        NavigationUtil.navigate(requireContext(), String.format(ShareUrls.CaseUrls.CASE_DETAIL, caseId));
    }

    /**
     * Only a standalone screen finishes on this event. In the home tab it is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishClinicalWriteEvent event) {
        if (!fromHome){
            finish();
        }
    }

    @Override
    public void onTemplatesLoaded(List<CaseTemplateBean> data) {
        if (data != null) {
            templateBeans.addAll(data);
        }
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        viewModel.uploadedCase.observe(getViewLifecycleOwner(), this::onSubmitSuccess);
        viewModel.caseWriteResult.observe(getViewLifecycleOwner(), this::onRemarkLoaded);
        viewModel.chineseGuideModel.observe(getViewLifecycleOwner(), this::onGuideLoaded);
        viewModel.ocrResults.observe(getViewLifecycleOwner(), this::onOcrResult);
    }

    /**
     * Only entries named "主诉" (chief complaint) and "现病史" (present illness) are used; any other
     * name is ignored. Each match replaces the field's text, so a later entry with the same name
     * wins. The progress dialog is dismissed even when the list is null or empty.
     */
    protected void applyOcrResults(List<OCRMedBrainImgResult> data) {
        if (data != null && data.size() > 0) {
            for (OCRMedBrainImgResult medBrainImgResult : data) {
                switch (medBrainImgResult.name) {
                    case "主诉":
                        binding.diseaseMainTxt.setText(medBrainImgResult.value);
                        break;
                    case "现病史":
                        binding.diseaseNow.setText(medBrainImgResult.value);
                        break;
                    default:
                }
            }
        }
        DialogProgress.dismissDialog();
    }

    @Override
    protected void onAuxiliarySelected(int selectedAuxiliario) {
        // TCM 暂时不处理
    }

    /**
     * Replaces the stage list with an empty one instead of removing stages one by one.
     */
    public void clearStages() {
        binding.cmvs.setStages(new ArrayList<>());
    }


    /**
     * Sends writeCaseData as it stands. Call collectCaseData first if the views have changed since
     * the last collection.
     */
    protected void submitWriteCase() {
        viewModel.submitCase(writeCaseData, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4660:
                case 4661:
                    currentAuxiliaryView.handleActivityResult(requestCode, resultCode, data);
                    break;
                case 128:
                    StagesV2Bean stagesBean = (StagesV2Bean) data.getSerializableExtra("stagesV2Bean");
                    binding.cmvs.addStage(stagesBean);
                    break;

                case 993:
                    SignedMemberBean result = (SignedMemberBean) data.getParcelableExtra("choose_patient");
                    binding.casePatientInfoView.setPatientInfoToView(result);
                    break;
                default:
            }
        }
    }


    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(getActivity());
        int i = v.getId();
        if (i == R.id.tv_next) {
            collectCaseData();
            if (checkInputComplete()) {
                uploadCase();
            }
        } else if (i == R.id.llyChangeType) {
            // 切换就诊类型
            if (AppConfig.getInstance().isLogin()) {
                MedBrainChangeModelDialog.newInstance(templateBeans, CaseTemplateView.TYPE_TCM, templateCallback).show(getParentFragmentManager(), "DIALOG");
            } else {
                NavigationUtil.goLogin(getActivity(), 0);
            }
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (!fromHome) {
            StatusBarUtil.setTitlePadding(getActivity(), binding.rlTitle, null, 54);
            StatusBarHelper.setLightMode(getActivity(), true);
        }
    }


    /**
     * Creates writeCaseData if needed, then fills it from every view. The patient view may return
     * a different object, so its result is assigned back. Every call also resets templateType,
     * features, classifier, isPromiseTrue and spm to fixed values.
     */
    public void collectCaseData() {
        if (writeCaseData == null) {
            writeCaseData = new WriteCaseV3();
        }
        writeCaseData.setContinueAsk(true);
        writeCaseData = binding.casePatientInfoView.fillCase(writeCaseData);
        writeCaseData.templateType = "TCM";
        //这个默认需要传
        HashMap<String, String> features = new HashMap<>(8);
        features.put("serviceLevel", "B");
        writeCaseData.features = features;
        writeCaseData.classifier = "ONLINE_ASK";
        writeCaseData.isPromiseTrue = true;
        writeCaseData.spm = draftCacheKey;
        writeCaseData.symptoms = binding.diseaseMainTxt.getText().toString();
        writeCaseData.historyOfPresentIllness = binding.diseaseNow.getText().toString();

        // The stage view writes its stages into the case object and hands it back; the result is
        // assigned back as well.
        writeCaseData = binding.cmvs.fillWriteCase(writeCaseData, false);

        writeCaseData.tongueDiagnosis = binding.tongue.getText().toString();
        writeCaseData.pulseTaking = binding.vein.getText().toString();
        //病例检查报告、检验报告
        writeCaseData.assistantExamination = getNormalExamination().assistantExamination;
        writeCaseData.auxiliaryExaminationPart = getAuxiliaryParts();
        writeCaseData.childbearingHistoryPart = getChildbearingHistory();
        writeCaseData.menstrualHistoryPart = getMenstrualHistory();
        //家族史收集
        List<CaseTag> familyHeredityList = binding.caseClinicalFamilyInheritView.getEditContent();
        List<CaseClinicalNormalTag> list = new ArrayList<>();
        // Family history is built only when there are entries: the names go into the part's
        // disease list, and a type-40 tag with the detail as remark goes into caseFamilyHistory.
        if (!ListUtil.isEmpty(familyHeredityList)) {
            WriteCaseV3.FamilyHeredityPartBean familyHeredityPartBean = new WriteCaseV3.FamilyHeredityPartBean();
            List<String> rateList = new ArrayList<>();
            for (CaseTag caseTag : familyHeredityList) {
                rateList.add(caseTag.value);
                CaseClinicalNormalTag etag = new CaseClinicalNormalTag();
                etag.name = caseTag.value;
                etag.remark = caseTag.detail;
                etag.type = 40;
                list.add(etag);
            }
            familyHeredityPartBean.setDiseaseNames(rateList);
            writeCaseData.setFamilyHeredityPart(familyHeredityPartBean);
            writeCaseData.caseFamilyHistory = list;
        }
        // The other history lists are rebuilt from scratch on each call, each with its own type
        // code: past 10, personal 20, marriage 30, medication 50. A tag with value "hypertension"
        // and detail "5 years" becomes name "hypertension", remark "5 years", type 10.
        List<CaseClinicalNormalTag> pastMedicalHistoryV2 = new ArrayList<>();
        List<CaseTag> pastMedicalHistoryList = binding.caseClinicalPastHistoryView.getEditContent();
        for (CaseTag caseTag : pastMedicalHistoryList) {
            CaseClinicalNormalTag etag = new CaseClinicalNormalTag();
            etag.name = caseTag.value;
            etag.remark = caseTag.detail;
            etag.type = 10;
            pastMedicalHistoryV2.add(etag);
        }
        writeCaseData.pastMedicalHistoryV2 = pastMedicalHistoryV2;
        List<CaseClinicalNormalTag> personalHistoryPartV3 = new ArrayList<>();
        List<CaseTag> personalHistoryPartList = binding.caseClinicalPersonalHistoryView.getEditContent();
        for (CaseTag caseTag : personalHistoryPartList) {
            CaseClinicalNormalTag etag = new CaseClinicalNormalTag();
            etag.name = caseTag.value;
            etag.remark = caseTag.detail;
            etag.type = 20;
            personalHistoryPartV3.add(etag);
        }
        writeCaseData.personalHistoryPartV3 = personalHistoryPartV3;
        List<CaseClinicalNormalTag> marriageHistoryPartV2 = new ArrayList<>();
        List<CaseTag> marriageHistoryPartList = binding.caseClinicalMaritalStatusView.getEditContent();
        for (CaseTag caseTag : marriageHistoryPartList) {
            CaseClinicalNormalTag etag = new CaseClinicalNormalTag();
            etag.name = caseTag.value;
            etag.remark = caseTag.detail;
            etag.type = 30;
            marriageHistoryPartV2.add(etag);
        }
        writeCaseData.marriageHistoryPartV2 = marriageHistoryPartV2;
        List<CaseClinicalNormalTag> medicationHistoryPartV2 = new ArrayList<>();
        List<CaseTag> medicationHistoryPartList = binding.caseClinicalUsedProductView.getEditContent();
        for (CaseTag caseTag : medicationHistoryPartList) {
            CaseClinicalNormalTag etag = new CaseClinicalNormalTag();
            etag.name = caseTag.value;
            etag.remark = caseTag.detail;
            etag.type = 50;
            medicationHistoryPartV2.add(etag);
        }
        writeCaseData.medicationHistoryPartV2 = medicationHistoryPartV2;
        writeCaseData.medBrainWriteCaseDraft = caseDrafts;
        writeCaseData.tcmDiseaseAndSymptoms = binding.tCMInitialDiseaseView.getTcmData();
        writeCaseData.westernMedicineDiagnosis = binding.tCMInitialDiseaseView.getWmData();
        writeCaseData.setDoubtPart(binding.doubtView.getDoubtPart());

        if (!TextUtils.isEmpty(otherRemark)) {
            writeCaseData.others = otherRemark;
        }

        //生育史
        writeCaseData.childbearingHistoryPart = getChildbearingHistory();
        // The list is cleared before refilling so repeated calls don't duplicate. Tags "A" and "B"
        // give historyChildbearings [A, B] and others "A,B"; no tags gives an empty string.
        if (writeCaseData.childbearingHistoryPart != null) {
            List<CaseTag> selectedTags = childBearingsView.getEditContent();
            writeCaseData.historyChildbearings.clear();
            StringBuilder stringBuilder = new StringBuilder();
            if (!ListUtil.isEmpty(selectedTags)) {
                int count = 0;
                for (CaseTag caseTag : selectedTags) {
                    if (count != 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(caseTag.value);
                    writeCaseData.historyChildbearings.add(caseTag.value);
                    count++;
                }
            }
            writeCaseData.childbearingHistoryPart.others = stringBuilder.toString();
        }


        //月经史
        writeCaseData.menstrualHistoryPart = getMenstrualHistory();
        // Joined the same way as the childbearing tags, with commas between values and no trailing
        // comma.
        List<CaseTag> selectedTags=menstrualsView.getEditContent();
        writeCaseData.historyMenstruals.clear();
        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        if (!ListUtil.isEmpty(selectedTags)) {
            for (CaseTag caseTag : selectedTags) {
                writeCaseData.historyMenstruals.add(caseTag.value);
                if (count != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(caseTag.value);
                count++;
            }
        }
        writeCaseData.menstrualHistoryPart.others = stringBuilder.toString();
    }

    /**
     * Returns null when nothing has been collected. Otherwise it maps the collected data into the
     * upload model's field names and codes.
     */
    public UploadCaseModel buildUploadModel() {
        if (writeCaseData == null) {
            return null;
        }
        UploadCaseModel caseModel = new UploadCaseModel();
        //性别
        caseModel.patientGender = "FEMALE".equals(writeCaseData.patientGender) ? 2 : 1;
        caseModel.patientAge = writeCaseData.patientAge;
        // 岁 (years) is 10, 月 (months) is 20, 天 (days) is 30. Any other unit leaves ageUnit at the
        // model's default.
        if ("岁".equals(writeCaseData.ageUnit)) {
            caseModel.ageUnit = 10;
        } else if ("月".equals(writeCaseData.ageUnit)) {
            caseModel.ageUnit = 20;
        } else if ("天".equals(writeCaseData.ageUnit)) {
            caseModel.ageUnit = 30;
        }
        if (writeCaseData.address != null) {
            caseModel.provinceCode = writeCaseData.address.getProvinceCode() + "";
            caseModel.cityCode = writeCaseData.address.getCityCode() + "";
            caseModel.districtCode = writeCaseData.address.getDistrictCode() + "";
        }
        caseModel.profession = writeCaseData.profession;
        int count = 0;
        StringBuilder westernMedicineDiagnosisBuilder = new StringBuilder();
        // Joined with commas: ["a", "b"] gives "a,b" and an empty list gives "".
        for (String westernMedicineDiagnosis : writeCaseData.westernMedicineDiagnosis) {
            if (count != 0) {
                westernMedicineDiagnosisBuilder.append(",");
            }
            westernMedicineDiagnosisBuilder.append(westernMedicineDiagnosis);
            count++;
        }
        caseModel.westernMedicineDiagnosis = westernMedicineDiagnosisBuilder.toString();
        caseModel.symptoms = writeCaseData.symptoms;
        caseModel.historyOfpresentIllness = writeCaseData.historyOfPresentIllness;
        caseModel.tongueDiagnosis = writeCaseData.tongueDiagnosis;
        caseModel.pulseTaking = writeCaseData.pulseTaking;
        //老的辅助检查
        caseModel.report = writeCaseData.assistantExamination;
        //新的
        caseModel.auxiliaryExaminationPart = writeCaseData.auxiliaryExaminationPart;
        LogUtil.debug("中医--->" + new Gson().toJson(caseModel.auxiliaryExaminationPart));
        caseModel.pastMedicalHistory = writeCaseData.pastMedicalHistoryV2;
        caseModel.personalHistoryPart = writeCaseData.personalHistoryPartV3;
        caseModel.marriageHistoryPart = writeCaseData.marriageHistoryPartV2;
        caseModel.childbearingHistoryPart = writeCaseData.childbearingHistoryPart;
        caseModel.menstrualHistoryPart = writeCaseData.menstrualHistoryPart;
        caseModel.familyHistoryPart = writeCaseData.caseFamilyHistory;
        caseModel.medicationHistoryPart = writeCaseData.medicationHistoryPartV2;
        // The TCM diagnosis is sent as a JSON string of the whole list.
        if (writeCaseData.tcmDiseaseAndSymptoms != null) {
            caseModel.traditionalMedicineDiagnosis = new Gson().toJson(writeCaseData.tcmDiseaseAndSymptoms);
        }
        List<String> doubtList = new ArrayList<>();
        // Only the doubt texts are kept, sent as a JSON array: doubts "x" and "y" give ["x","y"].
        if (writeCaseData.getDoubtPart() != null) {
            for (WriteCaseV3.DoubtPartBean.DoubtsBean doubtsBean : writeCaseData.getDoubtPart().getDoubts()) {
                doubtList.add(doubtsBean.getDoubtX());
            }
            caseModel.doubt = new Gson().toJson(doubtList);
        }

        return caseModel;
    }


    @Override
    protected void onWriteCaseLoaded(WriteCaseV3 caseDraftDate) {
        if (writeCaseData == null) {
            writeCaseData = new WriteCaseV3();
            binding.caseClinicalHistoryMenstruals2View.setVisibility(View.GONE);
        } else {
            SelectTcmDiseaseBean diseaseBean = writeCaseData.tcmDiseaseBeans;
            // An spm passed in the arguments takes precedence. The stored one is used only when
            // none was given.
            if (StringUtil.isEmpty(draftCacheKey)) {
                draftCacheKey = writeCaseData.spm;
            }
            saveCaseTag = CaseDraftUtil.getTag(draftFilePath, userId);
            if (saveCaseTag == null) {
                saveCaseTag = new SaveCaseTag();
            }

            if (writeCaseData.patientDistrict != 0) {
                AreaLookup.getAreaName(writeCaseData.patientDistrict);
            }
            if (writeCaseData.patientBirthDistrict != 0) {
                AreaLookup.getAreaName(writeCaseData.patientBirthDistrict);
            }
            binding.casePatientInfoView.setModelV3ToView(writeCaseData);
            // The menstrual section is shown only for female patients.
            if ("FEMALE".equals(writeCaseData.patientGender)) {
                binding.caseClinicalHistoryMenstruals2View.setVisibility(View.VISIBLE);
            } else {
                binding.caseClinicalHistoryMenstruals2View.setVisibility(View.GONE);
            }

            binding.diseaseMainTxt.setText(writeCaseData.symptoms);
            binding.diseaseNow.setText(writeCaseData.historyOfPresentIllness);
            binding.tongue.setText(writeCaseData.tongueDiagnosis);
            binding.vein.setText(writeCaseData.pulseTaking);
            StageBean stageBean = writeCaseData.stage;
            if (stageBean != null) {
                binding.cmvs.setStages(stageBean.stagesV2);
            }

            binding.tCMInitialDiseaseView.setTcmData(writeCaseData.tcmDiseaseAndSymptoms);
            binding.tCMInitialDiseaseView.setWmData(writeCaseData.westernMedicineDiagnosis);
            // Stored doubts replace the single empty entry set up in initView.
            if (writeCaseData.getDoubtPart() != null) {
                List<String> og = new ArrayList<>();
                for (WriteCaseV3.DoubtPartBean.DoubtsBean doubtsBean : writeCaseData.getDoubtPart().getDoubts()) {
                    og.add(doubtsBean.getDoubtX());
                }
                binding.doubtView.setDoubts(og);
            }
        }
        //设置辅助检查的本地数据
        showNormalExamination(writeCaseData.assistantExamination);
        showAuxiliaryParts(writeCaseData.auxiliaryExaminationPart);
        showChildbearingHistory(writeCaseData.childbearingHistoryPart);
        showMenstrualHistory(writeCaseData.menstrualHistoryPart);

        // With stored tag drafts, each section's tags are rebuilt from caseDrafts. Without them,
        // every tag section is cleared.
        if (caseDraftDate.medBrainWriteCaseDraft != null) {
            caseDrafts = caseDraftDate.medBrainWriteCaseDraft;
            updateFamilyInheritTags(true);
            updatePastHistoryTags(true);
            updatePersonalHistoryTags(true);
            updateUsedProductTags(true);
            updateMaritalStatusTags(true);
            updateChildBearingTags(true);
            updateMenstrualTags(true);
        } else {
            binding.caseClinicalFamilyInheritView.setContent(null);
            binding.caseClinicalPastHistoryView.setContent(null);
            binding.caseClinicalUsedProductView.setContent(null);
            binding.caseClinicalPersonalHistoryView.setContent(null);
            binding.caseClinicalMaritalStatusView.setContent(null);
            childBearingsView.setContent(null);
            menstrualsView.setContent(null);
        }
    }


}
