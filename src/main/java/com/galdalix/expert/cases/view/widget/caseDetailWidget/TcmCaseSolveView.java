/*
 * Lets the user write a TCM case solution: diseases picked in a selector, answers to doubt
 * questions, idea and essential-point text, a remark, and a list of treatment stage views.
 * bindData fills the widgets from a CaseDetail and Diagnosis, and getModel writes them back into
 * that same Diagnosis. On submit, getModel, validate and prepareForSubmit run in that order before
 * the model goes to SubmitDiagnosisListener. The med-brain links open a publish screen through
 * RouterHelper under REQUEST_CODE_SOLVE; the host activity must forward results to
 * onActivityResult, which fills text, replaces stages and records accepted suggestion codes. Stage
 * plans are edited through intervene, nonMedicinal and traditional fields, and prepareForSubmit
 * copies those back into type, name, detail and quantity.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import banner.BannerLiveItemHelper;

import com.common.base.model.cases.CaseCommonElementBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.MedBrainElementCountBean;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.SelectTcmDiseaseBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.cases.TcmDiseaseAndSymptom;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.followUp.DrugDetail;
import com.common.base.model.inquiry.Medicine;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.medicalScience.TcmDiseaseBean;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.pop.CaseTemplatePopup;
import com.galdalix.expert.cases.view.widget.DoubtQuestionLinearView;
import com.galdalix.expert.cases.view.widget.TcmSelectDiseaseView;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseTreatmentRecordStageView;
import app.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 解决方案视图
 *
 */
public class TcmCaseSolveView extends FrameLayout {
    /**
     * Request code that all three med-brain links pass to openPublish; onActivityResult ignores
     * any result that carries another code or is not RESULT_OK.
     */
    public static final int REQUEST_CODE_SOLVE = 201;
    /**
     * Default for templateType until bindData overwrites it with the case's own templateType.
     */
    public static final String TEMPLATE_STANDARD = "STANDARD";
    public static final String TCM_TYPE = "TCM";
    private final int defaultLimit = 20;
    /**
     * Key the idea template link hands to CaseTemplatePopup.showTemplate.
     */
    private final String ideaTemplateKey = "solve_idea";//解决方案思路模板
    /**
     * Key the essential-point template link hands to CaseTemplatePopup.showTemplate.
     */
    private final String pointsTemplateKey = "solve_points_medical";//解决方案要点模板
    /**
     * Built on the first template click, anchored on mainLayout, then shared by both template
     * links, so only the key passed to showTemplate differs.
     */
    private CaseTemplatePopup templatePopup;
    /**
     * Receives the first disease's name each time getMedBrainCountAll sees that name change.
     */
    private MedBrainDiseaseListener medBrainListener;
    /**
     * Built in the constructor before anything else, so every other method can reach the child
     * widgets through it.
     */
    private CaseSolveViewHolder views;
    /**
     * Right after bindData this is the same list object as diagnosis.diseasePartInfos. getModel
     * clears it, refills it from the selector, and points diseasePartInfos at a new one-element
     * list.
     */
    private List<Disease> diseaseSelection = new ArrayList<>();
    //用于界面上已经选择的疾病
    private ArrayList<Disease> selectedDiseases = new ArrayList<>();
    private List<Disease> candidateDiseases = new ArrayList<>();
    /**
     * Model being edited. bindData sets it, and getModel and onActivityResult read it without a
     * null check, so bindData has to run before them.
     */
    private Diagnosis diagnosis;
    private SubmitDiagnosisListener submitListener;
    //第一个疾病名称
    private String lastDiseaseName = "";
    /**
     * Exists only after showDoubtQuestions found doubts. The doubt branch of onActivityResult and
     * the doubt counts in setClinicalMedBrain use it directly, so they need doubts to have been
     * shown first.
     */
    private DoubtQuestionLinearView doubtQuestionView;
    /**
     * Last non-null counts given to setClinicalMedBrain. The click handlers send these counts to
     * the publish screen, and they stay in place when null is passed later.
     */
    private MedBrainElementCountBean medBrainCount;
    /**
     * Needed to open publish screens; until setActivity is called the three med-brain links do
     * nothing.
     */
    private Activity activity;
    private int clickCount = 0;
    private int clickIndex = 0;
    private int selectedIndex = 0;
    /**
     * Reused list. getModel clears it, adds only the first disease's name, and hands this same
     * list to diagnosis.setDiseases.
     */
    private List<String> diseaseNames = new ArrayList<>();
    /**
     * Its id goes to the publish screens, the doubt view and every validation message link.
     */
    public CaseDetail caseDetail;
    /*当前输入控件焦点监听*/
    protected com.common.base.util.view.OnViewFocusListener focusListener;
    /**
     * Set by loadPrescriptions and never null after it; bindData shows only the first entry.
     */
    private List<Medicine> prescriptions;
    /**
     * The field that last gained focus, or null once that same field has lost it.
     */
    private View focusedView;
    /**
     * Minimum trimmed length for the idea and essential-point text in validate; the value is also
     * put into the tip message.
     */
    private int minTextLength = 10;
    /**
     * Copied from caseDetail in bindData.
     */
    public String templateType = TEMPLATE_STANDARD;

    /**
     * Opens the diagnosis suggestion screen with the first selected disease's name and the
     * diagnosis count. The name is "" when the list is empty or its first entry is null, and the
     * count is 0 before setClinicalMedBrain. The result comes back to onActivityResult and fills
     * ideaEdit.
     */
    private void onDiagnosisClick(View view) {
        String diseaseName = "";
        if (selectedDiseases != null && selectedDiseases.size() != 0 && selectedDiseases.size() > 0) {
            if (selectedDiseases.get(0) != null) {
                diseaseName = selectedDiseases.get(0).name;
            }
        }
        int diagnosisCount = 0;
        if (medBrainCount != null) {
            diagnosisCount = medBrainCount.getDiagnosisCount();
        }
        if (activity != null) {
            RouterHelper.getRouter().openPublish(activity, diseaseName, "DIAGNOSIS", "", caseDetail.getId(), -1, diagnosisCount, REQUEST_CODE_SOLVE);
            // Called right after the open request so the given enter and exit animations apply to
            // that transition. This link uses the _common enter animation, while the other two use
            // push_bottom_in.
            activity.overridePendingTransition(R.anim.push_bottom_in_common, R.anim.push_bottom_common);
        }
    }

    /**
     * Same flow as onDiagnosisClick with type "TREATMENT" and the treatment count; the result
     * replaces all stage views through addTreatmentStages.
     */
    private void onTreatmentClick(View view) {
        String diseaseName = "";
        if (selectedDiseases != null && selectedDiseases.size() != 0 && selectedDiseases.size() > 0) {
            if (selectedDiseases.get(0) != null) {
                diseaseName = selectedDiseases.get(0).name;
            }
        }
        int treatmentCount = 0;
        if (medBrainCount != null) {
            treatmentCount = medBrainCount.getTreatmentCount();
        }
        if (activity != null) {
            RouterHelper.getRouter().openPublish(activity, diseaseName, "TREATMENT", "", caseDetail.getId(), -1, treatmentCount, REQUEST_CODE_SOLVE);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_common);
        }
    }

    /**
     * Same flow with type "ESSENTIAL_POINT" and the essential-point count. It is wired to
     * tcmContentView, and the result fills pointsEdit.
     */
    private void onEssentialPointClick(View view) {
        String diseaseName = "";
        if (selectedDiseases != null && selectedDiseases.size() != 0 && selectedDiseases.size() > 0) {
            if (selectedDiseases.get(0) != null) {
                diseaseName = selectedDiseases.get(0).name;
            }
        }
        int essentialPointCount = 0;
        if (medBrainCount != null) {
            essentialPointCount = medBrainCount.getEssentialPointCount();
        }
        if (activity != null) {
            RouterHelper.getRouter().openPublish(activity, diseaseName, "ESSENTIAL_POINT", "", caseDetail.getId(), -1, essentialPointCount, REQUEST_CODE_SOLVE);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_common);
        }
    }

    /**
     * Handler for the append button of the fillOrConfirmText popup. It dismisses the popup first,
     * then adds the text after the existing text and puts the cursor at the end.
     */
    private static void appendText(PopupWindow popupWindow, EditText target, String text, View view) {
        popupWindow.dismiss();
        target.append(text);
        target.setSelection(target.getText().length());
    }

    /**
     * Handler for the replace button. Existing text is dropped, and the cursor ends after the new
     * text.
     */
    private static void replaceText(PopupWindow popupWindow, EditText target, String text, View view) {
        popupWindow.dismiss();
        target.setText(text);
        target.setSelection(target.getText().length());
    }

    /**
     * Converts the stages from a med-brain treatment result into the shape the stage editor binds
     * to, then replaces every existing stage view with them. Non-drug plans move type, name and
     * detail into the intervene fields for health interventions and the nonMedicinal fields
     * otherwise. Compose-drug plans are reused as the same object. Traditional
     * drugs move type, detail and quantity into tempSolution, traditionalMedicinalDetail and
     * traditionalQuantityUnit.
     */
    private void addTreatmentStages(CaseCommonElementBean bean) {
        // Relies on the result carrying a treatment payload whose stage list is non-null.
        List<StagesV2Bean> stages = bean.getTreatmentPayload().getStagesV2();
        List<StagesV2Bean> needStages = new ArrayList<>();
        for (StagesV2Bean stage : stages) {
            // A new stage bean per stage keeps only period and periodUnit from the source stage,
            // so edits in the stage views do not touch the other stage fields of the result.
            StagesV2Bean needStage = new StagesV2Bean();
            needStage.period = stage.period;
            needStage.periodUnit = stage.periodUnit;
            // Emptied so the new stage holds only the plans converted below, whatever the
            // constructor put there.
            needStage.plans.clear();
            for (PlansBean item : stage.plans) {
                if (!item.isDrug) {
                    //非药品
                    PlansBean needItem = new PlansBean();
                    needItem.isDrug = false;
                    needItem.planType = item.planType;
                    if ("HEALTH_INTERVENTION".equalsIgnoreCase(item.planType)) {
                        needItem.interveneType = item.type;
                        needItem.interveneName = item.name;
                        needItem.interveneDetail = item.detail;
                    } else {
                        needItem.nonMedicinalType = item.type;
                        needItem.nonMedicinalName = item.name;
                        needItem.nonMedicinalDetail = item.detail;
                    }
                    needStage.plans.add(needItem);
                } else if ("COMPOSE_DRUG".equals(item.planType)) {
                    //药品-公式药
                    needStage.plans.add(item);
                } else {
                    //药品-传统药
                    PlansBean needItem = new PlansBean();
                    needItem.planType = item.planType;
                    //中医疗法
                    needItem.tempSolution = item.type;
                    needItem.traditionalMedicinalDetail = item.detail;
                    needItem.traditionalQuantityUnit = item.quantity;
                    // The list is new, but its elements are the same objects as in the source
                    // plan.
                    needItem.setTcmPlans(new ArrayList<>());
                    needItem.getTcmPlans().addAll(item.getTcmPlans());
                    needStage.plans.add(needItem);
                }
            }
            needStages.add(needStage);
        }
        // Drops every stage view already shown, whether bound from the diagnosis or added by hand,
        // so indexes restart at 0 for the new stages.
        views.medicationRecordLayout.removeAllViews();
        for (int i = 0; i < needStages.size(); i++) {
            addStageView(needStages.get(i), i);
        }
    }

    /**
     * Puts suggested text into a field. An empty field is filled at once; otherwise a popup asks
     * whether to append or replace. A null field is ignored, which covers a doubt index with no
     * matching edit text.
     */
    private void fillOrConfirmText(EditText target, String text) {
        if (target == null) {
            return;
        }
        if (TextUtils.isEmpty(target.getText())) {
            // 空则直接填入
            TextViewUtils.setText(target, text);
            return;
        }
        // 非空弹窗询问操作
        View popView = View.inflate(getContext(), R.layout.router_pop_orc_result, null);
        PopupWindow pop = new PopupWindow(popView, -1, -1, true);
        pop.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popView.setFocusable(true);
        // Outside touches are not set to close it; both the append and the replace button dismiss
        // it.
        pop.setOutsideTouchable(false);
        TextView tvAppend = popView.findViewById(R.id.tv_append);
        TextView tvReplace = popView.findViewById(R.id.tv_replace);
        tvAppend.setOnClickListener(v -> appendText(pop, target, text, v));
        tvReplace.setOnClickListener(v -> replaceText(pop, target, text, v));
        // Anchored to the target's window at the bottom.
        pop.showAtLocation(target, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Rebuilds diagnosis.doubtAnswers from the answer held on each doubt, in the same order, so
     * entry i belongs to doubt i. It leaves doubtAnswers unchanged when there are no doubts.
     * getModel calls it so answers typed in the doubt view reach the model.
     */
    private void syncDoubtAnswers() {
        if (hasDoubtQuestions()) {
            List<String> answers = new ArrayList<>();
            for (int i = 0; i < diagnosis.doubtPart.getDoubts().size(); i++) {
                String answer = diagnosis.doubtPart.getDoubts().get(i).getAnswer();
                answers.add(answer);
            }
            diagnosis.doubtAnswers = answers;
        }
    }

    /**
     * Replaces any earlier doubt view with a new one bound to the current doubts. When there are
     * none, the layout and the old view are left as they were.
     */
    private void showDoubtQuestions() {
        if (diagnosis != null && diagnosis.doubtPart != null && !ListUtils.isEmpty(diagnosis.doubtPart.getDoubts())) {
            views.doubtQuestionLayout.removeAllViews();
            doubtQuestionView = new DoubtQuestionLinearView(getContext());
            doubtQuestionView.bindDoubts(activity, diagnosis.doubtPart.getDoubts());
            views.doubtQuestionLayout.addView(doubtQuestionView);
        }
    }

    /**
     * Reports a new main disease name. Example: with lastDiseaseName "Cough" and first selection
     * "cough", the case-insensitive match returns early and nothing is sent. With no selection the
     * name resets to "" and both targets are told every time.
     */
    private void getMedBrainCountAll() {
        if ((selectedDiseases != null && selectedDiseases.size() > 0) && selectedDiseases.get(0) != null) {
            if (selectedDiseases.get(0).name.equalsIgnoreCase(lastDiseaseName)) {
                //跟上次选择的疾病一样，则不必再次获取数据。
                return;
            } else {
                lastDiseaseName = selectedDiseases.get(0).name;
            }
        } else {
            lastDiseaseName = "";
        }
        if (doubtQuestionView != null) {
            // The doubt view gets the new name together with the case id.
            doubtQuestionView.setCaseInfo(lastDiseaseName, caseDetail.getId());
        }
        if (medBrainListener != null) {
            medBrainListener.onDiseaseNameChanged(lastDiseaseName);
        }
    }

    /**
     * Code-only constructor; it uses no attributes.
     */
    public TcmCaseSolveView(@NonNull Context context) {
        this(context, null);
    }

    public TcmCaseSolveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this frame, builds the holder, and wires the selector and every
     * click listener.
     */
    public TcmCaseSolveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.case_tcm_case_solve_view, this);
        views = new CaseSolveViewHolder(view);

        // The selector accepts one main disease and up to seven others.
        views.tcmDiseaseSelector.setMainMax(1);
        views.tcmDiseaseSelector.setOtherMax(7);
        views.tcmDiseaseSelector.setIsSolve(true);
        views.tcmDiseaseSelector.setOnMainDiseaseChangeListener(new TcmSelectDiseaseView.OnMainDiseaseChangeListener() {
            @Override
            public void onDiseaseChanged(Disease disease) {
                // When the list is empty it is seeded with the disease and the method returns
                // before getMedBrainCountAll, so only later changes of the main disease notify
                // anyone.
                if (ListUtils.isEmpty(selectedDiseases)) {
                    selectedDiseases = new ArrayList<>();
                    selectedDiseases.add(disease);
                    return;
                } else {
                    selectedDiseases.remove(0);
                    selectedDiseases.add(0, disease);
                }
                getMedBrainCountAll();
            }
        });

        // Stage add, submit and the three med-brain links go to the private handlers in this
        // class.
        views.addMedicationRecordLayout.setOnClickListener(this::onAddStageClick);
        views.submitView.setOnClickListener(this::onSubmitClick);
        views.diagnosisContentView.setOnClickListener(this::onDiagnosisClick);
        views.treatmentContentView.setOnClickListener(this::onTreatmentClick);
        views.tcmContentView.setOnClickListener(this::onEssentialPointClick);
        //模板
        views.ideaTemplateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (templatePopup == null) {
                    templatePopup = new CaseTemplatePopup(views.mainLayout, getContext());
                }
                templatePopup.showTemplate(ideaTemplateKey);
            }
        });
        views.pointsTemplateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (templatePopup == null) {
                    templatePopup = new CaseTemplatePopup(views.mainLayout, getContext());
                }
                templatePopup.showTemplate(pointsTemplateKey);
            }
        });
    }

    /**
     * The index is captured when the view is created and is not updated when earlier stages are
     * removed. The removal callback removes this stage view itself.
     */
    private void addStageView(StagesV2Bean stage, int index) {
        // Routes each stage's focus changes to onFocusGained and onFocusLost so focusedView and
        // focusListener also follow fields inside stages.
        CaseTreatmentRecordStageView stageView = new CaseTreatmentRecordStageView(getContext(), new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    onFocusGained(view);
                } else {
                    onFocusLost(view);
                }
            }
        });
        stageView.bind(stage, index, false);
        // Removal takes out this exact view instance, and the other stages keep the indexes they
        // were bound with.
        stageView.setListener(new CaseTreatmentRecordStageView.OnStageRemovedListener() {
            @Override
            public void onStageRemoved() {
                views.medicationRecordLayout.removeView(stageView);
            }
        });
        // Appended last; getModel reads stages in child order, so screen order is submission
        // order.
        views.medicationRecordLayout.addView(stageView);
    }

    /**
     * Keeps the diagnosis prescriptions only in the staged format, judged by the first entries. A
     * null first prescription, or a first drug detail with no drugStageDetail, empties the list. A
     * first prescription with no drug details is kept. The field is never null afterwards.
     */
    private void loadPrescriptions(Diagnosis diagnosis) {
        prescriptions = diagnosis.getPrescriptions();
        //如果是老版本处方数据，则为空
        if (prescriptions != null && prescriptions.size() > 0) {
            if (prescriptions.get(0) != null) {
                List<DrugDetail> drugDetails = prescriptions.get(0).drugDetails;
                if (drugDetails != null && drugDetails.size() > 0) {
                    if (drugDetails.get(0).drugStageDetail == null) {
                        prescriptions = null;
                    }
                }
            } else {
                prescriptions = null;
            }
        }

        if (prescriptions == null) {
            prescriptions = new ArrayList<>();
        }
    }

    /**
     * 只保留名称在列表中的已选疾病
     *
     * @param names
     */
    private void retainDiseasesByName(ArrayList<String> names) {
        // A null list leaves the selection unchanged, and an empty list clears it.
        if (names == null) {
            return;
        }
        int count = names.size();
        if (count == 0) {
            selectedDiseases.clear();
            return;
        }
        //重新选择，过滤掉以前选择过的名不相同的疾病
        String name = "";
        // The inner loop stops at the first matching name; reaching the last name without a match
        // removes the disease. The i-- makes the element that shifted into slot i get checked.
        // Example: names [A,B], selection [A,C,B] removes C and still checks B.
        for (int i = 0; i < selectedDiseases.size(); i++) {
            name = selectedDiseases.get(i).name;
            for (int j = 0; j < count; j++) {
                if (StringUtils.isSame(name, names.get(j))) {
                    break;
                }
                if (j == count - 1) {
                    selectedDiseases.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Falls back to the case's doubtPart only when the diagnosis has none, then copies the answers
     * into doubtAnswers. bindData calls it with the argument before this.caseDetail is assigned.
     */
    private void attachDoubtPart(CaseDetail caseDetail) {
        if (diagnosis != null && caseDetail != null) {
            if (diagnosis.doubtPart == null) {
                diagnosis.doubtPart = caseDetail.doubtPart;
            }
            syncDoubtAnswers();
        }
    }

    /**
     * Keeps in place, in their order, only the diseases whose name equals one of the names; a null
     * or empty name list clears them. Building a copy and then calling clear and addAll keeps the
     * caller's list object valid.
     */
    private void filterDiseasesByNames(List<String> names, List<Disease> diseases) {
        if (names == null || names.size() == 0) {
            diseases.clear();
            return;
        }
        //重新选择，过滤掉以前选择过的名不相同的疾病
        String name;
        List<Disease> copy = new ArrayList<>();
        for (int i = 0; i < diseases.size(); i++) {
            name = diseases.get(i).name;
            for (int j = 0; j < names.size(); j++) {
                if (StringUtils.isSame(name, names.get(j))) {
                    copy.add(diseases.get(i));
                    break;
                }
            }
        }
        diseases.clear();
        diseases.addAll(copy);
    }

    /**
     * Returns a new list and never null; a null input gives an empty list, and null names stay as
     * entries.
     */
    private List<String> extractDiseaseNames(List<Disease> diseases) {
        List<String> names = new ArrayList<>();
        if (diseases == null) {
            return names;
        }
        for (Disease d : diseases) {
            names.add(d.name);
        }
        return names;
    }

    /**
     * 是否存在疑问
     *
     * @return
     */
    private boolean hasDoubtQuestions() {
        // Same test that guards syncDoubtAnswers and the answer check in validate.
        return diagnosis != null && diagnosis.doubtPart != null && !ListUtils.isEmpty(diagnosis.doubtPart.getDoubts());
    }

    /**
     * Exact match through TextUtils.equals, where two nulls count as equal; the first hit shows a
     * toast and stops the search.
     */
    private boolean isDuplicateDisease(String name) {
        boolean repeat = false;
        for (int i = 0, size = selectedDiseases.size(); i < size; i++) {
            if (TextUtils.equals(name, selectedDiseases.get(i).name)) {
                repeat = true;
                ToastUtils.show(getContext(), getResources().getString(R.string.please_not_repeat_add));
                break;
            }
        }
        return repeat;
    }

    /**
     * The new stage's index is the number of views in the layout, so with two stages shown it gets
     * 2.
     */
    private void onAddStageClick(View view) {
        int stageIndex = views.medicationRecordLayout.getChildCount();
        addStageView(new StagesV2Bean(), stageIndex);
    }

    /**
     * getModel must come first because validate checks the model it fills. prepareForSubmit runs
     * only once validation has passed, and the listener gets the same Diagnosis object.
     */
    private void onSubmitClick(View view) {
        getModel();
        if (!validate()) {
            return;
        }
        prepareForSubmit(diagnosis);
        if (submitListener != null) {
            submitListener.onSubmit(diagnosis);
        }
    }

    /**
     * Handles the publish screen's result and needs a non-null data intent. "index" says which
     * doubt the answer belongs to. The MedBrainAutoDiagnosePart is created first so every branch
     * can record the accepted code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SOLVE) {
            CaseCommonElementBean caseCommonElementBean = (CaseCommonElementBean) data.getSerializableExtra("caseCommonElementBean");
            int index = data.getIntExtra("index", -1);
            String type = data.getStringExtra("type");
            if (diagnosis.getMedBrainAutoDiagnosePart() == null) {
                diagnosis.setMedBrainAutoDiagnosePart(new Diagnosis.MedBrainAutoDiagnosePartBean());
            }
            if (type != null && caseCommonElementBean != null) {
                switch (type) {
                    case "DOUBT_AND_ANSWER":
                        // Text is filled only when the answer is non-empty, but the code below is
                        // recorded either way.
                        if (caseCommonElementBean.getDoubtAndAnswerPayload() != null && caseCommonElementBean.getDoubtAndAnswerPayload().getAnswer() != null && !TextUtils.isEmpty(caseCommonElementBean.getDoubtAndAnswerPayload().getAnswer().getAnswer())) {
                            EditText editText = doubtQuestionView.getEditTextAt(index);
                            fillOrConfirmText(editText, caseCommonElementBean.getDoubtAndAnswerPayload().getAnswer().getAnswer());
                        }
                        if (diagnosis.getMedBrainAutoDiagnosePart().getAcceptedDoubts() == null) {
                            diagnosis.getMedBrainAutoDiagnosePart().setAcceptedDoubts(new ArrayList<>());
                        }
                        // The contains check keeps each code once, so accepting the same
                        // suggestion twice leaves one entry; the other branches do the same.
                        if (!diagnosis.getMedBrainAutoDiagnosePart().getAcceptedDoubts().contains(caseCommonElementBean.getCode())) {
                            diagnosis.getMedBrainAutoDiagnosePart().getAcceptedDoubts().add(caseCommonElementBean.getCode());
                        }
                        break;
                    case "DIAGNOSIS":
                        if (caseCommonElementBean.getDiagnosisPayload() != null && !TextUtils.isEmpty(caseCommonElementBean.getDiagnosisPayload().getDiagnosis())) {
                            fillOrConfirmText(views.ideaEdit, caseCommonElementBean.getDiagnosisPayload().getDiagnosis());
                        }
                        if (diagnosis.getMedBrainAutoDiagnosePart().getAcceptedDiagnosisAdvices() == null) {
                            diagnosis.getMedBrainAutoDiagnosePart().setAcceptedDiagnosisAdvices(new ArrayList<>());
                        }
                        if (!diagnosis.getMedBrainAutoDiagnosePart().getAcceptedDiagnosisAdvices().contains(caseCommonElementBean.getCode())) {
                            diagnosis.getMedBrainAutoDiagnosePart().getAcceptedDiagnosisAdvices().add(caseCommonElementBean.getCode());
                        }
                        break;
                    case "ESSENTIAL_POINT":
                        if (caseCommonElementBean.getEssentialPointPayload() != null && !TextUtils.isEmpty(caseCommonElementBean.getEssentialPointPayload().getEssentialPoint())) {
                            fillOrConfirmText(views.pointsEdit, caseCommonElementBean.getEssentialPointPayload().getEssentialPoint());
                        }
                        if (diagnosis.getMedBrainAutoDiagnosePart().getAcceptedEssentialPoints() == null) {
                            diagnosis.getMedBrainAutoDiagnosePart().setAcceptedEssentialPoints(new ArrayList<>());
                        }
                        if (!diagnosis.getMedBrainAutoDiagnosePart().getAcceptedEssentialPoints().contains(caseCommonElementBean.getCode())) {
                            diagnosis.getMedBrainAutoDiagnosePart().getAcceptedEssentialPoints().add(caseCommonElementBean.getCode());
                        }
                        break;
                }
            }
            // Handled apart from the switch. It replaces every stage view, then records the scheme
            // code once.
            if ("TREATMENT".equalsIgnoreCase(type)) {
                if (caseCommonElementBean != null) {
                    addTreatmentStages(caseCommonElementBean);
                }
                if (diagnosis.getMedBrainAutoDiagnosePart().getAcceptedTreatmentSchemes() == null) {
                    diagnosis.getMedBrainAutoDiagnosePart().setAcceptedTreatmentSchemes(new ArrayList<>());
                }
                if (!diagnosis.getMedBrainAutoDiagnosePart().getAcceptedTreatmentSchemes().contains(caseCommonElementBean.getCode())) {
                    diagnosis.getMedBrainAutoDiagnosePart().getAcceptedTreatmentSchemes().add(caseCommonElementBean.getCode());
                }
            }
        }
    }

    /**
     * Remembers the field and forwards the gain to focusListener when one is set.
     */
    public void onFocusGained(View view) {
        focusedView = view;
        if (view != null && focusListener != null) {
            focusListener.onFocusChanged(view, true);
        }
    }

    /**
     * Clears focusedView only if it still points at this field, so a late loss event from an
     * earlier field does not wipe a newer focus.
     */
    public void onFocusLost(View view) {
        if (focusedView == view) {
            focusedView = null;
        }
        if (view != null && focusListener != null) {
            focusListener.onFocusChanged(view, false);
        }
    }

    /**
     * Loads a case and its diagnosis into the widgets. A null case becomes an empty CaseDetail. A
     * null diagnosis becomes a new one with IsNeedMedicine and auth publish set on this.diagnosis.
     */
    public void bindData(CaseDetail caseDetail, Diagnosis diagnosis) {
        if (caseDetail == null) {
            caseDetail = new CaseDetail();
        }
        this.diagnosis = diagnosis;
        if (diagnosis == null) {
            this.diagnosis = new Diagnosis();
            this.diagnosis.IsNeedMedicine = true;
            this.diagnosis.setAuthPublish(true);
        }
        // Runs before showDoubtQuestions so the case's doubts are shown when the diagnosis has
        // none.
        attachDoubtPart(caseDetail);
        this.caseDetail = caseDetail;
        templateType = caseDetail.templateType;
        if (diagnosis == null) {
            // This fallback is a separate object from this.diagnosis, so when no diagnosis was
            // given, fields below are read from an empty model.
            diagnosis = new Diagnosis();
        }
        diseaseSelection = diagnosis.diseasePartInfos;
        if (diseaseSelection == null) {
            diseaseSelection = new ArrayList<>();
        }
        // Holds the same Disease objects as the bound list, but in its own list.
        selectedDiseases.clear();
        selectedDiseases.addAll(diseaseSelection);
        SelectTcmDiseaseBean selectTcmDiseaseBean = diagnosis.tcmDiseaseBean;
        if (selectTcmDiseaseBean != null) {
            // Without a bean, the selector keeps whatever content it already had.
            views.tcmDiseaseSelector.setContent(selectTcmDiseaseBean);
        }
        TextViewUtils.setText(views.ideaEdit, diagnosis.getDiagnosis());
        TextViewUtils.setText(views.pointsEdit, diagnosis.getEssentiaalPoint());
        loadPrescriptions(diagnosis);
        //默认取一个方案
        if (prescriptions.size() > 0) {
            Medicine prescription = prescriptions.get(0);
            if (prescription != null) {
                StageBean stageBean = prescription.stage;
                if (stageBean != null && !ListUtils.isEmpty(stageBean.stagesV2)) {
                    for (int i = 0; i < stageBean.stagesV2.size(); i++) {
                        addStageView(stageBean.stagesV2.get(i), i);
                    }
                }
                String prescriptionComment = prescription.getPrescriptionComment();
                if (prescriptionComment != null) {
                    TextViewUtils.setText(views.remarkEdit, prescriptionComment);
                }
            }
        }
        // The doubt view is built before getMedBrainCountAll so it receives the disease name and
        // case id.
        showDoubtQuestions();
        getMedBrainCountAll();
    }

    /**
     * Null when no tracked field has focus.
     */
    public View getFocusedView() {
        return focusedView;
    }

    /**
     * Writes the widgets back into this.diagnosis and returns that same object. Texts are trimmed.
     * Main diseases come before other diseases. A disease with a non-empty type name becomes a new
     * Disease named "name/type", for example "Cough/Wind-cold". A main entry with no disease adds
     * an empty Disease, while an other entry with no disease is skipped.
     */
    public Diagnosis getModel() {
        String essentiaalPoint = views.pointsEdit.getText().toString().trim();
        String diagnosisStr = views.ideaEdit.getText().toString().trim();
        String comment = views.remarkEdit.getText().toString().trim();

        syncDoubtAnswers();
        diagnosis.setDiagnosis(diagnosisStr);
        diseaseSelection.clear();
        SelectTcmDiseaseBean selectTcmDiseaseBean = views.tcmDiseaseSelector.getContent();
        if (selectTcmDiseaseBean != null) {
            this.diagnosis.tcmDiseaseBean = selectTcmDiseaseBean;
            if (!ListUtils.isEmpty(selectTcmDiseaseBean.mainDisease)) {
                List<TcmDiseaseBean> it = selectTcmDiseaseBean.mainDisease;
                for (int i = 0; i < it.size(); i++) {
                    TcmDiseaseBean temp = it.get(i);
                    Disease disease = new Disease();
                    if (temp.disease != null && temp.diseaseType != null && !"".equals(temp.diseaseType.name)) {
                        disease.name = temp.disease.name + "/" + temp.diseaseType.name;
                    } else if (temp.disease != null) {
                        disease = temp.disease;
                    }
                    diseaseSelection.add(disease);
                }
            }
            if (!ListUtils.isEmpty(selectTcmDiseaseBean.othersDisease)) {
                List<TcmDiseaseBean> it = selectTcmDiseaseBean.othersDisease;
                for (int i = 0; i < it.size(); i++) {
                    TcmDiseaseBean temp = it.get(i);
                    Disease disease = new Disease();
                    if (temp.disease != null && temp.diseaseType != null && !"".equals(temp.diseaseType.name)) {
                        disease.name = temp.disease.name + "/" + temp.diseaseType.name;
                        diseaseSelection.add(disease);
                    } else if (temp.disease != null) {
                        diseaseSelection.add(temp.disease);
                    }
                }
            }
        }

        // One entry per main and other disease bean, with name, code and the type name as symptom.
        // Each bean needs a non-null disease here.
        List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms = new ArrayList<>();
        if (selectTcmDiseaseBean != null) {
            List<TcmDiseaseBean> tcmDiseaseBeans = new ArrayList<>();
            if (!ListUtils.isEmpty(selectTcmDiseaseBean.mainDisease)) {
                tcmDiseaseBeans.addAll(selectTcmDiseaseBean.mainDisease);
            }
            if (!ListUtils.isEmpty(selectTcmDiseaseBean.othersDisease)) {
                tcmDiseaseBeans.addAll(selectTcmDiseaseBean.othersDisease);
            }
            for (TcmDiseaseBean temp : tcmDiseaseBeans) {
                TcmDiseaseAndSymptom tcmDiseaseAndSymptom = new TcmDiseaseAndSymptom();
                tcmDiseaseAndSymptom.disease = temp.disease.name;
                tcmDiseaseAndSymptom.diseaseCode = temp.disease.code;
                if (temp.diseaseType != null) {
                    tcmDiseaseAndSymptom.symptom = temp.diseaseType.name;
                }
                tcmDiseaseAndSymptoms.add(tcmDiseaseAndSymptom);
            }
        }
        diagnosis.tcmDiseaseAndSymptoms = tcmDiseaseAndSymptoms;
        // The first disease becomes the sole entry of the disease names and diseasePartInfos, and
        // the names of the rest go to tcmSymptoms. Example: [Cough/Wind-cold, Fever] gives
        // diseases [Cough/Wind-cold] and symptoms [Fever]. With no diseases both fields are set to
        // null and tcmSymptoms is left unchanged.
        if (diseaseSelection != null && diseaseSelection.size() > 0) {
            diseaseNames.clear();
            List<String> symptoms = new ArrayList<>();
            List<Disease> diseases = new ArrayList<>();
            for (int i = 0; i < this.diseaseSelection.size(); i++) {
                Disease d = this.diseaseSelection.get(i);
                if (i == 0) {
                    List<Disease> mainDiseases = new ArrayList<>();
                    mainDiseases.add(d);
                    diseaseNames.add(d.name);
                    this.diagnosis.setDiseases(diseaseNames);
                    this.diagnosis.diseasePartInfos = mainDiseases;
                } else {
                    symptoms.add(d.name);
                    diseases.add(d);
                }
            }
            this.diagnosis.tcmSymptoms = symptoms;
        } else {
            this.diagnosis.setDiseases(null);
            this.diagnosis.diseasePartInfos = null;
        }
        diagnosis.setEssentiaalPoint(essentiaalPoint);

        // Reads stages in screen order and skips any child that is not a stage view.
        int childCount = views.medicationRecordLayout.getChildCount();
        List<Medicine> prescriptions = new ArrayList<>();
        List<StagesV2Bean> stages = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View view = views.medicationRecordLayout.getChildAt(i);
            if (view instanceof CaseTreatmentRecordStageView) {
                StagesV2Bean v2Bean = ((CaseTreatmentRecordStageView) view).getContent();
                stages.add(v2Bean);
            }
        }
        // The model always ends with exactly one prescription holding every stage and the remark,
        // replacing what was there. modelVersion is set to "3" at the same time.
        StageBean stageBean = new StageBean();
        stageBean.stagesV2 = stages;
        Medicine medicine = new Medicine(stageBean);
        medicine.setPrescriptionComment(views.remarkEdit.getText().toString().trim());
        prescriptions.add(medicine);
        diagnosis.modelVersion = "3";
        diagnosis.setPrescriptions(prescriptions);
        return diagnosis;
    }

    public NestedScrollView getScrollView() {
        return views.scrollContainer;
    }

    /**
     * Returns false at the first stage that reports invalid content; with no stages it returns
     * true.
     */
    public boolean allStagesCompleted() {
        int count = views.medicationRecordLayout.getChildCount();
        for (int i = 0; i < count; ++i) {
            View v = views.medicationRecordLayout.getChildAt(i);
            if (v instanceof CaseTreatmentRecordStageView) {
                CaseTreatmentRecordStageView stage = (CaseTreatmentRecordStageView) v;
                if (!stage.isContentValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks the model that getModel filled, in order, and stops at the first failure. The checks
     * are: every doubt answered, at least one disease, a symptom on the first TCM entry, idea and
     * essential points at least minTextLength long, and all stages valid. Each text failure opens
     * a message link with the case id and the current value. Example: a 9-character idea fails,
     * and the tip shows 10.
     */
    public boolean validate() {
        if (diagnosis == null) {
            diagnosis = new Diagnosis();
        }
        if (hasDoubtQuestions()) {
            for (int i = 0; i < diagnosis.doubtPart.getDoubts().size(); i++) {
                String answer = diagnosis.doubtPart.getDoubts().get(i).getAnswer();
                if (answer.length() < 1) {
                    AnalyseNavigator.openAdLink(getContext(), new BannerLiveItemHelper(caseDetail.getId(), "ANSWER", answer, getResources().getString(R.string.please_input_doubt_answer)));
                    return false;
                }
            }
        }
        if (diagnosis.getDiseases() == null || diagnosis.getDiseases().size() == 0) {
            AnalyseNavigator.openAdLink(getContext(), new BannerLiveItemHelper(caseDetail.getId(), "ANSWER", null, getResources().getString(R.string.case_please_limit_disease_text)));
            return false;
        }
        List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms = diagnosis.tcmDiseaseAndSymptoms;
        if (tcmDiseaseAndSymptoms != null && tcmDiseaseAndSymptoms.size() > 0) {
            if (TextUtils.isEmpty(tcmDiseaseAndSymptoms.get(0).symptom)) {
                AnalyseNavigator.openAdLink(getContext(), new BannerLiveItemHelper(caseDetail.getId(), "ANSWER", null, getContext().getString(R.string.please_write_other_message)));
                return false;
            }
        }

        if (diagnosis.getDiagnosis().length() < minTextLength) {
            String tip = String.format(getResources().getString(R.string.case_diagnosis_tip), "" + minTextLength);
            AnalyseNavigator.openAdLink(getContext(), new BannerLiveItemHelper(caseDetail.getId(), "ANSWER", diagnosis.getDiagnosis(), tip));
            return false;
        }
        if (diagnosis.getEssentiaalPoint().length() < minTextLength) {
            String tip = String.format(getResources().getString(R.string.case_essential_point_tip), "" + minTextLength);
            AnalyseNavigator.openAdLink(getContext(), new BannerLiveItemHelper(caseDetail.getId(), "ANSWER", diagnosis.getEssentiaalPoint(), tip));
            return false;
        }

        if (!allStagesCompleted()) {
            return false;
        }
        return true;
    }

    /**
     * Until this is set the three med-brain links do nothing.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows each of the three suggestion links only when its count is non-zero, with the count put
     * into its text. Doubt counts go to the doubt view by index. On null, all three links are
     * hidden and as many doubt counts as the last stored list had are reset to "0". The stored
     * counts stay, so the click handlers still send them.
     */
    public void setClinicalMedBrain(MedBrainElementCountBean medBrainCount) {
        if (medBrainCount != null) {
            this.medBrainCount = medBrainCount;
            if (medBrainCount.getDiagnosisCount() == 0) {
                views.diagnosisContentView.setVisibility(View.GONE);
            } else {
                views.diagnosisContentView.setVisibility(View.VISIBLE);
                String diagnosisContent = String.format(getResources().getString(R.string.case_med_brain_diagnose_show), "" + medBrainCount.getDiagnosisCount());
                TextViewUtils.setText(views.diagnosisContentView, diagnosisContent);
            }
            if (medBrainCount.getTreatmentCount() == 0) {
                views.treatmentContentView.setVisibility(View.GONE);
            } else {
                views.treatmentContentView.setVisibility(View.VISIBLE);
                String treatmentContent = String.format(getResources().getString(R.string.case_med_brain_treatment_show), "" + medBrainCount.getTreatmentCount());
                TextViewUtils.setText(views.treatmentContentView, treatmentContent);
            }
            if (medBrainCount.getEssentialPointCount() == 0) {
                views.tcmContentView.setVisibility(View.GONE);
            } else {
                views.tcmContentView.setVisibility(View.VISIBLE);
                String tcmContent = String.format(getResources().getString(R.string.case_med_brain_tcm_show), "" + medBrainCount.getEssentialPointCount());
                TextViewUtils.setText(views.tcmContentView, tcmContent);
            }
            if (medBrainCount.getDoubtAndAnswerCount() != null && medBrainCount.getDoubtAndAnswerCount().size() > 0) {
                for (int i = 0; i < medBrainCount.getDoubtAndAnswerCount().size(); i++) {
                    String temp = "" + medBrainCount.getDoubtAndAnswerCount().get(i);
                    doubtQuestionView.setMedBrainNumAt(temp, i);
                }
            }
        } else {
            views.diagnosisContentView.setVisibility(View.GONE);
            views.treatmentContentView.setVisibility(View.GONE);
            views.tcmContentView.setVisibility(View.GONE);
            // 参数为空时，按上次保存的数量把疑问计数重置为0
            if (this.medBrainCount != null && this.medBrainCount.getDoubtAndAnswerCount() != null) {
                for (int i = 0; i < this.medBrainCount.getDoubtAndAnswerCount().size(); i++) {
                    doubtQuestionView.setMedBrainNumAt("0", i);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; only the most recent one is told.
     */
    public void setOnFocusListener(com.common.base.util.view.OnViewFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * The listener is told "" when no disease is selected.
     */
    public void setOnGetMedBrain(MedBrainDiseaseListener medBrainListener) {
        this.medBrainListener = medBrainListener;
    }

    public void setOnSubmitDiagnosis(SubmitDiagnosisListener submitDiagnosis) {
        this.submitListener = submitDiagnosis;
    }

    /**
     * Reverses the field mapping of addTreatmentStages on the first prescription's stages, in
     * place. Editor fields are copied into type, name, detail and quantity, then set to null, and
     * each stage's status is cleared. It should run once per model after getModel, since a second
     * run would copy the nulled editor fields over type, name and detail.
     */
    public void prepareForSubmit(Diagnosis diagnosis) {
        if (diagnosis == null || ListUtils.isEmpty(diagnosis.getPrescriptions())) {
            return;
        }
        Medicine medicine = diagnosis.getPrescriptions().get(0);
        StageBean stageBean = medicine.stage;
        if (stageBean == null || ListUtils.isEmpty(stageBean.stagesV2)) {
            return;
        }
        for (StagesV2Bean stage : stageBean.stagesV2) {
            if (stage == null) {
                continue;
            }
            stage.status = null;
            for (PlansBean plan : stage.plans) {
                if (!plan.isDrug) {
                    if ("HEALTH_INTERVENTION".equalsIgnoreCase(plan.planType)) {
                        plan.type = plan.interveneType;
                        plan.name = plan.interveneName;
                        plan.detail = plan.interveneDetail;
                    } else {
                        plan.type = plan.nonMedicinalType;
                        plan.name = plan.nonMedicinalName;
                        plan.detail = plan.nonMedicinalDetail;
                    }
                } else {
                    // Compose drugs keep their own detail and quantity; only the other drug plans
                    // take theirs from the editor fields.
                    if (!plan.planType.equalsIgnoreCase("COMPOSE_DRUG")) {
                        plan.detail = plan.traditionalMedicinalDetail;
                        plan.quantity = plan.traditionalQuantityUnit;
                    }
                }
                // Cleared for every plan type once the copy is done.
                plan.interveneType = null;
                plan.interveneName = null;
                plan.interveneDetail = null;
                plan.nonMedicinalDetail = null;
                plan.nonMedicinalName = null;
                plan.traditionalMedicinalDetail = null;
                plan.tempSolution = null;
                plan.traditionalQuantityUnit = null;
            }
        }
    }

    /**
     * Implemented by the host to react to a new main disease name.
     */
    public interface MedBrainDiseaseListener {
        void onDiseaseNameChanged(String name);
    }

    /**
     * Receives the validated, converted model from the submit button.
     */
    public interface SubmitDiagnosisListener {
        void onSubmit(Diagnosis diagnosis);
    }

    /**
     * Looks up each child widget once after inflation so the view's methods need no repeated
     * findViewById calls.
     */
    static class CaseSolveViewHolder {
        TcmSelectDiseaseView tcmDiseaseSelector;
        LinearLayout doubtQuestionLayout;
        TextView ideaTemplateView;
        TextView diagnosisContentView;
        EditText ideaEdit;
        TextView treatmentContentView;
        LinearLayout medicationRecordLayout;
        LinearLayout addMedicationRecordLayout;
        TextView pointsTemplateView;
        TextView tcmContentView;
        EditText pointsEdit;
        TextView submitView;
        NestedScrollView scrollContainer;
        View mainLayout;
        EditText remarkEdit;

        CaseSolveViewHolder(View view) {
            doubtQuestionLayout = (LinearLayout) view.findViewById(R.id.ll_doubt_question);
            ideaTemplateView = view.findViewById(R.id.tv_solve_idea_template);
            diagnosisContentView = (TextView) view.findViewById(R.id.tv_diagnose_content);
            ideaEdit = (EditText) view.findViewById(R.id.et_solve_idea);
            treatmentContentView = (TextView) view.findViewById(R.id.tv_treatment_content);
            medicationRecordLayout = (LinearLayout) view.findViewById(R.id.ll_medication_record);
            addMedicationRecordLayout = (LinearLayout) view.findViewById(R.id.rl_add_medication_record);
            pointsTemplateView = view.findViewById(R.id.tv_solve_points_medical_template);
            tcmContentView = (TextView) view.findViewById(R.id.tv_tcm_content);
            pointsEdit = (EditText) view.findViewById(R.id.et_solve_points_medical);
            submitView = (TextView) view.findViewById(R.id.tv_submit);
            scrollContainer = view.findViewById(R.id.nsv);
            mainLayout = view.findViewById(R.id.ll_main);
            remarkEdit = view.findViewById(R.id.et_medical_remark);
            tcmDiseaseSelector = view.findViewById(R.id.tcmSelectDiseaseView);
        }
    }
}
