/*
 * Lets the user pick one infectious disease for a case report and returns its name through the
 * caseInfectSickDisease extra, the same key used to preload the current choice. The selected
 * diseases show as tags in a TagsEditText. Typing the text left over after the tag names starts a
 * search, and results already selected are dropped before the adapter gets them. Tapping a result
 * moves it from the result list into the selection; removing a tag shrinks the selection to the
 * remaining tag names. Save needs exactly one selection in practice, since a second pick is
 * refused.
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
import com.common.base.model.cases.CaseInfectSickDisease;
import com.common.base.rest.ApiClient;
import com.common.base.util.EditTextHelper;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.CaseDiseaseSearchAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

/**
 * description：案例传染病上报选择病种搜索页面
 */
@Route("case/infectSickDiseaseSearch")
public class CaseInfectSickDiseaseSearchActivity extends BaseActivity<SimpleListContract.Presenter<List<CaseInfectSickDisease>>>
        implements SimpleListContract.View<List<CaseInfectSickDisease>> {

    TagsEditText tagsInput;
    RecyclerView recyclerView;
    VpSwipeRefreshLayout swipeLayout;
    TextView emptyTitleText;
    LinearLayout emptyLayout;
    TextView descText;
    TextView descHintText;
    private CaseDiseaseSearchAdapter adapter;
    private String keyword;
    private String diseaseName;
    /**
     * Holds at most one disease, because onItemClick refuses to add another; the same list feeds
     * the tags and the save result.
     */
    private List<CaseInfectSickDisease> selectedDiseases = new ArrayList<>();
    /**
     * Passed to the adapter, and onItemClick takes items out of it by position.
     */
    private List<CaseInfectSickDisease> searchResults = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();

        setHeadTitle(AppConfigStore.getInstance().getResString(R.string.common_select_disease));

        // A preset name becomes the starting selection, so the search list hides it and the tags
        // show it.
        this.diseaseName = getIntent().getStringExtra("caseInfectSickDisease");
        if (!TextUtils.isEmpty(this.diseaseName)) {
            selectedDiseases.add(new CaseInfectSickDisease(this.diseaseName));
        }
        descText.setText(AppConfigStore.getInstance().getResString(R.string.common_disease_name));
        SpannableString hintText = TextSpanHelper.mainColorRange(this, AppConfigStore.getInstance().getResString(R.string.case_disease_select_hint),4,5);
        descHintText.setText(hintText);
        tagsInput.setHint(AppConfigStore.getInstance().getResString(R.string.common_input_disease_name));
        emptyTitleText.setText(AppConfigStore.getInstance().getResString(R.string.common_disease_name_empty_hint));

        // The header's right action is Save, handled by onSaveClick.
        headLayout.setRightAction(AppConfigStore.getInstance().getResString(R.string.case_save), this::onSaveClick);
        initTagsInput();
        initRecyclerView();
    }

    private void initViews() {
        tagsInput = (TagsEditText) findViewById(R.id.et_input);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        swipeLayout = (VpSwipeRefreshLayout) findViewById(R.id.swipe_layout);
        emptyTitleText = (TextView) findViewById(R.id.tv_empty);
        emptyLayout = (LinearLayout) findViewById(R.id.empty);
        descText = (TextView) findViewById(R.id.tv_desc);
        descHintText = (TextView) findViewById(R.id.tv_desc_hint);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_input_search;
    }

    private void initRecyclerView() {
        // Pull to refresh is turned off; the list changes only through typing and selection.
        swipeLayout.setEnabled(false);
        adapter = new CaseDiseaseSearchAdapter(this, searchResults);
        RecyclerHelper.getInstance()
                .init(this, recyclerView, adapter)
                .addItemDecoration(new SpaceItemDecoration(1, DensityUtil.dp2px(this, 1.0F)))
                .setOnItemClickListener((position, itemView) -> onItemClick(position, itemView));
    }

    private void onItemClick(int position, View itemView) {
        // With one disease already selected, any tap only repeats the hint toast; the user must
        // remove the tag first.
        if (selectedDiseases.size() >= 1) {
            ToastUtils.showToast(this, AppConfigStore.getInstance().getResString(R.string.case_disease_select_hint));
            return;
        }

        // The picked item leaves the result list and becomes a tag, which keeps it from being
        // picked twice.
        CaseInfectSickDisease caseInfectSickDisease = searchResults.get(position);
        selectedDiseases.add(caseInfectSickDisease);
        searchResults.remove(position);
        adapter.notifyDataSetChanged();
        tagsInput.setTags(toNameList(selectedDiseases));
    }

    private void initTagsInput() {
        EditTextHelper.setup(tagsInput, getContext());
        // Tags may contain spaces, so a name with several words stays one tag.
        tagsInput.setTagsWithSpacesEnabled(true);
        tagsInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> isEnterKey(v, actionId, event));
        tagsInput.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagsChanged(Collection<String> tags) {
                // Called when tags change, for example when the user deletes one, so the selection
                // keeps only diseases whose names are still tags.
                retainTagged((List<String>) tags, selectedDiseases);
            }

            @Override
            public void onEditingFinished() {
            }

            @Override
            public void onTagRemoved(int i) {
            }
        });

        tagsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignores text changes while the widget's after-text watcher flag is off.
                if (!tagsInput.mIsAfterTextWatcherEnabled) return;
                String curKeyword = tagsInput.getText().toString();
                // Each selected name is removed once from the text, so only the typed part is
                // left. For example, the text "Measles flu" with Measles selected gives the
                // keyword "flu".
                for (int i = 0; i < selectedDiseases.size(); i++) {
                    curKeyword = curKeyword.replaceFirst(Pattern.quote(selectedDiseases.get(i).diseaseName), "");
                }
                curKeyword = curKeyword.trim();
                // An empty remainder, such as text made only of tags, starts no search and keeps
                // the last keyword.
                if (TextUtils.isEmpty(curKeyword)) return;
                keyword = curKeyword;
                searchDiseases();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shows the preset selection as tags after the listeners are attached.
        tagsInput.setTags(toNameList(selectedDiseases));
    }

    /**
     * Returns true for Enter key events, so they are consumed; a null event, as from an IME
     * action, returns false. actionId is ignored.
     */
    private static boolean isEnterKey(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * An empty or null tag list clears the selection. Otherwise, for example, tags [A] with
     * selection [A, B] leave [A]. The matching is exact by name.
     */
    private void retainTagged(List<String> tags, List<CaseInfectSickDisease> tagged) {
        if (tags == null || tags.size() == 0) {
            tagged.clear();
            return;
        }

        List<CaseInfectSickDisease> result = new ArrayList<>();
        for (int i = 0; i < tagged.size(); i++) {
            String diseaseName = tagged.get(i).diseaseName;
            for (int j = 0; j < tags.size(); j++) {
                if (TextUtils.equals(diseaseName, tags.get(j))) {
                    result.add(tagged.get(i));
                    break;
                }
            }
        }

        tagged.clear();
        tagged.addAll(result);
    }

    private List<String> toNameList(List<CaseInfectSickDisease> tagged) {
        List<String> names = new ArrayList<>();
        if (tagged == null) return names;
        for (CaseInfectSickDisease caseInfectSickDisease : tagged) {
            names.add(caseInfectSickDisease.diseaseName);
        }
        return names;
    }

    /**
     * 搜索病种
     */
    private void searchDiseases() {
        // Every search asks for page 0 with 20 results.
        String url = ApiClient.getBaseUrl() + "bdc/disease/search/list/infectious";
        presenter.loadPage(presenter.getApi()
                        .searchCaseInfectSickDiseases(url, keyword, 0, 20)
                , 0, 20);
    }

    @Override
    protected SimpleListContract.Presenter<List<CaseInfectSickDisease>> createPresenter() {
        return new SimpleListPresenter<>();
    }

    @Override
    public void onPageLoaded(List<CaseInfectSickDisease> result, int page, int pageSize) {
        // Selected diseases are removed from the page first, so a tagged disease never shows up as
        // a result.
        removeSelected(result, selectedDiseases);
        boolean updateList = adapter.updateList(page, pageSize, result);
        // The empty view follows the adapter's answer about the update.
        if (updateList) {
            emptyLayout.setVisibility(View.GONE);

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void removeSelected(List<CaseInfectSickDisease> candidates, List<CaseInfectSickDisease> selectedList) {
        if (candidates == null || selectedList == null || candidates.size() == 0 || selectedList.size() == 0) {
            return;
        }
        // For each selected name, only the first matching result is removed, and the inner loop
        // stops after that removal.
        for (int i = 0, iLen = selectedList.size(); i < iLen; i++) {
            for (int j = 0, jLen = candidates.size(); j < jLen; j++) {
                String diseaseName = selectedList.get(i).diseaseName;
                CaseInfectSickDisease caseInfectSickDisease = candidates.get(j);
                if (StringUtils.isSame(caseInfectSickDisease.diseaseName, diseaseName)) {
                    candidates.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * 保存添加
     */
    private void onSaveClick(View view) {
        // Saving with nothing selected shows a toast and keeps the screen open.
        if (selectedDiseases.size() == 0) {
            ToastUtils.showToast(this, AppConfigStore.getInstance().getResString(R.string.case_please_select_one_disease));
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        Intent data = new Intent();
        // Only the first selected name is returned, under the same extra key that initView reads.
        data.putExtra("caseInfectSickDisease", selectedDiseases.get(0).diseaseName);
        setResult(RESULT_OK, data);
        finish();
    }
}
