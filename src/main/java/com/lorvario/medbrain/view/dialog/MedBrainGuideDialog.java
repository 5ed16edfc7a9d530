/*
 * Runs a guided case inquiry in a bottom sheet. Each server response names the next kind of
 * information to ask for, the sheet shows one question view for it, and the user's answer is
 * posted back to get the following question. The builder supplies patient details, the first
 * response and a callback, and onViewCreated renders that first response. Each confirm click runs
 * submitStep, which writes the current step's answers into the shared MedBrainGuideBody and sends
 * it, and then dispatchCallback, which hands the same answers to the callback. When a response
 * arrives, renderInquiry folds that round's increase lists into the filled lists, sets STEP and
 * builds the next view; once nothing is left to ask, it passes the response to the callback and
 * closes the sheet. STEP, guideBody, offset and possibleDiseases carry state from one round to the
 * next.
 */
package com.lorvario.medbrain.view.dialog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import model.AnswerData;

import com.common.base.init.AppConfigStore;
import com.common.base.model.Nation;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.Address;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.medbrain.MedBrainGuideBody;
import com.common.base.model.medbrain.MedBrainGuideModel;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.view.customerviews.medbrain.MbChoiceInspeationTagView;
import com.lorvario.medbrain.view.customerviews.medbrain.MbClinicalAbnormalView;
import com.lorvario.medbrain.view.customerviews.medbrain.MbClinicalSymptomView;
import com.lorvario.medbrain.view.customerviews.medbrain.MbInputView;
import com.lorvario.medbrain.view.customerviews.medbrain.MbMultipleChoiceWithSelfInputTagView;
import com.lorvario.medbrain.view.customerviews.medbrain.MbRadioWithSelfInputTagView;
import com.lorvario.medbrain.view.customerviews.medbrain.MbShowDialogSelectView;
import com.lorvario.medbrain.view.customerviews.medbrain.MedBrainTagView;
import com.lorvario.medbrain.view.customerviews.medbrain.MbAnswerData;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能描述 病例引导
 */
public class MedBrainGuideDialog extends BottomSheetDialogFragment {
    /**
     * 弹窗类型
     */


    private static final int STEP_SYMPTOM = 0;             // 症状体征
    private static final int STEP_INSPECTION = 1;             // 辅助检查
    private static final int STEP_FAMILY_HISTORY = 2;             // 家族史
    private static final int STEP_DISEASE_HISTORY = 3;             // 既往史
    private static final int STEP_PERSONAL_DISEASE_HISTORY = 4;           // 个人史
    private static final int STEP_PRODUCT_HISTORY = 5;             // 曾用产品
    private static final int STEP_MENSTRUAL_HISTORY = 6;           // 月经史
    private static final int STEP_OBSTETRICAL_HISTORY = 7;           // 婚姻史
    private static final int STEP_CHILDBEARING_HISTORY = 8;           // 生育史
    private static final int STEP_SPECIAL_STAGE = 9;               // 特殊时期
    private static final int STEP_OTHER = 10;             // 其他
    private static final int STEP_PART = 11;           // 发病部位
    private static final int STEP_SELECT_DIALOG = 12;           // 选择弹窗
    /**
     * Only renderInquiry sets STEP_FINISH, and only when the response recommends nothing more;
     * dispatchCallback then reports the response and dismisses the sheet, so this value is never
     * answered by the user.
     */
    private static final int STEP_FINISH = 100;           // 诊断信息填写完毕，填写诊疗信息

    /**
     * 引导数据的类型
     */
    private String source;
    /**
     * 性别
     */
    private String gender;

    /**
     * Age, ageUnit and gender come from the builder and are written into guideBody again on every
     * submitStep, so each request carries the patient's details.
     */
    private int age;
    private String ageUnit;
    /**
     * 对话的前期诊断
     */
    private List<Disease> diseases;

    /**
     * Picker created when a response carries a non-empty type; dispatchCallback reads the picked
     * value from the response model by currentType and only checks that this view exists.
     */
    private MbShowDialogSelectView selectDialogView;
    /**
     * 病例引导弹框高度占屏幕高度的比例
     */
    private float screenRatio = 0.72F;
    /**
     * One field per kind of question. renderInquiry creates a fresh view each round and stores it
     * here, so submitStep and dispatchCallback read the view of the step that was shown last;
     * views from earlier rounds remain referenced but are no longer in the container.
     */
    private MbClinicalSymptomView symptomView;
    private MbClinicalAbnormalView abnormalView;
    private MbInputView inputView;

    /**
     * Shared by both inspection choice views; createConstraintChoiceView and createTextChoiceView
     * each replace it, and submitStep reads it only when isInput is false.
     */
    private MbChoiceInspeationTagView choiceTagView;

    private MbMultipleChoiceWithSelfInputTagView familyHistoryView;
    private MbMultipleChoiceWithSelfInputTagView diseaseHistoryView;
    private MbMultipleChoiceWithSelfInputTagView personalHistoryView;
    private MbMultipleChoiceWithSelfInputTagView productHistoryView;
    private MbMultipleChoiceWithSelfInputTagView menstrualHistoryView;
    private MbRadioWithSelfInputTagView obstetricalHistoryView;
    private MbMultipleChoiceWithSelfInputTagView childbearingHistoryView;
    private MbMultipleChoiceWithSelfInputTagView specialStageView;
    private MbMultipleChoiceWithSelfInputTagView otherView;
    private MbMultipleChoiceWithSelfInputTagView partView;


    /**
     * Holds the single question view of the current round; renderInquiry empties it before adding
     * the next one.
     */
    private FrameLayout contentContainer;
    private TextView contentText;
    private TextView confirmButton;
    private TextView titleText;
    /**
     * 点击关闭引导流程
     */
    private ImageView closeView;


    /**
     * Set only from the builder; receives each confirmed answer, the final response and the
     * manual-inquiry exit.
     */
    private MedBrainGuideCallback callback;
    /**
     * 辅助诊断类型
     */
    private String currentType;
    /**
     * 可能的疾病
     */
    private List<String> possibleDiseases;
    /**
     * Current question kind, one of the STEP_ constants. renderInquiry sets it when a response is
     * shown, and both submitStep and dispatchCallback branch on it, so the two act on the question
     * the user is answering as long as they run before the next response is rendered.
     */
    private int STEP = 0;

    /**
     * Grows as inspection answers are submitted and is not cleared in this class, so
     * onInspectionPicked receives the inspection results gathered since the sheet opened, not just
     * the latest one.
     */
    private List<AbnormalStandardBean> abnormalBeans = new ArrayList<>();
    /**
     * True when the current inspection element uses the free input view instead of a choice view;
     * set in renderInquiry and read by submitStep to decide where the answer comes from.
     */
    private boolean isInput = false;
    private TextView assessmentButton;
    private Guideline guideline;
    /**
     * Starts from the builder's manualInquiry flag. While true, the sheet shows only the
     * manual-inquiry message and confirm calls onFinish; renderInquiry resets it to false whenever
     * a response is shown.
     */
    private boolean isNoInquiry;
    /**
     * The inspection element asked this round, taken from the first recommended element.
     * submitStep writes the entered or chosen value into it before adding it to abnormalBeans.
     */
    private AbnormalStandardBean currentAbnormal;
    private LinearLayout contentLayout;
    /**
     * Copied from each response in renderInquiry and sent back unchanged by every step branch of
     * submitStep in the next request.
     */
    private String offset;
    /**
     * Created in onViewCreated; submitStep shows it and renderInquiry hides it, so both rely on
     * onViewCreated having run first.
     */
    private ProgressDialog progressDialog;

    /**
     * Request body kept across rounds. submitStep writes the current round's answers into the
     * increase fields. After each response, renderInquiry appends them to the matching filled
     * fields and clears them, so the next request lists earlier answers as filled and only new
     * ones as increases.
     */
    private MedBrainGuideBody guideBody;
    /**
     * First response, given to the builder; onViewCreated renders its CASE_INQUIRY part directly
     * without a request.
     */
    private MedBrainGuideModel guideModel;
    /**
     * Collapsed height of the sheet in pixels, computed in onCreateView and applied when the
     * dialog is shown.
     */
    private int peekHeight;
    /**
     * 是否仅要求获得治疗建议
     */
    private boolean treatmentOnly=false;

    /**
     * Used by the system to re-create the sheet after rotation or process death. The builder's
     * state is lost then, so guideBody stays null and onViewCreated closes the sheet.
     */
    public MedBrainGuideDialog() {
    }

    /**
     * Copies every builder field, then appends each given disease name to the body's
     * primaryDiseases. The append is skipped when that list is null, and the body is touched only
     * when the disease list is non-empty.
     */
    private MedBrainGuideDialog(MedBrainGuideDialogBuilder builder) {
        source = MedBrainGuideDialogBuilder.getSource(builder);
        gender = MedBrainGuideDialogBuilder.getGender(builder);
        age = MedBrainGuideDialogBuilder.getAge(builder);
        ageUnit = MedBrainGuideDialogBuilder.getAgeUnit(builder);
        diseases = MedBrainGuideDialogBuilder.getDiseases(builder);
        screenRatio = MedBrainGuideDialogBuilder.getScreenRatio(builder);
        isNoInquiry = MedBrainGuideDialogBuilder.isManualInquiry(builder);
        callback = MedBrainGuideDialogBuilder.getCallback(builder);
        guideBody = MedBrainGuideDialogBuilder.getGuideBody(builder);
        guideModel = MedBrainGuideDialogBuilder.getGuideModel(builder);
        treatmentOnly = MedBrainGuideDialogBuilder.isTreatmentOnly(builder);
        for (Disease disease : diseases) {
            if (guideBody.primaryDiseases != null) {
                guideBody.primaryDiseases.add(disease.name);
            }
        }
    }

    /**
     * Sends one analytics event per rendered response. The full request body is serialized as the
     * intentions, and a slimmed copy of the response is serialized as the results; both use Gson.
     */
    private void reportGuideLog(MedBrainGuideBody guideBody, MedBrainGuideModel.MedBrainGuideInnerModel model) {
        StringBuffer chiefSymptomNames = new StringBuffer("");
        if (!ListUtils.isEmpty(diseases)) {
            int size = diseases.size();
            for (int i = 0; i < size; i++) {
                Disease disease = diseases.get(i);
                String chiefSymptomName = disease.name;
                if (chiefSymptomNames.length() == 0 && !TextUtils.isEmpty(chiefSymptomName))
                    chiefSymptomNames.append(chiefSymptomName);
                else if (!TextUtils.isEmpty(chiefSymptomName)) {
                    chiefSymptomNames.append(",");
                    chiefSymptomNames.append(chiefSymptomName);
                }
            }
        }

        String intentions = new Gson().toJson(guideBody);
        // Copying only possible diseases, recommended symptoms and recommended inspection elements
        // into a new model keeps every other response field out of the logged JSON.
        MedBrainGuideModel.MedBrainGuideInnerModel modelLog = new MedBrainGuideModel.MedBrainGuideInnerModel();
        modelLog.possibleDiseases = model.possibleDiseases;
        modelLog.recommendSymptoms = model.recommendSymptoms;
        modelLog.recommendInspectionElements = model.recommendInspectionElements;
        // The page name is the simple class name of the host context, or an empty string when
        // getContext returns null because the fragment is detached.
        String results = new Gson().toJson(modelLog);
        //埋点
        AnalyseUtil.getInstance().trackCaseGuide(intentions, source, results, getContext() != null ? getContext().getClass().getSimpleName() : "");
    }

    /**
     * Collects the dialog's inputs before construction. screenRatio defaults to 0.72 and diseases
     * to an empty list, so the constructor's loop has a list to iterate when setDiseases is never
     * called.
     */
    public static final class MedBrainGuideDialogBuilder {
        private String source;
        private String gender;
        private int age;
        private String ageUnit;
        private List<Disease> diseases = new ArrayList<>();
        private boolean manualInquiry;
        private float screenRatio = 0.72F;

        private MedBrainGuideCallback callback;
        private MedBrainGuideBody guideBody;
        private MedBrainGuideModel guideModel;
        private boolean treatmentOnly = false;

        public MedBrainGuideDialogBuilder() {
        }

        /**
         * Package-level readers used by the dialog's private constructor; the setters below each
         * return this so calls can be chained.
         */
        static int getAge(MedBrainGuideDialogBuilder builder) {
            return builder.age;
        }

        static String getAgeUnit(MedBrainGuideDialogBuilder builder) {
            return builder.ageUnit;
        }

        static MedBrainGuideBody getGuideBody(MedBrainGuideDialogBuilder builder) {
            return builder.guideBody;
        }

        static float getScreenRatio(MedBrainGuideDialogBuilder builder) {
            return builder.screenRatio;
        }

        static String getGender(MedBrainGuideDialogBuilder builder) {
            return builder.gender;
        }

        static boolean isTreatmentOnly(MedBrainGuideDialogBuilder builder) {
            return builder.treatmentOnly;
        }

        static String getSource(MedBrainGuideDialogBuilder builder) {
            return builder.source;
        }

        static MedBrainGuideCallback getCallback(MedBrainGuideDialogBuilder builder) {
            return builder.callback;
        }

        static MedBrainGuideModel getGuideModel(MedBrainGuideDialogBuilder builder) {
            return builder.guideModel;
        }

        static List<Disease> getDiseases(MedBrainGuideDialogBuilder builder) {
            return builder.diseases;
        }

        static boolean isManualInquiry(MedBrainGuideDialogBuilder builder) {
            return builder.manualInquiry;
        }

        public MedBrainGuideDialogBuilder setAge(int age) {
            this.age = age;
            return this;
        }

        public MedBrainGuideDialogBuilder setAgeUnit(String ageUnit) {
            this.ageUnit = ageUnit;
            return this;
        }

        public MedBrainGuideDialogBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public MedBrainGuideDialogBuilder setScreenRatio(float screenRatio) {
            this.screenRatio = screenRatio;
            return this;
        }

        public MedBrainGuideDialogBuilder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        /**
         * A null body is replaced by a new empty one, so a dialog built after this call never
         * starts with a null body. If the setter is never called, guideBody stays null and
         * onViewCreated dismisses the sheet.
         */
        public MedBrainGuideDialogBuilder setGuideBody(MedBrainGuideBody guideBody) {
            if (guideBody != null)
                this.guideBody = guideBody;
            else
                this.guideBody = new MedBrainGuideBody();

            return this;
        }

        /**
         * The first response rendered by onViewCreated. Its CASE_INQUIRY is read directly whenever
         * manualInquiry is false, so the model must be non-null in that case.
         */
        public MedBrainGuideDialogBuilder setGuideModel(MedBrainGuideModel guideModel) {


            this.guideModel = guideModel;

            return this;
        }

        public MedBrainGuideDialogBuilder setTreatmentOnly(boolean treatmentOnly) {
            this.treatmentOnly = treatmentOnly;
            return this;
        }

        /**
         * Replaces the default empty list. The constructor iterates over it, so the list must not
         * be null.
         */
        public MedBrainGuideDialogBuilder setDiseases(List<Disease> diseases) {
            this.diseases = diseases;
            return this;
        }

        public MedBrainGuideDialogBuilder setCallback(MedBrainGuideCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * When true, the sheet opens straight into the manual-inquiry message and renders no
         * question, and confirm ends the flow through onFinish.
         */
        public MedBrainGuideDialogBuilder setManualInquiry(boolean manualInquiry) {

            this.manualInquiry = manualInquiry;
            return this;
        }

        /**
         * Delegates to newInstance, which runs the private constructor that copies this builder's
         * state.
         */
        public MedBrainGuideDialog build() {
            return MedBrainGuideDialog.newInstance(this);
        }
    }

    /**
     * Keeps confirm enabled while at least one tag is selected. The loop disables the button for
     * each unselected tag it passes and stops after enabling it at the first selected one, so the
     * last write reflects whether any tag is selected. For example, tags [unselected, selected]
     * write false and then true. An empty list writes nothing and leaves the button as it was.
     */
    private void bindTagEditListener(MedBrainTagView view) {
        view.setOnTagEditChange((data, position) -> {
            for (MbAnswerData content : (List<MbAnswerData>) view.getEditContent()) {
                if (content.caseTag.isSelected) {
                    confirmButton.setEnabled(true);
                    break;
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
    }


    /**
     * Same rule as bindTagEditListener, except that a tag counts as picked when customerStatus is
     * 1 or 2, the two states that submitStep and dispatchCallback also treat as picked for
     * symptoms.
     */
    private void bindTagClickListener(MedBrainTagView view) {
        view.setTagClickCallBack(() -> {
            for (MbAnswerData content : (List<MbAnswerData>) view.getEditContent()) {
                if (content.caseTag.customerStatus == 1 || content.caseTag.customerStatus == 2) {
                    confirmButton.setEnabled(true);
                    break;
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Static accessors used from the assessment button's anonymous listener; one reads the body
     * and the other forwards it to submitStep.
     */
    static MedBrainGuideBody getGuideBody(MedBrainGuideDialog medBrainGuideDialog) {
        return medBrainGuideDialog.guideBody;
    }

    static void submitGuideBody(MedBrainGuideDialog medBrainGuideDialog, MedBrainGuideBody guideBody) {
        medBrainGuideDialog.submitStep(guideBody);
    }

    /**
     * 将newVal加入到oldVal中
     * 注意，有副作用。原oldVal会被修改
     */
    private Map<String, String> mergeMaps(Map<String, String> oldVal, Map<String, String> newVal) {
        // Adds newVal's entries to oldVal in place, so a later key overwrites an earlier one. When
        // oldVal is null, newVal itself is returned; a null newVal leaves oldVal unchanged.
        // Example: {a=1} merged with {a=2, b=3} yields {a=2, b=3} in the original map object.
        if (oldVal != null) {
            if (newVal != null) {
                oldVal.putAll(newVal);
            }
        } else {
            return newVal;
        }
        return oldVal;
    }

    /**
     * 将newVal加入到oldVal中
     * 注意，有副作用。原oldVal会被修改
     */
    private List<String> mergeLists(List<String> oldVal, List<String> newVal) {

        // Same contract for lists, keeping order and duplicates: [x] merged with [x, y] yields [x,
        // x, y] in the original list object, and a null oldVal returns newVal itself.
        if (oldVal != null) {
            if (newVal != null) {
                oldVal.addAll(newVal);
            }
        } else {
            return newVal;
        }
        return oldVal;


    }

    /**
     * Turns the answers of the current step into guideBody's increase fields, adds the shared
     * patient data and posts the body. Only the branch that matches STEP runs, and it writes
     * nothing when that step's view is null, in which case the request carries only the shared
     * fields.
     */
    private void submitStep(MedBrainGuideBody guideBody) {
        // Shown before the request; renderInquiry hides it again, for a response and for an error.
        progressDialog.show();
        // The tag steps share one pattern. The options 以上都没有 and + 其他 are skipped. Selected tag
        // values become the step's increase list and the rest become
        // unselectedMedBrainAuxiliaryDiagnoseInfos, while step names the kind of answer. Example:
        // tags A (selected), B and 以上都没有 give increase [A] and unselected [B].
        if (STEP == STEP_MENSTRUAL_HISTORY) {
            if (menstrualHistoryView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = menstrualHistoryView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if (data != null && data.caseTag != null) {
                            if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                                continue;
                            }
                            if (data.caseTag.isSelected) {
                                selectedTags.add(data.caseTag.value);
                            } else {
                                unSelectedTags.add(data.caseTag.value);
                            }
                        }
                    }
                }


                // Fresh lists replace the step's increase field, and the unselected list is
                // overwritten every round, so it only describes the step that was just answered.
                guideBody.increaseHistoryMenstruals = selectedTags;
                guideBody.step = "historyMenstrual";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_OBSTETRICAL_HISTORY) {
            // The radio view returns the same MbAnswerData list as the multiple-choice views, so
            // the same selected and unselected split applies.
            if (obstetricalHistoryView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = obstetricalHistoryView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }
                        if (data.caseTag.isSelected) {
                            selectedTags.add(data.caseTag.value);
                        } else {
                            unSelectedTags.add(data.caseTag.value);
                        }
                    }
                }

                guideBody.increaseHistoryObstericals = selectedTags;
                guideBody.step = "historyObsterical";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_CHILDBEARING_HISTORY) {
            // Childbearing answers are sent with step historyChildbearing, using the same split as
            // the other tag steps.
            if (childbearingHistoryView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = childbearingHistoryView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }
                        if (data.caseTag.isSelected) {
                            selectedTags.add(data.caseTag.value);
                        } else {
                            unSelectedTags.add(data.caseTag.value);
                        }
                    }
                }

                guideBody.increaseHistoryChildbearings = selectedTags;
                guideBody.step = "historyChildbearing";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_SPECIAL_STAGE) {
            // Special-stage answers go to increaseSpecialStages under step specialStage.
            if (specialStageView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = specialStageView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }
                        if (data.caseTag.isSelected) {
                            selectedTags.add(data.caseTag.value);
                        } else {
                            unSelectedTags.add(data.caseTag.value);
                        }
                    }
                }

                guideBody.increaseSpecialStages = selectedTags;
                guideBody.step = "specialStage";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_OTHER) {
            // Answers to the step with other features go to increaseOthers under step other.
            if (otherView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = otherView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }
                        if (data.caseTag.isSelected) {
                            selectedTags.add(data.caseTag.value);
                        } else {
                            unSelectedTags.add(data.caseTag.value);
                        }
                    }
                }

                guideBody.increaseOthers = selectedTags;
                guideBody.step = "other";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_PART) {
            // Body-part answers go to increaseParts under step part.
            if (partView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = partView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }
                        if (data.caseTag.isSelected) {
                            selectedTags.add(data.caseTag.value);
                        } else {
                            unSelectedTags.add(data.caseTag.value);
                        }
                    }
                }

                guideBody.increaseParts = selectedTags;
                guideBody.step = "part";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_PRODUCT_HISTORY) {
            // Answers for previously used products go to increaseProductHistories under step
            // productHistory.
            if (productHistoryView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = productHistoryView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }
                        if (data.caseTag.isSelected) {
                            selectedTags.add(data.caseTag.value);
                        } else {
                            unSelectedTags.add(data.caseTag.value);
                        }
                    }
                }

                guideBody.increaseProductHistories = selectedTags;
                guideBody.step = "productHistory";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_SYMPTOM) {
            // Symptoms use customerStatus instead of isSelected: status 1 or 2 counts as picked,
            // and any other status puts the value in the unselected list. The two sentinel options
            // are skipped here as well.
            if (symptomView != null) {
                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = symptomView.getEditContent();
                //本次是对是否有症状的选择
                if (contents != null && contents.size() > 0) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }
                        if (data.caseTag.customerStatus == 1 || data.caseTag.customerStatus == 2) {
                            selectedTags.add(data.caseTag.value);
                        } else
                            unSelectedTags.add(data.caseTag.value);
                    }
                }

                guideBody.increaseSymptoms = selectedTags;
                guideBody.step = "symptom";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_INSPECTION) {

            // Maps an inspection element code to the value sent to the server; it becomes
            // increaseInspectionElements in both branches below.
            Map<String, String> map = new HashMap<>();
            // Free input. A null answer means the element was skipped, so its code is reported as
            // unselected. A non-empty value is sent as code to value and recorded in
            // currentAbnormal for the callback. A non-null answer with an empty value adds nothing
            // to either list.
            if (isInput && inputView != null) {
                //输入框内容，同时支持录入于非录入
                List<String> unSelectTags = new ArrayList<>();
                AnswerData answerData = inputView.getAnswerData();
                if (answerData == null) {
                    //这次未录入
                    unSelectTags.add(inputView.getCode());

                } else {
                    if (!StringUtils.isEmpty(answerData.value)) {
                        currentAbnormal.setSelected(false);
                        map.put(answerData.code, answerData.value);
                        //已录入
                        currentAbnormal.value = answerData.value;
                        abnormalBeans.add(currentAbnormal);
                    }
                }

                guideBody.increaseInspectionElements = map;
                guideBody.step = "inspection";
                guideBody.offset = offset;
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectTags;

            } else {

                //选择的检验结果
                if (choiceTagView != null) {
                    // Choice input. A selected option of 未做此项检查 counts as skipping the element, so
                    // its code goes to the unselected list; every other selected label is
                    // collected together with the element's code.
                    List<MbAnswerData> mbAnswerDataList = choiceTagView.getEditContent();
                    List<String> selectedTags = new ArrayList<>();
                    List<String> unSelectedTags = new ArrayList<>();
                    String code = "";

                    for (MbAnswerData data : mbAnswerDataList) {

                        if (data != null && data.caseTag != null && data.caseTag.isSelected) {
                            if ("未做此项检查".equals(data.caseTag.value)) {
                                unSelectedTags.add(data.code);
                                continue;
                            }
                            selectedTags.add(data.caseTag.value);
                            code = data.code;
                        }
                    }
                    // Each label is translated through valueMap into the value the server expects,
                    // falling back to the label itself when no value is mapped. Example: with
                    // valueMap {A=1}, picking A puts code to 1 in the map and stores value 1 and
                    // label A in currentAbnormal.
                    for (String label : selectedTags) {
                        String value = valueMap.get(label);
                        if (StringUtils.isEmpty(value)) {
                            value = label;
                        }

                        //集合中存储value值给后端算法
                        map.put(code, value);
                        //界面返回的集合中，存储label值，用于点击确认后显示
                        currentAbnormal.value = value;
                        currentAbnormal.label = label;
                        abnormalBeans.add(currentAbnormal);
                    }


                    guideBody.increaseInspectionElements = map;
                    guideBody.step = "inspection";
                    guideBody.offset = offset;
                    guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                }
            }
        } else if (STEP == STEP_FAMILY_HISTORY) {
            // Family-history answers go to increaseFamilyHistories under step familyHistory.
            if (familyHistoryView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = familyHistoryView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }
                        if (data.caseTag.isSelected) {
                            selectedTags.add(data.caseTag.value);
                        } else {
                            unSelectedTags.add(data.caseTag.value);
                        }
                    }
                }

                guideBody.increaseFamilyHistories = selectedTags;
                guideBody.step = "familyHistory";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_DISEASE_HISTORY) {
            // Past-disease answers go to increaseDiseaseHistories under step diseaseHistory.
            if (diseaseHistoryView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = diseaseHistoryView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }

                        if (data.caseTag.isSelected) {
                            selectedTags.add(data.caseTag.value);
                        } else {
                            unSelectedTags.add(data.caseTag.value);
                        }
                    }
                }

                guideBody.increaseDiseaseHistories = selectedTags;
                guideBody.step = "diseaseHistory";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;

            }
        } else if (STEP == STEP_PERSONAL_DISEASE_HISTORY) {
            // Personal-history answers go to increasePersonalDiseaseHistories under step
            // personalDiseaseHistory.
            if (personalHistoryView != null) {

                List<String> selectedTags = new ArrayList<>();
                List<String> unSelectedTags = new ArrayList<>();
                List<MbAnswerData> contents = personalHistoryView.getEditContent();
                if (!ListUtils.isEmpty(contents)) {
                    for (MbAnswerData data : contents) {
                        if ("以上都没有".equals(data.caseTag.value) || "+ 其他".equals(data.caseTag.value)) {
                            continue;
                        }
                        if (data.caseTag.isSelected) {
                            selectedTags.add(data.caseTag.value);
                        } else {
                            unSelectedTags.add(data.caseTag.value);
                        }
                    }
                }

                guideBody.increasePersonalDiseaseHistories = selectedTags;
                guideBody.step = "personalDiseaseHistory";
                guideBody.unselectedMedBrainAuxiliaryDiagnoseInfos = unSelectedTags;
                guideBody.offset = offset;
            }
        }

        // These shared fields are rewritten on every submit, so the request carries the possible
        // diseases from the last rendered response together with the patient's details.
        guideBody.possibleDiseases = possibleDiseases;
        guideBody.gender = gender;
        guideBody.age = age;
        guideBody.ageUnit = ageUnit;
        MedBrainGuideBody medBrainGuideBodyShare = new MedBrainGuideBody();
        //将体格检查含入到症状中向后端发
        if (guideBody.filledPhysicalSigns != null && guideBody.filledPhysicalSigns.size() > 0) {
            // The filled symptom list is created when it is absent, so that the physical signs
            // have a list to be appended to.
            if (guideBody.filledSymptoms == null) {
                guideBody.filledSymptoms = new ArrayList<>();
            }
            guideBody.filledSymptoms.addAll(guideBody.filledPhysicalSigns);
        }

        // treatmentOnly comes from the builder and selects TREATMENT; otherwise the request asks
        // for DIAGNOSIS_TREATMENT.
        if (treatmentOnly)
            guideBody.westernEnquiryType = "TREATMENT";
        else
            guideBody.westernEnquiryType = "DIAGNOSIS_TREATMENT";


        // A response goes to onInquiryLoaded, which renders the next step and logs it; an error
        // goes to onInquiryError.
        RequestHelper.subscribeWithError(ApiClient.getInstance().getApiService().requestAuxiliaryDiagnosis(guideBody), (MedBrainGuideModel data) -> {
            onInquiryLoaded(guideBody, data);
        }, (Throwable throwable) -> {
            onInquiryError(throwable);
        });
    }

    /**
     * Reads the CASE_INQUIRY part of the response. renderInquiry runs before reportGuideLog, so
     * the logged body already has this round's increases merged into the filled fields.
     */
    private void onInquiryLoaded(MedBrainGuideBody guideBody, MedBrainGuideModel data) {
        MedBrainGuideModel.MedBrainGuideInnerModel model = data.CASE_INQUIRY;
        renderInquiry(model);
        reportGuideLog(guideBody, model);
    }

    /**
     * renderInquiry(null) only hides the progress dialog and returns, so the current question,
     * STEP and the confirm button state stay as they were.
     */
    private void onInquiryError(Throwable throwable) {
        renderInquiry(null);
    }

    /**
     * Closes the sheet without calling any callback method.
     */
    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Picker and input views report whether they hold a value, and confirm is enabled to match.
     */
    private void onSelectDataChanged(boolean has) {
        confirmButton.setEnabled(has);
    }

    private void onInputChanged(boolean hasContent) {
        confirmButton.setEnabled(hasContent);
    }

    /**
     * Applies the bindTagEditListener rule to the inspection choice view: confirm is enabled while
     * any option is selected.
     */
    private void onInspectionTagEdit(MbAnswerData data, int position) {
        for (MbAnswerData content : choiceTagView.getEditContent()) {
            if (content.caseTag.isSelected) {
                confirmButton.setEnabled(true);
                break;
            } else {
                confirmButton.setEnabled(false);
            }
        }

    }

    /**
     * Listener for the single-option text view; it applies the same rule as onInspectionTagEdit.
     */
    private void onSingleInspectionTagEdit(MbAnswerData data, int position) {
        for (MbAnswerData content : choiceTagView.getEditContent()) {
            if (content.caseTag.isSelected) {
                confirmButton.setEnabled(true);
                break;
            } else {
                confirmButton.setEnabled(false);
            }
        }
    }

    /**
     * Only way to construct a working dialog. The constructor is private and takes its state from
     * the builder.
     */
    public static MedBrainGuideDialog newInstance(MedBrainGuideDialogBuilder builder) {

        return new MedBrainGuideDialog(builder);
    }

    /**
     * 将当前步骤选中的内容回调给调用方
     *
     * @param mbGuideDataContent 当前引导数据
     */
    private void dispatchCallback(MedBrainGuideModel.MedBrainGuideInnerModel mbGuideDataContent) {
        // Reports the confirmed answers of the current STEP to the callback. The confirm button
        // calls it with null right after submitStep, so it reads the current view before the
        // response replaces it. renderInquiry calls it with the response only after setting
        // STEP_FINISH.
        if (STEP == STEP_SELECT_DIALOG) {
            if (selectDialogView != null) {
                // Picker results are read from the passed model by currentType, not from
                // selectDialogView; a type that matches none of the four names reports nothing.
                if ("Nation".equals(currentType)) {
                    callback.onNationPicked(mbGuideDataContent.nationBean);

                } else if ("Profession".equals(currentType)) {
                    callback.onProfessionPicked(mbGuideDataContent.profession);

                } else if ("BirthAddress".equals(currentType)) {
                    callback.onAddressPicked(mbGuideDataContent.birthAddress);

                } else if ("AddressPickerUtil".equals(currentType)) {
                    callback.onAddressPickerPicked(mbGuideDataContent.address);
                }

            }
        } else if (STEP == STEP_SYMPTOM) {
            // Symptoms again count status 1 or 2 as picked. Only 以上都没有 is dropped here, and the
            // CaseTag objects themselves are passed on.
            if (symptomView != null) {
                List<CaseTag> caseTags = new ArrayList<>();
                List<MbAnswerData> cases = symptomView.getEditContent();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.customerStatus == 1 || c.caseTag.customerStatus == 2) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onSymptomsPicked(caseTags);
            }
        } else if (STEP == STEP_INSPECTION) {
            // Passes the whole accumulated abnormalBeans list, including results from earlier
            // inspection rounds.
            callback.onInspectionPicked(abnormalBeans);
        } else if (STEP == STEP_FAMILY_HISTORY) {
            // The history steps below share one pattern: selected tags other than 以上都没有 go to the
            // step's callback method, and an empty list is passed when nothing is selected.
            if (familyHistoryView != null) {
                List<CaseTag> caseTags = new ArrayList<>();
                List<MbAnswerData> cases = familyHistoryView.getEditContent();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onFamilyHistoryPicked(caseTags);
            }
        } else if (STEP == STEP_DISEASE_HISTORY) {
            if (diseaseHistoryView != null) {
                List<MbAnswerData> cases = diseaseHistoryView.getEditContent();
                List<CaseTag> caseTags = new ArrayList<>();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onDiseaseHistoryPicked(caseTags);
            }
        } else if (STEP == STEP_PERSONAL_DISEASE_HISTORY) {
            if (personalHistoryView != null) {
                List<MbAnswerData> cases = personalHistoryView.getEditContent();
                List<CaseTag> caseTags = new ArrayList<>();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onPersonalHistoryPicked(caseTags);
            }
        } else if (STEP == STEP_PRODUCT_HISTORY) {
            if (productHistoryView != null) {

                List<MbAnswerData> cases = productHistoryView.getEditContent();
                List<CaseTag> caseTags = new ArrayList<>();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onProductPicked(caseTags);

            }
        } else if (STEP == STEP_OTHER) {
            if (otherView != null) {

                List<MbAnswerData> cases = otherView.getEditContent();
                List<CaseTag> caseTags = new ArrayList<>();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onOthersPicked(caseTags);

            }
        } else if (STEP == STEP_SPECIAL_STAGE) {
            if (specialStageView != null) {

                List<MbAnswerData> cases = specialStageView.getEditContent();
                List<CaseTag> caseTags = new ArrayList<>();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onSpecialStagePicked(caseTags);

            }
        } else if (STEP == STEP_MENSTRUAL_HISTORY) {
            if (menstrualHistoryView != null) {

                List<MbAnswerData> cases = menstrualHistoryView.getEditContent();
                List<CaseTag> caseTags = new ArrayList<>();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onMenstrualHistoryPicked(caseTags);

            }
        } else if (STEP == STEP_OBSTETRICAL_HISTORY) {
            if (obstetricalHistoryView != null) {

                List<MbAnswerData> cases = obstetricalHistoryView.getEditContent();
                List<CaseTag> caseTags = new ArrayList<>();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onObstetricalHistoryPicked(caseTags);

            }
        } else if (STEP == STEP_CHILDBEARING_HISTORY) {
            if (childbearingHistoryView != null) {

                List<MbAnswerData> cases = childbearingHistoryView.getEditContent();
                List<CaseTag> caseTags = new ArrayList<>();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onChildbearingPicked(caseTags);

            }
        } else if (STEP == STEP_PART) {
            if (partView != null) {

                List<MbAnswerData> cases = partView.getEditContent();
                List<CaseTag> caseTags = new ArrayList<>();
                if (cases != null) {
                    for (MbAnswerData c : cases) {
                        if (c.caseTag.isSelected) {
                            if ("以上都没有".equals(c.caseTag.value))
                                continue;
                            caseTags.add(c.caseTag);
                        }
                    }
                }
                callback.onPartPicked(caseTags);

            }
        } else if (STEP == STEP_FINISH) {
            // Ends the flow: the final response goes to the caller and the sheet closes.
            callback.onInquirySubmitted(mbGuideDataContent);
            dismiss();
        }
    }

    private void showManualInquiryState() {
        titleText.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);

        contentText.setText("基于您提供的信息，尚无法判断潜在的疾病，您可继续通过人工问询获得平台专家的指导。");
        confirmButton.setText("进入人工问询");
        confirmButton.setEnabled(true);
        guideline.setGuidelinePercent(0.33f);
        isNoInquiry = true;
    }

    /**
     * Shows one response. It hides the progress dialog and returns on null; otherwise it stores
     * offset and possible diseases for the next request, merges the previous round into the filled
     * fields, and builds the next question.
     */
    private void renderInquiry(MedBrainGuideModel.MedBrainGuideInnerModel data) {
        progressDialog.hide();
        if (data == null) {
            return;
        }
        // Confirm stays disabled until the new question view reports a selection or an input
        // through its listener.
        confirmButton.setEnabled(false);
        this.offset = data.offset;
        isNoInquiry = false;
        guideline.setGuidelinePercent(0F);
        // Kept so submitStep can send these possible diseases back with the next answer.
        possibleDiseases = data.possibleDiseases;
        showPossibleDiseases(possibleDiseases);

        // Each increase field is appended to its filled field and then cleared, which requires
        // every increase field to be non-null whenever a response is rendered.
        guideBody.filledSymptoms = mergeLists(guideBody.filledSymptoms, guideBody.increaseSymptoms);
        guideBody.increaseSymptoms.clear();

        guideBody.filledInspectionElements = mergeMaps(guideBody.filledInspectionElements, guideBody.increaseInspectionElements);
        guideBody.increaseInspectionElements.clear();

        guideBody.filledFamilyHistories = mergeLists(guideBody.filledFamilyHistories, guideBody.increaseFamilyHistories);
        guideBody.increaseFamilyHistories.clear();

        guideBody.filledDiseaseHistories = mergeLists(guideBody.filledDiseaseHistories, guideBody.increaseDiseaseHistories);
        guideBody.increaseDiseaseHistories.clear();

        guideBody.filledPersonalDiseaseHistories = mergeLists(guideBody.filledPersonalDiseaseHistories, guideBody.increasePersonalDiseaseHistories);
        guideBody.increasePersonalDiseaseHistories.clear();

        guideBody.filledProductHistories = mergeLists(guideBody.filledProductHistories, guideBody.increaseProductHistories);
        guideBody.increaseProductHistories.clear();

        guideBody.filledHistoryMenstruals = mergeLists(guideBody.filledHistoryMenstruals, guideBody.increaseHistoryMenstruals);
        guideBody.increaseHistoryMenstruals.clear();

        guideBody.filledHistoryObstericals = mergeLists(guideBody.filledHistoryObstericals, guideBody.increaseHistoryObstericals);
        guideBody.increaseHistoryObstericals.clear();

        guideBody.filledHistoryChildbearings = mergeLists(guideBody.filledHistoryChildbearings, guideBody.increaseHistoryChildbearings);
        guideBody.increaseHistoryChildbearings.clear();

        guideBody.filledSpecialStages = mergeLists(guideBody.filledSpecialStages, guideBody.increaseSpecialStages);
        guideBody.increaseSpecialStages.clear();

        guideBody.filledOthers = mergeLists(guideBody.filledOthers, guideBody.increaseOthers);
        guideBody.increaseOthers.clear();

        guideBody.filledParts = mergeLists(guideBody.filledParts, guideBody.increaseParts);
        guideBody.increaseParts.clear();


        // Only one question view is shown at a time, so the previous round's view is removed
        // first.
        contentContainer.removeAllViews();

        currentType = data.type;

        // A non-empty type shows a picker for that patient detail and sets STEP_SELECT_DIALOG. The
        // chain below still runs afterwards and sets STEP again in whichever branch matches, the
        // final else included.
        if (!StringUtils.isEmpty(currentType)) {
            if ("Nation".equals(data.type)) {
                titleText.setText("患者的民族");
            } else if ("Profession".equals(data.type)) {
                titleText.setText("患者的职业");
            } else if ("BirthAddress".equals(data.type)) {
                titleText.setText("患者的出生地");
            } else if ("AddressPickerUtil".equals(data.type)) {
                titleText.setText("患者的所在地");
            }
            STEP = STEP_SELECT_DIALOG;
            selectDialogView = new MbShowDialogSelectView(requireContext());
            selectDialogView.setDataChange(this::onSelectDataChanged);
            selectDialogView.setRequired(data.type);
            contentContainer.addView(selectDialogView);
        }


        // Branches are tried in a fixed priority: menstrual, obstetrical, childbearing, special
        // stage, other, part, symptom, inspection, family, past disease, personal and product
        // history. The first non-empty recommendation list decides the question for this round.
        if (data.recommendHistoryMenstruals != null && data.recommendHistoryMenstruals.size() > 0) {
            STEP = STEP_MENSTRUAL_HISTORY;
            titleText.setText("是否曾经有过以下月经史（可多选）？");

            menstrualHistoryView = new MbMultipleChoiceWithSelfInputTagView(requireContext());
            menstrualHistoryView.setOptions(R.string.common_input, true, true);
            bindTagEditListener(menstrualHistoryView);
            // toCaseTagItems wraps each recommended string in its own CaseTag, in the order the
            // server sent them.
            List<MbAnswerData> menstrualTagItems = new ArrayList<>(toCaseTagItems(data.recommendHistoryMenstruals));
            menstrualHistoryView.setContent(menstrualTagItems);
            contentContainer.addView(menstrualHistoryView);
        } else if (data.recommendHistoryObstericals != null && data.recommendHistoryObstericals.size() > 0) {
            STEP = STEP_OBSTETRICAL_HISTORY;
            titleText.setText("是否有以下婚姻史？");

            // The obstetrical step is the only history step that uses the radio view rather than
            // the multiple-choice view.
            obstetricalHistoryView = new MbRadioWithSelfInputTagView(requireContext());
            obstetricalHistoryView.setHintAndAllowOther(R.string.common_input, false);
            bindTagEditListener(obstetricalHistoryView);
            List<MbAnswerData> obstericalTagItems = new ArrayList<>(toCaseTagItems(data.recommendHistoryObstericals));
            obstetricalHistoryView.setContent(obstericalTagItems);
            contentContainer.addView(obstetricalHistoryView);
        } else if (data.recommendHistoryChildbearings != null && data.recommendHistoryChildbearings.size() > 0) {
            STEP = STEP_CHILDBEARING_HISTORY;
            titleText.setText("是否有以下生育史（可多选）？");

            childbearingHistoryView = new MbMultipleChoiceWithSelfInputTagView(requireContext());
            childbearingHistoryView.setOptions(R.string.common_input, true, true);
            bindTagEditListener(childbearingHistoryView);
            List<MbAnswerData> historyChildbearingTagItems = new ArrayList<>(toCaseTagItems(data.recommendHistoryChildbearings));
            childbearingHistoryView.setContent(historyChildbearingTagItems);
            contentContainer.addView(childbearingHistoryView);
        } else if (data.recommendSpecialStages != null && data.recommendSpecialStages.size() > 0) {
            STEP = STEP_SPECIAL_STAGE;
            titleText.setText("是否处于以下时期（可多选）？");

            specialStageView = new MbMultipleChoiceWithSelfInputTagView(requireContext());
            specialStageView.setOptions(R.string.common_input, true, true);
            bindTagEditListener(specialStageView);
            List<MbAnswerData> historyChildbearingTagItems = new ArrayList<>(toCaseTagItems(data.recommendSpecialStages));
            specialStageView.setContent(historyChildbearingTagItems);
            contentContainer.addView(specialStageView);
        } else if (data.recommendOthers != null && data.recommendOthers.size() > 0) {
            STEP = STEP_OTHER;
            titleText.setText("是否符合以下病情特征（可多选）？");

            otherView = new MbMultipleChoiceWithSelfInputTagView(requireContext());
            otherView.setOptions(R.string.common_input, true, true);
            bindTagEditListener(otherView);
            List<MbAnswerData> others = new ArrayList<>(toCaseTagItems(data.recommendOthers));
            otherView.setContent(others);
            contentContainer.addView(otherView);
        } else if (data.recommendParts != null && data.recommendParts.size() > 0) {
            STEP = STEP_PART;
            titleText.setText("选择发病部位（可多选）？");

            partView = new MbMultipleChoiceWithSelfInputTagView(requireContext());
            partView.setOptions(R.string.common_input, true, true);
            bindTagEditListener(partView);
            List<MbAnswerData> parts = new ArrayList<>(toCaseTagItems(data.recommendParts));
            partView.setContent(parts);
            contentContainer.addView(partView);
        } else if (data.recommendSymptoms != null && data.recommendSymptoms.size() > 0) {
            STEP = STEP_SYMPTOM;
            titleText.setText("是否还有如下症状/体征（可多选）？");

            // Symptoms use the click callback, because selection here is tracked through
            // customerStatus rather than isSelected.
            symptomView = new MbClinicalSymptomView(requireContext());
            bindTagClickListener(symptomView);
            List<MbAnswerData> symptomTagItems = new ArrayList<>(toCaseTagItems(data.recommendSymptoms));
            symptomView.setContent(symptomTagItems);
            contentContainer.addView(symptomView);
        } else if (data.recommendInspectionElements != null && data.recommendInspectionElements.size() > 0) {
            // Only the first recommended inspection element is asked this round; the wrappers are
            // built for all elements, but the rest are not shown.
            STEP = STEP_INSPECTION;
            List<MbAnswerData> abnormalTagItems = new ArrayList<MbAnswerData>();
            for (AbnormalStandardBean stsStandardBean : data.recommendInspectionElements) {
                MbAnswerData abnormalData = new MbAnswerData();
                abnormalData.abnormalStandard = stsStandardBean;
                abnormalTagItems.add(abnormalData);
            }
            //note 默认第一个元素是需要代入到下面方法中进行填写的
            currentAbnormal = abnormalTagItems.get(0).abnormalStandard;
            titleText.setText(currentAbnormal.name);
            // constraintType 20 shows the element's constraint items as choices. Type 30 with a
            // TEXT widget shows one choice built from nameDesc. Any other element gets the free
            // input view, and isInput records which one submitStep must read.
            if (20 == currentAbnormal.getConstraintType()) {
                isInput = false;
                contentContainer.addView(createConstraintChoiceView(currentAbnormal));
            } else if (30 == abnormalTagItems.get(0).abnormalStandard.type && "TEXT".equals(abnormalTagItems.get(0).abnormalStandard.uiMetaData.widget)) {
                isInput = false;
                contentContainer.addView(createTextChoiceView(abnormalTagItems.get(0).abnormalStandard));

            } else {
                isInput = true;
                contentContainer.addView(createInputView(currentAbnormal));
            }
        } else if (data.recommendFamilyHistories != null && data.recommendFamilyHistories.size() > 0) {
            STEP = STEP_FAMILY_HISTORY;
            titleText.setText("是否还有如下家族史（可多选）？");

            familyHistoryView = new MbMultipleChoiceWithSelfInputTagView(requireContext());
            familyHistoryView.setOptions(R.string.case_please_add_other_family_inherit, false, true);
            bindTagEditListener(familyHistoryView);
            List<MbAnswerData> familyHistoryTagItems = new ArrayList<>(toCaseTagItems(data.recommendFamilyHistories));
            familyHistoryView.setContent(familyHistoryTagItems);
            contentContainer.addView(familyHistoryView);
        } else if (data.recommendDiseaseHistories != null && data.recommendDiseaseHistories.size() > 0) {
            STEP = STEP_DISEASE_HISTORY;
            titleText.setText("是否还有如下既往史（可多选）？");

            diseaseHistoryView = new MbMultipleChoiceWithSelfInputTagView(requireContext());
            diseaseHistoryView.setOptions(R.string.case_please_add_other_past_history, false, true);
            bindTagEditListener(diseaseHistoryView);
            List<MbAnswerData> diseases = new ArrayList<>(toCaseTagItems(data.recommendDiseaseHistories));
            diseaseHistoryView.setContent(diseases);
            contentContainer.addView(diseaseHistoryView);
        } else if (data.recommendPersonalDiseaseHistories != null && data.recommendPersonalDiseaseHistories.size() > 0) {
            STEP = STEP_PERSONAL_DISEASE_HISTORY;
            titleText.setText("是否还有如下个人史（可多选）？");

            personalHistoryView = new MbMultipleChoiceWithSelfInputTagView(requireContext());
            personalHistoryView.setOptions(R.string.case_please_add_personal_history, false, true);
            bindTagEditListener(personalHistoryView);
            List<MbAnswerData> personalHistory = new ArrayList<>(toCaseTagItems(data.recommendPersonalDiseaseHistories));
            personalHistoryView.setContent(personalHistory);
            contentContainer.addView(personalHistoryView);
        } else if (data.recommendProductHistories != null && data.recommendProductHistories.size() > 0) {
            STEP = STEP_PRODUCT_HISTORY;
            titleText.setText("是否还有如下曾用产品（可多选）？");

            productHistoryView = new MbMultipleChoiceWithSelfInputTagView(requireContext());
            productHistoryView.setOptions(R.string.case_please_add_past_use_product, false, true);
            bindTagEditListener(productHistoryView);
            List<MbAnswerData> products = new ArrayList<>(toCaseTagItems(data.recommendProductHistories));
            productHistoryView.setContent(products);
            contentContainer.addView(productHistoryView);
        }else if (data.results != null && data.results.size() > 0) {
            STEP = STEP_FINISH;
            dispatchCallback(data);


        } else if (data.possibleResult != null && data.possibleResult.size() > 0) {

            STEP = STEP_FINISH;
            dispatchCallback(data);

        } else if (data.possibleResult != null && data.possibleResult.size() > 0) {

            STEP = STEP_FINISH;
            dispatchCallback(data);
        }
        else {
            STEP = STEP_FINISH;
            dispatchCallback(data);
        }
    }

    /**
     * The input view reports through onInputChanged, which enables confirm whenever the view holds
     * content; a missing unit is passed as an empty string.
     */
    private View createInputView(AbnormalStandardBean abnormal) {

        String label = abnormal.name;
        inputView = new MbInputView(getContext());
        inputView.bindInput(abnormal.code, label, abnormal.unit == null ? "" : abnormal.unit, abnormal.getType(), this::onInputChanged);
        return inputView;
    }

    /**
     * Maps each displayed label of the current choice view to the value sent to the server. It is
     * rebuilt by both choice view factories and read in submitStep.
     */
    private Map<String, String> valueMap;

    /**
     * Builds one tag per constraint item, labelled with the item's label and carrying the
     * element's code, and records label to value in valueMap. An element without items yields an
     * empty view.
     */
    private View createConstraintChoiceView(AbnormalStandardBean abnormal) {


        choiceTagView = new MbChoiceInspeationTagView(requireContext());
        choiceTagView.setOnTagEditChange(this::onInspectionTagEdit);
        List<MbAnswerData> editContentList = new ArrayList<>();
        List<AbnormalStandardBean.ConstraintValueItemsBean> constraintValueItemsBeans = abnormal.getConstraintValueItems();
        List<String> strings = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        valueMap = new HashMap<>();
        if (constraintValueItemsBeans != null) {
            for (AbnormalStandardBean.ConstraintValueItemsBean bean : constraintValueItemsBeans) {
                MbAnswerData mbAnswerData = new MbAnswerData();
                CaseTag tag = new CaseTag();
                tag.value = bean.getLabel();
                mbAnswerData.caseTag = tag;
                mbAnswerData.code = abnormal.code;
                editContentList.add(mbAnswerData);
                strings.add(bean.getLabel());
                valueMap.put(bean.getLabel(), bean.getValue());
            }

            for (AbnormalStandardBean.ConstraintValueItemsBean bean : constraintValueItemsBeans) {
                map.put(bean.getValue(), bean.getLabel());
            }

        }


        choiceTagView.initWithData(editContentList, abnormal.code);
        return choiceTagView;
    }

    /**
     * Builds a single tag showing nameDesc. Selecting it sends constraintValue for the element's
     * code, because valueMap maps nameDesc to that value.
     */
    private View createTextChoiceView(AbnormalStandardBean abnormal) {
        choiceTagView = new MbChoiceInspeationTagView(requireContext());
        valueMap = new HashMap<>();
        // 初始化数据
        choiceTagView.setOnTagEditChange(this::onSingleInspectionTagEdit);
        List<MbAnswerData> editContentList = new ArrayList<>();
        MbAnswerData mbAnswerData = new MbAnswerData();
        CaseTag tag = new CaseTag();
        // 此处代表name值，用户界面显示，且在选中后也是统一回传此值，
        tag.value = abnormal.nameDesc;
        mbAnswerData.caseTag = tag;
        mbAnswerData.code = abnormal.code;
        editContentList.add(mbAnswerData);
        // 设置 label值和value值的对应关系，用以选中后，再传值时label值传value值
        valueMap.put(abnormal.nameDesc, abnormal.constraintValue);
        choiceTagView.initWithData(editContentList, abnormal.code);
        return choiceTagView;
    }

    /**
     * Joins the names with the full-width comma and colours the joined text inside the summary
     * sentence. Example: [A, B] becomes A，B. A null or empty list hides the summary block.
     */
    private void showPossibleDiseases(List<String> possibleDiseases) {
        if (possibleDiseases == null || possibleDiseases.size() == 0) {
            contentLayout.setVisibility(View.GONE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < possibleDiseases.size(); i++) {
            builder.append(possibleDiseases.get(i));
            if (i != possibleDiseases.size() - 1) {
                builder.append("，");
            }
        }

        String diseasesString = builder.toString();
        String tempContent = "基于您提供的信息，潜在可能的疾病有" + diseasesString + "等。 MedBrain模型建议您补充以下信息，以提高疾病诊断的准确性。";
        SpannableString content = TextSpanHelper.colorKeywordNew(getContext(), tempContent, diseasesString, R.color.common_orange_f5a546);
        contentText.setText(content);
    }

    /**
     * Returns a new list holding one MbAnswerData per string, in order; the input list must not be
     * null.
     */
    private List<MbAnswerData> toCaseTagItems(List<String> strings) {
        List<MbAnswerData> tagItems = new ArrayList<>();
        for (String string : strings) {
            MbAnswerData tagItem = new MbAnswerData();
            CaseTag caseTag = new CaseTag();
            caseTag.value = string;
            tagItem.caseTag = caseTag;
            tagItems.add(tagItem);
        }
        return tagItems;
    }

    /**
     * Applies the bottom-sheet style that this sheet's layout is drawn for.
     */
    @Override
    public int getTheme() {
        return R.style.home_dzj_AppBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout and looks up the views that the other methods write to.
        View root = inflater.inflate(R.layout.home_dzj_dialog_medbrain_guide, container, false);

        contentText = root.findViewById(R.id.tv_content);
        confirmButton = root.findViewById(R.id.tv_confirm);
        closeView = root.findViewById(R.id.iv_close);
        contentContainer = root.findViewById(R.id.fly_content);
        titleText = root.findViewById(R.id.tv_case_title);
        guideline = root.findViewById(R.id.zcl_helper1);
        contentLayout = root.findViewById(R.id.lly_content);
        assessmentButton = root.findViewById(R.id.tv_to_assessment);
        // Example: a screen height of 2000 px with the default ratio of 0.72 gives a peek height
        // of 1440 px.
        peekHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * screenRatio);


        closeView.setOnClickListener(this::onCloseClicked);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet re-created by the system has no builder state to render, so it closes.
        if (guideBody == null) {
            dismiss();
            return;
        }

        // Once the sheet is shown, its container height and its collapsed height are both set from
        // the same screen ratio, so the sheet opens at that height.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = (int) (ScreenUtil.getScreenHeight(getContext()) * screenRatio);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            /**
             * 设置折叠时的高度
             */
            behavior.setPeekHeight(peekHeight);
        });
        // The progress dialog must exist before renderInquiry below, because renderInquiry hides
        // it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(AppConfigStore.getInstance().getResString(com.common.base.R.string.please_waiting));
        progressDialog.setCanceledOnTouchOutside(false);
        // In the manual-inquiry state, only the message is shown and confirm is repurposed to
        // leave the flow.
        if (isNoInquiry) {
            titleText.setVisibility(View.GONE);
            contentContainer.setVisibility(View.GONE);
            contentText.setText("基于您提供的信息，尚无法判断潜在的疾病，您可继续通过人工问询获得平台专家的指导。");
            confirmButton.setText("进入人工问询");
            confirmButton.setEnabled(true);
        } else {
            titleText.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.VISIBLE);
            confirmButton.setText("确定");
            // The first response comes from the builder, so it is rendered and logged without a
            // request.
            renderInquiry(guideModel.CASE_INQUIRY);
            reportGuideLog(guideBody, guideModel.CASE_INQUIRY);
        }

        // In the manual-inquiry state, confirm ends the flow through onFinish. Otherwise it posts
        // the answers and reports them to the callback.
        confirmButton.setOnClickListener(v -> {
            if (isNoInquiry) {
                callback.onFinish();
                dismiss();
            } else {
                //判断异常指标是否有填写的
                if (STEP == STEP_INSPECTION && abnormalView != null) {
                    List<MbAnswerData> content = new ArrayList<>();
                    List<MbAnswerData> mbAnswerDataList = abnormalView.getEditContent();
                    if (mbAnswerDataList != null) {
                        for (MbAnswerData answerData : mbAnswerDataList) {
                            if (answerData.abnormalStandard.customerStatus == 2) {
                                //校验填写的值是否为必填项
                                ToastUtils.show("请填写异常指标值");
                                return;
                            }
                        }
                    }
                }

                // finished is cleared so this request asks for the next question; the assessment
                // button sets it instead.
                guideBody.finished = false;

                submitStep(guideBody);
                // Runs right after submitStep, while STEP and the current view still describe the
                // question just answered.
                dispatchCallback(null);
            }

        });

        // Marks the body finished and posts it. dispatchCallback is not called here; the response
        // is handled by renderInquiry like any other round.
        assessmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGuideBody(MedBrainGuideDialog.this).finished = true;
                submitGuideBody(MedBrainGuideDialog.this, getGuideBody(MedBrainGuideDialog.this));
            }
        });
    }

    /**
     * Implemented by the host screen. Each step has its own method, called when the user confirms
     * that step, plus onInquirySubmitted for the final response and onFinish for the
     * manual-inquiry exit.
     */
    public interface MedBrainGuideCallback {
        void onAddressPicked(Address address);

        void onProfessionPicked(String profession);

        void onFamilyHistoryPicked(List<CaseTag> tags);

        void onChildbearingPicked(List<CaseTag> tags);

        void onInquirySubmitted(MedBrainGuideModel.MedBrainGuideInnerModel model);

        void onSymptomsPicked(List<CaseTag> tags);

        void onNationPicked(Nation nation);

        void onPartPicked(List<CaseTag> tags);

        void onAddressPickerPicked(Address address);

        void onOthersPicked(List<CaseTag> tags);

        void onFinish();

        void onProductPicked(List<CaseTag> tags);

        void onDiseaseHistoryPicked(List<CaseTag> tags);

        void onCaseTagsPicked(List<CaseTag> tags);

        void onPersonalHistoryPicked(List<CaseTag> tags);

        void onMenstrualHistoryPicked(List<CaseTag> tags);

        void onSpecialStagePicked(List<CaseTag> tags);

        void onInspectionPicked(List<AbnormalStandardBean> beans);

        void onObstetricalHistoryPicked(List<CaseTag> tags);
    }
}
