/*
 * Manages a row of disease tags in a flow layout. The row ends with a placeholder tag; tapping it
 * removes the placeholder, enters editing mode and shows a text box whose trimmed input drives a
 * remote disease search. Choosing a search result appends it as a selected tag, and when the box
 * loses focus, editing ends and the placeholder returns to the end. The tag list is shared by the
 * adapter, the click handler and the search flow, and whether the placeholder is present is what
 * tells idle from editing. Callers must call bindViews and then initTagLayout before setTagData or
 * any other method, since those rely on the adapter, edit box and list views created there.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseClinicalNormalTag;
import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.SymptomSearchAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class WriteCaseEstimateDiseaseViewWmHelp {
    protected Context context;
    protected TagFlowLayout tagLayout;
    protected TagAdapter<CaseClinicalNormalTag> tagAdapter;
    /**
     * Backing list of the tag adapter. Outside editing, its last entry is the placeholder tag, and
     * getTags hands out this same list.
     */
    protected List<CaseClinicalNormalTag> tags = new ArrayList<>();
    protected EditText editText;
    protected LinearLayout container;
    /**
     * True while the placeholder is removed and the search box is shown; resetEditState checks it
     * so the placeholder is appended only once.
     */
    protected boolean editing = false;

    /**
     * 疾病搜索
     */
    protected String keyword;
    /**
     * Incremented for every new or cleared query; each request captures the value so
     * onSearchResult can ignore responses for a query that has since changed.
     */
    protected int searchSeq = 0;
    private List<String> searchResults = new ArrayList<>();
    private SymptomSearchAdapter searchAdapter;
    private RecyclerView recyclerView;

    public WriteCaseEstimateDiseaseViewWmHelp(Context context) {
        this.context = context;
    }

    /**
     * The placeholder is always appended after the given tags, so an empty input yields a row
     * holding only the placeholder.
     */
    private void replaceTags(List<CaseClinicalNormalTag> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.tags.add(new CaseClinicalNormalTag("请输入疾病名称", false, 0));
        tagAdapter.notifyDataChanged();
    }

    private void initSearchView() {
        // The search box is inflated only into an empty container, so repeated calls do not stack
        // copies.
        if (container.getChildCount() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.case_edit_text_and_recycleview, null);
            editText = view.findViewById(R.id.et_add_tag);
            TextView doneText = view.findViewById(R.id.tv_done);
            doneText.setVisibility(View.GONE);
            editText.setHint("请输入");
            recyclerView = view.findViewById(R.id.rv_symptom_search);
            bindEditText(editText);
            container.addView(view);
        }
        // 默认隐藏
        container.setVisibility(View.GONE);
    }

    private void bindEditText(EditText editText) {

        editText.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(editText, v, actionId, event));
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that text differing only in surrounding spaces maps to the same
                // query, and blank text clears the results.
                String key = s.toString().trim();
                searchDisease(key);
            }
        });
    }


    private void initSearchList() {
        // Must run after initSearchView, which assigns the recyclerView bound here.
        searchAdapter = new SymptomSearchAdapter(context, searchResults);
        RecyclerHelper.create().bind(context, recyclerView, searchAdapter)
                .setOnItemClickListener((position, view) -> onSearchItemClick(position, view));
    }

    private static boolean handleEditorAction(EditText editText, TextView v, int actionId, KeyEvent event) {
        // The Done key is consumed in every case, but focus is dropped only when the box is empty;
        // dropping focus then ends editing through onFocusChanged.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (StringUtils.isEmpty(editText.getText().toString())) {
                editText.clearFocus();
            }
            return true;
        }
        return false;
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        // Losing focus, whether by Done, a chosen result or a tag tap, is the single way editing
        // mode ends.
        if (!hasFocus) {
            hideSearchList();
        }
    }

    private void onSearchItemClick(int position, View view) {
        // Ignores a click position beyond the current result list.
        if (searchResults.size() > position) {
            String word = searchResults.get(position);
            boolean added = addTag(word);
            // When addTag refuses the word, for example as a repeat, the results stay so the user
            // can pick another.
            if (added) {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
                editText.clearFocus();
            }
        }
    }

    private boolean onTagClick(View view, int position, FlowLayout parent) {

        // Outside editing only the last entry is the placeholder; during editing the placeholder
        // is gone, so every tap removes a tag.
        if (!editing && position == tags.size() - 1) {
            // 最后的输入框被点击
            if (tags.size() > 5) {
                ToastUtils.show("最多添加5个");
            } else {
                tags.remove(position);
                editing = true;
                tagAdapter.notifyDataChanged();

                showInput();

            }
        } else {
            CaseClinicalNormalTag tag = tags.get(position);
            removeTag(tag, position);
        }
        return false;
    }

    private void onSearchResult(int seq, List<Disease> disease) {
        // A response fails this check once searchSeq has moved on to a newer query.
        if (searchSeq == seq) {
            List<String> keys = new ArrayList<>();
            for (Disease d : disease) {
                keys.add(d.name);
            }
            // Drops repeated names while keeping first-seen order, e.g. A, B, A becomes A, B.
            List<String> results = new ArrayList<>();
            for (int i = 0; i < disease.size(); i++) {
                if (!results.contains(keys.get(i))) {
                    results.add(keys.get(i));
                }
            }
            int pageSize = 12;
            searchAdapter.updateList(0, pageSize, results);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideSearchList() {
        // 搜索列表隐藏
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        // Hiding the list also ends editing mode.
        resetEditState();
    }

    // 搜索接口
    private void searchDisease(String key) {
        // An empty query clears the stored keyword, bumps the sequence to void any request in
        // flight, and empties the result list.
        if (TextUtils.isEmpty(key)) {
            keyword = null;
            searchSeq++;
            searchAdapter.updateList(0, 0, null);
            return;
        } else if (!TextUtils.isEmpty(keyword) && TextUtils.equals(keyword, key)) {
            return;
        }

        // The callback captures the new sequence value so its response can be matched against
        // later queries.
        int seq = ++searchSeq;
        keyword = key;
        String url = ApiClient.getBaseUrl() + "doabf/common/disease/page";
        RequestHelper.subscribe(ApiClient.getInstance().getService().searchDiseases(url, key, 1, 10), disease -> onSearchResult(seq, disease));
    }


    private void resetEditState() {
        // This guard stops repeated focus loss from adding a second placeholder.
        if (editing) {
            editing = false;
            tags.add(new CaseClinicalNormalTag("请输入疾病名称", false, 0));
            tagAdapter.notifyDataChanged();
            container.setVisibility(View.GONE);
        }
    }

    public boolean addTag(String text) {
        // Counts the current list. During editing the placeholder is absent, so this check blocks
        // only a sixth real tag.
        if (tags.size() > 5) {
            ToastUtils.show("最多添加5个");
            return false;
        } else {
            for (CaseClinicalNormalTag tag : tags) {
                // Only a name equal to an existing one, the placeholder text included, counts as
                // a repeat.
                if (TextUtils.equals(tag.name, text)) {
                    ToastUtils.show("重复内容");
                    return false;
                }
            }
            // Only the newest tag stays selected.
            for (CaseClinicalNormalTag tag : tags) {
                tag.selected = false;
            }

            tags.add(new CaseClinicalNormalTag(text, true, 0));
            // refreshTags clears focus, which through onFocusChanged ends editing and re-appends
            // the placeholder after the new tag before the row is redrawn.
            refreshTags();
            // Emptying the box fires afterTextChanged, which clears the search results and
            // advances searchSeq.
            editText.setText("");
            // 收起键盘
            editText.clearFocus();
            KeyboardUtils.hideKeyboard(editText, context);

        }
        return true;
    }

    // 删除标签
    protected void removeTag(CaseClinicalNormalTag tag, int position) {
        // Clearing focus may first append the placeholder. Appending leaves earlier indices
        // intact, so position still points at the tapped tag.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        tags.remove(position);
        refreshTags();
    }

    /**
     * Returns the live list, including the placeholder when not editing, so changes by the caller
     * affect the row directly.
     */
    public List<CaseClinicalNormalTag> getTags() {
        return tags;
    }

    protected View createTagView(int position, CaseClinicalNormalTag tag) {
        DensityUtil.dpToPx(context, 5.0F);
        View view;
        // The placeholder is recognised by its text alone; addTag rejects that text as a repeat,
        // so no real tag carries it.
        if ("请输入疾病名称".equals(tag.name)) {
            view = LayoutInflater.from(context).inflate(R.layout.case_item_normal_tag, null);
            TextView content = view.findViewById(R.id.tv_symptom_tag_content);
            content.setBackground(null);
            content.setText("请输入疾病名称");
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.case_item_symptom_tag, null);
            TextView content = view.findViewById(R.id.tv_symptom_tag_content);
            content.setTextColor(context.getResources().getColor(R.color.common_main_color));
            // 给图片重新设定大小
            Drawable drawable = context.getResources().getDrawable(com.common.base.R.drawable.common_close_main);
            // Compound drawables need explicit bounds; here the icon keeps its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            content.setCompoundDrawables(null, null, drawable, null);
            content.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_25_frame_main_with_padding));
            StringBuilder builder = new StringBuilder();
            builder.append(tag.name);
            if (!StringUtils.isEmpty(tag.remark)) {
                builder.append(":");
                builder.append(tag.remark);
            }
            // Colours only the part after the name, e.g. name Flu with remark mild gives Flu:mild,
            // coloured from index 3 to 8, so ":mild" stands out.
            CharSequence cs = TextSpanHelper.colorRange(context, builder, tag.name.length(),
                    builder.length(), R.color.common_font_main_class);
            content.setText(cs);
        }

        return view;
    }

    public void initTagLayout() {
        // The adapter wraps the tags list itself, so calling notifyDataChanged after changing that
        // list redraws the row.
        tagAdapter = new TagAdapter<CaseClinicalNormalTag>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, CaseClinicalNormalTag s) {
                return createTagView(position, s);
            }
        };
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));

        initSearchView();
        initSearchList();
    }

    public void refreshTags() {
        // Clears focus before redrawing so an open search ends and the placeholder is restored.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        tagAdapter.notifyDataChanged();
    }

    protected void showInput() {
        editText.requestFocus();
        KeyboardUtils.showKeyboard(editText, context);
        // The container becomes visible only here; initSearchView and resetEditState hide it.
        container.setVisibility(View.VISIBLE);
    }

    public void setTagData(List<CaseClinicalNormalTag> data) {
        // Null and empty data both leave just the placeholder.
        if (ListUtils.isEmpty(data)) {
            replaceTags(new ArrayList<CaseClinicalNormalTag>());
        } else {
            replaceTags(data);
        }
    }

    /**
     * Must be called before initTagLayout, which uses both views.
     */
    public void bindViews(TagFlowLayout tagLayout, LinearLayout container){
        this.tagLayout=tagLayout;
        this.container=container;
    }
}
