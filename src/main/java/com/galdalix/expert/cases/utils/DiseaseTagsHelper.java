/*
 * Disease-specific tag search. The typed text, minus the names of diseases already selected,
 * becomes the keyword; DiseasePagePresenter fetches matching diseases; the results are filtered
 * against the selection before DiseaseAdapter shows them. Selection and matching go by
 * Disease.name, so diseases with the same name are treated as the same tag.
 */
package com.galdalix.expert.cases.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.ShowType;
import com.common.base.model.medicalScience.Disease;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.presenter.widgetpresenter.DiseasePagePresenter;
import com.galdalix.expert.cases.view.adapter.DiseaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

public class DiseaseTagsHelper extends BaseTagsSearchHelper<Disease> {
    private DiseasePagePresenter diseasePagePresenter;

    public DiseaseTagsHelper(Context context, RecyclerView recyclerView, TagsEditText tagsEditText) {
        super(context, recyclerView, tagsEditText);
        // Created after the base constructor, so it does not exist yet while the base class sets
        // up the adapter and tags.
        diseasePagePresenter = new DiseasePagePresenter(this);
    }

    @Override
    protected void syncSelected(ArrayList<String> tags) {
        if (tags == null) {
            return;
        }
        int size = tags.size();
        // An empty tag list clears every selection.
        if (size == 0) {
            selectedItems.clear();
            return;
        }
        // Removes each selected disease whose name matches no tag; i-- offsets the shift after
        // remove. Example: with selected [A, B, C] and tags [A, C], B is removed at i=1, i drops
        // to 0, and the next pass checks C at index 1.
        for (int i = 0; i < selectedItems.size(); i++) {
            String selectedItemTag = selectedItems.get(i).name;
            int j = 0;
            for (; j < size; j++) {
                //需要查找的元素
                String tag = tags.get(j);
                if (StringUtils.isSame(selectedItemTag, tag)) {
                    break;
                }
                if (j == size - 1) {
                    // 滑到最后一个元素 都没找到 说明这个元素应该删除
                    selectedItems.remove(i);
                    i--;
                    break;
                }
            }
        }
    }

    @Override
    protected BaseRecyclerViewAdapter createAdapter() {
        return new DiseaseAdapter(context, items);
    }

    @Override
    protected List<String> toTagNames(List<Disease> selectedItems) {
        List<String> selectedTags = new ArrayList<>();
        if (selectedItems == null) {
            return selectedTags;
        }
        for (Disease e : selectedItems) {
            selectedTags.add(e.name);
        }
        return selectedTags;
    }

    @Override
    protected boolean isDuplicate(String tag) {
        int itemSize = selectedItems.size();
        if (!allowRepeat) {
            for (int i = 0; i < itemSize; i++) {
                Disease e = selectedItems.get(i);
                if (TextUtils.equals(tag, e.name)) {
                    ToastUtils.show(context, AppConfigStore.getInstance().getResString(R.string.please_not_repeat_add));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void selectItem(int position) {
        // Ignores clicks on positions outside the current candidates.
        if (items.isEmpty() || items.size() <= position) {
            return;
        }
        if (checkMaxReached()) {
            return;
        }
        Disease e = items.get(position);
        if (isDuplicate(e.name)) {
            return;
        }
        // Adds the candidate and rebuilds the tags from the selection; clearSearch then hides the
        // keyboard and empties the list.
        selectedItems.add(items.get(position));
        tagsEditText.setTags(toTagNames(selectedItems));
        clearSearch();
    }

    @Override
    protected void searchByText() {
        // Skips the search while the TagsEditText's after-text watcher flag is off.
        if (!tagsEditText.mIsAfterTextWatcherEnabled) {
            return;
        }
        String searchKeyWord = tagsEditText.getText().toString();
        // Removes the first occurrence of each selected name, quoted so regex characters in names
        // match literally; the trimmed rest is the keyword. Example: text "Flu Asthma ast" with
        // Flu and Asthma selected gives the keyword "ast".
        for (int i = 0; i < selectedItems.size(); i++) {
            Disease e = selectedItems.get(i);
            searchKeyWord = searchKeyWord.replaceFirst(Pattern.quote(e.name), "");
        }
        keyword = searchKeyWord.trim();
        if (TextUtils.isEmpty(this.keyword)) {
            items.clear();
            adapter.notifyDataSetChanged();
        } else {
            // A new keyword restarts paging at 0.
            pageNo = 0;
            requestDiseases();
        }
    }

    private void requestDiseases() {
        // Maps showType to its string, with ALL as the fallback.
        String showTypeStr = ShowType.ALL.toString();
        switch (showType) {
            case KIND:
                showTypeStr = ShowType.KIND.toString();
                break;
            case DISEASE:
                showTypeStr = ShowType.DISEASE.toString();
                break;
            case ALL:
                showTypeStr = ShowType.ALL.toString();
                break;
        }
        diseasePagePresenter.loadDiseases(keyword, showTypeStr, pageNo, pageSize);
    }

    @Override
    protected void excludeSelected(List<Disease> answerItems, ArrayList<Disease> selectedItems) {
        // Nothing to filter when either list is null or empty.
        if (answerItems == null || selectedItems == null || answerItems.size() == 0 || selectedItems.size() == 0) {
            return;
        }
        // A full page, with size equal to pageSize, is taken to mean more results exist; this is
        // decided before any removal.
        boolean hasMore = answerItems.size() == pageSize;
        int pageItemCount = answerItems.size();
        int selectedCount = selectedItems.size();
        for (int i = 0; i < selectedCount; i++) {
            int answerCount = answerItems.size();
            // Each selected disease removes at most the first candidate with the same name; a null
            // candidate name ends the scan for that selection.
            for (int j = 0; j < answerCount; j++) {
                String name = selectedItems.get(i).name;
                String answerName = answerItems.get(j).name;
                if (answerName == null) {
                    break;
                }
                if (answerName.equals(name)) {
                    answerItems.remove(j);
                    break;
                }
            }

        }
        // Example: with pageSize 20, a full page of 20 with 12 already selected leaves 8. pageNo
        // then grows by 20, the unfiltered page size, and another request is sent; its results
        // later replace the current ones through setSearchResult.
        if (hasMore && answerItems.size() < 9) {
            // 排除已选元素时,候选元素不足9个的时候,调用下一页
            pageNo += pageItemCount;
            requestDiseases();
        }
    }
}
