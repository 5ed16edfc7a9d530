/*
 * Lets the user pick one check or test item by typing into a tag input and choosing from server
 * search results, then returns that item's name. A name passed in the "caseCheck" extra starts as
 * a selected tag. Text typed outside the tags sends a search, and the results arrive in
 * onPageLoaded with names already selected taken out. Tapping a result turns it into a tag,
 * removing tags prunes selectedChecks, and Save returns the first selected name under the same
 * "caseCheck" key.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.app.Activity;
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
import com.common.base.model.cases.CaseCheck;
import com.common.base.model.cases.CaseCheckList;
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
import com.galdalix.expert.cases.view.adapter.CaseCheckSearchAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

/**
 * 检查检验项目关键字搜索
 */
@Route("case/checkSearch")
public class CaseCheckSearchActivity extends BaseActivity<SimpleListContract.Presenter<CaseCheckList>> implements SimpleListContract.View<CaseCheckList> {

    TagsEditText tagsInput;
    RecyclerView recyclerView;
    VpSwipeRefreshLayout swipeLayout;
    TextView emptyTextView;
    LinearLayout emptyLayout;
    TextView descTextView;
    TextView descHintTextView;
    private CaseCheckSearchAdapter adapter;
    /**
     * Holds at most one item, since onCheckItemClick refuses a second pick; its names are what
     * tagsInput shows as tags.
     */
    private List<CaseCheck> selectedChecks = new ArrayList<>();
    /**
     * The adapter is built on this same list, so removing an item here needs notifyDataSetChanged
     * to show on screen.
     */
    private List<CaseCheck> checks = new ArrayList<>();
    private String initialCheckName;
    /**
     * The input text with selected tag names stripped out, sent as the search keyword.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_input_search;
    }

    @Override
    protected SimpleListContract.Presenter<CaseCheckList> createPresenter() {
        return new SimpleListPresenter<>();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        setHeadTitle(AppConfigStore.getInstance().getResString(R.string.case_select_check_item));
        String checkName = getIntent().getStringExtra("caseCheck");
        this.initialCheckName = checkName;
        if (!TextUtils.isEmpty(checkName)) {
            selectedChecks.add(new CaseCheck(initialCheckName));
        }
        descTextView.setText(AppConfigStore.getInstance().getResString(R.string.case_check_item));
        SpannableString spannedText = TextSpanHelper.mainColorRange(getContext(), AppConfigStore.getInstance().getResString(R.string.case_check_item_select_hint), 4, 5);
        descHintTextView.setText(spannedText);
        tagsInput.setHint(AppConfigStore.getInstance().getResString(R.string.case_please_input_check_item_name));
        emptyTextView.setText(AppConfigStore.getInstance().getResString(R.string.case_check_item_empty_hint));

        headLayout.setRightText(AppConfigStore.getInstance().getResString(R.string.case_save), this::onSaveClick);

        initTagsInput();
        initAdapter();
    }

    private void initAdapter() {
        swipeLayout.setEnabled(false);
        adapter = new CaseCheckSearchAdapter(this, checks);
        RecyclerHelper.getInstance().bind(this, recyclerView, adapter)
                .addItemDecoration(new SpaceItemDecoration(LinearLayout.VERTICAL, DensityUtil.dp2px(this, 1.0F)))
                .setOnItemClickListener(this::onCheckItemClick);
    }

    /**
     * Returning true for a hardware Enter key event consumes it, while IME actions get false and
     * keep their default handling.
     */
    private static boolean isSearchKey(TextView v, int actionId, KeyEvent event) {
        // IME 动作键触发时 event 为 null
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private void onCheckItemClick(int position, View view) {
        // A second pick is refused with the hint toast, and a new item can be chosen only after
        // the current tag is removed.
        if (selectedChecks.size() >= 1) {
            ToastUtils.show(this, AppConfigStore.getInstance().getResString(R.string.case_check_item_select_hint));
        } else {
            CaseCheck check = checks.get(position);
            // The tapped item moves from the results into the selection, and the tag input is
            // reset from the selected names.
            selectedChecks.add(check);
            checks.remove(position);
            adapter.notifyDataSetChanged();
            tagsInput.setTags(toNames(selectedChecks));
        }
    }

    private void onSaveClick(View v) {
        if (selectedChecks.size() == 0) {
            ToastUtils.show(this, AppConfigStore.getInstance().getResString(R.string.case_please_select_one_check_item));
        } else {
            KeyboardUtils.hideKeyboard(this);
            Intent intent = new Intent();
            // Only the first selection's name is returned, under the same extra key that initView
            // reads.
            intent.putExtra("caseCheck", selectedChecks.get(0).name);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void bindViews() {
        tagsInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.rv);
        swipeLayout = findViewById(R.id.swipe_layout);
        emptyTextView = findViewById(R.id.tv_empty);
        emptyLayout = findViewById(R.id.empty);
        descTextView = findViewById(R.id.tv_desc);
        descHintTextView = findViewById(R.id.tv_desc_hint);
    }

    private void requestCheckLibrary() {
        String host = ApiClient.getBaseUrl();
        // Always asks for page 1 with 40 items at a full URL built from the base URL; onPageLoaded
        // clears the adapter, so each search replaces the list rather than appending to it.
        String api = host + "doabf/check_library_page/inspection";
        presenter.loadPage(presenter.getApi().searchCaseCheckList(api, keyword, 1, 40), 1, 40);
    }

    private List<String> toNames(List<CaseCheck> checks) {
        List<String> names = new ArrayList<>();
        if (checks == null) {
            return names;
        }
        for (CaseCheck item : checks) {
            names.add(item.name);
        }
        return names;
    }

    private void initTagsInput() {
        EditTextHelper.setupInput(tagsInput, getContext());
        tagsInput.setTagsWithSpacesEnabled(true);
        tagsInput.setOnEditorActionListener((v, actionId, event) -> isSearchKey(v, actionId, event));
        tagsInput.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onTagsChanged(Collection<String> tags) {
                filterChecksByNames((List<String>) tags, selectedChecks);
            }

            @Override
            public void onEditingFinished() {

            }

            @Override
            public void onTagRemoved(int size) {

            }
        });
        tagsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!tagsInput.mIsAfterTextWatcherEnabled) return;
                String key = tagsInput.getText().toString();
                // Each selected name is removed once, quoted so any regex characters in it match
                // literally; for example "Blood routine CRP" with "Blood routine" selected leaves
                // "CRP" as the keyword.
                for (int i = 0; i < selectedChecks.size(); i++) {
                    key = key.replaceFirst(Pattern.quote(selectedChecks.get(i).name), "");
                }
                key = key.trim();
                // Text made only of tags or spaces sends no request and leaves the last results on
                // screen.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                keyword = key;
                requestCheckLibrary();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shows the selection taken from the intent as a tag once both listeners are attached.
        tagsInput.setTags(toNames(selectedChecks));
    }

    /**
     * Keeps each selected check whose name matches at least one remaining tag under
     * StringUtils.matches and drops the rest, and a null or empty tag list clears the selection;
     * dropped checks are not put back into the result list.
     */
    private void filterChecksByNames(List<String> names, List<CaseCheck> selected) {
        if (names == null || names.size() == 0) {
            selected.clear();
            return;
        }
        List<CaseCheck> filteredChecks = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            String checkName = selected.get(i).name;
            for (int j = 0; j < names.size(); j++) {
                boolean matches = StringUtils.matches(checkName, names.get(j));
                if (matches) {
                    filteredChecks.add(selected.get(i));
                    break;
                }
            }
        }
        selected.clear();
        selected.addAll(filteredChecks);
    }

    /**
     * For each selected name only the first result with an equal name is removed, and the inner
     * loop then stops, which also keeps index j valid after the removal.
     */
    private void removeSelectedFrom(List<CaseCheck> source, List<CaseCheck> selected) {
        if (source == null || selected == null || source.size() == 0 || selected.size() == 0) {
            return;
        }
        // O(n*n)的时间复杂度→_→
        for (int i = 0; i < selected.size(); i++) {
            for (int j = 0; j < source.size(); j++) {
                String selectedName = selected.get(i).name;
                String sourceName = source.get(j).name;
                if (TextUtils.equals(sourceName, selectedName)) {
                    source.remove(j);
                    break;
                }
            }
        }
    }

    @Override
    public void onPageLoaded(CaseCheckList data, int pageIndex, int pageSize) {
        // A null page leaves the previous results on screen.
        if (data == null) {
            return;
        }
        removeSelectedFrom(data.records, selectedChecks);
        adapter.clear();
        // The adapter is cleared first, so each page replaces the last, and the empty view is
        // shown whenever updateList returns false.
        if (adapter.updateList(0, pageSize, data.records)) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
