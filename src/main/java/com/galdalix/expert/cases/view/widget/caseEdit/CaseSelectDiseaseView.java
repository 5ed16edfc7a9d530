/*
 * Edits a case's disease selection: one main disease and further related diseases, each shown as
 * tags in its own tag editor. Text typed beside the tags is stripped of the names already tagged,
 * and the remaining keywords drive a paged search list backed by a remote disease endpoint. Search
 * results are pruned of names already picked in either list, and clicking a result appends it to
 * the backing list and redraws that editor's tags. Removing tags prunes the backing list to match.
 * setContent loads both lists, getContent hands them back, and validate checks the main disease
 * before saving.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.common.base.model.BaseResponse;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.util.EditTextHelper;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

import app.casemodel.DiseaseList;

public class CaseSelectDiseaseView extends BaseCaseEditView<DiseaseList> {
    /**
     * Backing list for the main editor; the search click path refuses to add once it holds one
     * item, but setContent copies in whatever it is given.
     */
    private List<Disease> mainDiseases = new ArrayList<>();
    /**
     * Backing list for the related editor; the search click path caps it at seven and refuses an
     * item already in it.
     */
    private List<Disease> otherDiseases = new ArrayList<>();


    private DiseaseViewHolder views;
    private SearchListView<Disease> mainSearchList, otherSearchList;
    /**
     * Last value passed to setContent; getContent does not read it and builds its result from the
     * two lists instead.
     */
    private DiseaseList content;
    public CaseSelectDiseaseView(Context context) {
        this(context, null);
    }

    public CaseSelectDiseaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so every instance inflates its layout and wires its
     * editors during construction.
     */
    public CaseSelectDiseaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }


    /**
     * Looks up each child view once, after inflation, so later code does not repeat the
     * findViewById calls.
     */
    static class DiseaseViewHolder {
        TagsEditText mainDiseaseInput;
        TagsEditText otherDiseaseInput;
        LinearLayout otherDiseaseTextLayout;
        TextView mainDiseaseNameText;
        LinearLayout mainSearchLayout;
        LinearLayout otherSearchLayout;

        public DiseaseViewHolder(View rootView) {
            mainDiseaseInput = rootView.findViewById(R.id.et_main_disease_name);
            otherDiseaseInput = rootView.findViewById(R.id.et_other_disease_name);
            otherDiseaseTextLayout = rootView.findViewById(R.id.ll_other_disease_text);
            mainDiseaseNameText = rootView.findViewById(R.id.tv_main_disease_name_text);
            mainSearchLayout = rootView.findViewById(R.id.ll_main_search_list);
            otherSearchLayout = rootView.findViewById(R.id.ll_other_search_list);
        }
    }
    /**
     * Returning true for an Enter key event marks it as handled by the editor action listener;
     * other actions, or calls with a null event, return false.
     */
    private static boolean isMainEnterKey(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private static boolean isOtherEnterKey(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Both search lists filter against both selections, so a disease picked on either side is
     * hidden from the other side's results too.
     */
    private void filterMainSearchResults(List<Disease> list) {
        removeDuplicateDiseases(list, mainDiseases);
        removeDuplicateDiseases(list, otherDiseases);
    }

    private void filterOtherSearchResults(List<Disease> list) {
        removeDuplicateDiseases(list, mainDiseases);
        removeDuplicateDiseases(list, otherDiseases);
    }


    /**
     * Once the list exists, the query is searched; until then, the call only creates the list and
     * this query is not searched.
     */
    private void onMainQueryChanged(String query) {
        if (mainSearchList != null) {
            mainSearchList.search(query);
        } else {
            createMainSearchList();
        }
    }

    private void onOtherQueryChanged(String query) {
        if (otherSearchList != null) {
            otherSearchList.search(query);
        } else {
            createOtherSearchList();
        }
    }

    /**
     * Compares only the first main disease by name against every related disease, so the main list
     * must be non-empty; validate checks that first.
     */
    private boolean isMainDiseaseUnique() {
        String mainDisease = mainDiseases.get(0).name;
        for (int i = 0; i < otherDiseases.size(); i++) {
            if (TextUtils.equals(mainDisease, otherDiseases.get(i).name)) {
                return false;
            }
        }
        return true;
    }


    private void getMainDisease() {
        mainDiseases.clear();
        String mainSymptom = views.mainDiseaseInput.getText().toString().trim();
        if (!StringUtils.isEmpty(mainSymptom)) {
            Disease symptom1 = new Disease();
            //创建的，自定义的疾病
            symptom1.name = mainSymptom;
            symptom1.isCreate = true;
            mainDiseases.add(symptom1);
        }
    }

    /**
     * For each name in removeList, deletes the first entry in sourceList with that name and then
     * stops scanning, so the index never passes the shrunken list. Example: source [A, B, C] with
     * remove [B] becomes [A, C]; a name that is in sourceList twice loses only one entry. Null or
     * empty input leaves sourceList unchanged.
     */
    private void removeDuplicateDiseases(List<Disease> sourceList, List<Disease> removeList) {
        if (sourceList == null || removeList == null || sourceList.size() == 0 || removeList.size() == 0) {
            return;
        }
        int size1 = removeList.size();
        for (int i = 0; i < size1; i++) {
            int sourceQueryMax = sourceList.size();
            for (int j = 0; j < sourceQueryMax; j++) {
                String name = removeList.get(i).name;
                if (TextUtils.equals(sourceList.get(j).name, name)) {
                    sourceList.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * Keeps only the diseases whose name is still among the tag names, preserving their order,
     * then refills the list in place so the field keeps its identity. Example: diseases [A, B]
     * with tags [A] leaves [A]; null or empty tags clear the list.
     */
    private void filterDiseasesByNames(List<String> names, List<Disease> diseases) {
        if (names == null || names.size() == 0) {
            diseases.clear();
            return;
        }
        List<Disease> result = new ArrayList<>();
        for (int i = 0; i < diseases.size(); i++) {
            String tagName = diseases.get(i).name;
            for (int j = 0; j < names.size(); j++) {
                String name = names.get(j);
                if (StringUtils.isEqual(tagName, name)) {
                    result.add(diseases.get(i));
                    break;
                }
            }
        }
        diseases.clear();
        diseases.addAll(result);
    }

    /**
     * Returns an empty list for null input, so setTags always receives a list.
     */
    private List<String> toDiseaseNames(List<Disease> diseases) {
        List<String> tags = new ArrayList<>();
        if (diseases == null) {
            return tags;
        }
        for (Disease disease : diseases) {
            tags.add(disease.name);
        }
        return tags;
    }

    /**
     * Each editor gets three hooks: the Enter handler, a tags listener that prunes the backing
     * list when tags change, and a text watcher that turns the leftover typed text into a search.
     */
    private void setupTagEditors() {
        views.mainDiseaseInput.setTags(toDiseaseNames(mainDiseases));
        views.mainDiseaseInput.setTagsWithSpacesEnabled(true);
        views.mainDiseaseInput.setOnEditorActionListener((v, actionId, event)
                -> isMainEnterKey(v, actionId, event));
        views.mainDiseaseInput.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagsChanged(Collection<String> tags) {
                // The tags arrive as a Collection and are cast to a List for the filter.
                filterDiseasesByNames((List<String>) tags, mainDiseases);
            }

            @Override
            public void onTagRemoved(int key) {

            }

            @Override
            public void onEditingFinished() {

            }
        });
        views.mainDiseaseInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searching only runs while the editor's mIsAfterTextWatcherEnabled flag is set.
                if (!views.mainDiseaseInput.mIsAfterTextWatcherEnabled) {
                    return;
                }

                // strip the names already added as tags, leaving the typed keywords
                String input = views.mainDiseaseInput.getText().toString();
                for (int i = 0; i < mainDiseases.size(); i++) {
                    // Pattern.quote makes replaceFirst match the name literally even if it
                    // contains regex characters, and each tagged name is removed once. Example:
                    // text "Asthma flu" with tag Asthma leaves " flu", which trims to the keyword
                    // "flu".
                    input = input.replaceFirst(Pattern.quote(mainDiseases.get(i).name), "");
                }
                String keywords = input.trim();
                // Blank keywords clear the result list rather than searching with an empty query.
                if (TextUtils.isEmpty(keywords)) {
                    mainSearchList.clearSearch();
                } else {
                    onMainQueryChanged(keywords);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        views.otherDiseaseInput.setTags(toDiseaseNames(otherDiseases));
        views.otherDiseaseInput.setTagsWithSpacesEnabled(true);
        views.otherDiseaseInput.setOnEditorActionListener((v, actionId, event)
                -> isOtherEnterKey(v, actionId, event));
        views.otherDiseaseInput.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagsChanged(Collection<String> tags) {
                filterDiseasesByNames((List<String>) tags, otherDiseases);
            }

            @Override
            public void onTagRemoved(int key) {
            }

            @Override
            public void onEditingFinished() {
            }
        });
        views.otherDiseaseInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!views.otherDiseaseInput.mIsAfterTextWatcherEnabled) {
                    return;
                }
                // strip the names already added as tags, leaving the typed keywords
                String input = views.otherDiseaseInput.getText().toString();
                for (int i = 0; i < otherDiseases.size(); i++) {
                    // Same stripping as the main editor, using the related list's names.
                    input = input.replaceFirst(Pattern.quote(otherDiseases.get(i).name), "");
                }
                String keywords = input.trim();
                if (TextUtils.isEmpty(keywords)) {
                    otherSearchList.clearSearch();
                } else {
                    onOtherQueryChanged(keywords);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The interceptor lambda removes, in place from the list it is handed, any disease already
     * picked; the listener supplies the paged search call and handles clicks. The finished view is
     * added under the main editor.
     */
    private void createMainSearchList() {
        mainSearchList = new SearchListView<>(getContext());
        mainSearchList.setInterceptor(list -> filterMainSearchResults(list));
        mainSearchList.setListener(new SearchListView.SearchListener<Disease>() {
            @Override
            public Observable<BaseResponse<List<Disease>>> search(String query, int page, int pageSize) {
                // The endpoint is the API base URL plus a fixed disease page path; the related
                // list uses the same endpoint.
                String mainUrl = ApiClient.getBaseUrl() + "doabf/common/disease/page";
                return ApiClient.getInstance().getApiService().searchDiseases(mainUrl, query, page, pageSize);
            }

            @Override
            public void onItemClick(Disease item, int position) {
                // Allows one main disease; the limit of 1 is also formatted into the toast text.
                if (mainDiseases.size() >= 1) {
                    ToastUtils.show(String.format(AppConfigStore.getInstance().getResString(R.string.case_main_disease_select_limit),1));
                    return;
                }
                if (item != null) {
                    mainDiseases.add(item);
                    views.mainDiseaseInput.setTags(toDiseaseNames(mainDiseases));
                    // Clearing the search after a pick removes the results, so the same item
                    // cannot be clicked again.
                    mainSearchList.clearSearch();
                }
            }
        });
        views.mainSearchLayout.addView(mainSearchList);

    }

    /**
     * Mirrors createMainSearchList for the related editor, with a cap of seven and an explicit
     * duplicate check.
     */
    private void createOtherSearchList() {
        otherSearchList = new SearchListView<>(getContext());
        otherSearchList.setInterceptor(list -> filterOtherSearchResults(list));
        otherSearchList.setListener(new SearchListView.SearchListener<Disease>() {
            @Override
            public Observable<BaseResponse<List<Disease>>> search(String query, int page, int pageSize) {
                String mainUrl = ApiClient.getBaseUrl() + "doabf/common/disease/page";
                return ApiClient.getInstance().getApiService().searchDiseases(mainUrl, query, page, pageSize);
            }

            @Override
            public void onItemClick(Disease item, int position) {
                if (otherDiseases.size() >= 7) {
                    ToastUtils.show(String.format(AppConfigStore.getInstance().getResString(R.string.case_disease_select_limit_hint), 7));
                    return;
                }
                if (item != null) {
                    for (int i = 0; i < otherDiseases.size(); i++) {
                        // Relies on Disease.equals, not on names, to detect a repeat.
                        if (item.equals(otherDiseases.get(i))) {
                            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.common_repeat_add_hint));
                            return;
                        }

                    }
                    otherDiseases.add(item);
                    views.otherDiseaseInput.setTags(toDiseaseNames(otherDiseases));
                    otherSearchList.clearSearch();
                }
            }
        });
        views.otherSearchLayout.addView(otherSearchList);

    }

    /**
     * Order matters: the layout must be inflated before the holder looks up its views, and the
     * editors must exist before the tag hooks and search lists are attached. Both search lists are
     * built here, so later null checks on them only matter if construction did not finish.
     */
    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_select_disease, this);

        views = new DiseaseViewHolder(this);
        // 初始化
        EditTextHelper.setupInput(views.mainDiseaseInput, this.getContext());
        EditTextHelper.setupInput(views.otherDiseaseInput, this.getContext());
        // The return values of both mainColorRange calls are discarded.
        TextSpanHelper.mainColorRange(this.getContext(), AppConfigStore.getInstance().getResString(R.string.case_only_select_a_disease), 5, 6);
        TextSpanHelper.mainColorRange(this.getContext(), AppConfigStore.getInstance().getResString(R.string.case_optional_select_7_limit), 9, 10);
        setupTagEditors();
        createMainSearchList();
        createOtherSearchList();

        views.mainDiseaseInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the editor is recorded as the focused view; on losing focus it is
                // cleared and its search results are hidden.
                if (hasFocus) {
                    setFocusedView(v);
                } else {
                    clearFocusedView(v);
                    if (mainSearchList != null) {
                        mainSearchList.clearSearch();
                    }
                }
            }
        });
        views.otherDiseaseInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFocusedView(v);
                } else {
                    clearFocusedView(v);
                    if (otherSearchList != null) {
                        otherSearchList.clearSearch();
                    }
                }
            }
        });
    }


    /**
     * Matches by name only; returns false for an empty target name or an empty list.
     */
    private boolean containsDiseaseName(List<Disease> diseases, String targetName) {
        if (TextUtils.isEmpty(targetName) || ListUtils.isEmpty(diseases)) {
            return false;
        }
        for (Disease disease : diseases) {
            if (TextUtils.equals(disease.name, targetName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public DiseaseList getContent() {
        DiseaseList listBean = new DiseaseList();
        listBean.diseases = mainDiseases;
        listBean.relatedDiseases = otherDiseases;

        return listBean;
    }

    @Override
    public void setContent(DiseaseList content) {
        this.content = content;
        if (this.content != null) {
            views.mainDiseaseNameText.setText(AppConfigStore.getInstance().getResString(R.string.case_primary_symptom));

            views.otherDiseaseTextLayout.setVisibility(VISIBLE);
            views.otherDiseaseInput.setVisibility(VISIBLE);

            // The lists are replaced only when at least one side has diseases; a side with an
            // empty list is cleared but its editor's tags are not reset. When both are empty, only
            // the two editors' text is cleared.
            if (content != null && (!ListUtils.isEmpty(content.diseases) || !ListUtils.isEmpty(this.content.relatedDiseases))) {
                mainDiseases.clear();
                otherDiseases.clear();
                if (!ListUtils.isEmpty(this.content.diseases)) {
                    mainDiseases.addAll(this.content.diseases);
                    views.mainDiseaseInput.setTags(this.toDiseaseNames(mainDiseases));
                }

                if (!ListUtils.isEmpty(this.content.relatedDiseases)) {
                    otherDiseases.addAll(this.content.relatedDiseases);
                    views.otherDiseaseInput.setTags(this.toDiseaseNames(otherDiseases));
                }

            } else {
                views.otherDiseaseInput.setText("");
                views.mainDiseaseInput.setText("");
            }

        }
    }

    @Override
    public boolean validate() {
        if (mainDiseases.size() == 0) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_please_select_main_disease), null);
            return false;
        }
        if (!isMainDiseaseUnique()) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_complication_same_as_main_disease), null);
            return false;
        }

        return true;
    }
}
