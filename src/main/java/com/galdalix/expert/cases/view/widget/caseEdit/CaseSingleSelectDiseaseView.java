/*
 * A case-edit widget that lets the user pick up to seven related diseases as tags in a
 * TagsEditText, using a remote disease search. Typed text, minus the names already shown as tags,
 * is sent to a SearchListView. Its results pass through an interceptor that drops names already in
 * tagDiseases or otherDiseases. Choosing a result appends it to otherDiseases and rebuilds the
 * tags. Removing a tag in the editor prunes otherDiseases through onTagsChanged. getContent wraps
 * otherDiseases in a DiseaseList, setContent loads it back, and tagDiseases is an externally
 * supplied list used only for exclusion and for containsTag.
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
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

public class CaseSingleSelectDiseaseView extends BaseCaseEditView<DiseaseList> {

    public OnDiseaseChangeListener onDiseaseChangeListener;
    private DiseaseViews views;
    /**
     * The value last passed to setContent; it is read only inside that method.
     */
    private DiseaseList content;
    /**
     * The chosen diseases; they drive the editor's tags and getContent. It is always an ArrayList
     * and is never reassigned, which getOtherDisease relies on.
     */
    private List<Disease> otherDiseases = new ArrayList<>();
    /**
     * Diseases supplied through setTagDisease; they are kept out of search results and checked by
     * containsTag.
     */
    private List<Disease> tagDiseases = new ArrayList<>();
    /**
     * Created in initSearchList and placed inside searchListLayout.
     */
    private SearchListView<Disease> searchListView;

    public CaseSingleSelectDiseaseView(Context context) {
        this(context, null);
    }

    public CaseSingleSelectDiseaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseSingleSelectDiseaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_select_single_disease, this);
        views = new DiseaseViews(this);
        EditTextHelper.setup(views.otherDiseaseInput, getContext());
        String otherDiseasePrefix = AppConfigStore.getInstance().getResString(R.string.case_optional_select_7_limit);
        TextSpanHelper.mainColorRange(getContext(), otherDiseasePrefix, 9, 10);
        // initSearchList creates the search list that the text watcher set up in initTagEditor
        // later searches and clears.
        initTagEditor();
        initSearchList();
        // On focus the input registers itself with the base view; on blur any shown search results
        // are cleared so they do not linger under an unfocused input.
        views.otherDiseaseInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFocusedView(v);
                } else {
                    clearFocusedView(v);
                    if (searchListView != null) {
                        searchListView.clearSearch();
                    }
                }
            }
        });
    }


    @Override
    public DiseaseList getContent() {
        // relatedDiseases points at the live otherDiseases list, not a copy, so later picks also
        // show up in a DiseaseList returned earlier.
        DiseaseList diseaseEdit = new DiseaseList();
        diseaseEdit.relatedDiseases = otherDiseases;
        return diseaseEdit;
    }

    @Override
    public boolean validate() {
        // No constraint is checked; the limit of seven is enforced when a disease is picked.
        return true;
    }

    @Override
    public void setContent(DiseaseList content) {
        // A null value leaves the views untouched. Otherwise the input is shown, and a non-empty
        // relatedDiseases replaces the chosen list and rebuilds the tags. A null or empty one only
        // clears the input's text.
        this.content = content;
        if (this.content != null) {
            views.otherDiseaseTextLayout.setVisibility(View.VISIBLE);
            views.otherDiseaseInput.setVisibility(View.VISIBLE);
            if (this.content != null && !ListUtils.isEmpty(this.content.relatedDiseases)) {
                otherDiseases.clear();
                otherDiseases.addAll(content.relatedDiseases);
                views.otherDiseaseInput.setTags(extractNames(otherDiseases));
            } else {
                views.otherDiseaseInput.setText("");
            }
        }
    }

    public ArrayList<Disease> getOtherDisease() {
        // The cast cannot fail because the field is always an ArrayList; the live list is
        // returned.
        return (ArrayList<Disease>) otherDiseases;
    }

    public EditText getOtherDiseaseEt() {
        return views.otherDiseaseInput;
    }

    public List<Disease> getTagDisease() {
        return tagDiseases;
    }

    /**
     * Matches by name ignoring case, unlike the case-sensitive checks elsewhere; a null disease or
     * an empty name gives false.
     */
    public boolean containsTag(Disease disease) {
        if (disease == null || StringUtils.isEmpty(disease.name)) return false;
        for (Disease d : tagDiseases) {
            if (disease.name.equalsIgnoreCase(d.name)) {
                return true;
            }
        }
        return false;
    }

    public void setTagDisease(List<Disease> tagDisease) {
        // Copies the entries into the existing list; a null argument throws from addAll.
        this.tagDiseases.clear();
        this.tagDiseases.addAll(tagDisease);
    }


    public void setOnDiseaseChange(OnDiseaseChangeListener onDiseaseChangeListener) {
        this.onDiseaseChangeListener = onDiseaseChangeListener;
    }

    public interface OnDiseaseChangeListener {
        void onDiseaseChange(String disease);
    }


    /*======================================病例可选疾病 Start======================================*/
    private boolean isNotAdded(Disease disease) {
        // True when no chosen disease has exactly the same name; the whole list is scanned.
        boolean flag = true;
        String ditName = disease.name;
        for (int j = 0; j < otherDiseases.size(); j++) {
            if (TextUtils.equals(ditName, otherDiseases.get(j).name)) {
                flag = false;
            }
        }
        return flag;
    }

    private boolean containsName(List<Disease> diseases, String name) {
        // An empty name or an empty list returns false before scanning.
        if (TextUtils.isEmpty(name)) return false;
        if (ListUtils.isEmpty(diseases)) return false;
        for (Disease disease : diseases) {
            if (TextUtils.equals(disease.name, name)) {
                return true;
            }
        }
        return false;
    }

    private void removeExisting(List<Disease> card, List<Disease> dis) {
        // For each name in dis, removes at most the first matching entry in card; card [A, B, A]
        // with dis [A] becomes [B, A]. Breaking right after a removal keeps the captured inner
        // length valid.
        if (card == null || dis == null || card.size() == 0 || dis.size() == 0) return;
        for (int i = 0, len = dis.size(); i < len; i++) {
            for (int j = 0, lenCard = card.size(); j < lenCard; j++) {
                String disName = dis.get(i).name;
                if (TextUtils.equals(card.get(j).name, disName)) {
                    card.remove(j);
                    break;
                }
            }
        }
    }

    private void removeSelected(List card) {
        // Used as the search interceptor, so results already picked here or supplied as tag
        // diseases are dropped before display.
        removeExisting(card, tagDiseases);
        removeExisting(card, otherDiseases);
    }

    private void filterByNames(List<String> patterns, List<Disease> items) {
        // Keeps only items whose name matches at least one remaining tag through
        // StringUtils.containsKeyword. No tags at all empties the list, so deleting the last tag
        // clears every chosen disease.
        if (patterns == null || patterns.size() == 0) {
            items.clear();
            return;
        }

        List keep = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            String itemText = items.get(i).name;
            for (int j = 0; j < patterns.size(); j++) {
                if (StringUtils.containsKeyword(itemText, patterns.get(j))) {
                    keep.add(items.get(i));
                    break;
                }
            }
        }
        items.clear();
        items.addAll(keep);
    }

    private List<String> extractNames(List<Disease> diseases) {
        // A null input gives an empty list; otherwise names keep the order of the diseases.
        List<String> results = new ArrayList<>();
        if (diseases == null) {
            return results;
        }
        for (Disease d : diseases) {
            results.add(d.name);
        }
        return results;
    }

    private void initTagEditor() {
        views.otherDiseaseInput.setTags(extractNames(otherDiseases));
        // Lets a multi-word disease name stay as one tag.
        views.otherDiseaseInput.setTagsWithSpacesEnabled(true);
        // Returns true, consuming the event, only for a hardware Enter key.
        views.otherDiseaseInput.setOnEditorActionListener((textView, id, event) -> isEnterKey(textView, id, event));
        views.otherDiseaseInput.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onEditingFinished() {

            }

            @Override
            public void onTagsChanged(Collection<String> tags) {
                // Keeps otherDiseases in step with the tags left after the user deletes one; the
                // cast assumes the listener gets a List.
                filterByNames((List<String>) tags, otherDiseases);
            }

            @Override
            public void onTagRemoved(int position) {

            }
        });
        views.otherDiseaseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made while the editor's mIsAfterTextWatcherEnabled flag is off are
                // skipped.
                if (!views.otherDiseaseInput.mIsAfterTextWatcherEnabled) {
                    return;
                }
                String text = views.otherDiseaseInput.getText().toString();
                // Removes the first occurrence of each chosen name, matched literally, to leave
                // the typed query: "Diabetes Asthm" with Diabetes chosen becomes "Asthm" after
                // trim.
                for (int i = 0; i < otherDiseases.size(); i++) {
                    text = text.replaceFirst(Pattern.quote(otherDiseases.get(i).name), "");
                }

                text = text.trim();
                // Nothing left to search clears old results instead of sending an empty query.
                if (TextUtils.isEmpty(text)) {
                    searchListView.clearSearch();
                    return;
                }
                search(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initSearchList() {
        searchListView = new SearchListView<>(getContext());
        // Each result list is pruned of names already picked before it is shown.
        searchListView.setInterceptor(list -> removeSelected(list));
        searchListView.setListener(new SearchListView.SearchListener<Disease>() {
            @Override
            public void onItemClick(Disease item, int position) {
                // With seven already chosen the pick is refused with a hint that shows the limit
                // of 7.
                if (otherDiseases.size() >= 7) {
                    ToastUtils.show(String.format(AppConfigStore.getInstance().getResString(R.string.case_disease_select_limit_hint), 7));
                    return;
                }
                if (item == null) {
                    return;
                }
                for (int i = 0; i < otherDiseases.size() - 1; i++) {
                    if (item.equals(otherDiseases.get(i))) {
                        ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.common_repeat_add_hint));
                        return;
                    }
                }
                // Appends the pick, rebuilds every tag from the names, and clears the result list.
                otherDiseases.add(item);
                views.otherDiseaseInput.setTags(extractNames(otherDiseases));
                searchListView.clearSearch();
            }

            @Override
            public Observable<BaseResponse<List<Disease>>> search(String keyword, int pageNum, int pageSize) {
                // The full URL is the client base URL plus the disease paging path; the keyword
                // and paging values are passed through unchanged.
                String baseUrl = ApiClient.getBaseUrl() + "doabf/common/disease/page";
                return ApiClient.getClient().getApi().searchDiseases(baseUrl, keyword, pageNum, pageSize);
            }
        });
        // The search results appear inside the layout reserved under the input.
        views.searchListLayout.addView(searchListView);
    }


    private static boolean isEnterKey(TextView textView, int id, KeyEvent event) {
        // Soft keyboard actions arrive without a key event
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private void search(String text) {
        // If the list is missing it is created instead, so that call's query is not searched.
        if (searchListView != null) {
            searchListView.search(text);
        } else {
            initSearchList();
        }
    }

    /*======================================病例可选疾病 End======================================*/


    static class DiseaseViews {
        /**
         * Child views looked up once from the inflated layout.
         */
        TagsEditText otherDiseaseInput;
        LinearLayout otherDiseaseTextLayout;
        LinearLayout searchListLayout;

        /**
         * Must run after the layout is inflated into the container, or the lookups find nothing.
         */
        public DiseaseViews(View container) {
            otherDiseaseInput = container.findViewById(R.id.et_other_disease_name);
            otherDiseaseTextLayout = container.findViewById(R.id.ll_other_disease_text);
            searchListLayout = container.findViewById(R.id.ll_other_search_list);
        }
    }

}
