/*
 * Lets the user pick symptom tags for a case and keeps a diagnosis worker in step with the picks.
 * bindData fills the candidate tags, either from the given list or from a symptom lookup keyed by
 * gender. It also wires the tag view and the selected-tag view to each other and attaches a text
 * watcher that runs a keyword search into a result list. Each change of tag status builds a
 * diagnosis request from the selected values, age and gender, passes the returned instance id to
 * the SymptomsAiManager, and reports the content to the SymptomSelectionListener. bindData must
 * run before the view is used, since it creates the search adapter and installs every listener.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.DoubtDiseaseExecInstanceBody;
import com.common.base.model.cases.SearchSymptomBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.SymptomsAIManagerHolder;
import com.galdalix.expert.cases.view.adapter.SymptomSearchAdapter;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;
import com.galdalix.expert.widget.casetag.CaseTagDescribeViewV3;
import com.galdalix.expert.widget.casetag.CaseTagViewV3;

import java.util.ArrayList;
import java.util.List;

public class SelectCaseTagView extends BaseCaseEditView<List<CaseTag>> {
    /**
     * Tags offered for selection; the tag view receives this list in bindData and again when
     * loaded symptoms arrive.
     */
    private List<CaseTag> candidates = new ArrayList<>();
    /**
     * Clones of the candidates that were selected when bindData ran; getContent merges them back
     * into its result.
     */
    private List<CaseTag> selectedTags = new ArrayList<>();
    private SymptomsAIManagerHolder.SymptomsAiManager workerListener;
    private int age;
    private String gender;
    private String ageUnit;
    public SymptomSelectionListener symptomClickListener;
    private SymptomViews views;
    private SymptomSearchAdapter searchAdapter;
    /**
     * Symptom names shown in the search result list; it is handed to the search adapter and
     * cleared after a name is added.
     */
    private List<String> searchNames = new ArrayList<>();
    /**
     * Last keyword sent; an equal non-empty keyword is not sent again.
     */
    private String searchKeyword;
    /**
     * Incremented for each sent search and when the text is cleared; a reply is shown only if its
     * id still equals this value.
     */
    private int searchRequestId;

    public SelectCaseTagView(@NonNull Context context) {
        this(context, null);
    }

    public SelectCaseTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectCaseTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_select_tag, this);
        views = new SymptomViews(this);
    }

    public void setWorker(SymptomsAIManagerHolder.SymptomsAiManager worker) {
        this.workerListener = worker;
    }

    public void bindData(List<CaseTag> symptoms, String gender, int age, String ageUnit) {
        // gender is stored before loadSymptoms runs, because that request is keyed by it.
        this.gender = gender;
        candidates.clear();
        if (!ListUtils.isEmpty(symptoms)) {
            candidates.addAll(symptoms);
        } else {
            loadSymptoms();
        }
        this.age = age;
        this.ageUnit = ageUnit;
        // Runs after candidates are filled, so only tags that were passed in marked as selected
        // are copied; tags loaded asynchronously are not seen here.
        collectSelectedTags();
        views.tagView.setGender(gender);
        views.tagView.setList(candidates);
        views.describeView.setList(selectedTags);
        views.tagView.setDescribeView(views.describeView);
        views.describeView.setTagView(views.tagView);
        views.tagView.setOnStatusChangeListener(this::onTagStatusChanged);
        views.tagView.getSymptomInput().setOnFocusChangeListener(this::onSymptomInputFocusChanged);
        views.tagView.setTextWatch(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text of only spaces counts as empty and clears the results.
                String keyword = s.toString().trim();
                performSearch(keyword);
            }
        });
        searchAdapter = new SymptomSearchAdapter(getContext(), searchNames);
        RecyclerHelper.getInstance().bind(getContext(), views.searchResultList, searchAdapter)
                .setOnItemClickListener(this::onSearchItemClick);
    }

    private void performSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            searchKeyword = null;
            searchRequestId++;
            // Empty input bumps the counter so that a reply still pending for an older keyword is
            // not shown, then empties the adapter.
            searchAdapter.updateList(0, 0, null);
            return;
        }
        if (!TextUtils.isEmpty(searchKeyword) && TextUtils.equals(searchKeyword, keyword)) {
            return;
        }
        // The id is captured by the lambda; each search asks for the first page of 12 names.
        int requestId = ++searchRequestId;
        searchKeyword = keyword;
        RequestHelper.subscribe(ApiClient.getInstance().getApi().searchSymptoms(searchKeyword, 0, 12),
                list -> onSearchResults(requestId, list));
    }

    private void onSearchResults(int requestId, List<String> list) {
        // Only the answer to the latest search is shown
        if (searchRequestId == requestId) {
            // Results become visible only on an accepted reply; losing input focus hides them
            // again.
            searchAdapter.updateList(0, 12, list);
            views.searchResultList.setVisibility(VISIBLE);
        }
    }

    private void loadSymptoms() {
        RequestHelper.subscribe(ApiClient.getInstance().getApi().searchChineseSymptoms(null, gender),
                this::onSymptomsLoaded);
    }

    private void onSymptomsLoaded(List<SearchSymptomBean> symptoms) {
        // Loaded symptoms are used only while candidates is still empty, so a reply that arrives
        // after the list was filled is ignored.
        if (ListUtils.isEmpty(candidates) && !ListUtils.isEmpty(symptoms)) {
            List<CaseTag> caseTags = new ArrayList<>();
            for (SearchSymptomBean e : symptoms) {
                // Each loaded symptom is turned into a CaseTag from its symptom name alone.
                caseTags.add(new CaseTag(null, e.getSymptomName()));
            }
            candidates.addAll(caseTags);
            views.tagView.setList(candidates);
        }
    }

    private void collectSelectedTags() {
        if (candidates == null) {
            return;
        }
        for (CaseTag e : candidates) {
            if (e.isSelected) {
                selectedTags.add(e.clone());
            }
        }
    }

    private void onTagStatusChanged(CaseTag tag) {
        requestDiagnosis();
        if (symptomClickListener != null) {
            symptomClickListener.onSelectionChanged(getContent());
        }
    }

    private void onSymptomInputFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            setFocusedView(views.tagView.getSymptomInput());
        } else {
            clearFocusedView(views.tagView.getSymptomInput());
            hideSearchResults();
        }
    }

    private void hideSearchResults() {
        views.searchResultList.setVisibility(GONE);
    }

    private void onSearchItemClick(int pos, View view) {
        if (searchNames.size() > pos) {
            String name = searchNames.get(pos);
            // The result list is cleared and hidden only when the tag view accepts the name; when
            // addSymptom returns false the results stay open.
            if (views.tagView.addSymptom(name)) {
                searchNames.clear();
                searchAdapter.notifyDataSetChanged();
                hideSearchResults();
            }
        }
    }

    private void requestDiagnosis() {
        List<String> caseTags = new ArrayList<>();
        for (CaseTag e : views.tagView.getSelectedList()) {
            // Null tags and tags with an empty value are skipped, so a selection made only of such
            // tags counts as none and clears the worker result.
            if (e != null && !TextUtils.isEmpty(e.value)) {
                caseTags.add(e.value);
            }
        }
        if (ListUtils.isEmpty(caseTags)) {
            if (workerListener != null) {
                workerListener.clearResult();
            }
        } else {
            DoubtDiseaseExecInstanceBody body = new DoubtDiseaseExecInstanceBody();
            // Age is sent only when positive, with its unit converted; gender is sent only when
            // set.
            if (age > 0) {
                DoubtDiseaseExecInstanceBody.AgeBean ageBean = new DoubtDiseaseExecInstanceBody.AgeBean();
                ageBean.unit = StringUtils.convertAgeUnit(ageUnit);
                ageBean.value = age;
                body.age = ageBean;
            }
            if (gender != null) {
                body.gender = gender;
            }
            body.determinedSymptoms = caseTags;
            RequestHelper.subscribe(ApiClient.getInstance().getApi().requestDoubtDiseaseExecInstance(body),
                    this::notifyWorkerId);
        }
    }

    private void notifyWorkerId(Long workerId) {
        // A null id from the request starts nothing.
        if (workerId != null && workerListener != null) {
            workerListener.startWithInstanceId(workerId);
        }
    }

    public void setOnSymptomClick(SymptomSelectionListener listener) {
        this.symptomClickListener = listener;
    }

    @Override
    public List<CaseTag> getContent() {
        // Each tag from the tag view whose value matches one in selectedTags is replaced in place
        // by a selected clone of that saved tag. E.g. all tags [A, B] with saved B' give [A, clone
        // of B' with isSelected true].
        List<CaseTag> result = views.tagView.getAllList();
        for (int i = 0, len = result.size(); i < len; i++) {
            CaseTag tag = result.get(i);
            for (CaseTag tag1 : selectedTags) {
                if (TextUtils.equals(tag.value, tag1.value)) {
                    tag1.isSelected = true;
                    result.set(i, tag1.clone());
                }
            }
        }
        return result;
    }

    @Override
    public boolean validate() {
        // Passes when there is no content at all; otherwise at least one tag must be selected, and
        // an alert is shown when none is.
        List<CaseTag> content = getContent();
        if (!ListUtils.isEmpty(content)) {
            int count = 0;
            for (CaseTag e : content) {
                if (e.isSelected) {
                    count++;
                }
            }
            if (count <= 0) {
                AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.please_select_symptom), null);
                return false;
            }
        }
        return true;
    }

    @Override
    public void setContent(List<CaseTag> tagList) {

    }

    public interface SymptomSelectionListener {
        void onSelectionChanged(List<CaseTag> list);
    }

    static class SymptomViews {
        CaseTagViewV3 tagView;//标签容器

        CaseTagDescribeViewV3 describeView;//已选标签列表展示容器
        RecyclerView searchResultList;

        public SymptomViews(View view) {
            // Looks up the three children by id in the layout that initViews inflated into this
            // view.
            tagView = (CaseTagViewV3) view.findViewById(R.id.ctv);
            describeView = (CaseTagDescribeViewV3) view.findViewById(R.id.ctdv);
            searchResultList = (RecyclerView) view.findViewById(R.id.rv_symptom_search);
        }
    }
}
