/*
 * Searches drugs by name and hands the user's choice back to the calling screen through setResult.
 * The "type" intent extra picks the mode. For Chinese or Western medicine, tapping a result or
 * saving typed text returns one Medicinal under "medicine". For herbs, each tapped result becomes
 * a tag in selectedDrugs, and saving returns the whole list under "list". Typed text, minus the
 * tag names, goes to the presenter as a keyword, and its results come back through showMedicinals,
 * where drugs already in the plan or already selected are dropped before the adapter pages them
 * in.
 */
package com.galdalix.expert.cases.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseActivity;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.search.Medicinal;
import com.common.base.util.EditTextHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.MedicinalPresenter;
import com.galdalix.expert.cases.view.adapter.SearchDrugsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

import app.cases.contract.MedicinalSearchContract;

/**
 * Description :搜索药品名
 */
@Route(value = "SearchDrugsName")
public class SearchDrugsNameActivity extends BaseActivity<MedicinalSearchContract.MedicinalSearchPresenter> implements MedicinalSearchContract.MedicinalSearchView {
    /**
     * These values serve both as the "type" extra this screen reads and as the search types handed
     * to the presenter.
     */
    public final static String TYPE_TRADITIONAL_CHINESE_MEDICINE = "TRADITIONAL_CHINESE_MEDICINE";//"中草药"
    public final static String TYPE_CHINESE_MEDICINE = "CHINESE_MEDICINE";//"中药"
    public final static String TYPE_WESTERN_MEDICINE = "WESTERN_MEDICINE";//"西药"
    /**
     * Key for the free-typed keyword returned by save in single-drug mode.
     */
    public final static String EXTRA_GET_DRUG_NAME = "GET_DRUG_NAME";

    /**
     * Read from the "type" extra in initView; when it is null or matches no constant, item clicks
     * and save do nothing.
     */
    private String type;//CHINESE_MEDICINE / WESTERN_MEDICINE：中药或西药 TRADITIONAL_CHINESE_MEDICINE：中草药

    //-----------View-----------------
    TagsEditText tagsInput;
    RecyclerView recyclerView;
    VpSwipeRefreshLayout swipeLayout;
    LinearLayout emptyLayout;
    TextView emptyText;

    private SearchDrugsAdapter adapter;
    /**
     * Count of results already listed before the next response arrives; 0 marks a fresh search,
     * and load-more sets it to the current list size; passed to adapter.updateList.
     */
    private int previousSize = 0;
    private final int pageSize = 10;

    //-----------Data---------------
    private List<String> searchTypes = new ArrayList<>();// 搜索的类型
    private List<Medicinal> searchResults = new ArrayList<>();//搜索到的结果集
    private List<Medicinal> selectedDrugs = new ArrayList<>();//选中的已选药品
    private long drugId;
    /**
     * Null when the input holds only tag names or whitespace; single-drug save refuses to finish
     * while it is null or blank.
     */
    private String keyword = null;
    private List<PlansBean.TcmPlansBean> tcmPlans;
    /**
     * Built from the "traditional" extra's plan entries and used only to exclude those drugs from
     * search results.
     */
    private List<Medicinal> planDrugs = new ArrayList<>();

    /**
     * Sets a null or empty name to "" on the Medicinal itself, so the tag list never receives
     * null.
     */
    private List<String> toNameList(List<Medicinal> medicinals) {
        List<String> list = new ArrayList<>();
        for (Medicinal m : medicinals) {
            if (StringUtils.isEmpty(m.getName())) {//特殊场景会出现name为null的情况
                m.setName("");
            }
            list.add(m.getName());
        }
        return list;
    }

    private void initTagsInput() {
        EditTextHelper.initEditText(tagsInput, getContext());
        tagsInput.setTagsWithSpacesEnabled(true);
        // Returns true only for an Enter key event, which tells the TextView the action was
        // handled; soft-keyboard actions with a null event fall through.
        tagsInput.setOnEditorActionListener((v, actionId, event) -> {
            return isEnterKey(v, actionId, event);
        });

        tagsInput.setTagsListener(new TagsEditText.TagsEditListener() {
            @Override
            public void onEditingFinished() {
            }

            @Override
            public void onTagsChanged(Collection<String> tags) {
                // When the user deletes a tag, selectedDrugs is trimmed to the drugs whose names
                // still match a remaining tag; no tags at all clears the selection.
                filterByNames((List<String>) tags, selectedDrugs);
            }

            @Override
            public void onTagRemoved(int position) {

            }
        });

        tagsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!tagsInput.mIsAfterTextWatcherEnabled) {
                    return;
                }

                String content = tagsInput.getText().toString();
                // Removes the first occurrence of each selected name, quoted so regex characters
                // match literally; e.g. text "Aspirin Ibu" with "Aspirin" selected leaves keyword
                // "Ibu".
                for (int i = 0; i < selectedDrugs.size(); i++) {
                    content = content.replaceFirst(Pattern.quote(selectedDrugs.get(i).getName()), "");
                }
                content = content.trim();
                if (TextUtils.isEmpty(content)) {
                    keyword = null;
                    return;
                }
                keyword = content;
                // A new keyword resets paging so showMedicinals treats the response as a first
                // page and scrolls to the top.
                previousSize = 0;
                presenter.searchMedicinals(searchTypes, keyword, type);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //初始化原本选中的药品
        tagsInput.setTags(toNameList(selectedDrugs));
    }

    private void initRecyclerView() {
        // Pull-to-refresh is off; more results arrive only through load-more.
        swipeLayout.setEnabled(false);
        adapter = new SearchDrugsAdapter(getContext(), searchResults);

        RecyclerHelper.create().bind(this, recyclerView, adapter)
                .setOnLoadMore(() -> recordListSize())
                .setOnItemClickListener((position, view) -> onItemClick(position, view));
    }

    /**
     * Load-more saves the current count so the next response is placed after the rows already
     * shown.
     */
    private void recordListSize() {
        previousSize = searchResults.size();
    }

    /**
     * Single-drug mode returns the tapped drug and closes. Herb mode moves the tapped row out of
     * the results and into the tags, or toasts if a drug with that id is already selected.
     */
    private void onItemClick(int position, View v) {
        if (position >= searchResults.size()) {
            return;
        }
        Medicinal medicinal = searchResults.get(position);
        if (type == null) {
            return;
        }
        switch (type) {
            case TYPE_WESTERN_MEDICINE:
            case TYPE_CHINESE_MEDICINE: {
                Intent intent = new Intent();
                intent.putExtra("medicine", (Serializable) medicinal);
                KeyboardUtils.hideSoftInput(this);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            case TYPE_TRADITIONAL_CHINESE_MEDICINE: {
                //当前条目移除
                searchResults.remove(position);
                adapter.notifyDataSetChanged();
                // Checked after the row is removed, so a duplicate tap still drops the row from
                // the results without adding a second tag.
                if (!containsDrug(medicinal)) {
                    //添加到集合中
                    selectedDrugs.add(medicinal);
                    //重新赋值
                    tagsInput.setTags(toNameList(selectedDrugs));
                } else {
                    ToastUtils.showToast(getContext(), getString(R.string.follow_up_already_add));
                }
            }
            break;
        }
    }

    /**
     * 判断选中的药品中是否包含当前药品
     */
    private boolean containsDrug(Medicinal medicinal) {
        // Matches by id only, so two entries with different names but the same id count as the
        // same drug.
        String id = medicinal.getId();
        for (Medicinal m : selectedDrugs) {
            if (m.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEnterKey(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private void onSaveClick(View v) {
        submitSelection();
    }

    /**
     * Single-drug mode needs a non-blank keyword and returns it twice: as a plain string and
     * wrapped in a new Medicinal. Herb mode returns every selected drug, even an empty list.
     */
    private void submitSelection() {
        if (type == null) {
            return;
        }
        switch (type) {
            case TYPE_WESTERN_MEDICINE:
            case TYPE_CHINESE_MEDICINE: {
                if (keyword == null || keyword.trim().length() == 0) {
                    ToastUtils.showToast(getContext(), getString(R.string.follow_up_please_input_drug_name));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_GET_DRUG_NAME, keyword);
                // The long id is turned into a string by concatenation to fit the Medicinal
                // constructor.
                Medicinal m = new Medicinal(drugId + "", keyword);
                intent.putExtra("medicine", (Serializable) m);
                KeyboardUtils.hideSoftInput(this);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            case TYPE_TRADITIONAL_CHINESE_MEDICINE: {
                KeyboardUtils.hideSoftInput(this);
                Intent intent = new Intent();
                // The cast to ArrayList holds because selectedDrugs is created as an ArrayList.
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) selectedDrugs);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }

    /**
     * 保留 searchResults 集合中名称满足 names 其中的一项要求的项
     */
    private void filterByNames(List<String> names, List<Medicinal> searchResults) {
        // The parameter shadows the field, and the only caller passes selectedDrugs. Null or empty
        // names clear the list.
        if (names == null || names.size() == 0) {
            searchResults.clear();
            return;
        }
        List<Medicinal> newList = new ArrayList<>();
        for (int i = 0; i < searchResults.size(); i++) {
            String name = searchResults.get(i).getName();
            // The break keeps each drug at most once, in its original order; e.g. names [A, C]
            // over drugs [A, B, C] leave [A, C].
            for (int k = 0; k < names.size(); k++) {
                if (StringUtils.isEqual(name, names.get(k))) {
                    newList.add(searchResults.get(i));
                    break;
                }
            }
        }
        // The same list object is refilled in place, so the field the caller passed sees the
        // result.
        searchResults.clear();
        searchResults.addAll(newList);
    }

    private void bindViews() {
        tagsInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.rv);
        swipeLayout = findViewById(R.id.swipe_layout);
        emptyText = findViewById(R.id.tv_empty);
        emptyLayout = findViewById(R.id.empty);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs first because every later step touches the bound views.
        bindViews();
        type = getIntent().getStringExtra("type");
        tcmPlans = getIntent().getParcelableArrayListExtra("traditional");
        // Each plan entry becomes a Medicinal from its drug id and name, used only for result
        // exclusion.
        if (tcmPlans != null && tcmPlans.size() != 0) {
            for (PlansBean.TcmPlansBean tcmPlansBean : tcmPlans) {
                Medicinal medicinal = new Medicinal(tcmPlansBean.getTcmDrugId(), tcmPlansBean.getTcmName());
                planDrugs.add(medicinal);
            }
        }
        // Chinese and Western medicine search both types together, while herbs search only their
        // own type. Any other value leaves searchTypes empty and keeps the default title and hint.
        if (type != null) {
            switch (type) {
                case TYPE_CHINESE_MEDICINE:
                case TYPE_WESTERN_MEDICINE:
                    setHeadTitle(getString(R.string.follow_up_add_drug));
                    searchTypes.add(TYPE_CHINESE_MEDICINE);
                    searchTypes.add(TYPE_WESTERN_MEDICINE);
                    tagsInput.setHint(getString(R.string.follow_up_input_drug_name_hint));
                    break;
                case TYPE_TRADITIONAL_CHINESE_MEDICINE:
                    setHeadTitle(getString(R.string.follow_up_add_herbs));
                    searchTypes.add(TYPE_TRADITIONAL_CHINESE_MEDICINE);
                    tagsInput.setHint(getString(R.string.follow_up_inuput_herb_name));
                    break;
            }
        }
        headLayout.setRightText(
                getString(R.string.follow_up_save),
                (v) -> onSaveClick(v));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides the keyboard once a single scroll step moves the content more than 20
                // pixels toward later rows.
                if (dy > 20) {
                    KeyboardUtils.hideSoftInputFromView(tagsInput, getContext());
                }
            }
        });
        initRecyclerView();
        initTagsInput();
    }

    /**
     * 去重 将searchResults中selectedDrugs存在的结果删除（除去完全相同项）
     */
    public void removeDuplicates(List<Medicinal> searchResults, List<Medicinal> selectedDrugs) {
        // Edits the given list in place. After a removal, i steps back so the element shifted into
        // slot i is checked too; e.g. ids [1, 2, 2, 3] with selected [2] end as [1, 3].
        // TextUtils.equals treats two null ids as equal.
        for (int i = 0; i < searchResults.size(); i++) {
            for (Medicinal m : selectedDrugs) {
                String id1 = searchResults.get(i).getId();
                String id2 = m.getId();
                if (TextUtils.equals(id1, id2)) {
                    searchResults.remove(i);
                    i = i - 1;
                    break;
                }
            }
        }
    }

    @Override
    public void showMedicinals(List<Medicinal> medicinalList) {
        // Only a fresh search jumps back to the top; load-more pages keep the scroll position.
        if (previousSize == 0) {
            //搜索结果滑动到顶部
            recyclerView.scrollToPosition(0);
        }
        //中药去重
        if (planDrugs != null && planDrugs.size() != 0) {
            // Drops plan drugs, then selected drugs, from the presenter's list itself before it
            // reaches the adapter.
            removeDuplicates(medicinalList, planDrugs);
        }
        if (selectedDrugs != null && selectedDrugs.size() != 0) {
            removeDuplicates(medicinalList, selectedDrugs);
        }
        // The adapter gets the filtered page along with the offset and page size; a false return
        // shows the empty view with the no-related-drug text.
        if (adapter.updateList(previousSize, pageSize, medicinalList)) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.follow_up_no_relate_drug);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_activity_search_drugs_name;
    }

    @Override
    protected MedicinalSearchContract.MedicinalSearchPresenter createPresenter() {
        // This is the presenter the text watcher calls to search.
        return new MedicinalPresenter();
    }
}
