/*
 * Lets the user pick one disease by typing into a tag input, searching a paged disease endpoint
 * and tapping a result, then returns its name. Text changes in the tag field strip the
 * already-selected names and send the remaining keyword to the presenter. onPageLoaded then drops
 * selected names from each page before the adapter shows it. Tapping a result moves it from the
 * candidate list into selectedDiseases and redraws the tags. Removing a tag prunes
 * selectedDiseases through filterByTags. Save hands the first selected name back as the
 * "diseaseName" result extra.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.simple.SimpleListContract;
import com.common.base.base.base.simple.SimpleListPresenter;
import com.common.base.init.AppConfigStore;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.util.EditTextHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.DiseaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

/**
 * 添加其他疾病
 *
 */
@Route("case/otherDiseaseSearch")
public class CaseOtherDiseaseSearchActivity extends BaseActivity<SimpleListContract.Presenter<List<Disease>>> implements SimpleListContract.View<List<Disease>> {
    /**
     * Built once, when the class loads, from the client's base URL at that moment.
     */
    private static final String DISEASE_PAGE_URL = ApiClient.getBaseUrl() + "doabf/common/disease/page";
    TagsEditText tagsEditText;
    RecyclerView recyclerView;
    VpSwipeRefreshLayout swipeLayout;
    TextView emptyText;
    LinearLayout emptyLayout;
    TextView descText;
    TextView descHintText;
    /**
     * Holds at most one disease when filled through item clicks. It may also start with one entry
     * built from the incoming "diseaseName" extra.
     */
    private List<Disease> selectedDiseases = new ArrayList<>();
    /**
     * Same list instance given to DiseaseAdapter, so removing from it here changes what the
     * adapter holds.
     */
    private List<Disease> candidateDiseases = new ArrayList<>();
    private DiseaseAdapter diseaseAdapter;
    /**
     * Last non-empty keyword left after selected names are stripped from the input;
     * requestDiseases reads it.
     */
    private String searchKeyword;
    private String diseaseName;

    @Override
    protected SimpleListContract.Presenter<List<Disease>> createPresenter() {
        return new SimpleListPresenter<>(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_input_search;
    }

    @Override
    public void onPageLoaded(List<Disease> diseases, int pageNumber, int pageSize) {
        // Filtering by name before the adapter update keeps a chosen disease out of the results.
        // This includes a preselected one that only has a name.
        removeSelectedFromList(diseases, selectedDiseases);
        if (diseaseAdapter.updateList(pageNumber, pageSize, diseases)) {
            // 有内容
            emptyLayout.setVisibility(View.GONE);
        } else {
            // 无内容
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        swipeLayout.setEnabled(false);
        diseaseAdapter = new DiseaseAdapter(this, candidateDiseases);
        // Item clicks use adapter positions, which index candidateDiseases directly.
        RecyclerHelper.create().bind(this, recyclerView, diseaseAdapter).addItemDecoration(new SpaceItemDecoration(1, DensityUtil.dpToPx(this, 1))).setOnItemClickListener((position, view) -> {
            onDiseaseItemClick(position, view);
        });
    }

    /**
     * Only a hardware Enter key counts; actionId is not checked, so IME action buttons alone
     * return false.
     */
    private static boolean isEnterKeyEvent(TextView textView, int actionId, KeyEvent event) {
        // 软键盘动作键触发时 event 为 null
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private void onDiseaseItemClick(int position, View view) {
        // Selection is capped at one: once a disease is chosen, further taps only show the hint
        // until its tag is removed.
        if (selectedDiseases.size() >= 1) {
            ToastUtils.show(this, AppConfigStore.getInstance().getResString(R.string.case_disease_select_hint));
        } else {
            Disease disease = candidateDiseases.get(position);
            selectedDiseases.add(disease);
            // Removing the candidate by position, then notifying, keeps positions aligned with the
            // list before the next tap.
            candidateDiseases.remove(position);
            diseaseAdapter.notifyDataSetChanged();
            // Tags are rebuilt from selectedDiseases, so the tag field always mirrors the current
            // selection.
            tagsEditText.setTags(toNameList(selectedDiseases));
        }
    }

    private void onSaveClick(View view) {
        if (selectedDiseases.size() == 0) {
            ToastUtils.show(this, AppConfigStore.getInstance().getResString(R.string.case_please_select_one_disease));
        } else {
            KeyboardUtils.hideSoftInput(this);
            Intent intent = new Intent();
            // Only the name goes back to the caller, taken from index 0; the size check above
            // makes that index valid.
            intent.putExtra("diseaseName", selectedDiseases.get(0).name);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    /**
     * Removes, for each selected disease, at most the first result with an equal name. Breaking
     * right after remove(k) keeps the fixed len2 bound from running past the shortened list.
     * Example: results [Flu, Asthma, Flu] with Flu selected become [Asthma, Flu].
     */
    private void removeSelectedFromList(List<Disease> diseases, List<Disease> selectedDiseases) {
        if (diseases == null || selectedDiseases == null || diseases.size() == 0 || selectedDiseases.size() == 0) {
            return;
        }
        for (int i = 0, len = selectedDiseases.size(); i < len; i++) {
            for (int k = 0, len2 = diseases.size(); k < len2; k++) {
                String name = selectedDiseases.get(i).name;
                if (TextUtils.equals(diseases.get(k).name, name)) {
                    diseases.remove(k);
                    break;
                }
            }

        }
    }

    /**
     * Keeps only selected diseases whose name matches some current tag, preserving their order. An
     * empty or null tag collection clears the selection. Example: selected [Asthma] with tags []
     * leaves it empty, so the next tap is allowed again.
     */
    private void filterByTags(List<String> tags, List<Disease> selectedDiseases) {
        if (tags == null || tags.size() == 0) {
            selectedDiseases.clear();
        } else {
            List<Disease> newSelectedDiseases = new ArrayList<>();
            // The new list is built separately and copied back, so the loop never removes from the
            // list it iterates.
            for (int i = 0; i < selectedDiseases.size(); i++) {
                String tagName = selectedDiseases.get(i).name;
                for (int k = 0; k < tags.size(); k++) {
                    if (StringUtils.isSame(tagName, tags.get(k))) {
                        newSelectedDiseases.add(selectedDiseases.get(i));
                        break;
                    }
                }
            }
            selectedDiseases.clear();
            selectedDiseases.addAll(newSelectedDiseases);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        setHeadTitle(AppConfigStore.getInstance().getResString(R.string.common_select_disease));
        // A non-empty incoming name becomes a selected Disease with only its name set. That name
        // is enough, because every match in this class is by name.
        diseaseName = getIntent().getStringExtra("diseaseName");
        if (!TextUtils.isEmpty(diseaseName)) {
            Disease disease = new Disease();
            disease.name = diseaseName;
            selectedDiseases.add(disease);
        }

        descText.setText(AppConfigStore.getInstance().getResString(R.string.common_disease_name));
        // The hint text is styled through TextSpanHelper with the fixed range 4 to 5.
        SpannableString descHintString = TextSpanHelper.mainColorRange(this, AppConfigStore.getInstance().getResString(R.string.case_disease_select_hint), 4, 5);
        descHintText.setText(descHintString);
        tagsEditText.setHint(AppConfigStore.getInstance().getResString(R.string.case_select_disease_name_hint));
        emptyText.setText(AppConfigStore.getInstance().getResString(R.string.common_disease_name_empty_hint));

        headLayout.setRightText(AppConfigStore.getInstance().getResString(R.string.common_save), view -> {
            onSaveClick(view);
        });

        initTagsEditText();
        // Runs after initTagsEditText so the preselected tag is already shown.
        initRecyclerView();
    }

    private void bindViews() {
        tagsEditText = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.rv);
        swipeLayout = findViewById(R.id.swipe_layout);
        emptyText = findViewById(R.id.tv_empty);
        emptyLayout = findViewById(R.id.empty);
        descText = findViewById(R.id.tv_desc);
        descHintText = findViewById(R.id.tv_desc_hint);
    }

    private void requestDiseases() {
        int pageNumber = 1;
        int pageSize = 20;
        // The API is asked for page 1 of 20, while the presenter is told page index 0. The adapter
        // therefore treats each search as a fresh first page.
        presenter.loadPage(presenter.getApi().searchDiseases(DISEASE_PAGE_URL, searchKeyword, pageNumber, pageSize), pageNumber - 1, pageSize);
    }

    private List<String> toNameList(List<Disease> selectedDiseases) {
        List<String> names = new ArrayList<>();
        if (selectedDiseases == null) {
            return names;
        }
        for (Disease disease : selectedDiseases) {
            names.add(disease.name);
        }
        return names;
    }

    private void initTagsEditText() {
        // Setup has to come before the listeners below; setTags at the end then shows any
        // preselected disease.
        EditTextHelper.setup(tagsEditText, getContext());
        tagsEditText.setTagsWithSpacesEnabled(true);

        // Consuming Enter stops a hardware Enter key from being handled further by the field;
        // every other action passes through.
        tagsEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean isEnter = isEnterKeyEvent(v, actionId, event);
            if (isEnter) {
                return true;
            }
            return false;
        });

        tagsEditText.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagsChanged(Collection<String> tags) {
                // Only tag changes prune the selection; onTagRemoved and onEditingFinished are
                // left empty.
                filterByTags((List<String>) tags, selectedDiseases);
            }

            @Override
            public void onTagRemoved(int index) {
            }

            @Override
            public void onEditingFinished() {
            }
        });

        tagsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's own mIsAfterTextWatcherEnabled flag gates searching, so text changes
                // made while it is false send no request.
                if (!tagsEditText.mIsAfterTextWatcherEnabled) {
                    return;
                }
                String searchText = tagsEditText.getText().toString();
                // 过滤掉已经选择的疾病
                for (int k = 0; k < selectedDiseases.size(); k++) {
                    String name = selectedDiseases.get(k).name;
                    // Pattern.quote makes each name match literally, and replaceFirst removes only
                    // its first occurrence. Example: "Asthma Flu" with Asthma selected becomes "
                    // Flu", trimmed to "Flu".
                    searchText = searchText.replaceFirst(Pattern.quote(name), "");
                }
                String keyword = searchText.trim();
                // Input that is empty after removing selected names sends no request and leaves
                // searchKeyword unchanged.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                } else {
                    searchKeyword = keyword;
                    requestDiseases();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tagsEditText.setTags(toNameList(selectedDiseases));
    }
}
