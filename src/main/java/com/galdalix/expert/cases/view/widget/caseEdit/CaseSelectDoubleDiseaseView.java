/*
 * Lets the user pick one main diagnosis and up to seven comorbid diseases through two tag inputs,
 * each backed by a paged remote disease search. Typing in an input strips the names of already
 * chosen diseases from its text and searches with the rest. Clicking a result appends it to that
 * input's disease list and re-renders the tags. Removing a tag shrinks the list to match. The two
 * lists mainDiseases and otherDiseases are the state that getContent, validate and setContent read
 * and write, and search results drop any disease already chosen in either list.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.casemodel.DiseaseList;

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

/**
 * 选择疾病：主诊断 + 多个合并症
 */
public class CaseSelectDoubleDiseaseView extends BaseCaseEditView<DiseaseList> {
    /**
     * Holds the views looked up once from the inflated layout, so it must be built after inflation
     * in initView.
     */
    static class DiseaseViews {
        TagsEditText mainDiseaseEt;
        TagsEditText otherDiseaseEt;
        LinearLayout otherDiseaseText;
        LinearLayout mainSearchContainer;
        LinearLayout otherSearchContainer;

        public DiseaseViews(View view) {
            mainDiseaseEt = view.findViewById(R.id.et_main_disease_name);
            otherDiseaseEt = view.findViewById(R.id.et_other_disease_name);
            otherDiseaseText = view.findViewById(R.id.ll_other_disease_text);
            mainSearchContainer = view.findViewById(R.id.ll_main_search_list);
            otherSearchContainer = view.findViewById(R.id.ll_other_search_list);
        }
    }

    /**
     * Receives the whole text of the main input each time its set of tags changes.
     */
    public interface OnDiseaseChangeListener {
        void onDiseaseChanged(String diseaseName);
    }

    /**
     * Last value given to setContent, kept even when null; getContent builds a fresh object
     * instead of returning it.
     */
    private DiseaseList content;
    private DiseaseViews views;

    /**
     * Created in initView, attached to the layout containers, and cleared when their input loses
     * focus or its query becomes empty.
     */
    private SearchListView<Disease> mainSearchList;
    private SearchListView<Disease> otherSearchList;

    /**
     * Selected main diagnoses, which the click limit keeps to at most one entry; getContent hands
     * out this list object itself, not a copy.
     */
    private List<Disease> mainDiseases = new ArrayList<>();
    private List<Disease> otherDiseases = new ArrayList<>();

    /** true: 最后聚焦的是主诊断输入框 */
    public boolean mainFocused = false;

    /**
     * Only the main input's tag changes call it; changes to comorbid tags do not.
     */
    public OnDiseaseChangeListener diseaseChangeListener;

    public CaseSelectDoubleDiseaseView(Context context) {
        this(context, null);
    }

    public CaseSelectDoubleDiseaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor ends here, so every instance inflates its layout and wires all listeners
     * before any content is set.
     */
    public CaseSelectDoubleDiseaseView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Returns null when neither list has entries; otherwise the result references both live lists,
     * so later edits in the view show through it.
     */
    @Override
    public DiseaseList getContent() {
        if (mainDiseases.size() <= 0 && otherDiseases.size() <= 0) {
            return null;
        }
        DiseaseList content = new DiseaseList();
        content.diseases = mainDiseases;
        content.relatedDiseases = otherDiseases;
        return content;
    }

    @Override
    public boolean validate() {
        // 1. 必须选择主诊断
        if (mainDiseases.size() == 0) {
            // A missing main diagnosis is checked first, which also guarantees isMainNotInOthers
            // can read index 0 without failing.
            AlertDialogUtil.showAlert(getContext(),
                    AppConfigStore.getInstance().getResString(R.string.case_please_select_main_disease), null);
            return false;
        }
        // 2. 合并症不能与主诊断相同
        if (!isMainNotInOthers()) {
            // Only the name of the first main diagnosis is compared against every comorbid name.
            AlertDialogUtil.showAlert(getContext(),
                    AppConfigStore.getInstance().getResString(R.string.case_complication_same_as_main_disease), null);
            return false;
        }
        return true;
    }

    /**
     * Null leaves the views and both lists unchanged. Both parts empty only blanks the two inputs'
     * text. Otherwise both lists are rebuilt from the content and the tags are re-rendered.
     */
    @Override
    public void setContent(DiseaseList content) {
        this.content = content;
        if (this.content == null) {
            return;
        }
        views.otherDiseaseText.setVisibility(View.VISIBLE);
        views.otherDiseaseEt.setVisibility(View.VISIBLE);

        // This branch resets the input text only; mainDiseases and otherDiseases are not cleared
        // here.
        if (ListUtils.isEmpty(this.content.diseases) && ListUtils.isEmpty(this.content.relatedDiseases)) {
            views.otherDiseaseEt.setText("");
            views.mainDiseaseEt.setText("");
        } else {
            mainDiseases.clear();
            otherDiseases.clear();
            // Main diagnoses are taken only when the first entry's name is not the empty string.
            if (!ListUtils.isEmpty(this.content.diseases)
                    && !"".equals(this.content.diseases.get(0).name)) {
                mainDiseases.addAll(this.content.diseases);
                views.mainDiseaseEt.setTags(toNameList(mainDiseases));
            }
            if (!ListUtils.isEmpty(this.content.relatedDiseases)) {
                otherDiseases.addAll(this.content.relatedDiseases);
                views.otherDiseaseEt.setTags(toNameList(otherDiseases));
            }
        }
    }

    public EditText getMainDiseaseEt() {
        return views.mainDiseaseEt;
    }

    public EditText getOtherDiseaseEt() {
        return views.otherDiseaseEt;
    }

    public void setOnDiseaseChange(OnDiseaseChangeListener listener) {
        this.diseaseChangeListener = listener;
    }

    // ========== private ==========

    private void initView() {
        // Inflates into this view itself, so the lookups in DiseaseViews search the layout just
        // added.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.case_layout_select_disease_double, this);
        views = new DiseaseViews(this);
        EditTextHelper.setup(views.mainDiseaseEt, getContext());
        EditTextHelper.setup(views.otherDiseaseEt, getContext());
        TextSpanHelper.mainColorRange(getContext(), AppConfigStore.getInstance().getResString(R.string.case_only_select_a_disease), 5, 6);
        TextSpanHelper.mainColorRange(getContext(), AppConfigStore.getInstance().getResString(R.string.case_optional_select_7_limit), 9, 10);
        bindListeners();
        initMainSearchList();
        initOtherSearchList();

        // Records which input was focused last and hands focus changes to the base class. Leaving
        // an input clears its search results so a stale list does not stay open.
        views.mainDiseaseEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mainFocused = true;
                setFocusedView(v);
            } else {
                clearFocusedView(v);
                if (mainSearchList != null) mainSearchList.clearSearch();
            }
        });
        views.otherDiseaseEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mainFocused = false;
                setFocusedView(v);
            } else {
                clearFocusedView(v);
                if (otherSearchList != null) otherSearchList.clearSearch();
            }
        });
    }

    /**
     * Binds the Enter key, tag and text listeners of both inputs. They read and write the shared
     * disease lists.
     */
    private void bindListeners() {
        // 主诊断
        views.mainDiseaseEt.setOnEditorActionListener((v, actionId, event) -> isMainEnterKey(v, actionId, event));
        // When a tag is removed from the input, filterByNames drops the matching disease so the
        // list mirrors the visible tags.
        views.mainDiseaseEt.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override public void onTagRemoved(int index) { }
            @Override public void onTagsChanged(Collection<String> tags) {
                filterByNames((List) tags, mainDiseases);
                if (diseaseChangeListener != null) {
                    diseaseChangeListener.onDiseaseChanged(views.mainDiseaseEt.getText().toString());
                }
            }
            @Override public void onEditingFinished() { }
        });
        views.mainDiseaseEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field holds both the tag text and the query being typed. Each selected name
                // is removed once, quoted so characters such as parentheses match literally. For
                // example, "Hypertension diab" with Hypertension selected leaves "diab" to search
                // for.
                String txt = views.mainDiseaseEt.getText().toString();
                if (mainDiseases != null && mainDiseases.size() > 0) {
                    for (int i = 0; i < mainDiseases.size(); i++) {
                        if (!StringUtils.isEmpty(mainDiseases.get(i).name)) {
                            txt = txt.replaceFirst(Pattern.quote(mainDiseases.get(i).name), "");
                        }
                    }
                }
                // Text that is only whitespace, or only selected names, clears the results instead
                // of sending an empty query.
                txt = txt.trim();
                if (TextUtils.isEmpty(txt)) {
                    mainSearchList.clearSearch();
                } else {
                    searchMainList(txt);
                }
            }
            @Override public void afterTextChanged(Editable s) { }
        });

        // 合并症
        views.otherDiseaseEt.setTags(toNameList(otherDiseases));
        views.otherDiseaseEt.setTagsWithSpacesEnabled(true);
        views.otherDiseaseEt.setOnEditorActionListener((v, actionId, event) -> isOtherEnterKey(v, actionId, event));
        views.otherDiseaseEt.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override public void onTagRemoved(int index) { }
            @Override public void onTagsChanged(Collection<String> tags) {
                filterByNames((List) tags, otherDiseases);
            }
            @Override public void onEditingFinished() { }
        });
        views.otherDiseaseEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the input's own flag is off, text changes do not trigger a search.
                if (!views.otherDiseaseEt.mIsAfterTextWatcherEnabled) return;
                // Works like the main watcher: each selected comorbid name is stripped once and
                // the trimmed rest becomes the query.
                String txt = views.otherDiseaseEt.getText().toString();
                for (int i = 0; i < otherDiseases.size(); i++) {
                    txt = txt.replaceFirst(Pattern.quote(otherDiseases.get(i).name), "");
                }
                txt = txt.trim();
                if (TextUtils.isEmpty(txt)) {
                    otherSearchList.clearSearch();
                } else {
                    searchOtherList(txt);
                }
            }
            @Override public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * Builds the main result list. Its interceptor filters each page of results before display,
     * and a click adds the disease as the main diagnosis.
     */
    private void initMainSearchList() {
        mainSearchList = new SearchListView<>(getContext());
        mainSearchList.setInterceptor((iList) -> excludeSelectedMain(iList));
        mainSearchList.setListener(new SearchListView.SearchListener<Disease>() {
            @Override
            public Observable<BaseResponse<List<Disease>>> search(String searchName, int pageNo, int pageSize) {
                // Both search lists send the same request to the same endpoint, with the query,
                // page number and page size the list supplies.
                String url = ApiClient.getBaseUrl() + "doabf/common/disease/page";
                return ApiClient.getInstance().getService().searchDiseases(url, searchName, pageNo, pageSize);
            }

            @Override
            public void onItemClick(Disease data, int position) {
                // With one main diagnosis already chosen, a click only shows the limit hint
                // formatted with 1, so a second one cannot be added.
                if (mainDiseases.size() >= 1) {
                    ToastUtils.show(String.format(
                            AppConfigStore.getInstance().getResString(R.string.case_disease_select_limit_hint), 1));
                } else if (data != null) {
                    for (int i = 0; i < mainDiseases.size() - 1; i++) {
                        if (data.equals(mainDiseases.get(i))) {
                            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.common_repeat_add_hint));
                            return;
                        }
                    }
                    // After adding, the tags are rebuilt from the whole list and the results are
                    // cleared so the panel closes.
                    mainDiseases.add(data);
                    views.mainDiseaseEt.setTags(toNameList(mainDiseases));
                    mainSearchList.clearSearch();
                }
            }
        });
        views.mainSearchContainer.addView(mainSearchList);
    }

    /**
     * Same wiring as the main list, but a click adds to the comorbid list and the cap is seven.
     */
    private void initOtherSearchList() {
        otherSearchList = new SearchListView<>(getContext());
        otherSearchList.setInterceptor((iList) -> excludeSelectedOther(iList));
        otherSearchList.setListener(new SearchListView.SearchListener<Disease>() {
            @Override
            public Observable<BaseResponse<List<Disease>>> search(String searchName, int pageNo, int pageSize) {
                String url = ApiClient.getBaseUrl() + "doabf/common/disease/page";
                return ApiClient.getInstance().getService().searchDiseases(url, searchName, pageNo, pageSize);
            }

            @Override
            public void onItemClick(Disease data, int position) {
                // At seven comorbid diseases a further click only shows the limit hint formatted
                // with 7.
                if (otherDiseases.size() >= 7) {
                    ToastUtils.show(String.format(
                            AppConfigStore.getInstance().getResString(R.string.case_disease_select_limit_hint), 7));
                } else if (data != null) {
                    for (int i = 0; i < otherDiseases.size() - 1; i++) {
                        if (data.equals(otherDiseases.get(i))) {
                            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.common_repeat_add_hint));
                            return;
                        }
                    }
                    otherDiseases.add(data);
                    views.otherDiseaseEt.setTags(toNameList(otherDiseases));
                    otherSearchList.clearSearch();
                }
            }
        });
        views.otherSearchContainer.addView(otherSearchList);
    }

    // ========== 搜索 ==========

    private void searchMainList(String keyword) {
        // When the list does not exist yet it is created instead, and this keyword is not
        // searched.
        if (mainSearchList != null) {
            mainSearchList.search(keyword);
        } else {
            initMainSearchList();
        }
    }

    private void searchOtherList(String keyword) {
        if (otherSearchList != null) {
            otherSearchList.search(keyword);
        } else {
            initOtherSearchList();
        }
    }

    // ========== 工具方法 ==========

    private List<String> toNameList(List<Disease> diseases) {
        // A null input gives an empty list. Otherwise the names come out in list order, one per
        // disease, as the tag inputs expect.
        List<String> names = new ArrayList<>();
        if (diseases == null) return names;
        for (Disease d : diseases) {
            names.add(d.name);
        }
        return names;
    }

    /**
     * Removes from a result page every disease whose name is already chosen in either list, so the
     * same disease cannot be chosen twice through search.
     */
    private void excludeSelectedMain(List iList) {
        removeMatching((List<Disease>) iList, mainDiseases);
        removeMatching((List<Disease>) iList, otherDiseases);
    }

    private void excludeSelectedOther(List iList) {
        removeMatching((List<Disease>) iList, mainDiseases);
        removeMatching((List<Disease>) iList, otherDiseases);
    }

    /**
     * Changes target in place. For each disease in list, only the first target entry with an equal
     * name is removed, and the inner loop then stops. Example: target [A, B, C] and list [B]
     * become [A, C].
     */
    private void removeMatching(List<Disease> target, List<Disease> list) {
        if (target == null || list == null) return;
        if (target.size() == 0 || list.size() == 0) return;
        for (int i = 0, cnt = list.size(); i < cnt; i++) {
            for (int j = 0, size2 = target.size(); j < size2; j++) {
                String name = list.get(i).name;
                if (TextUtils.equals(target.get(j).name, name)) {
                    target.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * Keeps, in their original order, only the diseases whose name equals one of the tags.
     * Example: [A, B, C] with tags [A, C] becomes [A, C]. Null or empty tags empty the list.
     */
    private void filterByNames(List<String> names, List<Disease> list) {
        if (names == null || names.size() == 0) {
            list.clear();
            return;
        }
        // The survivors are collected first and then copied back, so the list is not changed while
        // it is being walked.
        List<Disease> newList = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            String name = list.get(i).name;
            for (String s : names) {
                if (StringUtils.isEqual(name, s)) {
                    newList.add(list.get(i));
                    break;
                }
            }
        }
        list.clear();
        list.addAll(newList);
    }

    /**
     * Returns true for any Enter key event, telling the TextView the action was handled. An editor
     * action that carries no key event returns false.
     */
    private static boolean isMainEnterKey(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private static boolean isOtherEnterKey(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Assumes mainDiseases has at least one entry; validate checks this before calling it. Returns
     * false on the first comorbid disease with the same name.
     */
    private boolean isMainNotInOthers() {
        String name = mainDiseases.get(0).name;
        for (int i = 0; i < otherDiseases.size(); i++) {
            if (TextUtils.equals(name, otherDiseases.get(i).name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when name is non-empty and some disease in a non-empty list has exactly that name.
     */
    private boolean containsName(List<Disease> list, String name) {
        if (TextUtils.isEmpty(name) || ListUtils.isEmpty(list)) return false;
        for (Disease d : list) {
            if (TextUtils.equals(d.name, name)) return true;
        }
        return false;
    }
}
