/*
 * Inflated as a FrameLayout, this form lets a user choose a main disease through a tag edit box
 * backed by paged server search and optional doubt-disease tags, pick further diseases in a nested
 * single-select view, answer doubt questions, write the solve idea and essential points, and build
 * treatment stage views. setData loads a CaseDetail and Diagnosis into the widgets, and getModel
 * writes the widgets back into that same Diagnosis object. A submit tap runs getModel,
 * validateInput and clearStageStatus in that order, then hands the Diagnosis to the
 * SubmitListener. The list selectedDiseases is the shared state that the tag edit, doubt tags,
 * suggestion list and other-disease view are kept in step with, and a sequence counter lets only
 * the newest search reply apply. The host calls setActivity and setData before getModel or submit,
 * and forwards onActivityResult so results from the three publish screens can fill the fields.
 */
package com.galdalix.expert.cases.view.widget.caseDetailWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseCommonElementBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.model.cases.MedBrainElementCountBean;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.followUp.DrugDetail;
import com.common.base.model.inquiry.Medicine;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.analyse.AnalyseNavigator;
import com.common.base.util.view.OnViewFocusListener;
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.DiseaseAdapter;
import com.galdalix.expert.cases.view.pop.CaseTemplatePopup;
import com.galdalix.expert.cases.view.widget.DoubtQuestionLinearView;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseSingleSelectDiseaseView;
import com.galdalix.expert.cases.view.widget.caseEdit.CaseTreatmentRecordStageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import banner.BannerLiveItemHelper;
import mabbas007.tagsedittext.TagsEditText;
import app.casemodel.DiseaseList;
import app.router.RouterHelper;

/**
 * 诊疗思路界面
 */
public class CaseClinicalSolveView extends FrameLayout {

    /**
     * Host activity used to open the publish screens and passed to the doubt question view; while
     * it is null, the three "more" taps do nothing.
     */
    private Activity activity;
    /**
     * Main diseases in tag order. Additions through suggestions or doubt tags are refused by
     * checkDiseaseLimit once the size reaches maxDiseaseCount. Its first element is the disease
     * reported to MedBrainListener.
     */
    private ArrayList<Disease> selectedDiseases = new ArrayList<>();
    /**
     * Renders doubtDiseaseFactors in the flow layout, styling each tag by its isSelected flag.
     */
    private TagAdapter<HelpDiseaseFactor> helpDiseaseAdapter;
    /**
     * Replaced wholesale by setDoubtDisease; each isSelected flag tracks whether that disease name
     * is among selectedDiseases.
     */
    private List<HelpDiseaseFactor> doubtDiseaseFactors = new ArrayList<>();
    /**
     * Created only by showDoubtQuestions when the diagnosis has doubts, so it stays null for cases
     * without any.
     */
    private DoubtQuestionLinearView doubtQuestionView;
    //推荐疾病
    private List<Disease> suggestedDiseases = new ArrayList<>();
    //除主要疾病外的其余疾病
    private List<Disease> relatedDiseases = new ArrayList<>();

    /**
     * Cleared and refilled by getModel before it is handed to the diagnosis as its disease name
     * list.
     */
    private List<String> diseaseNames = new ArrayList<>();

    /**
     * Normalised by initPrescriptions so it is never null afterwards; setData reads only its first
     * element to rebuild stage views.
     */
    private List<Medicine> prescriptions;
    /**
     * Backs mainRecycler and shows suggestedDiseases, the current search results.
     */
    private DiseaseAdapter diseaseAdapter;
    private DiseaseAdapter otherDiseaseAdapter;
    /**
     * Created lazily on the first template tap and reused for later taps.
     */
    private CaseTemplatePopup templatePopup;

    /**
     * Set by setData, which replaces null with an empty CaseDetail; its id is read by the publish
     * launches, validation and the doubt view.
     */
    public CaseDetail caseDetail;
    //主要疾病分页的偏移量
    private int pageOffset = 0;
    //主要疾病单页数量
    private final int pageSize = 20;
    /**
     * The single model object this view edits: setData assigns it, getModel fills it,
     * onActivityResult records accepted element codes in it, and submit passes it on.
     */
    private Diagnosis diagnosis;
    /**
     * Last non-null bean passed to setClinicalMedBrain; the "more" taps send 0 as the count while
     * it is null.
     */
    private MedBrainElementCountBean medBrainCount;
    /**
     * Name of the first selected disease at the last notification, or "" when none;
     * getMedBrainCountAll compares against it to skip repeat callbacks.
     */
    private String lastDiseaseName = "";
    /**
     * Incremented for every search request; each reply carries the value it was issued with and is
     * ignored unless it still matches.
     */
    private int requestSeq = 0;
    private int loadCount = 0;
    /**
     * Chooses the search endpoint in requestDiseasePage; setData overwrites it from
     * caseDetail.templateType, defaulting to TEMPLATE_STANDARD.
     */
    public String templateType = TEMPLATE_STANDARD;
    public static final String TEMPLATE_STANDARD = "STANDARD";
    public static final String TEMPLATE_TCM = "TCM";

    private ViewHolder2 viewHolder;
    private SubmitListener submitListener;
    private MedBrainListener medBrainListener;
    private CaseSingleSelectDiseaseView singleSelectDiseaseView;
    private List<Disease> diseaseParts = new ArrayList<>();

    /**
     * Minimum essential-point length enforced by validateInput and inserted into its message.
     */
    private int minEssentialLength = 10;
    private ArrayList<Disease> pendingDiseases = new ArrayList<>();

    /**
     * Template key passed to the popup when the solve-idea template entry is tapped.
     */
    private final String solveIdeaType = "solve_idea";
    private final String pointsMedicalType = "solve_points_medical";

    public CaseClinicalSolveView(@NonNull Context context) {
        this(context, null);
    }

    public CaseClinicalSolveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalSolveView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        // The init calls below run in a fixed order. initSingleSelect must come before
        // initTagEdit, which already pushes the selection into singleSelectDiseaseView.
        // initDoubtTags and initDiseaseList create the adapters that the tag and text listeners
        // notify.
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.case_clinical_solve_view, this);
        viewHolder = new ViewHolder2(view);
        // The main-disease label is built with TextSpanHelper.requiredLabel, which marks the field
        // as required.
        viewHolder.mainDiseaseView.setText(
                TextSpanHelper.requiredLabel(getContext(),
                        getContext().getString(R.string.main_diseases)));

        initSingleSelect();
        initDoubtTags();
        initDiseaseList();
        initTagEdit();
        viewHolder.addMedicationLayout.setOnClickListener(this::onAddStageClick);
        viewHolder.submitView.setOnClickListener(this::onSubmitClick);
        viewHolder.diagnoseContentView.setOnClickListener(this::onDiagnosisMoreClick);
        viewHolder.treatmentContentView.setOnClickListener(this::onTreatmentMoreClick);
        viewHolder.tcmContentView.setOnClickListener(this::onEssentialPointMoreClick);
        // The popup is anchored on mainLayout and keeps one instance for the life of this view.
        viewHolder.solveIdeaTemplateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templatePopup == null) {
                    templatePopup = new CaseTemplatePopup(viewHolder.mainLayout, getContext());
                }
                templatePopup.showTemplate(solveIdeaType);
            }
        });
    }

    /**
     * Appends one stage view bound to stagesBean at the given index. Its focus changes are routed
     * to onFocusGained and onFocusLost so focusedView follows edits inside stages. When the stage
     * reports removal it detaches itself, so later reads of medicationRecordLayout simply see one
     * child fewer.
     */
    private void addTreatmentStage(StagesV2Bean stagesBean, int index) {
        CaseTreatmentRecordStageView caseTreatmentRecordStageView =
                new CaseTreatmentRecordStageView(getContext(), new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            onFocusGained(v);
                        } else {
                            onFocusLost(v);
                        }
                    }
                });
        caseTreatmentRecordStageView.bind(stagesBean, index, false);
        caseTreatmentRecordStageView.setListener(new CaseTreatmentRecordStageView.OnStageRemovedListener() {
            @Override
            public void onStageRemoved() {
                viewHolder.medicationRecordLayout.removeView(caseTreatmentRecordStageView);
            }
        });
        viewHolder.medicationRecordLayout.addView(caseTreatmentRecordStageView);
    }

    /**
     * Keeps the diagnosis's prescriptions only when the first Medicine is non-null and its first
     * drug detail, if any, has a drugStageDetail. Otherwise it falls back to an empty list.
     * Example: [Medicine whose drugDetails is [d] with d.drugStageDetail null] gives an empty
     * list, while a Medicine with no drugDetails is kept.
     */
    private void initPrescriptions(Diagnosis diagnosis) {
        prescriptions = diagnosis.getPrescriptions();

        //prescriptions可能不为空，但第一个元素为空
        if (prescriptions != null && prescriptions.size() > 0) {
            if (prescriptions.get(0) != null) {
                List<DrugDetail> drugDetails = prescriptions.get(0).drugDetails;

                if (drugDetails != null && drugDetails.size() > 0 &&
                        drugDetails.get(0).drugStageDetail == null) {
                    prescriptions = null;
                }
            } else {
                prescriptions = null;
            }
        }

        // After this point prescriptions is never null, so setData can call size() on it directly.
        if (prescriptions == null) {
            prescriptions = new ArrayList<>();
        }
    }

    /**
     * Drops from selectedDiseases every disease whose name is not among the tag texts in datas.
     * Null datas leaves the selection as is, and an empty list clears it.
     */
    private void removeUnmatchedDiseases(ArrayList<String> datas) {
        if (datas == null) return;

        int size = datas.size();
        if (size == 0) {
            selectedDiseases.clear();
            return;
        }

        // After a removal, i is stepped back so the element that shifted into slot i is checked
        // too. Example: selected [A, B] with datas [B] removes A, i goes back to -1 then 0, and B
        // is kept.
        for (int i = 0; i < selectedDiseases.size(); i++) {
            String disease = selectedDiseases.get(i).name;
            for (int j = 0; j < size; j++) {
                if (StringUtils.isEqual(disease, datas.get(j))) {
                    break;
                } else {
                    if (j == size - 1) {
                        selectedDiseases.remove(i);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Nothing happens unless both the diagnosis and the case are present.
     */
    private void fillDoubtPart(CaseDetail caseDetail) {
        if (diagnosis == null || caseDetail == null) {
            return;
        }
        //将传入数据中的疑难数据转入提交数据中
        if (diagnosis.doubtPart == null) {
            // The case's doubts are adopted only when the diagnosis has none, so a diagnosis that
            // already carries doubts keeps its own.
            diagnosis.doubtPart = caseDetail.doubtPart;
        }
        //填答疑
        fillDoubtAnswers();
    }

    /**
     * Keeps, in their existing order, only the entries of list whose name appears in filterNames,
     * then writes them back into the same list object. A null or empty filter empties the list.
     */
    private void filterDiseases(List<String> filterNames, List<Disease> list) {
        if (filterNames == null || filterNames.size() == 0) {
            list.clear();
            return;
        }

        List<Disease> filteredList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).name;
            for (int j = 0; j < filterNames.size(); j++) {
                if (StringUtils.isEqual(name, filterNames.get(j))) {
                    filteredList.add(list.get(i));
                    break;
                }
            }

        }
        list.clear();
        list.addAll(filteredList);
    }

    /**
     * The sequence number is captured before the request so the reply handler can tell whether a
     * newer search has been sent meanwhile. pageOffset is read from the field at call time, so
     * callers set it first: 0 for a new query, or advanced by removeDuplicateDiseases to fetch the
     * next page.
     */
    private void requestDiseasePage(final String query, String templateType) {
        final int seq = ++requestSeq;

        // TEMPLATE_TCM searches a separate path; every other template type, including a null-free
        // default of STANDARD, uses the general disease path with the same query, offset and page
        // size.
        switch (templateType) {
            case TEMPLATE_TCM:
                RequestHelper.subscribe(
                        ApiClient.getClient()
                                .getApi()
                                .searchDiseases(
                                        ApiClient.getBaseUrl() + "doabf/common/disease/chinese/page", query, pageOffset,
                                        pageSize),
                        diseaseList -> onTcmDiseasePage(seq, query, diseaseList));
                break;
            default:
                RequestHelper.subscribe(
                        ApiClient.getClient()
                                .getApi()
                                .searchDiseases(ApiClient.getBaseUrl() + "doabf/common/disease/page", query, pageOffset,
                                        pageSize),
                        diseaseList -> onDiseasePage(seq, query, diseaseList));
                break;
        }
    }

    /**
     * Returns the names in the same order as the diseases, or an empty list for null input, ready
     * for TagsEditText.setTags.
     */
    private List<String> toNames(List<Disease> diseases) {
        List<String> list = new ArrayList<>();
        if (diseases == null) return list;

        for (Disease disease : diseases) {
            list.add(disease.name);
        }
        return list;
    }

    private void initTagEdit() {
        // selectedDiseases is still empty during construction, so this starts the edit box with no
        // tags; setData fills it later.
        viewHolder.diseaseTagEdit.setTags(toNames(selectedDiseases));
        singleSelectDiseaseView.setTagDisease(selectedDiseases);

        viewHolder.diseaseTagEdit.setTagsWithSpacesEnabled(true);
        // onEnterKey returns true for an Enter key event, so the editor treats that action as
        // handled.
        viewHolder.diseaseTagEdit.setOnEditorActionListener(CaseClinicalSolveView::onEnterKey);
        viewHolder.diseaseTagEdit.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagRemoved(int index) {
                // The index guard skips removals of tags that have no matching selected disease.
                if (selectedDiseases.size() > index) {
                    Disease disease = selectedDiseases.get(index);

                    for (HelpDiseaseFactor helpDiseaseFactor : doubtDiseaseFactors) {
                        // Doubt tags are unselected by a case-insensitive name match, so "Asthma"
                        // also clears a factor named "asthma".
                        if (disease.name.equalsIgnoreCase(helpDiseaseFactor.diseaseName)) {
                            helpDiseaseFactor.isSelected = false;
                        }
                    }
                    helpDiseaseAdapter.notifyDataChanged();

                    selectedDiseases.remove(index);

                    // Called after the removal so the first remaining disease, or "" when none
                    // remain, is what gets reported.
                    getMedBrainCountAll();

                    //更新其余疾病集合中选中的数据
                    singleSelectDiseaseView.setTagDisease(selectedDiseases);
                }
            }

            @Override
            public void onTagsChanged(Collection<String> collection) {
                // A tag list longer than the selection means text was just turned into a new tag.
                // The last tag is compared with each earlier one, and a duplicate shows a toast
                // and restores the tags from the selection. Example: selection [A] with tags [A,
                // A] gives size 2 > 1; at i = 0 the tags are equal, so the tags are reset to [A].
                if (collection.size() > selectedDiseases.size()) {
                    int size = collection.size();
                    for (int i = 0; i < size - 1; i++) {
                        if (((ArrayList<String>) collection).get(i)
                                .equals(((ArrayList<String>) collection).get(size - 1))) {
                            ToastUtils.showToast(getContext(),
                                    AppConfigStore.getInstance()
                                            .getResString(R.string.please_not_repeat_add));
                            viewHolder.diseaseTagEdit.setTags(toNames(selectedDiseases));
                            return;
                        }
                    }
                }

                // The selection is then trimmed to the tags still present; a newly typed tag that
                // is not a chosen disease adds nothing here.
                removeUnmatchedDiseases((ArrayList<String>) collection);

                //更新其余疾病集合
                singleSelectDiseaseView.setTagDisease(selectedDiseases);
            }

            @Override
            public void onEditingFinished() {

            }
        });
        viewHolder.diseaseTagEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //是否手动增删改标签，如果不是，不搜索
                if (!viewHolder.diseaseTagEdit.mIsAfterTextWatcherEnabled) {
                    return;
                }
                // Each selected name is removed once, matched literally through Pattern.quote, so
                // only the free text typed after the tags remains as the query. Example: "Asthma
                // cough" with Asthma selected gives "cough".
                String newQuery = viewHolder.diseaseTagEdit.getText().toString();
                for (int i = 0; i < selectedDiseases.size(); i++) {
                    newQuery =
                            newQuery.replaceFirst(Pattern.quote(selectedDiseases.get(i).name), "");
                }
                newQuery = newQuery.trim();

                // With nothing left to search, the suggestions are cleared at once and no request
                // is made.
                if (TextUtils.isEmpty(newQuery)) {
                    suggestedDiseases.clear();
                    diseaseAdapter.notifyDataSetChanged();
                    return;
                }
                // A changed query always restarts paging from the first page.
                pageOffset = 0;
                requestDiseasePage(newQuery, templateType);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initSingleSelect() {
        // Any previous child is removed so the container holds exactly one single-select view.
        viewHolder.otherDiseaseLayout.removeAllViews();
        singleSelectDiseaseView = new CaseSingleSelectDiseaseView(getContext());
        viewHolder.otherDiseaseLayout.addView(singleSelectDiseaseView);
    }

    private void initDiseaseList() {
        viewHolder.mainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a downward scroll of more than 20 pixels in one callback hides the
                // keyboard; small or upward movements leave it open.
                if (dy > 20) {
                    KeyboardUtils.hideKeyboard(viewHolder.diseaseTagEdit, getContext());
                }
            }
        });

        // The adapter wraps suggestedDiseases itself, so changes to that list take effect after
        // notifyDataSetChanged.
        diseaseAdapter = new DiseaseAdapter(getContext(), suggestedDiseases);
        RecyclerHelper.getInstance()
                .setup(getContext(), viewHolder.mainRecycler, diseaseAdapter)
                .addDecoration(new SpaceItemDecoration(1, DensityUtil.dp2px(getContext(), 1.0F)))
                .setOnItemClickListener(this::onSuggestionClick);

        // Built over relatedDiseases.
        otherDiseaseAdapter = new DiseaseAdapter(getContext(), relatedDiseases);
    }

    private void initDoubtTags() {
        helpDiseaseAdapter = new TagAdapter<HelpDiseaseFactor>(doubtDiseaseFactors) {
            @Override
            public View getView(FlowLayout parent, int position, HelpDiseaseFactor helpDiseaseFactor) {
                // Each tag view is inflated fresh with no parent for every getView call.
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.case_item_disease_name_tag, null);
                TextView mTag = view.findViewById(R.id.tv_disease_tag_content);
                TextView mTeam = view.findViewById(R.id.tv_name_produce);

                TextViewUtils.setTextSafe(mTag, helpDiseaseFactor.diseaseName);
                TextViewUtils.setTextSafe(mTeam, helpDiseaseFactor.expertTeamName);

                // Selected factors use the main colour and framed main-colour background; others
                // use the secondary font colour and grey frame.
                if (helpDiseaseFactor.isSelected) {
                    mTag.setTextColor(getResources().getColor(R.color.common_main_color));
                    mTag.setBackgroundResource(
                            R.drawable.common_shape_bg_55main_radius_5_frame_main);
                } else {
                    mTag.setTextColor(getResources().getColor(R.color.common_font_second_class));
                    mTag.setBackgroundResource(
                            R.drawable.common_shape_radius_5_frame_gray_d0d0d0);
                }
                return view;
            }
        };
        viewHolder.diseaseFlowLayout.setAdapter(helpDiseaseAdapter);

        viewHolder.diseaseFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int pos, FlowLayout parent) {
                // Selecting an unselected factor is refused once the disease limit is reached, but
                // deselecting is always allowed. Every path returns false.
                if (doubtDiseaseFactors.size() > pos && !doubtDiseaseFactors.get(pos).isSelected &&
                        checkDiseaseLimit()) return false;

                if (doubtDiseaseFactors.size() > pos) {

                    HelpDiseaseFactor helpDiseaseFactor = doubtDiseaseFactors.get(pos);
                    // The factor's flag is toggled first, so the branch below sees the new state.
                    helpDiseaseFactor.isSelected = !helpDiseaseFactor.isSelected;
                    helpDiseaseAdapter.notifyDataChanged();

                    if (helpDiseaseFactor.isSelected) {
                        if (selectedDiseases.size() == 0 ||
                                !selectedDiseases.contains(lastDiseaseName)) {
                            // The added Disease is built from the factor's name alone.
                            selectedDiseases.add(new Disease(helpDiseaseFactor.diseaseName));
                        }
                    } else {
                        // On deselect, every selected disease with exactly the factor's name is
                        // removed; this match is case-sensitive, unlike the one in onTagRemoved.
                        Iterator<Disease> iter = selectedDiseases.iterator();
                        while (iter.hasNext()) {

                            Disease disease = iter.next();
                            if (disease.name.equals(helpDiseaseFactor.diseaseName)) {
                                iter.remove();
                            }
                        }
                    }
                    // Recomputed before the tags are rewritten so listeners see the new first
                    // disease; the tag edit and other-disease view are then synced to the
                    // selection.
                    getMedBrainCountAll();

                    viewHolder.diseaseTagEdit.setTags(toNames(selectedDiseases));
                    singleSelectDiseaseView.setTagDisease(selectedDiseases);
                }
                return false;
            }
        });
    }

    private boolean hasDoubts() {
        // True only when the diagnosis, its doubtPart and a non-empty doubt list all exist.
        return !(diagnosis == null ||
                diagnosis.doubtPart == null ||
                ListUtils.isEmpty(diagnosis.doubtPart.getDoubts()));
    }

    /**
     * 判断是否到达疾病数量限制
     */
    private boolean checkDiseaseLimit() {
        // With maxDiseaseCount at 1, any existing selection blocks further additions. The toast
        // text is the limit message followed by the count and a unit string.
        if (selectedDiseases.size() < maxDiseaseCount) return false;

        String string =
                getResources().getString(R.string.select_disease_max_limit) + maxDiseaseCount +
                        AppConfigStore.getInstance().getResString(R.string.ge);
        ToastUtils.showToast(string);
        return true;
    }

    /**
     * 判断是否重复增加疾病
     */
    private boolean isDuplicateDisease(String beAddString) {
        // Compares names exactly with TextUtils.equals and shows a toast on the first match.
        int size = selectedDiseases.size();

        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(beAddString, selectedDiseases.get(i).name)) {
                ToastUtils.showToast(getContext(),
                        getResources().getString(R.string.please_not_repeat_add));
                return true;
            }
        }
        return false;
    }

    /**
     * A stale or empty reply only refreshes the list and the other-disease view, leaving
     * suggestions unchanged.
     */
    private void onTcmDiseasePage(int seq, String query, List<Disease> diseases) {
        if (seq != requestSeq || ListUtils.isEmpty(diseases)) {
            diseaseAdapter.notifyDataSetChanged();
            singleSelectDiseaseView.setTagDisease(selectedDiseases);
            return;
        }

        // This is read before removeDuplicateDiseases, which may advance pageOffset and send the
        // next request. Example: the first page returns 20 and 7 survive; isFirstPage is still
        // true, so the list is replaced by those 7, and the follow-up page is appended when it
        // arrives.
        boolean isFirstPage = pageOffset == 0;
        // Results already chosen as the main disease or as a related disease are dropped so they
        // are not offered again.
        removeDuplicateDiseases(diseases, selectedDiseases, query);
        removeDuplicateDiseases(diseases, (ArrayList<Disease>) singleSelectDiseaseView.getContent().relatedDiseases,
                query);

        // The first page replaces the suggestions; later pages append to them.
        if (isFirstPage) suggestedDiseases.clear();
        suggestedDiseases.addAll(diseases);

        diseaseAdapter.notifyDataSetChanged();
        singleSelectDiseaseView.setTagDisease(selectedDiseases);
    }

    /**
     * Applies a general (non-TCM) search reply with the same stale check, de-duplication and
     * first-page handling as onTcmDiseasePage.
     */
    private void onDiseasePage(int seq, String query, List<Disease> diseases) {
        if (seq != requestSeq || ListUtils.isEmpty(diseases)) {
            diseaseAdapter.notifyDataSetChanged();
            singleSelectDiseaseView.setTagDisease(selectedDiseases);
            return;
        }

        boolean isFirstPage = pageOffset == 0;
        removeDuplicateDiseases(diseases, selectedDiseases, query);
        removeDuplicateDiseases(diseases, (ArrayList<Disease>) singleSelectDiseaseView.getContent().relatedDiseases,
                query);

        if (isFirstPage) suggestedDiseases.clear();
        suggestedDiseases.addAll(diseases);

        diseaseAdapter.notifyDataSetChanged();
        singleSelectDiseaseView.setTagDisease(selectedDiseases);
    }

    private static boolean onEnterKey(TextView tv, int actionId, KeyEvent event) {
        // IME actions without a key event give a null event and return false.
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Ignores taps outside the list, then checks the limit before the duplicate test, so a full
     * selection shows the limit toast rather than the duplicate one.
     */
    private void onSuggestionClick(int index, View view) {
        if (suggestedDiseases.isEmpty()) return;
        if (suggestedDiseases.size() <= index) return;

        if (checkDiseaseLimit()) return;

        if (!isDuplicateDisease(suggestedDiseases.get(index).name)) {
            // The Disease object from the results is added as is, keeping whatever fields the
            // server filled.
            selectedDiseases.add(suggestedDiseases.get(index));

            //题库疾病与选中疾病的联动
            for (final HelpDiseaseFactor helpDiseaseFactor : doubtDiseaseFactors) {
                // Every doubt factor whose name equals the chosen disease is marked selected.
                if (suggestedDiseases.get(index).name.equals(helpDiseaseFactor.diseaseName)) {
                    helpDiseaseFactor.isSelected = true;
                    helpDiseaseAdapter.notifyDataChanged();
                }
            }
            viewHolder.diseaseTagEdit.setTags(toNames(selectedDiseases));

            //自定义疾病时插入最后一项作为自定义疾病标识，需要删除掉
            suggestedDiseases.remove(index);
            if (suggestedDiseases.size() > 0 &&
                    suggestedDiseases.get(suggestedDiseases.size() - 1).isCustomerDisease) {
                suggestedDiseases.remove(suggestedDiseases.size() - 1);
            }
            // The list is emptied after a pick, so the suggestion panel stays blank until the next
            // query.
            suggestedDiseases.clear();

            diseaseAdapter.notifyDataSetChanged();
        }
        // Runs even after a duplicate; it only notifies when the first selected disease has
        // changed.
        getMedBrainCountAll();
    }

    private void onAddStageClick(View view) {
        // A blank stage is appended at the bottom, its index being the number of stage views
        // before it.
        StagesV2Bean emptyStages = new StagesV2Bean();
        addTreatmentStage(emptyStages, viewHolder.medicationRecordLayout.getChildCount());
    }

    private void onSubmitClick(View view) {
        // The model is read first so validation sees the current text and stages; clearStageStatus
        // then rewrites plan fields only after validation passes, just before the callback.
        getModel();

        //验证参数合法
        if (!validateInput()) return;

        clearStageStatus(diagnosis);

        //回调
        if (submitListener != null) {
            submitListener.onSubmit(diagnosis);
        }
    }

    private void onDiagnosisMoreClick(View view) {
        // Uses the first selected disease, or "" when none; caseDetail must already be set by
        // setData because its id is read below.
        String mainDisease =
                (selectedDiseases == null || selectedDiseases.size() == 0) ? "" : selectedDiseases.get(
                        0).name;

        // The result comes back through onActivityResult under REQUEST_CODE, where the "type"
        // extra is matched against "DIAGNOSIS".
        int diagnosisCount = (medBrainCount != null) ? medBrainCount.getDiagnosisCount() : 0;
        if (activity != null) {
            RouterHelper.getRouter()
                    .openPublish(activity, mainDisease, "DIAGNOSIS", "",
                            caseDetail.getId(), -1, diagnosisCount, REQUEST_CODE);
            activity.overridePendingTransition(R.anim.push_bottom_in_common,
                    R.anim.push_bottom_common);
        }
    }

    private void onTreatmentMoreClick(View view) {
        // Same launch as the diagnosis one, for the "TREATMENT" element with the treatment count.
        String mainDisease =
                (selectedDiseases == null || selectedDiseases.size() == 0) ? "" : selectedDiseases.get(
                        0).name;
        int treatmentCount = (medBrainCount != null) ? medBrainCount.getTreatmentCount() : 0;
        if (activity != null) {
            RouterHelper.getRouter()
                    .openPublish(activity, mainDisease, "TREATMENT", "",
                            caseDetail.getId(), -1, treatmentCount, REQUEST_CODE);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_common);
        }
    }

    private void onEssentialPointMoreClick(View view) {
        // Same launch again, for the "ESSENTIAL_POINT" element with the essential-point count.
        String mainDisease =
                (selectedDiseases == null || selectedDiseases.size() == 0) ? "" : selectedDiseases.get(
                        0).name;
        int essentialPointCount = (medBrainCount != null) ? medBrainCount.getEssentialPointCount() :
                0;
        if (activity != null) {
            RouterHelper.getRouter()
                    .openPublish(activity, mainDisease, "ESSENTIAL_POINT",
                            "", caseDetail.getId(), -1, essentialPointCount, REQUEST_CODE);
            activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_common);
        }
    }

    /**
     * Dismisses the choice popup, replaces the field's text and puts the caret at the end.
     */
    private static void replaceText(PopupWindow window, EditText editText, String text, View v) {
        window.dismiss();
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Dismisses the choice popup, appends to the existing text and puts the caret at the end.
     */
    private static void appendText(PopupWindow window, EditText editText, String text, View v) {
        window.dismiss();
        editText.append(text);
        editText.setSelection(editText.getText().length());
    }

    private void removeDuplicateDiseases(List<Disease> newDiseases, ArrayList<Disease> oldDiseases,
                                         String query) {
        // Null or empty input on either side leaves newDiseases untouched and never triggers
        // another page.
        if (newDiseases == null || oldDiseases == null || newDiseases.size() == 0 ||
                oldDiseases.size() == 0) {
            return;
        }

        // Whether the server returned a full page is taken before any removal, since removals
        // shrink the list.
        boolean isContinueLoad = newDiseases.size() == pageSize;
        // The received size, not the size after removal, is what advances the offset.
        int queryCount = newDiseases.size();

        int oldSize = oldDiseases.size();
        // For each old disease, at most the first new entry with the same name is removed. The
        // scan of that row stops at the first new entry with a null name.
        for (int i = 0; i < oldSize; i++) {
            int newSize = newDiseases.size();

            for (int j = 0; j < newSize; j++) {
                String name = oldDiseases.get(i).name;
                String copyName = newDiseases.get(j).name;

                if (copyName == null) {
                    break;
                }
                if (copyName.equals(name)) {
                    // 移除数据
                    newDiseases.remove(j);
                    // 退出内层循环
                    break;
                }
            }
        }

        // When a full page shrinks below 9 entries after de-duplication, the next page is
        // requested with the same query, and the offset advances by the size of the page just
        // received. Example: 20 rows come back, 13 are already chosen, 7 remain, so another
        // request goes out at offset 20. Because that request bumps requestSeq, any reply still
        // pending for this query is then ignored.
        if (isContinueLoad && newDiseases.size() < 9) {
            pageOffset += queryCount;
            requestDiseasePage(query, templateType);
        }
    }

    /**
     * Notifies listeners only when the first selected disease changes, compared ignoring case.
     * Example: going from [Asthma] to [asthma] sends nothing. An empty selection resets the name
     * to "" and notifies every time.
     */
    private void getMedBrainCountAll() {

        if (selectedDiseases != null && selectedDiseases.size() > 0) {
            if (selectedDiseases.get(0).name.equalsIgnoreCase(lastDiseaseName)) {
                return;
            }
            lastDiseaseName = selectedDiseases.get(0).name;
        } else {
            lastDiseaseName = "";
        }

        if (doubtQuestionView != null) {
            // The doubt view is told the new disease together with the case id, so caseDetail must
            // already be set.
            doubtQuestionView.setCaseInfo(lastDiseaseName, caseDetail.getId());
        }

        //回调
        if (medBrainListener != null) {
            medBrainListener.onDiseaseChanged(lastDiseaseName);
        }
    }

    /**
     * Shared by all three publish launches and checked by onActivityResult before any result is
     * applied.
     */
    public static final int REQUEST_CODE = 201;

    /**
     * Builds new stages from a chosen treatment scheme and replaces all current stage views. This
     * is the reverse of clearStageStatus: type/name/detail go into intervene* for health
     * interventions and nonMedicinal* otherwise, and
     * type/detail/quantity go into tempSolution/traditional*. COMPOSE_DRUG plans are added as the
     * same objects.
     */
    private void copyStagesAsTemplate(CaseCommonElementBean commonElementBean) {
        List<StagesV2Bean> stagesV2Beans =
                commonElementBean.getTreatmentPayload().getStagesV2();

        // New StagesV2Bean objects are built, copying only period and periodUnit from each
        // template stage.
        List<StagesV2Bean> stagesBeans = new ArrayList<>();
        for (StagesV2Bean stagesV2Bean : stagesV2Beans) {
            StagesV2Bean stagesBean = new StagesV2Bean();
            stagesBean.period = stagesV2Bean.period;
            stagesBean.periodUnit = stagesV2Bean.periodUnit;
            // Relies on the StagesV2Bean constructor creating plans, since it is cleared and added
            // to directly.
            stagesBean.plans.clear();

            for (PlansBean schemes : stagesV2Bean.plans) {
                if (!schemes.isDrug) {
                    PlansBean plan = new PlansBean();
                    plan.isDrug = false;
                    plan.planType = schemes.planType;
                    if ("HEALTH_INTERVENTION".equalsIgnoreCase(schemes.planType)) {
                        plan.interveneType = schemes.type;
                        plan.interveneName = schemes.name;
                        plan.interveneDetail = schemes.detail;
                    } else {
                        plan.nonMedicinalType = schemes.type;
                        plan.nonMedicinalName = schemes.name;
                        plan.nonMedicinalDetail = schemes.detail;
                    }
                    stagesBean.plans.add(plan);
                    continue;
                }

                // Compound-drug plans are added as the same objects, not copied.
                if ("COMPOSE_DRUG".equals(schemes.planType)) {
                    stagesBean.plans.add(schemes);
                    continue;
                }

                PlansBean schemesBean = new PlansBean();
                schemesBean.planType = schemes.planType;
                schemesBean.tempSolution = schemes.type;
                schemesBean.traditionalMedicinalDetail = schemes.detail;
                schemesBean.traditionalQuantityUnit = schemes.quantity;
                // The TCM plan list is a new list, but its elements are the same objects as in the
                // template.
                schemesBean.setTcmPlans(new ArrayList<>());
                schemesBean.getTcmPlans().addAll(schemes.getTcmPlans());
                stagesBean.plans.add(schemesBean);
            }
            stagesBeans.add(stagesBean);
        }
        // All current stage views are removed first, so a chosen template replaces the user's
        // stages with indexes 0 to n-1.
        viewHolder.medicationRecordLayout.removeAllViews();
        for (int i = 0; i < stagesBeans.size(); i++) {
            addTreatmentStage(stagesBeans.get(i), i);
        }
    }

    private void fillTextWithConfirm(EditText editText, String text) {
        // A null field is skipped; an empty field is filled directly without asking.
        if (editText == null) return;

        if (TextUtils.isEmpty(editText.getText())) {
            TextViewUtils.setTextSafe(editText, text);
            return;
        }

        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.router_pop_orc_result, null);
        // The popup is full screen and focusable. It offers append or replace for the existing
        // text, and taps outside it do not dismiss it.
        final PopupWindow pop = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0x33000000));
        rootView.setFocusable(true);
        pop.setOutsideTouchable(false);
        TextView appendTv = rootView.findViewById(R.id.tv_append);
        appendTv.setOnClickListener(v -> appendText(pop, editText, text, v));

        TextView replaceTv = rootView.findViewById(R.id.tv_replace);
        replaceTv.setOnClickListener(v -> replaceText(pop, editText, text, v));

        // Shown at the bottom of the window that holds the target field.
        pop.showAtLocation(editText, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Replaces doubtAnswers with one answer per doubt, in doubt order; nothing changes when there
     * are no doubts.
     */
    private void fillDoubtAnswers() {
        if (hasDoubts()) {
            List<String> answerList = new ArrayList<>();
            for (int i = 0; i < diagnosis.doubtPart.getDoubts().size(); i++) {
                answerList.add(diagnosis.doubtPart.getDoubts().get(i).getAnswer());
            }
            diagnosis.doubtAnswers = answerList;
        }
    }

    private void showDoubtQuestions() {
        // Each call discards any previous doubt view and builds a new one bound to the current
        // doubts and activity.
        if (!(diagnosis == null || diagnosis.doubtPart == null ||
                ListUtils.isEmpty(diagnosis.doubtPart.getDoubts()))) {
            viewHolder.doubtQuestionLayout.removeAllViews();
            doubtQuestionView = new DoubtQuestionLinearView(getContext());
            doubtQuestionView.bindDoubts(activity, diagnosis.doubtPart.getDoubts());
            viewHolder.doubtQuestionLayout.addView(doubtQuestionView);
        }
    }

    // 判断各阶段方案数据是否均合法
    public boolean isAllStagesValid() {
        // Stops at the first invalid stage. Children that are not stage views are ignored, and
        // having no stages counts as valid.
        int childCount = viewHolder.medicationRecordLayout.getChildCount();
        boolean isValid = true;
        for (int i = 0; i < childCount; i++) {
            View child = viewHolder.medicationRecordLayout.getChildAt(i);
            if (child instanceof CaseTreatmentRecordStageView) {
                CaseTreatmentRecordStageView stageView = (CaseTreatmentRecordStageView) child;

                //stageView不合法，直接退出
                if (!stageView.isContentValid()) {
                    isValid = false;
                    break;
                }
            }
        }
        return isValid;
    }

    /**
     * Checks in a fixed order and stops at the first failure, reporting a BannerLiveItemHelper: every
     * doubt has an answer, a main disease is chosen, the essential point has at least
     * minEssentialLength characters, and every stage view is valid. Example: an essential point of
     * 9 characters fails while the limit is 10.
     */
    public boolean validateInput() {
        if (diagnosis == null) {
            // A fresh Diagnosis lets the checks below run even before setData.
            diagnosis = new Diagnosis();
        }

        //疑难问题
        if (hasDoubts()) {
            for (int i = 0; i < diagnosis.doubtPart.getDoubts().size(); i++) {
                String doubt = diagnosis.doubtPart.getDoubts().get(i).getAnswer();
                // An empty answer fails; each answer is expected to be non-null here.
                if (doubt.length() < 1) {
                    AnalyseNavigator.openAdLink(getContext(),
                            new BannerLiveItemHelper(caseDetail.getId(), "ANSWER",
                                    doubt, getResources().getString(R.string.please_input_doubt_answer)));
                    return false;
                }
            }
        }

        //主要疾病
        if (ListUtils.isEmpty(selectedDiseases)) {
            // No main disease fails even when other diseases are chosen.
            AnalyseNavigator.openAdLink(getContext(),
                    new BannerLiveItemHelper(caseDetail.getId(), "ANSWER",
                            null, getResources().getString(R.string.case_please_limit_disease_text)));
            return false;
        }

        // Reads the stored essential point, so getModel must run first for the edit box's text to
        // count, as onSubmitClick does. Example: an empty point has length 0 < 10 and fails.
        if (diagnosis.getEssentiaalPoint().length() < minEssentialLength) {
            String text = String.format(getResources().getString(R.string.case_diagnosis_tip), "" + minEssentialLength);
            AnalyseNavigator.openAdLink(getContext(),
                    new BannerLiveItemHelper(caseDetail.getId(), "ANSWER",
                            diagnosis.getDiagnosis(), text));
            return false;
        }

        //各阶段合法性
        if (!isAllStagesValid()) {
            return false;
        }

        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for REQUEST_CODE are handled; data and diagnosis are expected
        // non-null then.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            CaseCommonElementBean commonElementBean =
                    (CaseCommonElementBean) data.getSerializableExtra("caseCommonElementBean");

            int index = data.getIntExtra("index", -1);
            String type = data.getStringExtra("type");
            // The auto-diagnose part is created on first use so every branch below can add codes
            // to it.
            if (diagnosis.getMedBrainAutoDiagnosePart() == null) {
                diagnosis.setMedBrainAutoDiagnosePart(new Diagnosis.MedBrainAutoDiagnosePartBean());
            }

            if (type != null && commonElementBean != null) {
                switch (type) {
                    case "DOUBT_AND_ANSWER":
                        if (commonElementBean.getDoubtAndAnswerPayload() != null &&
                                commonElementBean.getDoubtAndAnswerPayload()
                                        .getAnswer() != null &&
                                !TextUtils.isEmpty(commonElementBean.getDoubtAndAnswerPayload()
                                        .getAnswer()
                                        .getAnswer())) {

                            // The index extra picks which doubt editor receives the answer, so
                            // doubtQuestionView must exist for this type.
                            fillTextWithConfirm(doubtQuestionView.getEditTextAt(index),
                                    commonElementBean.getDoubtAndAnswerPayload()
                                            .getAnswer()
                                            .getAnswer());
                        }
                        // The accepted list is created on first use, and a code already present is
                        // not added again. Example: accepting the same element twice leaves one
                        // entry.
                        if (diagnosis.getMedBrainAutoDiagnosePart()
                                .getAcceptedDoubts() == null) {
                            diagnosis.getMedBrainAutoDiagnosePart()
                                    .setAcceptedDoubts(new ArrayList<>());
                        }
                        if (!diagnosis.getMedBrainAutoDiagnosePart()
                                .getAcceptedDoubts()
                                .contains(commonElementBean.getCode())) {

                            diagnosis.getMedBrainAutoDiagnosePart()
                                    .getAcceptedDoubts()
                                    .add(commonElementBean.getCode());
                        }
                        break;
                    case "DIAGNOSIS":
                        if (commonElementBean.getDiagnosisPayload() != null &&
                                !TextUtils.isEmpty(
                                        commonElementBean.getDiagnosisPayload().getDiagnosis())) {
                            // A non-empty diagnosis suggestion goes into the solve-idea field,
                            // asking to append or replace when it already has text.
                            fillTextWithConfirm(viewHolder.solveIdeaEdit,
                                    commonElementBean.getDiagnosisPayload().getDiagnosis());
                        }
                        if (diagnosis.getMedBrainAutoDiagnosePart()
                                .getAcceptedDiagnosisAdvices() == null) {
                            diagnosis.getMedBrainAutoDiagnosePart()
                                    .setAcceptedDiagnosisAdvices(new ArrayList<>());
                        }
                        if (!diagnosis.getMedBrainAutoDiagnosePart()
                                .getAcceptedDiagnosisAdvices()
                                .contains(commonElementBean.getCode())) {
                            diagnosis.getMedBrainAutoDiagnosePart()
                                    .getAcceptedDiagnosisAdvices()
                                    .add(commonElementBean.getCode());
                        }
                        break;
                    case "ESSENTIAL_POINT":
                        if (commonElementBean.getEssentialPointPayload() != null &&
                                !TextUtils.isEmpty(commonElementBean.getEssentialPointPayload()
                                        .getEssentialPoint())) {
                            // A non-empty essential-point suggestion goes into the
                            // essential-points field the same way.
                            fillTextWithConfirm(viewHolder.solvePointsEdit,
                                    commonElementBean.getEssentialPointPayload()
                                            .getEssentialPoint());
                        }
                        if (diagnosis.getMedBrainAutoDiagnosePart()
                                .getAcceptedEssentialPoints() == null) {
                            diagnosis.getMedBrainAutoDiagnosePart()
                                    .setAcceptedEssentialPoints(new ArrayList<>());
                        }
                        if (!diagnosis.getMedBrainAutoDiagnosePart()
                                .getAcceptedEssentialPoints()
                                .contains(commonElementBean.getCode())) {
                            diagnosis.getMedBrainAutoDiagnosePart()
                                    .getAcceptedEssentialPoints()
                                    .add(commonElementBean.getCode());
                        }
                        break;
                    default:
                        break;
                }
            }
            // TREATMENT is handled outside the switch: the template's stages replace the stage
            // views, then the scheme code is recorded once.
            if ("TREATMENT".equalsIgnoreCase(type)) {
                if (commonElementBean != null) {
                    copyStagesAsTemplate(commonElementBean);
                }

                if (diagnosis.getMedBrainAutoDiagnosePart()
                        .getAcceptedTreatmentSchemes() == null) {
                    diagnosis.getMedBrainAutoDiagnosePart()
                            .setAcceptedTreatmentSchemes(new ArrayList<>());
                }
                // This reads commonElementBean's code even when the bean was null above, so a
                // treatment result is expected to carry the bean.
                if (!diagnosis.getMedBrainAutoDiagnosePart()
                        .getAcceptedTreatmentSchemes()
                        .contains(commonElementBean.getCode())) {
                    diagnosis.getMedBrainAutoDiagnosePart()
                            .getAcceptedTreatmentSchemes()
                            .add(commonElementBean.getCode());
                }
            }
        }
    }

    /**
     * The view that last gained focus inside a stage view, or null.
     */
    private View focusedView;
    protected OnViewFocusListener focusListener;

    /**
     * Records the view even when it is null, but forwards only non-null views to focusListener.
     */
    public void onFocusGained(View view) {
        focusedView = view;
        if (view != null && focusListener != null) {
            focusListener.onFocusChanged(view, true);
        }
    }

    public void onFocusLost(View view) {
        // Cleared only when the view losing focus is the one stored. Example: A gains, B gains,
        // then A loses; focusedView stays B.
        if (focusedView == view) {
            focusedView = null;
        }

        if (view != null && focusListener != null) {
            focusListener.onFocusChanged(view, false);
        }
    }

    public View getFocusedView() {
        return focusedView;
    }

    /**
     * Writes the form into the existing diagnosis, so setData must have run. Text fields are
     * trimmed, doubt answers gathered, and the main diseases are followed by the other diseases.
     */
    public Diagnosis getModel() {
        String solveText = viewHolder.solvePointsEdit.getText().toString().trim();
        String solveIdeaText = viewHolder.solveIdeaEdit.getText().toString().trim();

        fillDoubtAnswers();
        diagnosis.setDiagnosis(solveIdeaText);

        diseaseParts.clear();
        diseaseParts.addAll(selectedDiseases);

        if (singleSelectDiseaseView.getOtherDisease() != null) {
            diseaseParts.addAll(singleSelectDiseaseView.getOtherDisease());
        }

        // diseaseParts is never null at this point, so only emptiness matters; with no diseases at
        // all, both the name list and the infos become null.
        if (diseaseParts != null && diseaseParts.size() > 0) {
            diseaseNames.clear();

            // The diagnosis then holds this same list object, which the next getModel call clears
            // and refills.
            diagnosis.diseasePartInfos = diseaseParts;
            for (Disease disease : diagnosis.diseasePartInfos) {
                diseaseNames.add(disease.name);
            }
            diagnosis.setDiseases(diseaseNames);
        } else {
            diagnosis.setDiseases(null);
            diagnosis.diseasePartInfos = null;
        }

        diagnosis.setEssentiaalPoint(solveText);

        //治疗记录
        int recordChildCount = viewHolder.medicationRecordLayout.getChildCount();

        // A local list, separate from the prescriptions field, built fresh on every call.
        List<Medicine> prescriptions = new ArrayList<>();
        List<StagesV2Bean> stagesV2Beans = new ArrayList<>();
        // Stage contents are collected in on-screen order; other child types are skipped.
        for (int i = 0; i < recordChildCount; i++) {
            View view = viewHolder.medicationRecordLayout.getChildAt(i);
            if (view instanceof CaseTreatmentRecordStageView) {
                CaseTreatmentRecordStageView medicationRecordStageView =
                        (CaseTreatmentRecordStageView) view;
                StagesV2Bean stages = medicationRecordStageView.getContent();
                stagesV2Beans.add(stages);
            }
        }
        StageBean stageBean = new StageBean();
        stageBean.stagesV2 = stagesV2Beans;
        // Exactly one Medicine is always produced, wrapping all stages, even when there are none.
        prescriptions.add(new Medicine(stageBean));

        diagnosis.modelVersion = "3";
        diagnosis.setPrescriptions(prescriptions);

        return diagnosis;
    }

    public NestedScrollView getScrollView() {
        return viewHolder.scrollView;
    }

    public void setData(CaseDetail caseDetail, Diagnosis diagnosis) {
        // A null case becomes an empty CaseDetail, so later reads of its id and templateType do
        // not need null checks.
        if (caseDetail == null) {
            caseDetail = new CaseDetail();
        }

        this.diagnosis = diagnosis;
        // A missing diagnosis becomes a new one with IsNeedMedicine and authPublish set to true.
        if (this.diagnosis == null) {
            this.diagnosis = new Diagnosis();
            this.diagnosis.IsNeedMedicine = true;
            this.diagnosis.setAuthPublish(true);
        }

        //传入的数据中疑难问题往下填
        fillDoubtPart(caseDetail);

        this.caseDetail = caseDetail;
        templateType = caseDetail.templateType != null ? caseDetail.templateType : TEMPLATE_STANDARD;

        // From here the parameter is only read to fill the widgets; when it was null, a blank
        // Diagnosis makes those reads yield empty values.
        if (diagnosis == null) {
            diagnosis = new Diagnosis();
        }
        diseaseParts = diagnosis.diseasePartInfos;
        if (diseaseParts == null) {
            diseaseParts = new ArrayList<>();
        }
        // With two or more parts, the first becomes the main disease and the rest go to the
        // other-disease view. Example: [A, B, C] gives main A and related [B, C]. One or zero
        // parts all go into the selection.
        if (diseaseParts.size() > 1) {
            List<Disease> coreDiseases = new ArrayList<>();
            List<Disease> otherDiseases = new ArrayList<>();

            for (int i = 0; i < diseaseParts.size(); i++) {
                if (i == 0) {
                    coreDiseases.add(diseaseParts.get(i));
                } else {
                    otherDiseases.add(diseaseParts.get(i));
                }
            }

            // Disease parts are appended to selectedDiseases, which this method does not clear.
            selectedDiseases.addAll(coreDiseases);
            viewHolder.diseaseTagEdit.setTags(toNames(selectedDiseases));
            singleSelectDiseaseView.setTagDisease(selectedDiseases);

            DiseaseList result = new DiseaseList();
            result.relatedDiseases = otherDiseases;
            singleSelectDiseaseView.setContent(result);
        } else {
            selectedDiseases.addAll(diseaseParts);
            viewHolder.diseaseTagEdit.setTags(toNames(selectedDiseases));
            singleSelectDiseaseView.setTagDisease(selectedDiseases);
        }

        TextViewUtils.setTextSafe(viewHolder.solveIdeaEdit, diagnosis.getDiagnosis());
        TextViewUtils.setTextSafe(viewHolder.solvePointsEdit, diagnosis.getEssentiaalPoint());

        // Stage views are rebuilt from the first prescription's stagesV2 only, using each stage's
        // list position as its index.
        initPrescriptions(diagnosis);
        if (prescriptions.size() > 0) {
            Medicine medicine = prescriptions.get(0);
            if (medicine != null) {
                StageBean stageBean = medicine.stage;
                if (stageBean != null && !ListUtils.isEmpty(stageBean.stagesV2)) {
                    for (int i = 0; i < stageBean.stagesV2.size(); i++) {
                        addTreatmentStage(stageBean.stagesV2.get(i), i);
                    }
                }
            }
        }

        //疑难问题回显
        showDoubtQuestions();
        getMedBrainCountAll();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null bean hides all three "more" entries and zeroes the doubt counts, but keeps the
     * previous medBrainCount. A non-null bean shows each entry only when its count is nonzero.
     */
    public void setClinicalMedBrain(MedBrainElementCountBean bean) {
        if (bean != null) {
            medBrainCount = bean;

            if (bean.getDiagnosisCount() != 0) {
                viewHolder.diagnoseContentView.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafe(viewHolder.diagnoseContentView, String.format(
                        getResources().getString(R.string.case_med_brain_diagnose_show),
                        bean.getDiagnosisCount() + ""));
            } else {
                viewHolder.diagnoseContentView.setVisibility(View.GONE);
            }

            if (bean.getTreatmentCount() != 0) {
                viewHolder.treatmentContentView.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafe(viewHolder.treatmentContentView, String.format(
                        getResources().getString(R.string.case_med_brain_treatment_show),
                        bean.getTreatmentCount() + ""));
            } else {
                viewHolder.treatmentContentView.setVisibility(View.GONE);
            }

            if (bean.getEssentialPointCount() != 0) {
                viewHolder.tcmContentView.setVisibility(View.VISIBLE);
                TextViewUtils.setTextSafe(viewHolder.tcmContentView, String.format(
                        getResources().getString(R.string.case_med_brain_tcm_show),
                        bean.getEssentialPointCount() + ""));
            } else {
                viewHolder.tcmContentView.setVisibility(View.GONE);
            }

            // Doubt counts are pushed by position, so doubtQuestionView must exist whenever this
            // list is non-empty.
            if (bean.getDoubtAndAnswerCount() != null &&
                    bean.getDoubtAndAnswerCount().size() > 0) {
                for (int i = 0; i < bean.getDoubtAndAnswerCount().size(); i++) {
                    doubtQuestionView.setMedBrainNumAt(
                            String.valueOf(bean.getDoubtAndAnswerCount().get(i)), i);
                }
            }
        } else {
            viewHolder.diagnoseContentView.setVisibility(View.GONE);
            viewHolder.treatmentContentView.setVisibility(View.GONE);
            viewHolder.tcmContentView.setVisibility(View.GONE);
            // The loop condition also checks hasDoubts, so without doubts no count is set and the
            // null doubt view is never touched.
            for (int i = 0; hasDoubts() && i < diagnosis.doubtPart.getDoubts().size(); i++) {
                doubtQuestionView.setMedBrainNumAt("0", i);
            }
        }
    }

    /**
     * Null is ignored and the previous tags remain. Otherwise the list is replaced and the group
     * is shown only when it is non-empty.
     */
    public void setDoubtDisease(List<HelpDiseaseFactor> diseaseFactors) {
        if (diseaseFactors == null) return;

        doubtDiseaseFactors.clear();
        doubtDiseaseFactors.addAll(diseaseFactors);

        // Factors whose name matches a selected disease ignoring case are marked selected; flags
        // already true on incoming factors are not reset.
        for (HelpDiseaseFactor helpDiseaseFactor : doubtDiseaseFactors) {
            for (Disease disease : selectedDiseases) {
                if (helpDiseaseFactor.diseaseName.equalsIgnoreCase(disease.name)) {
                    helpDiseaseFactor.isSelected = true;
                }
            }
        }

        if (!ListUtils.isEmpty(doubtDiseaseFactors)) {
            viewHolder.diseaseTagGroup.setVisibility(View.VISIBLE);
        } else {
            viewHolder.diseaseTagGroup.setVisibility(View.GONE);
        }

        helpDiseaseAdapter.notifyDataChanged();
    }

    public void setOnFocusListener(OnViewFocusListener focusCallback) {
        focusListener = focusCallback;
    }

    public void setOnGetMedBrain(MedBrainListener listener) {
        medBrainListener = listener;
    }

    public void setOnSubmitDiagnosis(SubmitListener listener) {
        submitListener = listener;
    }

    /**
     * Rewrites, in place, the first prescription's plans from the edit-time fields into the
     * submitted type, name, detail and quantity fields, then nulls the edit-time fields and each
     * stage's status. It does nothing when any level is null or empty.
     */
    public void clearStageStatus(Diagnosis diagnosis) {
        if (diagnosis == null) return;
        if (ListUtils.isEmpty(diagnosis.getPrescriptions())) return;
        Medicine medicine = diagnosis.getPrescriptions().get(0);
        StageBean stage = medicine.stage;
        if (stage == null) return;
        if (ListUtils.isEmpty(stage.stagesV2)) return;
        for (StagesV2Bean stagesV2Bean : stage.stagesV2) {
            if (stagesV2Bean != null) {
                stagesV2Bean.status = null;
                for (PlansBean plansBean : stagesV2Bean.plans) {
                    if (!plansBean.isDrug) {
                        // Health-intervention plans take their values from the intervene fields;
                        // other non-drug plans take them from the nonMedicinal fields.
                        if ("HEALTH_INTERVENTION".equalsIgnoreCase(plansBean.planType)) {
                            plansBean.type = plansBean.interveneType;
                            plansBean.name = plansBean.interveneName;
                            plansBean.detail = plansBean.interveneDetail;
                        } else {
                            plansBean.type = plansBean.nonMedicinalType;
                            plansBean.name = plansBean.nonMedicinalName;
                            plansBean.detail = plansBean.nonMedicinalDetail;
                        }
                    } else {
                        // Compound-drug plans keep their detail and quantity; other drug plans
                        // take them from the traditional fields.
                        if (!plansBean.planType.equalsIgnoreCase("COMPOSE_DRUG")) {
                            plansBean.detail = plansBean.traditionalMedicinalDetail;
                            plansBean.quantity = plansBean.traditionalQuantityUnit;
                        }
                    }
                    plansBean.interveneType = null;
                    plansBean.interveneName = null;
                    plansBean.interveneDetail = null;
                    plansBean.nonMedicinalDetail = null;
                    plansBean.nonMedicinalName = null;
                    plansBean.traditionalMedicinalDetail = null;

                    plansBean.tempSolution = null;
                    plansBean.traditionalQuantityUnit = null;
                }
            }
        }
    }

    /**
     * Looks up every widget once by id in the inflated layout.
     */
    static class ViewHolder2 {
        TextView solveIdeaTemplateView;
        RecyclerView mainRecycler;

        Group diseaseTagGroup;

        TextView diagnoseContentView;

        EditText solveIdeaEdit;

        TextView treatmentContentView;

        LinearLayout medicationRecordLayout;
        LinearLayout addMedicationLayout;

        TextView tcmContentView;

        EditText solvePointsEdit;
        TextView mainDiseaseView;
        TagFlowLayout diseaseFlowLayout;
        TextView submitView;
        NestedScrollView scrollView;
        TagsEditText diseaseTagEdit;
        LinearLayout otherDiseaseLayout;
        LinearLayout doubtQuestionLayout;
        View mainLayout;

        ViewHolder2(View rootView) {
            doubtQuestionLayout = rootView.findViewById(R.id.ll_doubt_question);
            diseaseTagEdit = rootView.findViewById(R.id.et_tag_disease);
            diseaseTagGroup = rootView.findViewById(R.id.group_disease_tag);
            diseaseFlowLayout = rootView.findViewById(R.id.tfl_disease);

            solveIdeaTemplateView = rootView.findViewById(R.id.tv_solve_idea_template);
            diagnoseContentView = rootView.findViewById(R.id.tv_diagnose_content);
            solveIdeaEdit = rootView.findViewById(R.id.et_solve_idea);

            treatmentContentView = rootView.findViewById(R.id.tv_treatment_content);

            medicationRecordLayout = rootView.findViewById(R.id.ll_medication_record);
            addMedicationLayout = rootView.findViewById(R.id.rl_add_medication_record);
            tcmContentView = rootView.findViewById(R.id.tv_tcm_content);
            solvePointsEdit = rootView.findViewById(R.id.et_solve_points_medical);

            submitView = rootView.findViewById(R.id.tv_submit);
            mainRecycler = rootView.findViewById(R.id.rv_main);
            scrollView = rootView.findViewById(R.id.nsv);

            mainLayout = rootView.findViewById(R.id.ll_main);
            mainDiseaseView = rootView.findViewById(R.id.tv_disease_main);
            otherDiseaseLayout = rootView.findViewById(R.id.ll_other_disease);
        }
    }

    //主要疾病最大可选数量
    private int maxDiseaseCount = 1;

    /**
     * 病例提交回调接口
     */
    public interface SubmitListener {
        /**
         * Receives the filled and validated diagnosis after clearStageStatus has rewritten its
         * plans.
         */
        void onSubmit(Diagnosis diagnosis);
    }

    /**
     * 主要疾病变化时的回调接口
     */
    public interface MedBrainListener {
        /**
         * Receives the first selected disease name, or "" when none, only when it changes.
         */
        void onDiseaseChanged(String diseaseName);
    }
}
