/*
 * Wires a TagsEditText and a RecyclerView into a search-and-pick widget. Typing triggers
 * searchByText, search results arrive through setSearchResult and fill items, and tapping a row
 * calls selectItem to turn that candidate into a tag. selectedItems is the source for the tags
 * shown: when the user edits tags, onTagsChanged reconciles selectedItems through syncSelected,
 * and clearSearch rewrites the tags from selectedItems. Subclasses supply the item type's search,
 * matching, naming and adapter through the abstract methods.
 */
package com.galdalix.expert.cases.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.ShowType;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.widgetpresenter.DiseasePagePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;

public abstract class BaseTagsSearchHelper<T> implements TagsEditText.TagsEditListener {

    /**
     * When false, a tag equal to an existing one is rejected in onTagsChanged and by subclass
     * duplicate checks.
     */
    protected boolean allowRepeat = false;

    protected String keyword = "";

    /**
     * Upper bound on selectedItems, enforced by checkMaxReached and changed through setMaxCount.
     */
    protected int maxCount = 10;

    /**
     * Requested page size; subclasses compare a result's size with it to decide whether more pages
     * exist.
     */
    protected int pageSize = 20;

    protected Context context;

    protected RecyclerView recyclerView;

    protected TagsEditText tagsEditText;

    /**
     * Chosen items, from which the tags in the edit box are rebuilt.
     */
    protected ArrayList<T> selectedItems = new ArrayList<>();

    /**
     * Candidate rows shown by the adapter; changed in place with clear and addAll rather than
     * replaced.
     */
    protected List<T> items = new ArrayList<>();

    protected int pageNo = 1;

    protected boolean loading = false;

    protected BaseRecyclerViewAdapter adapter;

    protected ShowType showType = ShowType.ALL;

    protected String searchKey;
    protected String codeKey;

    protected DiseasePagePresenter referralPresenter;

    public BaseTagsSearchHelper(Context context, RecyclerView recyclerView, TagsEditText tagsEditText) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.tagsEditText = tagsEditText;

        // initialize calls the overridable toTagNames and createAdapter, which run here before any
        // subclass constructor body, so overrides may rely only on fields of this class.
        initialize();
    }

    private void initialize() {
        bindTagsEditText();
        initRecyclerView();
    }

    /**
     * Connects the edit box: Enter key handling, tag-change callbacks into this class, a search on
     * each text change, and clearing the search when focus leaves.
     */
    private void bindTagsEditText() {
        // 设置默认的标签
        tagsEditText.setTags(toTagNames(selectedItems));

        // 允许标签内容中包含空格
        tagsEditText.setTagsWithSpacesEnabled(true);

        // 添加键盘点击事件 只监听enter事件
        tagsEditText.setOnEditorActionListener((v, actionId, event) -> isEnterKey(v,actionId,event));

        // 添加标签的监听事件
        tagsEditText.setTagsListener(this);

        tagsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each text change; the subclass decides whether the text warrants a
                // request.
                searchByText();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 控件失去焦点 逻辑
        tagsEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field hides the keyboard, drops the candidate list and resets the
                // tags to selectedItems.
                if (!hasFocus) {
                    clearSearch();
                }

            }
        });
    }

    private static boolean isEnterKey(TextView v, int actionId, KeyEvent event) {
        // Returns true only for an Enter key event, which marks the editor action as handled.
        // Actions that come without a KeyEvent, such as an IME action button, give false.
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private void onItemClick(int position, View v) {
        selectItem(position);
    }

    @Override
    public void onEditingFinished() {
    }

    @Override
    public void onTagRemoved(int index) {

    }

    @Override
    public void onTagsChanged(Collection<String> tags) {
        // A new tag shows up as one more tag than selected items, so the newest (last) tag is
        // compared with every earlier one. Example: selected [A, B] and tags [A, B, A] match at
        // index 0, show the toast and restore [A, B].
        if (!allowRepeat && tags.size() > selectedItems.size()) {
            for (int i = 0; i < tags.size() - 1; i++) {
                String tag = ((ArrayList<String>) tags).get(i);
                String tag1 = ((ArrayList<String>) tags).get(tags.size() - 1);
                if (tag.equals(tag1)) {
                    ToastUtils.show(context, AppConfigStore.getInstance().getResString(R.string.please_not_repeat_add));
                    tagsEditText.setTags(toTagNames(selectedItems));
                    return;
                }

            }
        }
        // Reached when there is no duplicate or repeats are allowed; the subclass drops selections
        // whose tags were removed.
        syncSelected(((ArrayList<String>) tags));
    }

    public List<T> getSelectedItems() {
        return selectedItems;
    }

    public void setSearchResult(List<T> datas) {
        // A null result is treated as an empty page.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Filtering runs before the list is swapped, and a subclass may request another page from
        // inside it.
        excludeSelected(datas, selectedItems);
        items.clear();
        // Notified after clearing, so an empty result still removes the previous rows.
        adapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(datas)) {
            return;
        }
        items.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置最大支持个数
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    protected void initRecyclerView() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int threshold = 20; // 滚动的阈值
                // Scrolling the list down by more than 20 pixels in one step hides the keyboard;
                // small or upward scrolls leave it open.
                if (dy > threshold) {
                    // 滚动过程中执行的操作
                    KeyboardUtils.hideKeyboard(tagsEditText, context);
                }
            }
        });
        // The adapter must exist before binding. Item clicks reach selectItem through onItemClick.
        adapter = createAdapter();
        RecyclerHelper.getInstance().bind(context, recyclerView, adapter)
                .addItemDecoration(new SpaceItemDecoration(1, DensityUtil.dp2px(context, 1.0F)))
                .setOnItemClickListener(this::onItemClick);
    }

    protected abstract void syncSelected(ArrayList<String> tags);

    protected abstract BaseRecyclerViewAdapter createAdapter();

    protected boolean checkMaxReached() {
        // Blocks once selectedItems holds maxCount entries: with maxCount 10 and 10 selected, it
        // shows the limit toast, clears the search and returns true.
        if (selectedItems.size() >= maxCount) {
            ToastUtils.show(context, AppConfigStore.getInstance().getResString(R.string.select_disease_max_limit) + maxCount + AppConfigStore.getInstance().getResString(R.string.ge));
            clearSearch();
            return true;
        }

        return false;
    }

    protected abstract List<String> toTagNames(List<T> selectedItems);

    protected abstract boolean isDuplicate(String tag);

    protected abstract void selectItem(int position);

    protected abstract void searchByText();

    protected abstract void excludeSelected(List<T> answerItems, ArrayList<T> selectedItems);

    public void clearSearch() {
        // Hides the keyboard, empties the candidates and rewrites the tags from selectedItems.
        KeyboardUtils.hideKeyboard(tagsEditText, context);
        items.clear();
        adapter.notifyDataSetChanged();
        tagsEditText.setTags(toTagNames(selectedItems));
    }
}
